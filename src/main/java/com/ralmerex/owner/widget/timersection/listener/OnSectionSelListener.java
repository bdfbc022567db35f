/*
 * Callback that receives the confirmed range from TimerSectionDialog as epoch milliseconds.
 */
package com.ralmerex.owner.widget.timersection.listener;

import com.ralmerex.owner.widget.timersection.TimerSectionDialog;

public interface OnSectionSelListener {

    void onDateSet(TimerSectionDialog timePickerView, long millStart, long millEnd);

}
