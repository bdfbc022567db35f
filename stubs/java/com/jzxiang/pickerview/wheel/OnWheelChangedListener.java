// Stand-in for the TimePickerDialog library's OnWheelChangedListener.
package com.jzxiang.pickerview.wheel;

public interface OnWheelChangedListener {

    void onChanged(WheelView wheel, int oldValue, int newValue);
}
