/*
 * Binds six wheels, start and end year, month and day, to numeric adapters whose ranges come from
 * SectionTimeRepository. initialize runs year, then month, then day for each side, because a month
 * range depends on the selected year and a day range on the selected year and month. Wheel
 * listeners rebuild the months when a year changes and the days when a year or month changes, and
 * the two sides never affect each other. Each wheel index is an offset from the repository minimum
 * for its level, which the getCurrent methods add back to give real values.
 */
package com.ralmerex.owner.widget.timersection;

import android.content.Context;
import android.view.View;

import com.ralmerex.owner.R;
import com.jzxiang.pickerview.adapters.NumericWheelAdapter;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.utils.Utils;
import com.jzxiang.pickerview.wheel.OnWheelChangedListener;
import com.jzxiang.pickerview.wheel.WheelView;

import java.util.Calendar;

public class SectionWheel {

    /**
     * A new adapter is created whenever the range of a wheel changes.
     */
    NumericWheelAdapter mStartYearAdapter;
    NumericWheelAdapter mStartMonthAdapter;
    NumericWheelAdapter mStartDayAdapter;
    NumericWheelAdapter mEndYearAdapter;
    NumericWheelAdapter mEndMonthAdapter;
    NumericWheelAdapter mEndDayAdapter;

    WheelView s_year, s_month, s_day;
    WheelView e_year, e_month, e_day;
    PickerConfig mPickerConfig;
    SectionTimeRepository mRepository;
    Context mContext;

    /**
     * The view must contain the six wheel ids, and pickerConfig must be a SectionConfig because
     * the repository casts it.
     */
    public SectionWheel(View view, PickerConfig pickerConfig) {
        mPickerConfig = pickerConfig;
        mRepository = new SectionTimeRepository(mPickerConfig);
        mContext = view.getContext();
        initialize(view);
    }

    public void initialize(View view) {
        initView(view);

        initStartYear();
        initStartMonth();
        initStartDay();

        initEndYear();
        initEndMonth();
        initEndDay();
    }

    void initView(View view) {
        s_year = (WheelView) view.findViewById(R.id.start_year);
        s_month = (WheelView) view.findViewById(R.id.start_month);
        s_day = (WheelView) view.findViewById(R.id.start_day);

        e_year = (WheelView) view.findViewById(R.id.end_year);
        e_month = (WheelView) view.findViewById(R.id.end_month);
        e_day = (WheelView) view.findViewById(R.id.end_day);

        // The day update methods return early only when a day wheel is GONE.
        switch (mPickerConfig.mType) {
            case YEAR_MONTH:
                Utils.hideViews(s_day, e_day);
                break;
            default:
                break;
        }

        //关联
        s_year.addChangingListener(startYearListener);
        // A year change rebuilds the days as well as the months, since the day range can depend on
        // the year, e.g. February in a leap year.
        s_year.addChangingListener(startMonthListener);
        s_month.addChangingListener(startMonthListener);

        e_year.addChangingListener(endYearListener);
        e_year.addChangingListener(endMonthListener);
        e_month.addChangingListener(endMonthListener);

    }

    /**
     * 初始化开始时间的年份
     */
    void initStartYear() {
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();

        // Item index 0 stands for minYear, and each later index is one year more.
        mStartYearAdapter = new NumericWheelAdapter(mContext, minYear, maxYear, "%02d", mPickerConfig.mYear);
        mStartYearAdapter.setConfig(mPickerConfig);
        s_year.setViewAdapter(mStartYearAdapter);
        // Example: minYear 2020 and a default start year of 2024 select index 4.
        s_year.setCurrentItem(mRepository.getDefaultStartCalendar().year - minYear);
    }

