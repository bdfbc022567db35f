/*
 * Shows a dialog where the user picks a start date and an end date, then reports both as epoch
 * milliseconds to a listener. The nested Builder fills one SectionConfig, and build() hands that
 * object to a new dialog through initialize(). onCreateDialog() inflates the layout in initView(),
 * which labels the toolbar and creates a SectionWheel over the view and config. Pressing the
 * confirm label runs sureClicked(), which reads both dates from the wheel, rejects a start later
 * than the end, and otherwise calls the listener and dismisses. The config lives only in this
 * instance's memory, so onCreateDialog() closes the dialog when it is null.
 */
package com.ralmerex.owner.widget.timersection;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.timersection.listener.OnSectionSelListener;
import com.jzxiang.pickerview.config.PickerConfig;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.data.WheelCalendar;

import java.util.Calendar;

/**
 * The two millisecond fields hold the last range computed by sureClicked(); mSectionWheel is set
 * in initView() and must exist before a confirm click.
 */
public class TimerSectionDialog extends DialogFragment implements View.OnClickListener {
    private long mStartMillSeconds, mEndMillSeconds;
    private SectionWheel mSectionWheel;
    private SectionConfig mSectionConfig;

    /**
     * Each setter writes straight into one shared SectionConfig and returns the builder for
     * chaining; build() passes that same object on, so two dialogs built from one builder share
     * it.
     */
    public static class Builder {
        SectionConfig mPickerConfig = new SectionConfig();

        public Builder setType(Type mType) {
            mPickerConfig.mType = mType;
            return this;
        }

        public Builder setThemeColor(int mThemeColor) {
            mPickerConfig.mThemeColor = mThemeColor;
            return this;
        }

        public Builder setCancelStringId(String mCancelString) {
            mPickerConfig.mCancelString = mCancelString;
            return this;
        }

        public Builder setSureStringId(String mSureString) {
            mPickerConfig.mSureString = mSureString;
            return this;
        }

        public Builder setTitleStringId(String mTitleString) {
            mPickerConfig.mTitleString = mTitleString;
            return this;
        }

        public Builder setToolBarTextColor(int mToolBarTVColor) {
            mPickerConfig.mToolBarTVColor = mToolBarTVColor;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int mWheelTVNormalColor) {
            mPickerConfig.mWheelTVNormalColor = mWheelTVNormalColor;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int mWheelTVSelectorColor) {
            mPickerConfig.mWheelTVSelectorColor = mWheelTVSelectorColor;
            return this;
        }

        public Builder setWheelItemTextSize(int mWheelTVSize) {
            mPickerConfig.mWheelTVSize = mWheelTVSize;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            mPickerConfig.cyclic = cyclic;
            return this;
        }

