// Stand-in for the TimePickerDialog library's PickerConfig: the settings the app's TimerSectionDialog sets and its wheels read.
package com.jzxiang.pickerview.config;

import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

public class PickerConfig {

    public Type mType = Type.ALL;
    public int mThemeColor = 0xFF333333;

    public String mCancelString = "取消";
    public String mSureString = "确定";
    public String mTitleString = "选择时间";
    public int mToolBarTVColor = 0xFFFFFFFF;

    public int mWheelTVNormalColor = 0xFF888888;
    public int mWheelTVSelectorColor = 0xFF222222;
    /** Size in sp. */
    public int mWheelTVSize = 14;
    public boolean cyclic = true;

    public String mYear = "年";
    public String mMonth = "月";
    public String mDay = "日";
    public String mHour = "时";
    public String mMinute = "分";

    /** 0 milliseconds: no lower or upper limit. */
    public WheelCalendar mMinCalendar = new WheelCalendar(0);
    public WheelCalendar mMaxCalendar = new WheelCalendar(0);
}
