/*
 * Builds a pay password panel from the view_input_pwd layout plus six display boxes and a
 * four-by-three key grid created in code. Key taps append to or trim one StringBuilder, and
 * updateBoxes redraws every box from its length, so the boxes hold no text of their own. The
 * listener, when set, receives the close and forget clicks and the full six-digit string; with no
 * listener these events are dropped.
 */
package com.cyrilor.password.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;

/**
 * Six-digit pay password input: six boxes that show a dot per digit typed, a number pad, a close
 * button and a "forget password" link. The sixth digit hands the password to the listener.
 */
public class InputPwdView extends LinearLayout {

    /**
     * This is both the number of boxes and the number of digits collected; finishPwd fires each
     * time the buffer grows to this length.
     */
    private static final int PWD_LENGTH = 6;

    public interface InputPwdListener {
        void hide();

        void forgetPwd();

        void finishPwd(String psw);
    }

    /**
     * Holds the digits typed so far; it never exceeds PWD_LENGTH because inputDigit refuses more.
     */
    private final StringBuilder password = new StringBuilder();
    private final TextView[] boxes = new TextView[PWD_LENGTH];
    private InputPwdListener listener;

    public InputPwdView(Context context) {
        this(context, null);
    }

    public InputPwdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Inflating with attachToRoot true makes the layout's children this view's own, which the
        // findViewById calls below rely on. initBoxes and initKeyboard must therefore run after
        // it.
        LayoutInflater.from(context).inflate(R.layout.view_input_pwd, this, true);
        initBoxes();
        initKeyboard();
        findViewById(R.id.tv_pwd_close).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.hide();
                }
            }
        });
        findViewById(R.id.tv_pwd_forget).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.forgetPwd();
                }
            }
        });
    }

    public void setListener(InputPwdListener listener) {
        this.listener = listener;
    }

    /**
     * Empties the boxes for a new input.
     */
    public void clearPwd() {
        password.setLength(0);
        updateBoxes();
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private void initBoxes() {
        LinearLayout boxRow = (LinearLayout) findViewById(R.id.ll_pwd_boxes);
        for (int i = 0; i < PWD_LENGTH; i++) {
            TextView box = new TextView(getContext());
            box.setGravity(Gravity.CENTER);
            box.setBackgroundColor(Color.WHITE);
            box.setTextColor(Color.parseColor("#333333"));
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            // Zero width with weight 1 shares the row evenly among the six boxes. From the second
            // box on, a 1 px left margin leaves a thin gap between them.
            LayoutParams params = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            if (i > 0) {
                params.leftMargin = 1;
            }
            boxRow.addView(box, params);
            boxes[i] = box;
        }
    }

    private void initKeyboard() {
        LinearLayout keyboard = (LinearLayout) findViewById(R.id.ll_pwd_keyboard);
        // Keys are read row by row, three to a row, at index row * 3 + column. The empty string is
        // a blank, inert cell, and the only multi-character entry is the delete key.
        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "删除"};
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(getContext());
            line.setOrientation(HORIZONTAL);
            // Each key row is 52 dp high with a 1 px gap above it.
            LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT, dp(52));
            lineParams.topMargin = 1;
            keyboard.addView(line, lineParams);
            for (int column = 0; column < 3; column++) {
                // The key is final so the click listener below can capture it.
                final String key = keys[row * 3 + column];
                TextView keyView = new TextView(getContext());
                keyView.setGravity(Gravity.CENTER);
                keyView.setText(key);
                keyView.setTextColor(Color.parseColor("#333333"));
                // Single-character keys are digits and get larger text than the delete label.
                keyView.setTextSize(TypedValue.COMPLEX_UNIT_SP, key.length() == 1 ? 22 : 15);
                keyView.setBackgroundColor(key.isEmpty() ? Color.parseColor("#E5E5E5") : Color.WHITE);
                LayoutParams keyParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
                if (column > 0) {
                    keyParams.leftMargin = 1;
                }
                line.addView(keyView, keyParams);
                // The blank cell still takes its place in the grid but gets no click listener.
                if (key.isEmpty()) {
                    continue;
                }
                keyView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Length alone, not content, tells a digit from the delete key.
                        if (key.length() == 1) {
                            inputDigit(key);
                        } else {
                            deleteDigit();
                        }
                    }
                });
            }
        }
    }

    private void inputDigit(String digit) {
        // A seventh tap is ignored until a delete or clearPwd shortens the buffer.
        if (password.length() >= PWD_LENGTH) {
            return;
        }
        password.append(digit);
        updateBoxes();
        // The password is reported only on the tap that fills the last box; deleting a digit and
        // typing it again reports it once more.
        if (password.length() == PWD_LENGTH && listener != null) {
            listener.finishPwd(password.toString());
        }
    }

    private void deleteDigit() {
        if (password.length() > 0) {
            password.deleteCharAt(password.length() - 1);
            updateBoxes();
        }
    }

    /**
     * Example: with three digits typed, boxes 0 to 2 show a dot and boxes 3 to 5 are blank.
     */
    private void updateBoxes() {
        for (int i = 0; i < PWD_LENGTH; i++) {
            boxes[i].setText(i < password.length() ? "●" : "");
        }
    }
}
