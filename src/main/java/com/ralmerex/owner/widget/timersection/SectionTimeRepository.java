/*
 * Time repository that supplies separate default start and end dates for a range picker, read from
 * a SectionConfig; the constructor's cast throws ClassCastException for any other PickerConfig
 * type.
 */
package com.ralmerex.owner.widget.timersection;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;
import com.jzxiang.pickerview.data.source.TimeRepository;

public class SectionTimeRepository extends TimeRepository {
    SectionConfig mPickerConfig;

    public SectionTimeRepository(PickerConfig pickerConfig) {
        super(pickerConfig);
        mPickerConfig = (SectionConfig) pickerConfig;
    }

    public WheelCalendar getDefaultStartCalendar() {
        return mPickerConfig.mCurrentStartCalendar;
    }

    public WheelCalendar getDefaultEndCalendar() {
        return mPickerConfig.mCurrentEndCalendar;
    }
}
