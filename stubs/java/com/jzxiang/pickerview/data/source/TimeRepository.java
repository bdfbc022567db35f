// Stand-in for the TimePickerDialog library's TimeRepository: the years, months and days a picker offers between its limits.
package com.jzxiang.pickerview.data.source;

import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.WheelCalendar;

import java.util.Calendar;

public class TimeRepository {

    /** The first year offered when there is no lower limit. */
    private static final int DEFAULT_MIN_YEAR = 2010;
    /** Years offered after the lower one when there is no upper limit. */
    private static final int YEAR_COUNT = 30;

    private final WheelCalendar mCalendarMin;
    private final WheelCalendar mCalendarMax;
    private final boolean mIsMinNoRange;
    private final boolean mIsMaxNoRange;

    public TimeRepository(PickerConfig pickerConfig) {
        mCalendarMin = pickerConfig.mMinCalendar;
        mCalendarMax = pickerConfig.mMaxCalendar;
        mIsMinNoRange = mCalendarMin.isNoRange();
        mIsMaxNoRange = mCalendarMax.isNoRange();
    }

    public int getMinYear() {
        if (mIsMinNoRange) {
            // With no lower limit but an upper one, this stub starts at the default year or the
            // upper year, whichever is smaller; the library starts at its default year alone.
            return mIsMaxNoRange ? DEFAULT_MIN_YEAR : Math.min(DEFAULT_MIN_YEAR, mCalendarMax.year);
        }
        return mCalendarMin.year;
    }

    public int getMaxYear() {
        if (mIsMaxNoRange) {
            return getMinYear() + YEAR_COUNT;
        }
        return mCalendarMax.year;
    }

    public int getMinMonth(int year) {
        if (!mIsMinNoRange && mCalendarMin.year == year) {
            return mCalendarMin.month;
        }
        return 1;
    }

    public int getMaxMonth(int year) {
        if (!mIsMaxNoRange && mCalendarMax.year == year) {
            return mCalendarMax.month;
        }
        return 12;
    }

    public int getMinDay(int year, int month) {
        if (!mIsMinNoRange && mCalendarMin.year == year && mCalendarMin.month == month) {
            return mCalendarMin.day;
        }
        return 1;
    }

    public int getMaxDay(int year, int month) {
        if (!mIsMaxNoRange && mCalendarMax.year == year && mCalendarMax.month == month) {
            return mCalendarMax.day;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month - 1);
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public boolean isMinYear(int year) {
        return !mIsMinNoRange && mCalendarMin.year == year;
    }

    public boolean isMinMonth(int year, int month) {
        return !mIsMinNoRange && mCalendarMin.year == year && mCalendarMin.month == month;
    }
}
