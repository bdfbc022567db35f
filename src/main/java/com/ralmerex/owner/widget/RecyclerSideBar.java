/*
 * Draws a column of index letters, each in an equal slot and centred vertically as a group. A
 * touch is mapped to a slot index. When that index changes, the listener and the optional dialog
 * TextView get the letter and the letter is highlighted. On up or cancel the highlight and the
 * dialog are cleared. itemHeight and topOffset are shared by drawing and touch mapping, so what
 * the user sees and what they hit stay aligned.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * 列表右侧的字母索引条：竖排显示字母，按住滑动时回调当前字母，并在 setTextView 给的控件里放大显示
 */
public class RecyclerSideBar extends View {
    private static final String[] DEFAULT_LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
            "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private String[] letters = DEFAULT_LETTERS;
    /**
     * Index of the highlighted letter; -1 means none.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * 每个字母占的最大高度（像素），0 为不限
     */
    private float maxItemHeight = 0;
    private TextView mTextDialog;
    private OnTouchingLetterChangedListener onTouchingLetterChangedListener;

    public RecyclerSideBar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        density = context.getResources().getDisplayMetrics().density;
        // 12 multiplied by scaledDensity gives a 12 sp text size that follows the user's font
        // scale.
        paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    /**
     * 要显示的字母，为 null 或空时显示 A-Z 和 #
     */
    public void setSortLetter(String[] sortLetters) {
        letters = sortLetters == null || sortLetters.length == 0 ? DEFAULT_LETTERS : sortLetters;
        // Clears the highlight because the old index may not match the new letters.
        choose = -1;
        invalidate();
    }

    /**
     * 每个字母最多占多高（dp），字母少时不会被拉得很稀
     */
    public void setMaxHeight(float maxHeightDp) {
        maxItemHeight = maxHeightDp * density;
        invalidate();
    }

    /**
     * 触摸时用来放大显示当前字母的控件
     */
    public void setTextView(TextView textDialog) {
        mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.onTouchingLetterChangedListener = listener;
    }

    private float itemHeight() {
        // Splits the view height evenly and applies the cap: 540 px over 27 letters is 20 px each,
        // and a cap of 16 px reduces it to 16.
        float height = (float) getHeight() / letters.length;
        if (maxItemHeight > 0 && height > maxItemHeight) {
            height = maxItemHeight;
        }
        return height;
    }

    /**
     * 字母整体竖直居中
     */
    private float topOffset() {
        // With the numbers above: (540 - 16 × 27) / 2 = 54 px of empty space above and below the
        // letters.
        return (getHeight() - itemHeight() * letters.length) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float singleHeight = itemHeight();
        float top = topOffset();
        Paint.FontMetrics fm = paint.getFontMetrics();
        for (int i = 0; i < letters.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#E8382B") : Color.parseColor("#666666"));
            paint.setFakeBoldText(i == choose);
            // Puts the baseline so the glyph sits centred in its slot: slot centre minus half of
            // (ascent + descent), where ascent is negative.
            float y = top + singleHeight * i + singleHeight / 2 - (fm.ascent + fm.descent) / 2;
            canvas.drawText(letters[i], getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // The index can fall outside 0..letters.length-1 when the touch is above or below the
        // letters; the check below filters that out.
        int c = (int) ((event.getY() - topOffset()) / itemHeight());
        // Ending the gesture clears the background, the highlight and the dialog.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            setBackgroundColor(Color.TRANSPARENT);
            choose = -1;
            invalidate();
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            return true;
        }
        // Down and move events tint the background to show the bar is being touched.
        setBackgroundColor(Color.parseColor("#22000000"));
        // The listener fires only when the slot changes, so sliding inside one letter does not
        // repeat the callback.
        if (c != choose && c >= 0 && c < letters.length) {
            if (onTouchingLetterChangedListener != null) {
                onTouchingLetterChangedListener.onTouchingLetterChanged(letters[c]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(letters[c]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            choose = c;
            invalidate();
        }
        // Every event is consumed, so the bar keeps receiving the rest of the gesture.
        return true;
    }

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }
}
