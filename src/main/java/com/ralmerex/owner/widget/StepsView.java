/*
 * Draws a horizontal step indicator in one custom view. Callers chain the setters for labels,
 * completed index and colours, then call drawView(). onMeasure takes the full offered width and a
 * height of one dot, plus a gap and one line of text when any label has text. onDraw splits the
 * padded width into equal slots, one per label, and centres a dot in each. It draws the base bar
 * first and the progress bar over it.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 横向步骤条：每一步一个圆点，点之间连线；已完成的步骤（含当前步）用进度色，其余用底色，
 * 有文字的步骤在圆点下方显示文字。链式设置后调 drawView() 重绘。
 */
public class StepsView extends View {
    /**
     * The array length sets the number of steps; an empty array draws nothing at all.
     */
    private String[] labels = new String[0];
    /**
     * Not clamped when set. onDraw clamps it only for the progress bar; dot and label colours
     * compare each index to it directly. So -1 leaves every dot in the base colour and gives a
     * zero-length progress bar.
     */
    private int completedPosition = 0;
    private int barColor = Color.parseColor("#DDDDDD");
    private int progressColor = Color.parseColor("#E8382B");
    private int labelColor = Color.parseColor("#E8382B");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final float lineHeight;
    private final float labelGap;

    public StepsView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        float density = context.getResources().getDisplayMetrics().density;
        radius = 6 * density;
        lineHeight = 2 * density;
        labelGap = 6 * density;
        textPaint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public StepsView setCompletedPosition(int completedPosition) {
        this.completedPosition = completedPosition;
        return this;
    }

    public StepsView setLabels(String[] labels) {
        this.labels = labels == null ? new String[0] : labels;
        return this;
    }

    public StepsView setBarColorIndicator(int barColor) {
        this.barColor = barColor;
        return this;
    }

    public StepsView setProgressColorIndicator(int progressColor) {
        this.progressColor = progressColor;
        return this;
    }

    public StepsView setLabelColorIndicator(int labelColor) {
        this.labelColor = labelColor;
        return this;
    }

    /**
     * requestLayout is needed as well as invalidate, because new labels can add or remove the text
     * row and so change the height.
     */
    public void drawView() {
        requestLayout();
        invalidate();
    }

    private boolean hasLabelText() {
        for (String label : labels) {
            if (label != null && label.length() > 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Example at density 2: the radius is 12 px, so with no padding and no label text the view
        // is 24 px high.
        float height = radius * 2 + getPaddingTop() + getPaddingBottom();
        if (hasLabelText()) {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            height += labelGap + fm.descent - fm.ascent;
        }
        setMeasuredDimension(width, resolveSize((int) Math.ceil(height), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = labels.length;
        if (count == 0) {
            return;
        }
        float left = getPaddingLeft();
        // Example: 300 px of padded width and 3 labels give 100 px slots, so the dots sit 50, 150
        // and 250 px right of the left padding.
        float stepWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) count;
        float cy = getPaddingTop() + radius;

        float firstX = left + stepWidth / 2;
        float lastX = left + stepWidth * (count - 1) + stepWidth / 2;
        paint.setColor(barColor);
        canvas.drawRect(firstX, cy - lineHeight / 2, lastX, cy + lineHeight / 2, paint);
        // Keeps the bar end within the dots. With position 5 and 3 steps it stops at the third
        // dot, and a negative position ends it at the first dot.
        int done = Math.max(0, Math.min(completedPosition, count - 1));
        paint.setColor(progressColor);
        canvas.drawRect(firstX, cy - lineHeight / 2, left + stepWidth * done + stepWidth / 2, cy + lineHeight / 2, paint);

        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // ascent is negative, so subtracting it puts the top of the text labelGap below the bottom
        // edge of the dot.
        float textBaseline = cy + radius + labelGap - fm.ascent;
        for (int i = 0; i < count; i++) {
            float cx = left + stepWidth * i + stepWidth / 2;
            paint.setColor(i <= completedPosition ? progressColor : barColor);
            canvas.drawCircle(cx, cy, radius, paint);
            if (labels[i] != null && labels[i].length() > 0) {
                textPaint.setColor(i <= completedPosition ? labelColor : barColor);
                canvas.drawText(labels[i], cx, textBaseline, textPaint);
            }
        }
    }
}
