/*
 * Wraps one InputPwdView in a Dialog that is created lazily on the first show and reused
 * afterwards. The same view and listener therefore serve every opening.
 */
package com.cyrilor.password.ui;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * The pay password dialog: an InputPwdView at the bottom of the screen. show() opens it with empty
 * boxes, hide() closes it; the listener gets the close, forget and finished-password events.
 */
public class MyInputPwdUtil {

    private final InputPwdView inputPwdView;
    private final MyInputDialogBuilder myInputDialogBuilder;
    private Dialog dialog;

    public MyInputPwdUtil(Context context) {
        // The view is built at once so setListener can reach it before any dialog exists.
        this.inputPwdView = new InputPwdView(context);
        this.myInputDialogBuilder = new MyInputDialogBuilder(context);
    }

    public MyInputDialogBuilder getMyInputDialogBuilder() {
        return myInputDialogBuilder;
    }

    public void setListener(InputPwdView.InputPwdListener listener) {
        inputPwdView.setListener(listener);
    }

    public void show() {
        if (dialog == null) {
            // The dialog is created only here; later calls reuse it as it is.
            dialog = myInputDialogBuilder.create(inputPwdView);
        }
        // The view is cleared on each show, so digits from an earlier opening do not carry over.
        inputPwdView.clearPwd();
        dialog.show();
    }

    public void hide() {
        // Does nothing before the first show or when the dialog is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Settings of the dialog, read when it is first shown.
     */
    public static class MyInputDialogBuilder {

        private final Context context;
        private int animStyle;

        /**
         * Package-private, so code outside this package gets a builder only through
         * getMyInputDialogBuilder.
         */
        MyInputDialogBuilder(Context context) {
            this.context = context;
        }

        public MyInputDialogBuilder setAnimStyle(int animStyle) {
            this.animStyle = animStyle;
            return this;
        }

        Dialog create(InputPwdView contentView) {
            Dialog dialog = new Dialog(context);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(contentView);
            // A touch outside the panel closes the dialog directly; the listener gets no hide call
            // for it.
            dialog.setCanceledOnTouchOutside(true);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // The transparent background, bottom gravity and full width make the panel sit
                // flush along the bottom edge of the screen.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A value of 0 keeps the window's default animation.
                if (animStyle != 0) {
                    window.setWindowAnimations(animStyle);
                }
            }
            return dialog;
        }
    }
}
