/*
 * Builds a full-width bottom sheet. builder() inflates the layout, styles the rounded item panel
 * and the cancel button, and creates the Dialog, while addSheetItem only queues items that show()
 * later turns into rows. setCancelable and setCanceledOnTouchOutside act on that Dialog, and
 * show() uses the inflated layout, so all of them need builder() to have run first. Each show()
 * clears and rebuilds the rows, so items added between shows appear on the next one.
 */
package com.ralmerex.owner.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ralmerex.owner.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 从底部弹出的选项菜单，下方一个"取消"。先调 builder()，再 addSheetItem(...)，最后 show()；
 * 点选项先关闭菜单再回调。
 */
public class ActionSheetDialog {
    private final Context context;
    private Dialog dialog;
    private LinearLayout lLayoutContent;
    private ScrollView sLayoutContent;
    private final List<SheetItem> sheetItemList = new ArrayList<>();
    /**
     * density and metrics are set only in builder(), and roundRect and setSheetItems both read
     * them.
     */
    private float density;
    private DisplayMetrics metrics;

    public ActionSheetDialog(Context context) {
        this.context = context;
    }

    public ActionSheetDialog builder() {
        metrics = context.getResources().getDisplayMetrics();
        density = metrics.density;
        View view = LayoutInflater.from(context).inflate(R.layout.widget_action_sheet_dialog, null);
        // The minimum width is the full screen width, so the sheet spans the display.
        view.setMinimumWidth(metrics.widthPixels);

        sLayoutContent = (ScrollView) view.findViewById(R.id.sLayout_content);
        lLayoutContent = (LinearLayout) view.findViewById(R.id.lLayout_content);
        view.findViewById(R.id.lLayout_sheet).setBackground(roundRect());
        TextView txtCancel = (TextView) view.findViewById(R.id.txt_cancel);
        txtCancel.setBackground(roundRect());
        // Cancel only dismisses the dialog; no item callback runs.
        txtCancel.setOnClickListener(new View.OnClickListener() {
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
            // Bottom-left gravity, zero offsets and MATCH_PARENT width pin the window to the
            // bottom edge across the full width.
            window.setGravity(Gravity.LEFT | Gravity.BOTTOM);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.x = 0;
            lp.y = 0;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        return this;
    }

    private GradientDrawable roundRect() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(Color.WHITE);
        // The radius is 8 dp, so at a density of 2 it is 16 px.
        drawable.setCornerRadius(8 * density);
        return drawable;
    }

    public ActionSheetDialog setCancelable(boolean cancel) {
        dialog.setCancelable(cancel);
        return this;
    }

    public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
        return this;
    }

    /**
     * @param color    文字颜色，为 null 时用主题色
     * @param listener 点击回调，参数为选项的序号（从0开始）
     */
    public ActionSheetDialog addSheetItem(String strItem, SheetItemColor color, OnSheetItemClickListener listener) {
        sheetItemList.add(new SheetItem(strItem, color, listener));
        return this;
    }

    private void setSheetItems() {
        int size = sheetItemList.size();
        // 选项多于7个时限制高度为屏幕的一半，可滚动
        if (size >= 7) {
            // This applies from 7 items up: 7 items on a 1920 px screen give a 960 px scroll area,
            // while fewer items leave the layout's own height. The cast requires the ScrollView's
            // parent in the layout to be a LinearLayout.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) sLayoutContent.getLayoutParams();
            params.height = metrics.heightPixels / 2;
            sLayoutContent.setLayoutParams(params);
        }
        int itemHeight = (int) (48 * density);
        for (int i = 0; i < size; i++) {
            // index is the item's position in the order it was added, and it is copied for the
            // click listener.
            final int index = i;
            final SheetItem sheetItem = sheetItemList.get(i);
            // A divider goes before every row but the first, so n items get n − 1 dividers; its
            // height is half a dp but never less than 1 px.
            if (i > 0) {
                View line = new View(context);
                line.setBackgroundColor(Color.parseColor("#DDDDDD"));
                lLayoutContent.addView(line, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, Math.max(1, (int) (0.5f * density))));
            }
            TextView textView = new TextView(context);
            textView.setText(sheetItem.name);
            textView.setTextSize(17);
            textView.setGravity(Gravity.CENTER);
            // A null colour falls back to ThemeColor, and the enum's hex string is parsed for each
            // row.
            SheetItemColor color = sheetItem.color == null ? SheetItemColor.ThemeColor : sheetItem.color;
            textView.setTextColor(Color.parseColor(color.getColor()));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissal runs first, so the callback sees the sheet already closed and can
                    // open another dialog.
                    dialog.dismiss();
                    if (sheetItem.itemClickListener != null) {
                        sheetItem.itemClickListener.onClick(index);
                    }
                }
            });
            lLayoutContent.addView(textView, new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, itemHeight));
        }
    }

    public void show() {
        // Removing old rows first keeps repeated show() calls from duplicating them; the scroll
        // height cap, once set, stays for later shows.
        lLayoutContent.removeAllViews();
        setSheetItems();
        dialog.show();
    }

    public interface OnSheetItemClickListener {
        void onClick(int which);
    }

    private static class SheetItem {
        final String name;
        final OnSheetItemClickListener itemClickListener;
        final SheetItemColor color;

        SheetItem(String name, SheetItemColor color, OnSheetItemClickListener itemClickListener) {
            this.name = name;
            this.color = color;
            this.itemClickListener = itemClickListener;
        }
    }

    /**
     * 选项文字颜色：主题色表示当前或推荐项，灰色为普通项
     */
    public enum SheetItemColor {
        /**
         * These hex strings are parsed with Color.parseColor each time a row is built.
         */
        ThemeColor("#E8382B"), Gray("#8F8F8F");

        private final String color;

        SheetItemColor(String color) {
            this.color = color;
        }

        public String getColor() {
            return color;
        }
    }
}
