/*
 * Shows a countdown as hours:minutes:seconds, and the hours can exceed 24. A CountDownTimer ticks
 * once per second and each tick rewrites the text. Calling start replaces any running timer, stop
 * cancels it, and the text rests at 00:00:00 when the time is zero or runs out.
 */
package com.ralmerex.owner.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

/**
 * 倒计时，显示为 时:分:秒（小时可超过24），每秒刷新，到0停在 00:00:00
 */
public class CountdownView extends TextView {
    private CountDownTimer timer;

    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        show(0);
    }

    /**
     * 从 millisecond 毫秒开始倒计时，会先停掉正在进行的倒计时
     */
    public void start(long millisecond) {
        // Cancel the previous timer first; otherwise two timers would both write to the text.
        stop();
        if (millisecond <= 0) {
            show(0);
            return;
        }
        show(millisecond);
        timer = new CountDownTimer(millisecond, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        };
        timer.start();
    }

    public void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1500 ms shows as 2 s, 1 ms as 1 s and only 0 as 00:00:00.
        long totalSeconds = (millis + 999) / 1000;
        // Hours are not wrapped at 24: 90061000 ms gives 90061 s, which is 25 h, 1 min and 1 s,
        // shown as "25:01:01".
        long hours = totalSeconds / 3600;
        long minutes = totalSeconds % 3600 / 60;
        long seconds = totalSeconds % 60;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", hours, minutes, seconds));
    }
}
