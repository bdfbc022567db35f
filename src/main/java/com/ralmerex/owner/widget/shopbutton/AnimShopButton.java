/*
 * Draws a quantity stepper in one view. count, maxCount and expandFraction drive all drawing. The
 * filled plus circle stays at the right edge, while the outlined minus circle and the count slide
 * from the plus position to the left edge as expandFraction goes from 0 to 1. Taps are decided on
 * ACTION_UP by horizontal distance to the circle centres. Add and delete change count, animate
 * only when crossing between 0 and 1, redraw, then notify the listener. setCount jumps straight to
 * the matching state with no animation or callback.
 */
package com.ralmerex.owner.widget.shopbutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 加减数量按钮：右边"+"，中间数量，左边"-"。数量为0时只显示"+"，
 * 变为非0时"-"和数量从"+"的位置滑出，回到0时滑回。
 * 加到最大数量或减到0后再点，回调失败；回调参数为变化后的数量。
 */
public class AnimShopButton extends View {
    private int count = 0;
    /**
     * Defaults to no limit; reaching the limit greys the plus circle.
     */
    private int maxCount = Integer.MAX_VALUE;
    private IOnAddDelListener onAddDelListener;

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint signPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float gap;
    private final float signLength;
    private final int themeColor = Color.parseColor("#E8382B");
    private final int disableColor = Color.parseColor("#CCCCCC");
    /**
     * "-"与数量展开的程度，0 收起，1 展开
     */
    private float expandFraction = 0;
    private ValueAnimator animator;

    public AnimShopButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 11 * density;
        gap = 28 * density;
        signLength = 10 * density;
        circlePaint.setStrokeWidth(1 * density);
        signPaint.setStrokeWidth(1.5f * density);
        signPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setCount(int count) {
        this.count = count;
        cancelAnim();
        // Any running slide is cancelled so it cannot overwrite the state set here.
        expandFraction = count > 0 ? 1 : 0;
        invalidate();
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setOnAddDelListener(IOnAddDelListener onAddDelListener) {
        this.onAddDelListener = onAddDelListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Leaves room for two circles, the gap and one pixel on each side for the stroke. Example
        // at density 2: 22 * 4 + 56 + 2 = 146 px wide and 22 * 2 + 2 = 46 px high with no padding.
        int width = (int) (getPaddingLeft() + getPaddingRight() + radius * 4 + gap + 2);
        int height = (int) (getPaddingTop() + getPaddingBottom() + radius * 2 + 2);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    private float addCenterX() {
        // One pixel in from the right padding, matching the pixel reserved in onMeasure.
        return getWidth() - getPaddingRight() - radius - 1;
    }

    private float delCenterX() {
        float expanded = getPaddingLeft() + radius + 1;
        // Linear interpolation: at 0 the minus sits under the plus, at 1 it is one pixel in from
        // the left padding, and at 0.5 it is halfway between.
        return addCenterX() + (expanded - addCenterX()) * expandFraction;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = centerY();
        if (expandFraction > 0) {
            float delX = delCenterX();
            // Fades in with the slide; expandFraction 0.5 gives alpha 127.
            int alpha = (int) (255 * expandFraction);
            circlePaint.setStyle(Paint.Style.STROKE);
            circlePaint.setColor(themeColor);
            circlePaint.setAlpha(alpha);
            canvas.drawCircle(delX, cy, radius, circlePaint);
            signPaint.setColor(themeColor);
            signPaint.setAlpha(alpha);
            canvas.save();
            // Spins the minus sign through one full turn during the slide.
            canvas.rotate(360 * expandFraction, delX, cy);
            canvas.drawLine(delX - signLength / 2, cy, delX + signLength / 2, cy, signPaint);
            canvas.restore();

            Paint.FontMetrics fm = textPaint.getFontMetrics();
            textPaint.setAlpha(alpha);
            // The count is centred between the two circles; subtracting half of ascent plus
            // descent centres the glyphs vertically on cy.
            canvas.drawText(String.valueOf(count), (delX + addCenterX()) / 2, cy - (fm.ascent + fm.descent) / 2, textPaint);
        }
        float addX = addCenterX();
        // Grey only as a hint; taps still reach onAddClick, which reports the failure.
        int addColor = count >= maxCount ? disableColor : themeColor;
        circlePaint.setStyle(Paint.Style.FILL);
        circlePaint.setColor(addColor);
        circlePaint.setAlpha(255);
        canvas.drawCircle(addX, cy, radius, circlePaint);
        signPaint.setColor(Color.WHITE);
        signPaint.setAlpha(255);
        canvas.drawLine(addX - signLength / 2, cy, addX + signLength / 2, cy, signPaint);
        canvas.drawLine(addX, cy - signLength / 2, addX, cy + signLength / 2, signPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Consuming DOWN is required for the view to receive the later UP event.
                return true;
            case MotionEvent.ACTION_UP:
                float x = event.getX();
                // The plus is tested first, so it wins where the hit areas overlap, such as while
                // the minus is still under it. Each hit area is 1.5 radii either side of a centre,
                // horizontally only.
                if (Math.abs(x - addCenterX()) <= radius * 1.5f) {
                    onAddClick();
                } else if (count > 0 && Math.abs(x - delCenterX()) <= radius * 1.5f) {
                    onDelClick();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void onAddClick() {
        // On failure count stays unchanged, and the listener gets the current count with the
        // reason.
        if (count >= maxCount) {
            if (onAddDelListener != null) {
                onAddDelListener.onAddFailed(count, IOnAddDelListener.FailType.COUNT_MAX);
            }
            return;
        }
        count++;
        // Only the step from 0 to 1 slides the minus out; later adds just redraw the new number.
        if (count == 1) {
            animateTo(1);
        }
        invalidate();
        if (onAddDelListener != null) {
            onAddDelListener.onAddSuccess(count);
        }
    }

    private void onDelClick() {
        if (count <= 0) {
            if (onAddDelListener != null) {
                onAddDelListener.onDelFaild(count, IOnAddDelListener.FailType.COUNT_MIN);
            }
            return;
        }
        count--;
        // Reaching 0 slides the minus back under the plus; the count already shows 0 during the
        // slide.
        if (count == 0) {
            animateTo(0);
        }
        invalidate();
        if (onAddDelListener != null) {
            onAddDelListener.onDelSuccess(count);
        }
    }

    private void animateTo(float target) {
        cancelAnim();
        // Starts from the current fraction, so a reversal mid-slide continues from where it is
        // instead of jumping.
        animator = ValueAnimator.ofFloat(expandFraction, target);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                expandFraction = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    private void cancelAnim() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
