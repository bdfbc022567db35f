/*
 * Static helper that converts dp to pixels.
 */
package com.ralmerex.owner.widget.guidehelp;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DisplayUtils {

    private DisplayUtils() {
    }

    /**
     * dp 转像素，四舍五入
     */
    public static int dipToPix(Context context, int dip) {
        // Adding 0.5 before truncating rounds the result: 3 dp at density 1.5 is 4.5 + 0.5, giving
        // 5 px.
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
