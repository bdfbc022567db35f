/*
 * Adds grid dividers taken from the theme's listDivider drawable. getItemOffsets leaves a right
 * gap unless a cell is in the last column and a bottom gap unless it is in the last row. onDraw
 * paints the drawable into those same gaps. The column and row checks use GridLayoutManager span
 * lookups, and any other layout manager is treated as a single column.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 网格分割线：每格右边和下边各画一条，最后一列不画右边，最后一行不画下边
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {
    private final Drawable mDivider;
    private final int dividerSize;

    /**
     * 用主题的 listDivider 作分割线，粗细取它的高度
     */
    public DividerGridItemDecoration(Context context) {
        // Reads the listDivider attribute from the context's theme; the TypedArray is recycled
        // right after the drawable is taken.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        int size = mDivider == null ? 0 : mDivider.getIntrinsicHeight();
        // Falls back to 1 px when there is no drawable or it reports no positive intrinsic height,
        // such as -1.
        dividerSize = size > 0 ? size : 1;
    }

    private int getSpanCount(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            return ((GridLayoutManager) layoutManager).getSpanCount();
        }
        // A non-grid layout manager counts as one column.
        return 1;
    }

    /**
     * 该格是否在最后一列：本格占到最后一个 span
     */
    private boolean isLastColumn(RecyclerView parent, int position, int spanCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            // A cell is in the last column when its span index plus its span size reaches
            // spanCount: with spanCount 3, index 1 and size 2 gives 3, so it is in the last
            // column.
            return lookup.getSpanIndex(position, spanCount) + lookup.getSpanSize(position) >= spanCount;
        }
        // Without a grid each item fills the row, so there is never a right gap.
        return true;
    }

    /**
     * 该格是否在最后一行：与最后一项同组
     */
    private boolean isLastRow(RecyclerView parent, int position, int spanCount, int itemCount) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager.SpanSizeLookup lookup = ((GridLayoutManager) layoutManager).getSpanSizeLookup();
            // Compares the cell's row group with the last item's row group: with 7 single-span
            // items and 3 columns the groups are 0,0,0,1,1,1,2, so only item 6 is in the last row.
            return lookup.getSpanGroupIndex(position, spanCount) == lookup.getSpanGroupIndex(itemCount - 1, spanCount);
        }
        // In a single column only the final item is in the last row.
        return position == itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // Skips views that have no adapter position and empty lists; with an empty list, itemCount
        // - 1 would be -1.
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = getSpanCount(parent);
        int right = isLastColumn(parent, position, spanCount) ? 0 : dividerSize;
        int bottom = isLastRow(parent, position, spanCount, itemCount) ? 0 : dividerSize;
        outRect.set(0, 0, right, bottom);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // With no drawable nothing is painted, but getItemOffsets still reserves gaps of
        // dividerSize.
        if (mDivider == null) {
            return;
        }
        int childCount = parent.getChildCount();
        int itemCount = state.getItemCount();
        int spanCount = getSpanCount(parent);
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            // Margins are included so that the lines sit outside each child's margins, where the
            // offsets were added.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (!isLastRow(parent, position, spanCount, itemCount)) {
                int left = child.getLeft() - params.leftMargin;
                // The bottom line runs dividerSize past the right edge to fill the square where it
                // crosses the vertical line.
                int right = child.getRight() + params.rightMargin + dividerSize;
                int top = child.getBottom() + params.bottomMargin;
                mDivider.setBounds(left, top, right, top + dividerSize);
                mDivider.draw(c);
            }
            if (!isLastColumn(parent, position, spanCount)) {
                int top = child.getTop() - params.topMargin;
                int bottom = child.getBottom() + params.bottomMargin;
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, top, left + dividerSize, bottom);
                mDivider.draw(c);
            }
        }
    }
}
