/*
 * Turns a HorizontalScrollView into a swipe-to-reveal row whose first child is wider than the
 * view. The extra width is the menu. On release, changeScrollx snaps the row fully open or closed.
 * isOpen tracks the state for closeMenu and is reset on relayout. The listener hears every down
 * and move event and each time the menu opens.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * 左滑露出按钮的列表行：内容宽为整行，右侧超出部分是菜单（如删除）。
 * 松手时滑出超过菜单宽一半则展开，否则收起。
 */
public class SlidingButtonView extends HorizontalScrollView {
    private IonSlidingButtonListener mIonSlidingButtonListener;
    private boolean isOpen = false;

    public SlidingButtonView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOverScrollMode(OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
    }

    /**
     * 菜单宽度：内容总宽超出本控件的部分
     */
    private int getScrollWidth() {
        if (getChildCount() == 0) {
            return 0;
        }
        // For example, a 1280 px child in a 1080 px view gives a 200 px menu; a child narrower
        // than the view gives 0.
        return Math.max(0, getChildAt(0).getWidth() - getWidth());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // When the size or position changes, the row returns to closed so the scroll offset
            // matches the new width.
            scrollTo(0, 0);
            isOpen = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (mIonSlidingButtonListener != null) {
                    // The listener is told before the scroll view handles the event.
                    mIonSlidingButtonListener.onDownOrMove(this);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                changeScrollx();
                // super is skipped on release, so the scroll view's own release handling does not
                // compete with the snap.
                return true;
            default:
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 按滑出的距离决定展开还是收起
     */
    private void changeScrollx() {
        int scrollWidth = getScrollWidth();
        // Opens once the swipe reaches half the menu width: with a 200 px menu, a scrollX of 100
        // opens and 99 closes.
        if (scrollWidth > 0 && getScrollX() >= scrollWidth / 2) {
            smoothScrollTo(scrollWidth, 0);
            isOpen = true;
            if (mIonSlidingButtonListener != null) {
                // Only opening is reported; closing is not.
                mIonSlidingButtonListener.onMenuIsOpen(this);
            }
        } else {
            smoothScrollTo(0, 0);
            isOpen = false;
        }
    }

    public void closeMenu() {
        // Relies on isOpen, so a row that is already closed does not start a scroll.
        if (!isOpen) {
            return;
        }
        smoothScrollTo(0, 0);
        isOpen = false;
    }

    public void setSlidingButtonListener(IonSlidingButtonListener listener) {
        mIonSlidingButtonListener = listener;
    }

    public interface IonSlidingButtonListener {
        void onMenuIsOpen(View view);

        void onDownOrMove(SlidingButtonView slidingButtonView);
    }
}
