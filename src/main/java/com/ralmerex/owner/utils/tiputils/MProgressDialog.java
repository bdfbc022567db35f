/*
 * Builds a centred loading dialog entirely in code: a rounded dark panel with a spinner and a
 * fixed label, shown on a transparent, lightly dimmed window. Builder collects the outside-touch
 * setting and an optional dismiss callback, and build() creates the Dialog at once, so the
 * Builder's context must be able to host a window. ShowLoadView and CancleLoadView both check
 * isShowing, so repeated calls have no further effect.
 */
package com.ralmerex.owner.utils.tiputils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 居中的加载框：转圈加提示文字，由 Builder 配置
 */
public class MProgressDialog {
    private final Dialog dialog;

    private MProgressDialog(Builder builder) {
        Context context = builder.context;
        // Sizes below are in dp and are multiplied by density to get pixels: at a density of 3,
        // the 16 dp padding is 48 px and the 40 dp spinner is 120 px.
        float density = context.getResources().getDisplayMetrics().density;

        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int padding = (int) (16 * density);
        content.setPadding(padding, padding, padding, padding);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#CC000000"));
        background.setCornerRadius(8 * density);
        content.setBackground(background);
        content.setMinimumWidth((int) (100 * density));

        ProgressBar progressBar = new ProgressBar(context);
        int size = (int) (40 * density);
        content.addView(progressBar, new LinearLayout.LayoutParams(size, size));

        TextView message = new TextView(context);
        message.setText("加载中...");
        message.setTextColor(Color.WHITE);
        message.setTextSize(14);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textParams.topMargin = (int) (8 * density);
        content.addView(message, textParams);

        // requestWindowFeature has to come before setContentView, because Android rejects feature
        // requests once content is added.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            // The transparent window background lets only the rounded panel show, while the 0.2
            // dim only slightly darkens the screen behind it.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setDimAmount(0.2f);
        }
        // The back key always cancels, while outside touches follow the builder flag, which
        // defaults to false.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(builder.canceledOnTouchOutside);
        // The callback runs on every dismissal, whether it comes from CancleLoadView, the back key
        // or an outside touch.
        final OnDialogDismissListener dismissListener = builder.onDialogDismissListener;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dismissListener != null) {
                    dismissListener.dismiss();
                }
            }
        });
    }

    /**
     * 显示加载框，已显示时不重复显示
     */
    public void ShowLoadView() {
        if (!dialog.isShowing()) {
            try {
                // The exception is swallowed, so a failed show leaves the dialog hidden and the
                // caller is not told.
                dialog.show();
            } catch (Exception ignored) {
                // 所在界面已关闭时无法显示
            }
        }
    }

    /**
     * 关闭加载框，未显示时什么也不做
     */
    public void CancleLoadView() {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 加载框关闭时回调
     */
    public interface OnDialogDismissListener {
        void dismiss();
    }

    /**
     * Fields default to false and null, so build() with no setters gives a dialog that outside
     * touches do not close and that has no dismiss callback.
     */
    public static class Builder {
        private final Context context;
        private boolean canceledOnTouchOutside;
        private OnDialogDismissListener onDialogDismissListener;

        public Builder(Context context) {
            this.context = context;
        }

        /**
         * 点击加载框外部是否关闭
         */
        public Builder isCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public Builder setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
            this.onDialogDismissListener = onDialogDismissListener;
            return this;
        }

        public MProgressDialog build() {
            return new MProgressDialog(this);
        }
    }
}
