/*
 * Stretches its own height to fit every item and so never scrolls itself; it moves along with the
 * scrolling layout that contains it.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * 自身不滚动的列表：高度撑开到全部条目，嵌在滚动布局里随外层滚动
 */
public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The size is shifted right by 2 to fit beside the two MeasureSpec mode bits; AT_MOST with
        // this huge limit lets the measured height grow to all items.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
