/*
 * Extends the picker configuration with start and end calendars, both set to the construction time
 * and returned as defaults by SectionTimeRepository, plus a listener for the selected range.
 */
package com.ralmerex.owner.widget.timersection;

import com.ralmerex.owner.widget.timersection.listener.OnSectionSelListener;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;

public class SectionConfig extends PickerConfig{
    public WheelCalendar mCurrentStartCalendar = new WheelCalendar(System.currentTimeMillis());
    public WheelCalendar mCurrentEndCalendar = new WheelCalendar(System.currentTimeMillis());
    public OnSectionSelListener onSectionSelListener;
}
