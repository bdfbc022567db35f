/*
 * Grid layout manager that switches on auto-measure in its constructor, so a wrap_content
 * RecyclerView takes its height from every laid-out row.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 放在 ScrollView 里时让 RecyclerView 高度包住全部行的网格布局：
 * 高度为 wrap_content 且外层不限高时，自动测量会布局并计入每一行
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }
}
