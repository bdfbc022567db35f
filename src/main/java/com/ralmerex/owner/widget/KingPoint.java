/*
 * Draws a status dot: a filled circle at the view's center whose radius is one sixth of the view's
 * shorter side. The dot type comes from the KingPoint XML attribute or from setPointType. Type 1
 * adds three thin concentric rings in the translucent color around the solid circle. Type 2 fills
 * the circle with the translucent color, and any other type fills it with the opaque color.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;

import com.ralmerex.owner.R;

public class KingPoint extends View {
    private float centerX;
    private float centerY;
    private float radius; // 实心圆半径
    // 空心圆圆环宽度
    private float reachedCircleWidth = 1.0f;
    /**
     * Same RGB as unReachedColor: alpha FF here is opaque, and alpha 33 there is about 20% opaque.
     */
    private int reachedColor = Color.parseColor("#FF09C0C7");
    private int unReachedColor = Color.parseColor("#3309C0C7");
    // 相邻两个圆圈之间的间隔
    private float spaceOffset = 0;
    // 圆的类型
    private int pointType = 0;

    public KingPoint(Context context) {
        super(context);
    }

    public KingPoint(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public KingPoint(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Only the AttributeSet constructors call this. The plain constructor keeps type 0 and a ring
     * width of 1.0 raw pixels.
     */
    private void init(Context context, AttributeSet attrs) {
        // 将1dp转换为像素
        reachedCircleWidth = dip2px(context, 1);
        spaceOffset = 0;
        // 获取自定义属性type
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KingPoint);
        // Reads the first attribute of the KingPoint styleable, which defaults to 0 when the
        // layout does not set it.
        pointType = typedArray.getInt(0, 0);
        typedArray.recycle();
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The division is done in integers before the result becomes a float, so an odd width of
        // 101 gives a center of 50, not 50.5.
        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        if (getWidth() > getHeight()) {
            // Also integer arithmetic: a height of 100 gives 200 / 12 = 16, truncated from 16.67.
            radius = getHeight() * 2 / 12;
        } else {
            radius = getWidth() * 2 / 12;
        }

        // 画实心圆
        drawSolidCircle(canvas);
        if (pointType == 1) {
            drawHollowCircle(canvas);
        }

    }


    private void drawSolidCircle(Canvas canvas) {
        Paint circlePaint = new Paint();
        if (pointType == 2) {
            circlePaint.setColor(unReachedColor);
        } else {
            circlePaint.setColor(reachedColor);
        }
        circlePaint.setAntiAlias(true);
        circlePaint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(centerX, centerY, radius, circlePaint);
    }

    private void drawHollowCircle(Canvas canvas) {
        Paint paint = new Paint();
        paint.setColor(unReachedColor);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(reachedCircleWidth);
        for (int i = 1; i < 4; i++) {
            // Rings at 1.5r, 2r and 2.5r; for r = 16 these are 24, 32 and 40. At 2.5r, about 0.42
            // of the shorter side, the outer ring stays inside the view.
            canvas.drawCircle(centerX, centerY, radius + radius * i / 2, paint);
        }

    }

    public void setPointType(int type) {
        this.pointType = type;
        // Redraws so the new type shows at once.
        invalidate();
    }


    /**
     * Rounds dp to the nearest pixel. At density 2.0, 1 dp becomes (int) 2.5 = 2.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
