/*
 * Builds a rounded confirmation dialog, 80% of the screen wide, from an inflated layout. builder()
 * must be called first, because it creates the dialog and finds the views that every setter writes
 * to. The setters only record text, listeners and visibility flags. show() runs setLayout, which
 * applies fallbacks and visibility just before the dialog appears.
 */
package com.ralmerex.owner.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;

/**
 * 通用确认框：标题、内容、取消与确定按钮。先调 builder()，再链式设置，最后 show()。
 * 点任一按钮先执行它的监听，再关闭对话框；两个按钮都没设置时显示一个只关闭对话框的"确定"。
 */
public class UniversalDialog {
    private final Context context;
    /**
     * Null until builder() runs; every setter and show() uses it.
     */
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnNeg;
    private Button btnPos;
    private View imgLine;
    /**
     * These flags are written by the setters and read only in setLayout at show time.
     */
    private boolean showTitle = false;
    private boolean showMsg = false;
    private boolean showPosBtn = false;
    private boolean showNegBtn = false;

    public UniversalDialog(Context context) {
        this.context = context;
    }

    public UniversalDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_universal_dialog, null);
        float density = context.getResources().getDisplayMetrics().density;
        // The white rounded background is built in code. The window background is made transparent
        // below, so only these rounded corners show.
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * density);
        LinearLayout layoutBg = (LinearLayout) view.findViewById(R.id.lLayout_bg);
        layoutBg.setBackground(background);

        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnNeg = (Button) view.findViewById(R.id.btn_neg);
        btnPos = (Button) view.findViewById(R.id.btn_pos);
        imgLine = view.findViewById(R.id.img_line);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            // 宽度为屏幕宽的80%
            lp.width = (int) (metrics.widthPixels * 0.8);
            window.setAttributes(lp);
        }
        return this;
    }

    public UniversalDialog setTitle(String title) {
        // A null or empty title counts as not set, so setLayout may put the fallback title in its
        // place.
        showTitle = !TextUtils.isEmpty(title);
        txtTitle.setText(title);
        return this;
    }

    public UniversalDialog setMsg(String msg) {
        showMsg = !TextUtils.isEmpty(msg);
        txtMsg.setText(msg);
        return this;
    }

    /**
     * false 时返回键和点外部都不能关闭
     */
    public UniversalDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    /**
     * @param text 为空时显示"确定"
     */
    public UniversalDialog setPositiveButton(String text, final View.OnClickListener listener) {
        showPosBtn = true;
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        // Replaces any earlier handler. The caller's listener runs before dismiss, while the
        // dialog is still showing.
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    /**
     * @param text 为空时显示"取消"
     */
    public UniversalDialog setNegativeButton(String text, final View.OnClickListener listener) {
        showNegBtn = true;
        btnNeg.setText(TextUtils.isEmpty(text) ? "取消" : text);
        btnNeg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onClick(v);
                }
                dialog.dismiss();
            }
        });
        return this;
    }

    private void setLayout() {
        // With neither title nor message set, a fallback title is shown so the dialog is never
        // empty.
        if (!showTitle && !showMsg) {
            txtTitle.setText("提示");
            showTitle = true;
        }
        txtTitle.setVisibility(showTitle ? View.VISIBLE : View.GONE);
        txtMsg.setVisibility(showMsg ? View.VISIBLE : View.GONE);

        // With no button set, a positive button that only dismisses is added, so a button can
        // always close the dialog.
        if (!showPosBtn && !showNegBtn) {
            btnPos.setText("确定");
            btnPos.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            showPosBtn = true;
        }
        btnPos.setVisibility(showPosBtn ? View.VISIBLE : View.GONE);
        btnNeg.setVisibility(showNegBtn ? View.VISIBLE : View.GONE);
        // The divider between the buttons shows only when both buttons are visible.
        imgLine.setVisibility(showPosBtn && showNegBtn ? View.VISIBLE : View.GONE);
    }

    /**
     * Calling show() again runs setLayout again; the fallback title and button set by an earlier
     * call stay in place.
     */
    public void show() {
        setLayout();
        dialog.show();
    }
}
