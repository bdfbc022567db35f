/*
 * Loads and lists the records of one user package. It posts the session, package id and an
 * optional millisecond date range, parses the JSON array into PunchRecordModel objects and tags
 * each record with a group for the section headers, then rebuilds the RecyclerView. initViews
 * starts the first load, and pull-to-refresh and the toolbar calendar item reload through the same
 * getDataList request. The chosen range is kept in startTime and endTime across refreshes, so a
 * refresh repeats the last filtered query. A second, wheel-based dialog builds paired start and
 * end date pickers from the year, month and day captured at startup.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.otherlib.swipetoloadlayout.OnRefreshListener;
import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.otherlib.wheelview.adapters.ArrayWheelAdapter;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.PunchRecordAdapter;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.callback.RecyclerHeadersDecoration;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.PunchRecordModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.timersection.TimerSectionDialog;
import com.ralmerex.owner.widget.timersection.listener.OnSectionSelListener;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.jzxiang.pickerview.data.Type;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TreeMap;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 文件名 : PunchRecordActivity
 * 描　述 : 划款记录
 */
public class PunchRecordActivity extends BaseActivity implements OnRefreshListener {

    @BindView(R.id.swipeToLoadLayout)
    SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.refresh_target)
    RecyclerView rvPunchRecord;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    /**
     * Set once in initViews from the device calendar. currentMonth is 1-based, for example 1 for
     * January, and only the wheel dialog reads these three fields.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;
    /**
     * Replaced with a new object on each successful parse, which is why resetAdapter builds a new
     * adapter from the current reference instead of reusing one.
     */
    private List<PunchRecordModel> list = new ArrayList<>();
    /**
     * Maps a group name to the list index of the first record seen in that group. It is cleared
     * before each parse so groups from an earlier response cannot leak in.
     */
    private TreeMap<String, Integer> groupBillsMap = new TreeMap<>();
    /**
     * Milliseconds of the chosen range. 0 means no range has been picked yet, and getDataList then
     * sends empty strings for both dates.
     */
    private long startTime;
    private long endTime;
    private int userPackageId;
    /**
     * Kept so the previous header decoration can be removed before a new one is attached.
     */
    RecyclerHeadersDecoration headersDecor;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_punch_record;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Rebuilds the adapter, layout manager and header decoration after every load, whether it
     * succeeded or failed.
     */
    private void resetAdapter() {
        PunchRecordAdapter adapter = new PunchRecordAdapter(this, list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvPunchRecord.setLayoutManager(linearLayoutManager);
        rvPunchRecord.setAdapter(adapter);
        // RecyclerView stacks item decorations, so without this removal each reload would add
        // another header decoration and headers would be drawn more than once.
        if (headersDecor != null) {
            rvPunchRecord.removeItemDecoration(headersDecor);
        }
        headersDecor = new RecyclerHeadersDecoration(adapter);
        rvPunchRecord.addItemDecoration(headersDecor);
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.punch_record);
        // Defaults to 0 when the starting Intent carries no "userPackageId" extra, and the request
        // then sends "0".
        userPackageId = getIntent().getIntExtra("userPackageId", 0);
        // The divider is added here once rather than in resetAdapter, so it is not duplicated on
        // each reload.
        rvPunchRecord.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        // Shows the spinner before the first request. onFinished or onCancelled hides it again.
        swipeToLoadLayout.setRefreshing(true);
        swipeToLoadLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used. The whole result comes back in one request, with no
        // paging.
        swipeToLoadLayout.setLoadMoreEnabled(false);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is 0-based, so 1 is added. The wheel dialog subtracts it back to get a
        // wheel index.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        getDataList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_punch_record_img_right, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the calendar item opens the picker. Every item still goes to super so the base
        // class can handle the rest.
        if (item.getItemId() == R.id.img_canader) {
            showDateDialog();
        }
        return super.onOptionsItemSelected(item);
    }

    //获取所有账单
    private void getDataList() {
        RequestParams params = new RequestParams("https://api.carowner.example/own/pac/userPackageRecord");
        // Requires a stored session. The current values of startTime and endTime decide whether
        // the query is filtered.
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("userPackageId", userPackageId + "");
        params.addBodyParameter("startDate", startTime > 0 ? startTime + "" : "");
        params.addBodyParameter("endDate", endTime > 0 ? endTime + "" : "");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "划款记录==" + result);
                String data = PhoneUtils.checkResponseFlag(PunchRecordActivity.this, result);
                // Cleared before parsing, so when checkResponseFlag yields null the list stays
                // empty and checkTips shows the empty tip.
                list.clear();
                groupBillsMap.clear();
                try {
                    if (data != null) {
                        Gson gson = new GsonBuilder().create();
                        // Reassigns list rather than filling it in place, so the adapter must be
                        // rebuilt afterwards.
                        list = gson.fromJson(data, new TypeToken<List<PunchRecordModel>>() {
                        }.getType());
                        // Each record gets as its sort the index of the first record in its group,
                        // and only that first record gets a group name, which the header
                        // decoration uses. Example: groups A, A, B for indices 0, 1, 2 give sorts
                        // 0, 0, 2, with names on index 0 and index 2 only.
                        for (int i = 0; i < list.size(); i++) {
                            String groupName = TimeUtils.formatTimeDifference5(list.get(i).getEndTime());
                            MyLog.e("yang", "groupName==" + groupName);
                            if (groupBillsMap.containsKey(groupName)) {
                                list.get(i).setSort(groupBillsMap.get(groupName));
                            } else {
                                groupBillsMap.put(groupName, i);
                                list.get(i).setSort(i);
                                list.get(i).setMyGroupName(groupName);
                            }
                        }
                    }
                    // The adapter and tip are refreshed here when parsing and grouping finish
                    // without an exception. The catch below logs the error and shows an empty
                    // page instead.
                    resetAdapter();
                    checkTips();
                } catch (Exception e) {
                    // Any parse or grouping failure falls back to an empty list, so the page shows
                    // the tip instead of stale rows.
                    MyLog.e("yang", "划款记录解析失败==" + e);
                    list = new ArrayList<>();
                    groupBillsMap.clear();
                    resetAdapter();
                    checkTips();
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Leaves the list as it was and only refreshes the tip. The spinner is hidden by
                // onFinished, which xUtils calls after success, error or cancel.
                checkTips();
            }

            @Override
            public void onCancelled(CancelledException cex) {
                // Hides the spinner on cancel as well. onFinished does the same, so calling both
                // does no harm.
                swipeToLoadLayout.setRefreshing(false);
            }

            @Override
            public void onFinished() {
                swipeToLoadLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onRefresh() {
        getDataList();
    }

    private void checkTips() {
        // Shows the tip when the list is null or empty, and hides it otherwise.
        if (list != null && list.size() > 0) {
            tvTip.setVisibility(View.GONE);
        } else {
            tvTip.setVisibility(View.VISIBLE);
        }
    }

    //显示选择时间框
    private void showDateDialog() {

        // Both picker positions start at the current time until a range is chosen. They then
        // reopen on the last chosen range.
        new TimerSectionDialog.Builder()
                .setCallBack(new OnSectionSelListener() {
                    @Override
                    public void onDateSet(TimerSectionDialog timerPickerView, long startMillSeconds, long endMillSeconds) {
                        MyLog.e("TimePicker", "startMillSeconds = " + startMillSeconds);
                        MyLog.e("TimePicker", "endMillSeconds = " + endMillSeconds);
                        // Stores the range before reloading, so later pull-to-refresh calls keep
                        // the same filter.
                        startTime = startMillSeconds;
                        endTime = endMillSeconds;
                        getDataList();
                    }
                })
                .setCancelStringId("取消")
                .setSureStringId("确认")
                .setTitleStringId("请选择日期")
                .setCyclic(true)
                .setCurrentStartMillseconds(startTime == 0 ? System.currentTimeMillis() : startTime)
                .setCurrentEndMillseconds(endTime == 0 ? System.currentTimeMillis() : endTime)
                .setMaxMillseconds(System.currentTimeMillis())
                .setThemeColor(ContextCompat.getColor(this, R.color.appThemeColor))
                .setType(Type.YEAR_MONTH_DAY)
                .setWheelItemTextSize(12)
                .build()
                .show(getSupportFragmentManager(), "year_month_day");

    }

    /**
     * Builds a dialog with two sets of year, month and day wheels, one for the start date and one
     * for the end date, each starting at today.
     */
    private void showDateDialogUnuse() {
        int selectMonth, selectDay;
        int selectMonth2, selectDay2;
        // Wheel indices are 0-based. For example, the 5th day of month 3 gives month index 2 and
        // day index 4.
        selectMonth = currentMonth - 1;
        selectDay = currentDay - 1;
        selectMonth2 = currentMonth - 1;
        selectDay2 = currentDay - 1;
        Calendar calendar = Calendar.getInstance();
        WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();

        final Dialog mDateDialog = new Dialog(this, R.style.AlertDialogStyle);
        View selectDate = LayoutInflater.from(this).inflate(
                R.layout.dialog_punch_record_date, null);
        // 选择日期
        Button btn_cancel = (Button) selectDate.findViewById(R.id.btn_cancel);
        Button btn_sure = (Button) selectDate.findViewById(R.id.btn_sure);
        TextView tv_archiveAdd_title = (TextView) selectDate.findViewById(R.id.tv_archive_add_title);
        tv_archiveAdd_title.setText("请选择日期");

        final WheelView wv_year = (WheelView) selectDate.findViewById(R.id.wv_archive_date_year);
        final WheelView wv_month = (WheelView) selectDate.findViewById(R.id.wv_archive_date_month);
        final WheelView wv_day = (WheelView) selectDate
                .findViewById(R.id.wv_archive_date_day);
        final WheelView wv_year2 = (WheelView) selectDate.findViewById(R.id.wv_archive_date_year2);
        final WheelView wv_month2 = (WheelView) selectDate.findViewById(R.id.wv_archive_date_month2);
        final WheelView wv_day2 = (WheelView) selectDate
                .findViewById(R.id.wv_archive_date_day2);

        final String[] yearArray = new String[20];
        // Fills 20 years in descending order. If currentYear is Y, index 0 holds "Y年" and index 19
        // holds "Y-19年", so index 0 is the current year.
        for (int i = currentYear; i > currentYear - 20; i--) {
            yearArray[currentYear - i] = i + "年";

        }
        ArrayWheelAdapter<String> adapter = new ArrayWheelAdapter<String>(this, yearArray);
        adapter.setTextSize(20);
        wv_year.setViewAdapter(adapter);
        wv_year.setCurrentItem(0);
        wv_year.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Reads the old day index before the day wheel is rebuilt, so the selection can be
                // kept in the new month.
                int currentDay = wv_day.getCurrentItem();

                int n_year = Integer.parseInt(yearArray[wv_year.getCurrentItem()].replace("年", ""));
                int n_month = wv_month.getCurrentItem() + 1;// 月

                int dayOfMonth = getDayOfMonth(n_year, n_month);
                String[] data2 = new String[dayOfMonth];
                for (int i = 0; i < dayOfMonth; i++) {
                    data2[i] = (i + 1) + "日";
                }
                // Clamps to the last day when the new month is shorter. Example: index 30 (the
                // 31st) in a 30-day month becomes index 29.
                if (currentDay >= dayOfMonth) {
                    currentDay = data2.length - 1;
                }
                ArrayWheelAdapter<String> day = new ArrayWheelAdapter<String>(PunchRecordActivity.this, data2);
                day.setTextSize(20);
                wv_day.setViewAdapter(day);
                wv_day.setCurrentItem(currentDay);

            }
        });


        final String[] monthArray = new String[12];
        for (int i = 0; i < 12; i++) {
            monthArray[i] = (i + 1) + "月";
        }
        ArrayWheelAdapter<String> month = new ArrayWheelAdapter<String>(this, monthArray);
        month.setTextSize(20);
        wv_month.setViewAdapter(month);
        wv_month.setCurrentItem(selectMonth);
        wv_month.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Handles month changes the same way the year listener does, because either wheel
                // can change the number of days.
                int currentDay = wv_day.getCurrentItem();

                int n_year = Integer.parseInt(yearArray[wv_year.getCurrentItem()].replace("年", ""));
                int n_month = wv_month.getCurrentItem() + 1;// 月

                int dayOfMonth = getDayOfMonth(n_year, n_month);
                String[] data2 = new String[dayOfMonth];
                for (int i = 0; i < dayOfMonth; i++) {
                    data2[i] = (i + 1) + "日";
                }
                if (currentDay >= dayOfMonth) {
                    currentDay = data2.length - 1;
                }
                ArrayWheelAdapter<String> day = new ArrayWheelAdapter<String>(PunchRecordActivity.this, data2);
                day.setTextSize(20);
                wv_day.setViewAdapter(day);
                wv_day.setCurrentItem(currentDay);

            }
        });


        // 根据系统时间来设置控件初始位置

        int dayOfMonth1 = getDayOfMonth(Integer.parseInt(yearArray[0].replace("年", "")), selectMonth + 1);
        String[] data = new String[dayOfMonth1];
        for (int i = 0; i < dayOfMonth1; i++) {
            data[i] = (i + 1) + "日";
        }

        ArrayWheelAdapter<String> day = new ArrayWheelAdapter<String>(this, data);
        day.setTextSize(20);
        wv_day.setViewAdapter(day);
        wv_day.setCurrentItem(selectDay);

        final WheelView wv_year2_dialog = wv_year2;
        // The end-date wheels repeat the start-date setup with separate arrays and listeners, so
        // each side clamps its own day wheel.
        final String[] yearArray2 = new String[20];
        for (int i = currentYear; i > currentYear - 20; i--) {
            yearArray2[currentYear - i] = i + "年";

        }
        ArrayWheelAdapter<String> adapter2 = new ArrayWheelAdapter<String>(this, yearArray2);
        adapter2.setTextSize(20);
        wv_year2_dialog.setViewAdapter(adapter2);
        wv_year2_dialog.setCurrentItem(0);
        wv_year2_dialog.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int currentDay = wv_day2.getCurrentItem();

                int n_year = Integer.parseInt(yearArray2[wv_year2_dialog.getCurrentItem()].replace("年", ""));
                int n_month = wv_month2.getCurrentItem() + 1;// 月

                int dayOfMonth = getDayOfMonth(n_year, n_month);
                String[] data2 = new String[dayOfMonth];
                for (int i = 0; i < dayOfMonth; i++) {
                    data2[i] = (i + 1) + "日";
                }
                if (currentDay >= dayOfMonth) {
                    currentDay = data2.length - 1;
                }
                ArrayWheelAdapter<String> day = new ArrayWheelAdapter<String>(PunchRecordActivity.this, data2);
                day.setTextSize(20);
                wv_day2.setViewAdapter(day);
                wv_day2.setCurrentItem(currentDay);

            }
        });

        WheelView wv_month2_dialog = wv_month2;

        final String[] monthArray2 = new String[12];
        for (int i = 0; i < 12; i++) {
            monthArray2[i] = (i + 1) + "月";
        }
        ArrayWheelAdapter<String> month2 = new ArrayWheelAdapter<String>(this, monthArray2);
        month2.setTextSize(20);
        wv_month2_dialog.setViewAdapter(month2);
        wv_month2_dialog.setCurrentItem(selectMonth2);
        wv_month2_dialog.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Reads wv_day2's index before rebuilding, for the same reason as the start-date
                // listeners.
                int currentDay = wv_day2.getCurrentItem();

                int n_year = Integer.parseInt(yearArray2[wv_year2_dialog.getCurrentItem()].replace("年", ""));
                int n_month = wv_month2.getCurrentItem() + 1;// 月

                int dayOfMonth = getDayOfMonth(n_year, n_month);
                String[] data2 = new String[dayOfMonth];
                for (int i = 0; i < dayOfMonth; i++) {
                    data2[i] = (i + 1) + "日";
                }
                if (currentDay >= dayOfMonth) {
                    currentDay = data2.length - 1;
                }
                ArrayWheelAdapter<String> day = new ArrayWheelAdapter<String>(PunchRecordActivity.this, data2);
                day.setTextSize(20);
                wv_day2.setViewAdapter(day);
                wv_day2.setCurrentItem(currentDay);

            }
        });


        WheelView wv_day2_dialog = wv_day2;

        // 根据系统时间来设置控件初始位置

        int dayOfMonth2 = getDayOfMonth(Integer.parseInt(yearArray2[0].replace("年", "")), selectMonth2 + 1);
        String[] data2 = new String[dayOfMonth2];
        for (int i = 0; i < dayOfMonth2; i++) {
            data2[i] = (i + 1) + "日";
        }

        ArrayWheelAdapter<String> day2 = new ArrayWheelAdapter<String>(this, data2);
        day2.setTextSize(20);
        wv_day2_dialog.setViewAdapter(day2);
        wv_day2_dialog.setCurrentItem(selectDay2);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                String year1 = yearArray[wv_year.getCurrentItem()].replace("年", "");
                // Zero-pads to two digits by adding "0" and keeping the last two characters. For
                // example, 5 gives "05" and 12 gives "012", which becomes "12".
                String month1 = "0" + (wv_month.getCurrentItem() + 1);
                String day1 = "0" + (wv_day.getCurrentItem() + 1);
                month1 = month1.substring(month1.length() - 2);
                day1 = day1.substring(day1.length() - 2);
                String year2 = yearArray2[wv_year2_dialog.getCurrentItem()].replace("年", "");
                String month2 = "0" + (wv_month2.getCurrentItem() + 1);
                String day2 = "0" + (wv_day2.getCurrentItem() + 1);
                month2 = month2.substring(month2.length() - 2);
                day2 = day2.substring(day2.length() - 2);
                // The start is taken at 00:00:00 and the end at 23:59:59, so picking the same day
                // for both still passes the check below.
                long tiemstamp1 = TimeUtils.getTimeStamp(year1 + "年" + month1 + "月" + day1 + "日" + "00时00分00秒", "yyyy年MM月dd日HH时mm分ss秒");
                long tiemstamp2 = TimeUtils.getTimeStamp(year2 + "年" + month2 + "月" + day2 + "日" + "23时59分59秒", "yyyy年MM月dd日HH时mm分ss秒");
                // On an invalid range a toast is shown and the dialog stays open so the user can
                // correct it.
                if (tiemstamp2 >= tiemstamp1) {
                    getDataList();
                    mDateDialog.dismiss();
                } else {
                    PhoneUtils.ShowToastMessage(PunchRecordActivity.this, "开始时间不能大于结束时间");
                }

            }
        });

        btn_cancel.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View arg0) {
                mDateDialog.dismiss();
            }
        });
        mDateDialog.setContentView(selectDate);
        // Tapping outside or pressing back also closes the dialog without reloading.
        mDateDialog.setCancelable(true);
        mDateDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The width is 86% of the display width. For example, 1080 px gives 928.8, and the int
        // cast truncates this to 928.
        lp.width = (int) (display.getWidth() * 0.86); // 宽度
        dialogWindow.setAttributes(lp);
        mDateDialog.show();
    }


    /**
     * Takes a 1-based month. Calendar months are 0-based, so day 0 of index "month" rolls back to
     * the last day of the month before, which is the requested 1-based month. Example: (Y, 2) sets
     * March day 0, giving the last day of February, 28 or 29.
     */
    private int getDayOfMonth(int currentYear, int month) {
        Calendar cal = Calendar.getInstance();
        cal.set(currentYear, month, 0);
        return cal.get(Calendar.DAY_OF_MONTH); //获取天数
    }

    /**
     * Left empty. Loading starts in initViews and repeats through onRefresh and the date picker
     * callback.
     */
    @Override
    protected void updateViews() {

    }
}
