/*
 * Draws 1 dp light-grey lines between grid cells. getItemOffsets leaves a right gap for cells not
 * in the last column and a bottom gap for cells not in the last row. onDraw fills those gaps with
 * rectangles, and the same span lookups decide both.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 首页秒杀网格的分隔：格与格之间1dp的浅灰线，最后一列右边和最后一行下边不画
 */
public class SeckillGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int lineSize;
    private final Paint paint = new Paint();

    public SeckillGridItemDecoration(Context context) {
        // Rounds density to whole pixels with a minimum of 1: density 1.5 gives 2 px and density
        // 0.75 gives 1 px.
        lineSize = Math.max(1, (int) (context.getResources().getDisplayMetrics().density + 0.5f));
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    private boolean isLastColumn(RecyclerView parent, int position) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            // A cell is in the last column when its span index plus its span size reaches the span
            // count: in 2 columns, index 0 with size 2 counts as the last column.
            return lookup.getSpanIndex(position, glm.getSpanCount()) + lookup.getSpanSize(position) >= glm.getSpanCount();
        }
        return true;
    }

    private boolean isLastRow(RecyclerView parent, int position, int itemCount) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager glm = (GridLayoutManager) lm;
            GridLayoutManager.SpanSizeLookup lookup = glm.getSpanSizeLookup();
            // A cell is in the last row when it shares the last item's row group: with 5
            // single-span items in 2 columns the groups are 0,0,1,1,2, so only item 4 is in the
            // last row.
            return lookup.getSpanGroupIndex(position, glm.getSpanCount())
                    == lookup.getSpanGroupIndex(itemCount - 1, glm.getSpanCount());
        }
        // Without a grid there is one column, so only the final item counts as the last row.
        return position == itemCount - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        // Views without an adapter position and empty lists get no gaps; an empty list would
        // otherwise look up position -1.
        if (position == RecyclerView.NO_POSITION || itemCount == 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, isLastColumn(parent, position) ? 0 : lineSize,
                isLastRow(parent, position, itemCount) ? 0 : lineSize);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int itemCount = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            if (!isLastColumn(parent, position)) {
                // The vertical line fills the right gap beside the cell.
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + lineSize, child.getBottom(), paint);
            }
            if (!isLastRow(parent, position, itemCount)) {
                // The bottom line runs lineSize past the right edge to cover the square where it
                // crosses the vertical line.
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + lineSize, child.getBottom() + lineSize, paint);
            }
        }
    }
}
