package com.calrilor;

import android.content.Context;

/**
 * Unit helpers of the recycler views.
 */
public class CalriLorUtils {

    /**
     * Converts dp to pixels with the screen density, e.g. 8dp at density 2.0 gives 16.0.
     */
    public static float convertDpToPixel(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }
}
