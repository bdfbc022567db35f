/*
 * Shows the soft keyboard for a given text field, or hides it for whatever has focus in an
 * activity. Both go through the system input method service.
 */
package com.ralmerex.owner.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏
 */
public class KeyboardUtils {

    private KeyboardUtils() {
    }

    /**
     * 让 edit 获得焦点并弹出软键盘
     */
    public static void showSoftInput(EditText edit) {
        // The field is made focusable first because requestFocus does nothing on a view that can't
        // take focus.
        edit.setFocusable(true);
        edit.setFocusableInTouchMode(true);
        edit.requestFocus();
        InputMethodManager imm = (InputMethodManager) edit.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
            imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 收起 activity 当前焦点控件的软键盘
     */
    public static void hideSoftInput(Activity activity) {
        View view = activity.getCurrentFocus();
        if (view == null) {
            // With nothing focused, the decor view's token still identifies the window, so the
            // hide request can target it.
            view = activity.getWindow().getDecorView();
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
