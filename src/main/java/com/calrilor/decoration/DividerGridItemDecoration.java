package com.calrilor.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Dividers between the cells of a grid: one below every cell and one between neighbouring columns,
 * drawn with the theme's list divider or with the given drawable at the given width (dp). Columns
 * keep equal widths.
 */
public class DividerGridItemDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mSize;

    public DividerGridItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
        mSize = mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    public DividerGridItemDecoration(Context context, float dividerDp, int drawableId) {
        mDivider = ContextCompat.getDrawable(context, drawableId);
        mSize = Math.round(dividerDp * context.getResources().getDisplayMetrics().density);
    }

    /**
     * Whether this row gets dividers; every row does here.
     */
    protected boolean hasDivider(View view, RecyclerView parent) {
        return true;
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    private static int spanIndex(View view) {
        return view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanIndex() : 0;
    }

    private static int spanSize(View view, RecyclerView parent) {
        return view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                ? ((GridLayoutManager.LayoutParams) view.getLayoutParams()).getSpanSize() : spanCount(parent);
    }

    /**
     * Whether the cell is a full-width row of the grid.
     */
    protected static boolean isFullSpan(View view, RecyclerView parent) {
        return spanSize(view, parent) >= spanCount(parent);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!hasDivider(view, parent)) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = spanCount(parent);
        int spanIndex = spanIndex(view);
        int spanSize = spanSize(view, parent);
        // The gap between two columns is shared by both, so all columns lose the same width.
        outRect.left = spanIndex * mSize / spanCount;
        outRect.right = mSize - (spanIndex + spanSize) * mSize / spanCount;
        outRect.top = 0;
        outRect.bottom = mSize;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || mSize == 0) {
            return;
        }
        int spanCount = spanCount(parent);
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            int spanIndex = spanIndex(child);
            int spanSize = spanSize(child, parent);
            int right = spanIndex + spanSize < spanCount ? mSize : 0;
            // Below the cell, across its width and the gap to its right.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(child.getLeft() - params.leftMargin, top, child.getRight() + params.rightMargin + right, top + mSize);
            mDivider.draw(c);
            // Between this cell and the next column.
            if (spanIndex + spanSize < spanCount) {
                int left = child.getRight() + params.rightMargin;
                mDivider.setBounds(left, child.getTop() - params.topMargin, left + mSize, child.getBottom() + params.bottomMargin);
                mDivider.draw(c);
            }
        }
    }
}