    void initEndYear() {
        int minYear = mRepository.getMinYear();
        int maxYear = mRepository.getMaxYear();

        mStartYearAdapter = new NumericWheelAdapter(mContext, minYear, maxYear, "%02d", mPickerConfig.mYear);
        mStartYearAdapter.setConfig(mPickerConfig);
        e_year.setViewAdapter(mStartYearAdapter);
        e_year.setCurrentItem(mRepository.getDefaultEndCalendar().year - minYear);
    }

    /**
     * 初始化开始月份
     */
    void initStartMonth() {
        // The adapter is set before the selection so the index falls within the new range.
        updateStartMonths();

        int currentYear = getCurrentStartYear();
        int minMonth = mRepository.getMinMonth(currentYear);

        // The index is relative to the minimum month of the currently selected year.
        s_month.setCurrentItem(mRepository.getDefaultStartCalendar().month - minMonth);
        s_month.setCyclic(mPickerConfig.cyclic);
    }

    void initEndMonth() {
        updateEndMonths();

        int currentYear = getCurrentEndYear();
        int minMonth = mRepository.getMinMonth(currentYear);

        e_month.setCurrentItem(mRepository.getDefaultEndCalendar().month - minMonth);
        e_month.setCyclic(mPickerConfig.cyclic);
    }

    /**
     * 初始化开始天
     */
    void initStartDay() {
        // Relies on the year and month wheels already holding their selections.
        updateStartDays();

        int currentYear = getCurrentStartYear();
        int currentMonth = getCurrentStartMonth();

        int minDay = mRepository.getMinDay(currentYear, currentMonth);

        s_day.setCurrentItem(mRepository.getDefaultStartCalendar().day - minDay);
        s_day.setCyclic(mPickerConfig.cyclic);
    }

    void initEndDay() {
        updateEndDays();

        int currentYear = getCurrentEndYear();
        int currentMonth = getCurrentEndMonth();

        int minDay = mRepository.getMinDay(currentYear, currentMonth);

        e_day.setCurrentItem(mRepository.getDefaultEndCalendar().day - minDay);
        e_day.setCyclic(mPickerConfig.cyclic);
    }

    void updateStartMonths() {
        // A hidden wheel keeps its old adapter and selection.
        if (s_month.getVisibility() == View.GONE) return;
        int currentYear = getCurrentStartYear();

        int minMonth = mRepository.getMinMonth(currentYear);
        int maxMonth = mRepository.getMaxMonth(currentYear);

        mStartMonthAdapter = new NumericWheelAdapter(mContext, minMonth, maxMonth, "%02d", mPickerConfig.mMonth);
        mStartMonthAdapter.setConfig(mPickerConfig);
        s_month.setViewAdapter(mStartMonthAdapter);

        // In the minimum year the range starts later, so the selection returns to the first item;
        // in other years the index is kept, clamped to the new range.
        if (mRepository.isMinYear(currentYear)) {
            s_month.setCurrentItem(0, false);
        }

        // Clamps the index rather than the value, e.g. index 11 becomes 5 when the new range has 6
        // items.
        int items = mStartMonthAdapter.getItemsCount();
        if (s_month.getCurrentItem() >= items) {
            s_month.setCurrentItem(items - 1, false);
        }
    }

    void updateEndMonths() {//更新结束月份
        if (e_month.getVisibility() == View.GONE) return;
        int currentYear = getCurrentEndYear();    //取结束年份

        int minMonth = mRepository.getMinMonth(currentYear);
        int maxMonth = mRepository.getMaxMonth(currentYear);

        mEndMonthAdapter = new NumericWheelAdapter(mContext, minMonth, maxMonth, "%02d", mPickerConfig.mMonth);
        mEndMonthAdapter.setConfig(mPickerConfig);
        e_month.setViewAdapter(mEndMonthAdapter);

        if (mRepository.isMinYear(currentYear)) {
            e_month.setCurrentItem(0, false);
        }

        int items = mEndMonthAdapter.getItemsCount();
        if (e_month.getCurrentItem() >= items) {
            e_month.setCurrentItem(items - 1, false);
        }
    }

