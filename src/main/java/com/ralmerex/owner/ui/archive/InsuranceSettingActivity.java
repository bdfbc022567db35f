/*
 * Lets the user set a car's insurance reminder, meaning the insurance company and the next expiry
 * date, and saves both to the server. initViews reads the car passed in the launching intent and
 * shows its stored company and date. It then wires three clicks: the name opens a company picker
 * whose result comes back through onActivityResult into insuranceCompanyEntity, and the date opens
 * a year/month/day wheel dialog that writes yyyy-MM-dd text into tvExpiry. Submit reads both back
 * to build the request. The text in tvExpiry is the state shared between the dialog and submit, so
 * the dialog must leave it in the yyyy-MM-dd form that submit parses.
 */
package com.ralmerex.owner.ui.archive;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.otherlib.wheelview.adapters.ArrayWheelAdapter;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.api.CarParameterSetApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.InsuranceCompanyEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * @desc 保险提醒设置
 */
public class InsuranceSettingActivity extends BaseActivity {
    /**
     * 保险名称
     */
    @BindView(R.id.tv_insurance_name)
    TextView tvName;
    /**
     * 保险到期日期
     */
    @BindView(R.id.tv_insurance_expiry)
    TextView tvExpiry;
    /**
     * 提交
     */
    @BindView(R.id.btn_insurance_submit)
    Button btnSubmit;

    /**
     * Car passed in by the launching activity. Without it, initViews closes the screen, so the
     * click handlers can assume it is non-null.
     */
    private CarInfo mCarInfo;//车辆实例
    /**
     * Company picked in this session. It stays null until the picker returns, and once set it wins
     * over the car's stored insurance id on submit.
     */
    private InsuranceCompanyEntity insuranceCompanyEntity;

    /**
     * Top year of the date wheel, set in initViews to this year plus ten. The twenty-entry wheel
     * therefore runs from ten years ahead down to nine years back.
     */
    private int currentYear;
    /**
     * Today's month, 1-based (Calendar.MONTH plus one). The dialog subtracts one to get its
     * default month index.
     */
    private int currentMonth;
    /**
     * Today's day of month. The dialog subtracts one to get its default day index.
     */
    private int currentDay;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_insurance_setting;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("车险提醒");
        getSubTitle().setVisibility(View.GONE);

