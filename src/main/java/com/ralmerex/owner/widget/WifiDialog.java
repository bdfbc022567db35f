/*
 * Builds a rounded dialog, 80% of the screen wide, with a title, a message and one button that
 * closes it. builder() must run first, because it creates the dialog and finds the views the
 * setters write to. Each setter applies text and visibility at once, so show() only shows the
 * dialog.
 */
package com.ralmerex.owner.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.ralmerex.owner.R;

/**
 * 门店 WiFi 账号密码提示框：标题、可选中复制的内容和一个按钮。点按钮先执行监听再关闭。
 */
public class WifiDialog {
    private final Context context;
    private Dialog dialog;
    private TextView txtTitle;
    private TextView txtMsg;
    private Button btnPos;

    public WifiDialog(Context context) {
        this.context = context;
    }

    public WifiDialog builder() {
        View view = LayoutInflater.from(context).inflate(R.layout.widget_wifi_dialog, null);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(8 * context.getResources().getDisplayMetrics().density);
        view.findViewById(R.id.lLayout_bg).setBackground(background);
        txtTitle = (TextView) view.findViewById(R.id.txt_title);
        txtMsg = (TextView) view.findViewById(R.id.txt_msg);
        btnPos = (Button) view.findViewById(R.id.btn_pos);
        // Default handler, so the button dismisses even if setPositiveButton is never called;
        // setPositiveButton replaces it.
        btnPos.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 720 px wide screen gives a 576 px wide dialog.
            lp.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);
            window.setAttributes(lp);
        }
        return this;
    }

    public WifiDialog setTitle(String title) {
        txtTitle.setText(title);
        // Null or empty text hides the view completely rather than leaving an empty row.
        txtTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public WifiDialog setMsg(String msg) {
        txtMsg.setText(msg);
        txtMsg.setVisibility(TextUtils.isEmpty(msg) ? View.GONE : View.VISIBLE);
        return this;
    }

    /**
     * @param text 为空时显示"确定"
     */
    public WifiDialog setPositiveButton(String text, final View.OnClickListener listener) {
        btnPos.setText(TextUtils.isEmpty(text) ? "确定" : text);
        // The caller's listener runs first and then the dialog closes; a null listener only closes
        // it.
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

    public void show() {
        dialog.show();
    }
}