    void updateStartDays() {
        if (s_day.getVisibility() == View.GONE) return;
        int year = getCurrentStartYear();
        int month = getCurrentStartMonth();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + s_year.getCurrentItem());
        calendar.set(Calendar.MONTH, month);

        // The day range depends on the selected year and month.
        int maxDay = mRepository.getMaxDay(year, month);
        int minDay = mRepository.getMinDay(year, month);

        mStartDayAdapter = new NumericWheelAdapter(mContext, minDay, maxDay, "%02d", mPickerConfig.mDay);
        mStartDayAdapter.setConfig(mPickerConfig);
        s_day.setViewAdapter(mStartDayAdapter);

        // In the minimum month the range can start later, so the selection returns to the first
        // day.
        if (mRepository.isMinMonth(year, month)) {
            s_day.setCurrentItem(0, true);
        }

        int items = mStartDayAdapter.getItemsCount();
        if (s_day.getCurrentItem() >= items) {
            s_day.setCurrentItem(items - 1, true);
        }
    }

    void updateEndDays() {
        if (e_day.getVisibility() == View.GONE) return;
        int year = getCurrentEndYear();
        int month = getCurrentEndMonth();

        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.YEAR, calendar.get(Calendar.YEAR) + e_year.getCurrentItem());
        calendar.set(Calendar.MONTH, month);

        int maxDay = mRepository.getMaxDay(year, month);
        int minDay = mRepository.getMinDay(year, month);

        mEndDayAdapter = new NumericWheelAdapter(mContext, minDay, maxDay, "%02d", mPickerConfig.mDay);
        mEndDayAdapter.setConfig(mPickerConfig);
        e_day.setViewAdapter(mEndDayAdapter);

        if (mRepository.isMinMonth(year, month)) {
            e_day.setCurrentItem(0, true);
        }

        int items = mEndDayAdapter.getItemsCount();
        if (e_day.getCurrentItem() >= items) {
            e_day.setCurrentItem(items - 1, true);
        }
    }

    //获取当前年月
    public int getCurrentStartYear() {
        // Adds the repository minimum back to the wheel index.
        return s_year.getCurrentItem() + mRepository.getMinYear();
    }

    public int getCurrentEndYear() {
        return e_year.getCurrentItem() + mRepository.getMinYear();
    }

    /**
     * The month depends on the selected year because the minimum month can vary from year to year.
     */
    public int getCurrentStartMonth() {
        int year = getCurrentStartYear();
        return s_month.getCurrentItem() + mRepository.getMinMonth(year);
    }

    public int getCurrentEndMonth() {
        int year = getCurrentEndYear();
        return e_month.getCurrentItem() + mRepository.getMinMonth(year);
    }

    public int getCurrentStartDay() {
        int year = getCurrentStartYear();
        int month = getCurrentStartMonth();

        return s_day.getCurrentItem() + mRepository.getMinDay(year, month);
    }

    public int getCurrentEndDay() {
        int year = getCurrentEndYear();
        int month = getCurrentEndMonth();

        return e_day.getCurrentItem() + mRepository.getMinDay(year, month);
    }

    /**
     * Rebuilds only the months; the days are rebuilt by startMonthListener, which is also attached
     * to the year wheel.
     */
    OnWheelChangedListener startYearListener = new OnWheelChangedListener() {
        @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateStartMonths();
        }
    };

    OnWheelChangedListener startMonthListener = new OnWheelChangedListener() {
        @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateStartDays();
        }
    };

    /**
     * Same role as startYearListener for the end side.
     */
    OnWheelChangedListener endYearListener = new OnWheelChangedListener() {
        @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateEndMonths();
        }
    };

    OnWheelChangedListener endMonthListener = new OnWheelChangedListener() {
        @Override public void onChanged(WheelView wheel, int oldValue, int newValue) {
            updateEndDays();
        }
    };

}