        // A missing extras bundle and a missing car both fall through to the error toast and
        // finish at the end.
        if (null != getIntent().getExtras()) {
            mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content");
            //初始化车辆信息
            if (null != mCarInfo) {
                Calendar calendar = Calendar.getInstance();
                currentYear = calendar.get(Calendar.YEAR);
                currentYear = currentYear + 10;
                currentMonth = calendar.get(Calendar.MONTH) + 1;
                currentDay = calendar.get(Calendar.DAY_OF_MONTH);
                // An id above zero means a company is already stored, so submit can proceed
                // without a new pick.
                if (mCarInfo.getInsuranceId() > 0) {
                    tvName.setText(mCarInfo.getInsuranceName());
                    btnSubmit.setEnabled(true);
                }

                tvName.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 0x000001 is matched in onActivityResult to read back the
                        // picked company.
                        startActivityForResult(new Intent(InsuranceSettingActivity.this, InsuranceCompanyActivity.class)
                                .putExtra("czy_ownertransmission_content", mCarInfo), 0x000001);
                    }
                });

                // Zero means no expiry time is stored, so the field stays empty and submit will
                // ask for a date.
                if (mCarInfo.getNextInsuranceTime() == 0) {
                    tvExpiry.setText("");
                } else {
                    Date date = new Date(mCarInfo.getNextInsuranceTime());
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    // Formatting uses the same Asia/Shanghai zone that submit parses with, so a
                    // stored millisecond time comes back as the same calendar day.
                    sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                    tvExpiry.setText(sdf.format(date) + "");
                }
                tvExpiry.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showDateDialog();
                    }
                });
                btnSubmit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A company must be known, either from this session's pick or from the
                        // car's stored id.
                        if (insuranceCompanyEntity == null && mCarInfo.getInsuranceId() == 0) {
                            PhoneUtils.ShowToastMessage(InsuranceSettingActivity.this, "请选择保险公司!");
                        } else {
                            if (TextUtils.isEmpty(tvExpiry.getText().toString().trim())) {
                                PhoneUtils.ShowToastMessage(InsuranceSettingActivity.this, "请选择保险到期日期!");
                                // Opens the date dialog straight away so the missing date can be
                                // filled in.
                                showDateDialog();
                            } else {
                                CarParameterSetApi carParameterSetApi = new CarParameterSetApi(new HttpOnNextListener<String>() {
                                    @Override
                                    public void onNext(String o) {
                                        Toast.makeText(InsuranceSettingActivity.this, "车险信息设置成功!", Toast.LENGTH_SHORT).show();
                                        finish();
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        e.printStackTrace();
                                        Toast.makeText(InsuranceSettingActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                                    }
                                }, InsuranceSettingActivity.this);
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("session", UserHelper.getInstance().getSession(InsuranceSettingActivity.this));
                                map.put("ownerCarId", mCarInfo.getOwnerCarId());
                                // The picked company takes priority over the stored one, and
                                // either id is sent as a string.
                                map.put("insuranceId", insuranceCompanyEntity == null ? mCarInfo.getInsuranceId() + "" : insuranceCompanyEntity.getInsuranceId() + "" + "");
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));
                                Date date = null;
                                try {
                                    // The text is in yyyy-MM-dd form, from either the stored time
                                    // or the date dialog. It is parsed in the Asia/Shanghai
                                    // zone, at midnight.
                                    date = sdf.parse(tvExpiry.getText().toString().trim());
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                                // Sent as text holding milliseconds since the epoch, for midnight
                                // of the chosen day in Asia/Shanghai.
                                map.put("nextInsuranceTime", date.getTime() + "");
                                carParameterSetApi.setMap(map);
                                //执行网络请求
                                HttpManager.getInstance().doHttpDeal(carParameterSetApi);
                            }
                        }
                    }
                });
                // Skips the error path below once setup has succeeded.
                return;
            }
        }
        PhoneUtils.ShowToastMessage(InsuranceSettingActivity.this, "参数异常!");
        finish();
    }

    /**
     * 显示日期dialog
     */
    private void showDateDialog() {
        // Defaults used when the field is empty or cannot be parsed: a year index of -1 means not
        // found and later becomes 0 (the top year), and the month and day indexes point at today's
        // month and day.
        int selectYear = -1;
        int selectMonth = currentMonth - 1;
        int selectDay = currentDay - 1;
        Date dates = null;
        Calendar date = Calendar.getInstance();
        // Preselects the wheels from the date already shown. dates stays null when the text is
        // empty or unparsable, and every match check below tests for that.
        if (!TextUtils.isEmpty(tvExpiry.getText())) {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            try {
                // Parsed in the device's default zone, which is also the zone date reads its
                // fields in, so the same year, month and day come back out.
                dates = simpleDateFormat.parse(tvExpiry.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (dates != null) {
                date.setTime(dates);
            }
        }

        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        final Dialog mDateDialog = new Dialog(InsuranceSettingActivity.this, R.style.AlertDialogStyle);
        View v = LayoutInflater.from(InsuranceSettingActivity.this).inflate(R.layout.dialog_archive_add_date, null);
        final Button btnCancel = (Button) v.findViewById(R.id.btn_cancel);
        final Button btnSure = (Button) v.findViewById(R.id.btn_sure);
        TextView title = (TextView) v.findViewById(R.id.tv_archive_add_title);
        title.setText("请选择时间");
        final WheelView wvYear = (WheelView) v.findViewById(R.id.wv_archive_date_year);
        final WheelView wvMonth = (WheelView) v.findViewById(R.id.wv_archive_date_month);
        final WheelView wvDay = (WheelView) v.findViewById(R.id.wv_archive_date_day);

        // Twenty year labels, newest first. Index 0 is currentYear and index i is currentYear
        // minus i, so a year x maps to index currentYear - x.
        final String[] yearArray = new String[20];
        for (int x = currentYear; x > currentYear - 20; x--) {
            yearArray[currentYear - x] = x + "年";
            if (dates != null && date.get(Calendar.YEAR) == x) {
                selectYear = currentYear - x;
            }
        }
        // No shown date, or a shown year outside the twenty-year span, selects the top entry.
        if (selectYear == -1)
            selectYear = 0;
        ArrayWheelAdapter adapterYear = new ArrayWheelAdapter<String>(InsuranceSettingActivity.this, yearArray);
        adapterYear.setTextSize(20);
        wvYear.setViewAdapter(adapterYear);
        wvYear.setCurrentItem(selectYear);

        // Once the year wheel stops, rebuilds the day wheel for the chosen year and month and
        // clamps the old day index into the new range. For example, day 29 of February (index 28)
        // becomes day 28 (index 27) when moving to a year whose February has 28 days.
        OnWheelScrollListener scrollListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int daySelectItem = wvDay.getCurrentItem();
                // The year number is read back from its label by stripping the 年 suffix.
                int y = Integer.parseInt(yearArray[wvYear.getCurrentItem()].replace("年", ""));
                int m = wvMonth.getCurrentItem() + 1;
                int day_b = getDayOfMonth(y, m);
                String[] dayStr = new String[day_b];
                for (int x = 0; x < day_b; x++) {
                    dayStr[x] = (x + 1) + "日";
                }
                int day_i = daySelectItem >= dayStr.length ? dayStr.length - 1 : daySelectItem;
                ArrayWheelAdapter adapterDay = new ArrayWheelAdapter<String>(InsuranceSettingActivity.this, dayStr);
                adapterDay.setTextSize(20);
                wvDay.setViewAdapter(adapterDay);
                wvDay.setCurrentItem(day_i);
            }
        };
        wvYear.addScrollingListener(scrollListener);

        final String[] monthArray = new String[12];
        for (int x = 0; x < 12; x++) {
            monthArray[x] = (x + 1) + "月";
            if (dates != null && date.get(Calendar.MONTH) == x) {
                selectMonth = x;
            }
        }
        ArrayWheelAdapter adapterMonth = new ArrayWheelAdapter<String>(InsuranceSettingActivity.this, monthArray);
        adapterMonth.setTextSize(20);
        wvMonth.setViewAdapter(adapterMonth);
        wvMonth.setCurrentItem(selectMonth);
        // Runs the same rebuild when the month wheel stops. For example, day 31 (index 30) moving
        // from March to April clamps to day 30 (index 29).
        OnWheelScrollListener scrollListener2 = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int daySelectItem = wvDay.getCurrentItem();
                int y = Integer.parseInt(yearArray[wvYear.getCurrentItem()].replace("年", ""));
                int m = wvMonth.getCurrentItem() + 1;
                int day_b = getDayOfMonth(y, m);
                String[] dayStr = new String[day_b];
                for (int x = 0; x < day_b; x++) {
                    dayStr[x] = (x + 1) + "日";
                }
                int day_i = daySelectItem >= dayStr.length ? dayStr.length - 1 : daySelectItem;
                ArrayWheelAdapter adapterDay = new ArrayWheelAdapter<String>(InsuranceSettingActivity.this, dayStr);
                adapterDay.setTextSize(20);
                wvDay.setViewAdapter(adapterDay);
                wvDay.setCurrentItem(day_i);
            }
        };
        wvMonth.addScrollingListener(scrollListener2);

        // The initial day wheel is sized for the preselected year and month, and the shown day is
        // selected only if it exists in that list.
        int now_y = Integer.parseInt(yearArray[selectYear].replace("年", ""));
        int now_m = selectMonth + 1;
        int day_b = getDayOfMonth(now_y, now_m);
        String[] dayStr = new String[day_b];
        for (int x = 0; x < day_b; x++) {
            dayStr[x] = (x + 1) + "日";
            if (dates != null && date.get(Calendar.DAY_OF_MONTH) == x + 1) {
                selectDay = x;
            }
        }

        ArrayWheelAdapter adapterDay = new ArrayWheelAdapter<String>(InsuranceSettingActivity.this, dayStr);
        adapterDay.setTextSize(20);
        wvDay.setViewAdapter(adapterDay);
        wvDay.setCurrentItem(selectDay);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 取消，关闭对话框
                mDateDialog.dismiss();
            }
        });

        // 确定，将选中的时间显示为到期日期
        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Month and day are zero-padded to two digits by adding a leading 0 and keeping
                // the last two characters. 5 gives "05", and 12 gives "012" and then "12", so the
                // text keeps the yyyy-MM-dd form that submit parses.
                String d_a = yearArray[wvYear.getCurrentItem()].replace("年", "");
                String d_b = "0" + (wvMonth.getCurrentItem() + 1);
                String d_c = "0" + (wvDay.getCurrentItem() + 1);
                d_b = d_b.substring(d_b.length() - 2);
                d_c = d_c.substring(d_c.length() - 2);
                tvExpiry.setText(d_a +"-"+ d_b +"-"+ d_c);
                mDateDialog.dismiss();
            }
        });

        mDateDialog.setContentView(v);

        // Back press or a touch outside closes the dialog and leaves the field unchanged.
        mDateDialog.setCancelable(true);
        mDateDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is 86% as wide as the display.
        lp.width = (int) (display.getWidth() * 0.86);
        dialogWindow.setAttributes(lp);
        mDateDialog.show();
    }

    /**
     * 获取某年某月有多少天
     */
    private int getDayOfMonth(int year, int month) {
        // Relies on the default lenient Calendar. For example, month 2 sets March day 0, which
        // gives 28 or 29. Month 12 rolls into January of the next year, so day 0 gives 31.
        Calendar time = Calendar.getInstance();
        // Calendar月份从0开始，下个月的第0天即为本月最后一天
        time.set(year, month, 0);
        return time.get(Calendar.DAY_OF_MONTH);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result is handled. A cancelled picker leaves the previous company and button
        // state as they were.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0x000001:
                    // The picker returns the chosen company under the same extra key that was used
                    // to pass the car in.
                    insuranceCompanyEntity = (InsuranceCompanyEntity) data.getSerializableExtra("czy_ownertransmission_content");
                    tvName.setText(insuranceCompanyEntity.getInsuranceName());
                    btnSubmit.setEnabled(true);
                    break;
            }
        }
    }


}
