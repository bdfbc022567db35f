// Stand-in for the loopview library's LoopView: a wheel of text items built on NumberPicker.
package com.weigan.loopview;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.NumberPicker;

import java.util.List;

public class LoopView extends NumberPicker {

    private boolean loop = true;
    private int initPosition;

    public LoopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** NumberPicker has one text colour (API 29+); the centre colour is used for all items. */
    public void setCenterTextColor(int color) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setTextColor(color);
        }
    }

    public void setOuterTextColor(int color) {
    }

    /** Size in sp. */
    public void setTextSize(float size) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            super.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                    getResources().getDisplayMetrics()));
        }
    }

    public void setDividerColor(int color) {
    }

    public void setNotLoop() {
        loop = false;
        setWrapSelectorWheel(false);
    }

    public void setItems(List<String> items) {
        String[] values = items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setWrapSelectorWheel(loop);
        setValue(Math.min(initPosition, values.length - 1));
    }

    public void setInitPosition(int initPosition) {
        this.initPosition = initPosition;
        if (initPosition >= 0 && initPosition <= getMaxValue()) {
            setValue(initPosition);
        }
    }

    /** The index of the selected item. */
    public int getSelectedItem() {
        return getValue();
    }
}
