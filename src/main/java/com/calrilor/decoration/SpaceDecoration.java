/*
 * Sets per-item offsets for vertical lists and grids. The column count and column index come from
 * a GridLayoutManager or StaggeredGridLayoutManager; any other layout manager counts as one
 * column. Positions are counted from the first data item of a RecyclerArrayAdapter, so the top gap
 * lands on the first row of data.
 */
package com.calrilor.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.calrilor.adapter.RecyclerArrayAdapter;

/**
 * Even gaps of the given size (px) between the items of a vertical list or grid. With
 * paddingEdgeSide the outer columns keep a gap to the sides too, with paddingStart the first row
 * keeps one above it. Header and footer rows of a RecyclerArrayAdapter get no gap.
 */
public class SpaceDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private boolean paddingEdgeSide = true;
    private boolean paddingStart = true;

    public SpaceDecoration(int space) {
        this.space = space;
    }

    public void setPaddingEdgeSide(boolean paddingEdgeSide) {
        this.paddingEdgeSide = paddingEdgeSide;
    }

    public void setPaddingStart(boolean paddingStart) {
        this.paddingStart = paddingStart;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // A view without an adapter position, such as one being removed, returns with the rect
        // untouched.
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter instanceof RecyclerArrayAdapter) {
            RecyclerArrayAdapter arrayAdapter = (RecyclerArrayAdapter) adapter;
            // After the shift, 0 is the first data item. Negative values are headers and values
            // from getCount on are footers; both return with no gap.
            position -= arrayAdapter.getHeaderCount();
            if (position < 0 || position >= arrayAdapter.getCount()) {
                return;
            }
        }
        int spanCount = 1;
        int spanIndex = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) manager).getSpanCount();
            spanIndex = ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        } else if (manager instanceof StaggeredGridLayoutManager) {
            spanCount = ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = ((StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex();
        }
        if (paddingEdgeSide) {
            // Each column keeps the same total gap. Example: with space 12 and 3 columns,
            // left/right are 12/4, 8/8 and 4/12, and the neighbours add up to 4+8=12 between them.
            outRect.left = space - spanIndex * space / spanCount;
            outRect.right = (spanIndex + 1) * space / spanCount;
        } else {
            // The outer edges get 0. Example: with space 12 and 3 columns, left/right are 0/8, 4/4
            // and 8/0; every column loses 8 and each inner gap is still 12.
            outRect.left = spanIndex * space / spanCount;
            outRect.right = space - (spanIndex + 1) * space / spanCount;
        }
        // Only the first spanCount data positions get a top gap; the gap between rows comes from
        // each item's bottom offset alone.
        if (position < spanCount && paddingStart) {
            outRect.top = space;
        }
        outRect.bottom = space;
    }
}
