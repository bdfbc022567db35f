// Stand-in for the TimePickerDialog library's WheelCalendar: a date split into fields; 0 milliseconds means "no limit".
package com.jzxiang.pickerview.data;

import java.util.Calendar;

public class WheelCalendar {

    public int year, month, day;

    private final boolean noRange;

    public WheelCalendar(long millseconds) {
        noRange = millseconds == 0;
        if (noRange) {
            return;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millseconds);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
    }

    public boolean isNoRange() {
        return noRange;
    }
}
