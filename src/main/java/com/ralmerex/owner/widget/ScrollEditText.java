/*
 * Multi-line EditText for use inside a ScrollView: while its text can scroll, it keeps its parents
 * from taking the touch gesture.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

/**
 * 放在 ScrollView 里的多行输入框：内容超出可滚动时，触摸先由输入框自己滚动
 */
public class ScrollEditText extends EditText {

    public ScrollEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canScrollVertically(1) || canScrollVertically(-1)) {
            // Asks the parent chain not to intercept while the text can scroll either way, so the
            // drag moves the text rather than the page.
            getParent().requestDisallowInterceptTouchEvent(true);
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                // Gives interception back at the end of the gesture, so the next touch starts
                // unblocked.
                getParent().requestDisallowInterceptTouchEvent(false);
            }
        }
        return super.onTouchEvent(event);
    }
}
