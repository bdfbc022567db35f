/*
 * Draws a table-style border around RecyclerView rows. getItemOffsets reserves side gaps on every
 * row, a top gap on the first row and a bottom gap on each row, and onDraw paints filled
 * rectangles into exactly those gaps with one shared Paint.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 订单商品、自定义项目列表的表格边框：每行左右两边竖线，第一行上边和每行下边横线
 */
public class CustomAndGoodDecoration extends RecyclerView.ItemDecoration {
    private final int sideWidth;
    private final int lineHeight;
    private final Paint paint = new Paint();

    /**
     * @param sideDp   左右竖线粗细（dp）
     * @param lineDp   横线粗细（dp）
     * @param colorRes 线的颜色
     */
    public CustomAndGoodDecoration(Context context, float sideDp, float lineDp, int colorRes) {
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels with a minimum of 1 px, so thin lines never vanish: 0.2 dp at
        // density 2 rounds to 0 and becomes 1 px.
        sideWidth = Math.max(1, Math.round(sideDp * density));
        lineHeight = Math.max(1, Math.round(lineDp * density));
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Only adapter position 0 gets a top gap, so between rows there is just one bottom line
        // rather than two stacked lines.
        outRect.set(sideWidth, position == 0 ? lineHeight : 0, sideWidth, lineHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Left and right reach out into the side gaps, so the horizontal lines also cover the
            // corners where they meet the vertical lines.
            int left = child.getLeft() - sideWidth;
            int right = child.getRight() + sideWidth;
            int top = child.getTop();
            int bottom = child.getBottom();
            // The top line of the first row is drawn into the gap reserved above it in
            // getItemOffsets.
            if (parent.getChildAdapterPosition(child) == 0) {
                c.drawRect(left, top - lineHeight, right, top, paint);
            }
            c.drawRect(left, top, child.getLeft(), bottom, paint);
            c.drawRect(child.getRight(), top, right, bottom, paint);
            c.drawRect(left, bottom, right, bottom + lineHeight, paint);
        }
    }
}
