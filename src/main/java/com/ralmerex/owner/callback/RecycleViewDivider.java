/*
 * getItemOffsets reserves the divider space around each child, and onDraw paints the lines into
 * that space. Both read the shared thickness mDividerHeight and, for grids, mSpanCount. draw fills
 * each rectangle with the drawable if there is one, and otherwise with the paint. mOrientation is
 * fixed at construction, while setSpanCount has to be called before layout for the grid offsets to
 * use it.
 */
package com.ralmerex.owner.callback;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider lines of a RecyclerView, drawn with a drawable (its intrinsic size is the thickness) or
 * with a colour and a thickness in px. VERTICAL lists get a line below every row, HORIZONTAL lists a
 * line right of every column; any other orientation means a grid of setSpanCount columns, with lines
 * below the cells and between the columns.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    private final int mOrientation;
    private Drawable mDivider;
    private Paint mPaint;
    /**
     * Defaults to 2 px. The drawable constructor keeps this value when the drawable is null, and
     * the colour constructor takes the caller's value unchanged.
     */
    private int mDividerHeight = 2;
    private int mSpanCount = 1;

    public RecycleViewDivider(Context context, int orientation, int drawableId) {
        this.mOrientation = orientation;
        // If this returns null, mPaint also stays null, so draw paints nothing while
        // getItemOffsets still reserves the 2 px default.
        mDivider = ContextCompat.getDrawable(context, drawableId);
        if (mDivider != null) {
            mDividerHeight = mOrientation == LinearLayoutManager.HORIZONTAL
                    ? mDivider.getIntrinsicWidth() : mDivider.getIntrinsicHeight();
            // Drawables without an intrinsic size, such as a ColorDrawable, report -1, so
            // non-positive sizes fall back to 1 px.
            if (mDividerHeight <= 0) {
                mDividerHeight = 1;
            }
        }
    }

    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int dividerColor) {
        this.mOrientation = orientation;
        mDividerHeight = dividerHeight;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(dividerColor);
        mPaint.setStyle(Paint.Style.FILL);
    }

    /**
     * Columns of the grid (orientation other than VERTICAL or HORIZONTAL).
     */
    public void setSpanCount(int spanCount) {
        // Clamping to at least 1 keeps the modulo and division in the grid code away from zero.
        this.mSpanCount = spanCount < 1 ? 1 : spanCount;
    }

    private boolean isGrid() {
        return mOrientation != LinearLayoutManager.VERTICAL && mOrientation != LinearLayoutManager.HORIZONTAL;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect.set(0, 0, 0, mDividerHeight);
        } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
            outRect.set(0, 0, mDividerHeight, 0);
        } else {
            // Worked example with span 3 and thickness 6: column 0 gets left 0 and right 4, column
            // 1 left 2 and right 2, column 2 left 4 and right 0. Each column gives up 4 px, and
            // each gap between neighbours adds up to 6.
            int position = parent.getChildAdapterPosition(view);
            // A child without an adapter position, reported as a negative value, is treated as
            // column 0.
            int column = position < 0 ? 0 : position % mSpanCount;
            // The gap between two columns is shared by both, so all columns keep the same width.
            outRect.set(column * mDividerHeight / mSpanCount, 0,
                    mDividerHeight - (column + 1) * mDividerHeight / mSpanCount, mDividerHeight);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == LinearLayoutManager.VERTICAL) {
                // Starting at the bottom margin places the line exactly in the space
                // getItemOffsets added below the row.
                int top = child.getBottom() + params.bottomMargin;
                draw(c, parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + mDividerHeight);
            } else if (mOrientation == LinearLayoutManager.HORIZONTAL) {
                int left = child.getRight() + params.rightMargin;
                draw(c, left, parent.getPaddingTop(), left + mDividerHeight, parent.getHeight() - parent.getPaddingBottom());
            } else if (isGrid()) {
                int position = parent.getChildAdapterPosition(child);
                int column = position < 0 ? 0 : position % mSpanCount;
                // This is the same right offset as in getItemOffsets, so the bottom line runs
                // across the gap to meet the next cell's line; it is 0 for the last column.
                int gapRight = mDividerHeight - (column + 1) * mDividerHeight / mSpanCount;
                int top = child.getBottom() + params.bottomMargin;
                draw(c, child.getLeft() - params.leftMargin, top, child.getRight() + params.rightMargin + gapRight, top + mDividerHeight);
                // The last column gets no vertical line because its right offset is 0 and there is
                // no gap to fill.
                if (column < mSpanCount - 1) {
                    int left = child.getRight() + params.rightMargin;
                    draw(c, left, child.getTop() - params.topMargin, left + mDividerHeight, child.getBottom() + params.bottomMargin);
                }
            }
        }
    }

    private void draw(Canvas c, int left, int top, int right, int bottom) {
        // The drawable constructor takes this branch; the colour constructor leaves mDivider null
        // and uses the paint.
        if (mDivider != null) {
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        } else if (mPaint != null) {
            c.drawRect(left, top, right, bottom, mPaint);
        }
    }
}
