// Stand-in for the TimePickerDialog library's NumericWheelAdapter: the numbers min..max, formatted and labelled.
package com.jzxiang.pickerview.adapters;

import android.content.Context;

import com.jzxiang.pickerview.config.PickerConfig;

public class NumericWheelAdapter {

    private final int minValue;
    private final int maxValue;
    private final String format;
    private final String unit;
    private PickerConfig config;

    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format, String unit) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
        this.unit = unit;
    }

    public void setConfig(PickerConfig config) {
        this.config = config;
    }

    public PickerConfig getConfig() {
        return config;
    }

    public int getItemsCount() {
        return Math.max(0, maxValue - minValue + 1);
    }

    /**
     * In this stub an index outside 0 to count minus one still gives a number, whereas the
     * library's adapter returns null for it.
     */
    public String getItemText(int index) {
        String text = format != null ? String.format(format, minValue + index) : String.valueOf(minValue + index);
        return unit == null ? text : text + unit;
    }
}
