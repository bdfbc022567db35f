/*
 * Click listener base that drops a click arriving less than 800 ms after the previous one and
 * passes the rest to onSingleClick.
 */
package com.ralmerex.owner.ui.wheel;

import android.view.View;

public abstract class OnClickListenerWrapper implements View.OnClickListener {
    /**
     * Static, so the time is shared by every subclass instance: a tap on one button can suppress a
     * tap on another.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        if (isFastDuplicateClick()) return;
        onSingleClick(v);
    }

    /**
     * 判断是否快速连续操作
     */
    protected boolean isFastDuplicateClick() {
        long tempTime = System.currentTimeMillis();
        long nowTime = tempTime - lastClickTime;
        // Dropped clicks also update the time, so steady fast tapping stays suppressed; a zero or
        // negative gap counts as a new click.
        if (0 < nowTime && nowTime < 800) {
            lastClickTime = tempTime;
            return true;
        } else {
            lastClickTime = tempTime;
            return false;
        }
    }

    /**
     * 单击一次均执行
     */
    protected abstract void onSingleClick(View view);
}