        /**
         * Each date setter wraps the millisecond value in a WheelCalendar for the wheels to use as
         * a bound or initial position.
         */
        public Builder setMinMillseconds(long millseconds) {
            mPickerConfig.mMinCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setMaxMillseconds(long millseconds) {
            mPickerConfig.mMaxCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setCurrentStartMillseconds(long millseconds) {
            mPickerConfig.mCurrentStartCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setCurrentEndMillseconds(long millseconds) {
            mPickerConfig.mCurrentEndCalendar = new WheelCalendar(millseconds);
            return this;
        }

        public Builder setYearText(String mYear) {
            mPickerConfig.mYear = mYear;
            return this;
        }

        public Builder setMonthText(String mMonth) {
            mPickerConfig.mMonth = mMonth;
            return this;
        }

        public Builder setDayText(String mDay) {
            mPickerConfig.mDay = mDay;
            return this;
        }

        public Builder setHourText(String mHour) {
            mPickerConfig.mHour = mHour;
            return this;
        }

        public Builder setMinuteText(String mMinute) {
            mPickerConfig.mMinute = mMinute;
            return this;
        }

        public Builder setCallBack(OnSectionSelListener onSectionSelListener) {
            mPickerConfig.onSectionSelListener = onSectionSelListener;
            return this;
        }

        public TimerSectionDialog build() {
            return newIntance(mPickerConfig);
        }
    }

    /**
     * Creates the dialog with its public no-argument constructor and attaches the config through
     * initialize(), not through fragment arguments.
     */
    private static TimerSectionDialog newIntance(SectionConfig pickerConfig) {
        TimerSectionDialog dialog = new TimerSectionDialog();
        dialog.initialize(pickerConfig);
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps the soft keyboard hidden in the host activity's window while the picker is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sizes the window on each resume: the height comes from a dimension resource, and the
        // width is 90% of the screen, so a 1080 px wide display gives 1080 * 90 / 100 = 972 px.
        int height = getResources().getDimensionPixelSize(R.dimen.picker_height);
        int width = getResources().getDisplayMetrics().widthPixels * 90 / 100;

        Window window = getDialog().getWindow();
        window.setLayout(width, height);
        window.setGravity(Gravity.CENTER);
    }

    private void initialize(PickerConfig pickerConfig) {
        // The cast succeeds because newIntance() only passes a SectionConfig.
        mSectionConfig = (SectionConfig) pickerConfig;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (mSectionConfig == null) {
            // Restored after the activity was recreated: the config and its callback were held
            // only in memory, so the picker closes.
            dismissAllowingStateLoss();
            return super.onCreateDialog(savedInstanceState);
        }
        final Dialog dialog = new Dialog(getActivity(), R.style.DialogTimerSection);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // The content view is built here, so the wheel exists from the moment the dialog is
        // created.
        dialog.setContentView(initView());
        return dialog;
    }

    /**
     * Cancel and confirm both route to onClick(), and the three toolbar labels take their text and
     * the theme color from the config.
     */
    View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.timer_section_layout, null);
        TextView tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(this);
        TextView tvSure = (TextView) view.findViewById(R.id.tv_sure);
        tvSure.setOnClickListener(this);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
        tvTitle.setText(mSectionConfig.mTitleString);
        tvCancel.setText(mSectionConfig.mCancelString);
        tvSure.setText(mSectionConfig.mSureString);
        tvCancel.setTextColor(mSectionConfig.mThemeColor);
        tvSure.setTextColor(mSectionConfig.mThemeColor);
        tvTitle.setTextColor(mSectionConfig.mThemeColor);
        // SectionWheel reads its views from the inflated layout and its ranges from the config,
        // and sureClicked() later reads the chosen dates from it.
        mSectionWheel = new SectionWheel(view, mSectionConfig);
        return view;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Cancel only dismisses, so the listener is not called.
        if (id == R.id.tv_cancel) dismiss();
        else if (id == R.id.tv_sure) sureClicked();
    }

    /**
     * clear() zeroes every field, so both instants fall at midnight in the default time zone. The
     * wheel months are 1-based and Calendar.MONTH is 0-based, so a wheel month of 3 is stored as
     * 2.
     */
    void sureClicked() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(Calendar.YEAR, mSectionWheel.getCurrentStartYear());
        calendar.set(Calendar.MONTH, mSectionWheel.getCurrentStartMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mSectionWheel.getCurrentStartDay());
        Log.d("TimePicker", " start calendar="+calendar.toString());
        mStartMillSeconds = calendar.getTimeInMillis();
        Log.d("TimePicker", "start mStartMillSeconds="+mStartMillSeconds);
        // The end date reuses the same calendar. Only the year, month and day are overwritten, and
        // the time fields stay zero from clear().
        calendar.set(Calendar.YEAR, mSectionWheel.getCurrentEndYear());
        calendar.set(Calendar.MONTH, mSectionWheel.getCurrentEndMonth() - 1);
        calendar.set(Calendar.DAY_OF_MONTH, mSectionWheel.getCurrentEndDay());
        Log.d("TimePicker", " end calendar="+calendar.toString());
        mEndMillSeconds = calendar.getTimeInMillis();
        Log.d("TimePicker", "end mEndMillSeconds="+mEndMillSeconds);
        // A start equal to the end, meaning the same day, is accepted. A later start shows a toast
        // and returns, so the dialog stays open for correction.
        if (mStartMillSeconds > mEndMillSeconds) {
            PhoneUtils.ShowToastMessage(getContext(), "对不起，您选择的日期区间不合法");
            return;
        }
        // The listener is optional; without one, a valid confirm only closes the dialog.
        if (mSectionConfig.onSectionSelListener != null) {
            mSectionConfig.onSectionSelListener.onDateSet(this, mStartMillSeconds, mEndMillSeconds);
        }
        dismiss();
    }
}
