/*
 * Extends ViewPager with a flag that turns off swipe paging. While the flag is off, both touch
 * hooks return false, and pages change only through setCurrentItem.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势翻页的 ViewPager；关闭后只能用 setCurrentItem 切换
 */
public class CustomViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPagingEnabled(boolean enabled) {
        this.pagingEnabled = enabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The && short-circuits, so while paging is off super is never called and no drag is
        // started.
        return pagingEnabled && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here lets child views receive the touches instead of the pager.
        return pagingEnabled && super.onInterceptTouchEvent(ev);
    }
}
