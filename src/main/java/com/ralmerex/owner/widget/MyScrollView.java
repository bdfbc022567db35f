/*
 * ScrollView that forwards every scroll position change to one optional ScrollViewLine listener
 * after the normal handling has run.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 可监听滚动位置的 ScrollView
 */
public class MyScrollView extends ScrollView {
    private ScrollViewLine scrollViewLine;

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollViewLine(ScrollViewLine scrollViewLine) {
        this.scrollViewLine = scrollViewLine;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // super runs first, so the view's own scroll handling is done before the listener sees the
        // new position.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollViewLine != null) {
            scrollViewLine.onScrollChanged(l, t, oldl, oldt);
        }
    }

    /**
     * 滚动位置变化回调
     */
    public interface ScrollViewLine {
        /**
         * l and t are the new horizontal and vertical scroll offsets; oldl and oldt are the
         * previous ones.
         */
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }
}
