/*
 * Reserves a strip under each item of a RecyclerView and paints the theme's list divider into it.
 * getItemOffsets and onDraw both take the strip height from dividerHeight, so the space reserved
 * and the space painted match.
 */
package com.calrilor.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * A horizontal line (the theme's list divider) under every cell, as in a grid of icons with one
 * line between rows.
 */
public class HorizontalDividerDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;

    public HorizontalDividerDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * The intrinsic height is raised to at least 1 px, since a drawable without an intrinsic size
     * reports -1. It is 0 when the theme has no divider, so no space is reserved.
     */
    private int dividerHeight() {
        return mDivider == null ? 0 : Math.max(mDivider.getIntrinsicHeight(), 1);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, dividerHeight());
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null) {
            return;
        }
        int height = dividerHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts below the child's bottom margin and also spans its side margins.
            int top = child.getBottom() + params.bottomMargin;
            mDivider.setBounds(child.getLeft() - params.leftMargin, top, child.getRight() + params.rightMargin, top + height);
            mDivider.draw(c);
        }
    }
}
