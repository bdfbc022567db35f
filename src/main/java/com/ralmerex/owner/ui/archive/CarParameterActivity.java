/*
 * Lets the user view and edit one car's gearbox, antifreeze colour, tyre spec, wiper type and next
 * yearly inspection date, then send them to the server. initViews takes the CarInfo passed in the
 * launching intent and closes the screen if it is missing. updateViews copies its values into the
 * fields and wires the submit button, which builds a parameter map from the current field text and
 * hands a CarParameterSetApi request to HttpManager. The colour comes from a two-item action sheet
 * and the date from a three-wheel year/month/day dialog, and both change only the on-screen text
 * until submit.
 */
package com.ralmerex.owner.ui.archive;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.otherlib.wheelview.adapters.ArrayWheelAdapter;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.api.CarParameterSetApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.ActionSheetDialog;
import com.ralmerex.owner.widget.ActionSheetDialog.SheetItemColor;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

/**
 * 车辆参数界面
 */
public class CarParameterActivity extends BaseActivity {
  /**
   * Submit reads these fields back as trimmed text, so whatever the user leaves here is exactly
   * what gets sent.
   */
  @BindView(R.id.et_parameter_gearbox) EditText etGearbox;
  @BindView(R.id.tv_parameter_antifreeze) TextView tvAntifreeze;
  @BindView(R.id.et_parameter_tyre) EditText etTyre;
  @BindView(R.id.et_parameter_wiper) EditText etWiper;
  /**
   * Holds the inspection date as yyyy-MM-dd text. The date dialog parses it to preselect its
   * wheels, and submit converts it back to a timestamp with the same pattern.
   */
  @BindView(R.id.tv_year_check_time) TextView tvYearCheckTime;

  @BindView(R.id.btn_car_parameter_submit) Button btnSubmit;

  //上个界面传过来的数据
  private CarInfo mCarInfo;

  /**
   * The two selectable antifreeze labels. The chosen label itself is written to tvAntifreeze and
   * sent as antifreezeColor, so changing a string here changes the submitted value.
   */
  private String[] colorArray = {"红色","绿色"};
  /**
   * Highlight state for each action sheet item, index-aligned with colorArray and recomputed every
   * time the sheet opens.
   */
  private SheetItemColor[] sheetColorArray = new SheetItemColor[2];

  /**
   * Set in initViews. currentYear is the present year plus ten and is the newest year on the year
   * wheel. currentMonth is 1-based and currentDay is the day of the month, and both serve as
   * default wheel positions when no date is preselected.
   */
  private int currentYear;
  private int currentMonth;
  private int currentDay;

  @Override protected int attachLayoutRes() {
    return R.layout.activity_car_parameter;
  }

  @Override protected void initInjector() {

  }

  @Override protected void initViews() {
      // Both the extras bundle and the CarInfo inside it must be present. Otherwise a toast is
      // shown and the activity finishes without further setup.
      if(getIntent().getExtras() != null) {
          mCarInfo = (CarInfo) getIntent().getSerializableExtra("czy_ownertransmission_content");
          if(mCarInfo != null) {
              getToolbarTitle().setText("车辆参数");
              Calendar c = Calendar.getInstance();
              currentYear = c.get(Calendar.YEAR) + 10;
              currentMonth = c.get(Calendar.MONTH) + 1;
              currentDay = c.get(Calendar.DAY_OF_MONTH);
          } else {
              PhoneUtils.ShowToastMessage(CarParameterActivity.this,"参数异常!");
              finish();
          }
      } else {
          PhoneUtils.ShowToastMessage(CarParameterActivity.this,"参数异常!");
          finish();
      }
  }

  @Override protected void updateViews() {
      // Reads mCarInfo, which only initViews assigns.
      etGearbox.setText(mCarInfo.getTransmissionType());
      tvAntifreeze.setText(mCarInfo.getAntifreezeColor());
      etTyre.setText(mCarInfo.getTireSpec());
      etWiper.setText(mCarInfo.getWiperType());

      MyLog.e("yang","mCarInfo.getNextInspectionTime()=="+mCarInfo.getNextInspectionTime());
      // A stored time of 0 means no date is set, and the field is left empty.
      if(mCarInfo.getNextInspectionTime() != 0){
          tvYearCheckTime.setText(""+ TimeUtils.formatTimeDifference3(mCarInfo.getNextInspectionTime()));
      }

      //提交修改
      btnSubmit.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              // On success a toast is shown and the screen closes. On error the exception message
              // is shown in a toast and the screen stays open, so the user can submit again.
              CarParameterSetApi api = new CarParameterSetApi( new HttpOnNextListener<String>() {
                  @Override
                  public void onNext(String s) {
                      Toast.makeText(CarParameterActivity.this, "车辆参数修改成功!", Toast.LENGTH_SHORT).show();
                      CarParameterActivity.this.finish();
                  }

                  @Override
                  public void onError(Throwable e) {
                      super.onError(e);
                      e.printStackTrace();
                      Toast.makeText(CarParameterActivity.this, e.getMessage(), Toast.LENGTH_SHORT).show();
                  }
              }, CarParameterActivity.this);

              // The keys are the request parameters. The session comes from the logged-in user's
              // stored session info, and ownerCarId selects which car is updated.
              HashMap<String, Object> map = new HashMap<>();
              map.put("session", UserHelper.getInstance().getSessionInfoModel(CarParameterActivity.this).getSession());
              map.put("ownerCarId",mCarInfo.getOwnerCarId());
              map.put("transmissionType", etGearbox.getText().toString().trim());
              map.put("antifreezeColor", tvAntifreeze.getText().toString().trim());
              map.put("tireSpec", etTyre.getText().toString().trim());
              map.put("wiperType", etWiper.getText().toString().trim());
              // Parses the displayed date with the same yyyy-MM-dd pattern that the date dialog
              // writes.
              map.put("nextInspectionTime", TimeUtils.getTimeStamp(tvYearCheckTime.getText().toString().trim(),"yyyy-MM-dd"));
              api.setMap(map);

              // Starts the request; the outcome arrives through the listener built above.
              HttpManager.getInstance().doHttpDeal(api);
          }
      });

  }

    /***
     * 选择防冻液颜色弹框
     */
    private void showAntifreezeDialog() {
        // Both items start grey. An item takes the theme colour only when its label equals the
        // text currently shown, so an empty or unknown value highlights neither.
        String color = tvAntifreeze.getText().toString().trim();
        sheetColorArray[0] = SheetItemColor.Gray;
        sheetColorArray[1] = SheetItemColor.Gray;
        if (!TextUtils.isEmpty(color)) {
            if (color.equals(colorArray[0])) {
                sheetColorArray[0] = SheetItemColor.ThemeColor;
            } if (color.equals(colorArray[1])) {
                sheetColorArray[1] = SheetItemColor.ThemeColor;
            }
        }
        // Picking an item only replaces the text in tvAntifreeze; nothing is sent until submit.
        new ActionSheetDialog(CarParameterActivity.this)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(colorArray[0], sheetColorArray[0],
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvAntifreeze.setText(colorArray[0]);
                            }
                        })
                .addSheetItem(colorArray[1], sheetColorArray[1],
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                tvAntifreeze.setText(colorArray[1]);
                            }
                        })
                .show();
    }

    @OnClick({
            R.id.tv_parameter_antifreeze,
            R.id.ll_year_check_time
    })
    public void MyOnClick(View view){
        // Routes the two bound clicks: the antifreeze text opens the colour sheet, and the
        // inspection-date row opens the date dialog.
        switch (view.getId()){
            case R.id.tv_parameter_antifreeze://选择防冻液颜色
                showAntifreezeDialog();

                break;

            case R.id.ll_year_check_time://年检时间

                showDateDialog();
                break;

            default:
                break;
        }
    }

    // 显示日期控件
    private void showDateDialog() {
        //wheelview内容
        final String[] yearArray;
        final String[] monthArray = new String[12];
        String[] dayArray;
        WheelView wvYear;
        WheelView wvMonth;
        WheelView wvDay;
        ArrayWheelAdapter yearWheelAdapter;
        ArrayWheelAdapter mothWheelAdapter;
        ArrayWheelAdapter dayWheelAdapter;

        // Default wheel positions when no date is parsed. The year wheel sits at index 0, the
        // newest year, and the month and day wheels sit at today's month and day.
        int attachYearPosition = 0;
        int attachMonthPosition = currentMonth - 1;
        int attachDayPosition = currentDay - 1;
        Date returnDate = null;

        final Calendar c = Calendar.getInstance();
        // 日期绑定
        if (!TextUtils.isEmpty(tvYearCheckTime.getText())) {
            DateFormat formats = new SimpleDateFormat("yyyy-MM-dd");
            try {
                returnDate = formats.parse(tvYearCheckTime.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }

            if (returnDate != null) {
                c.setTime(returnDate);
            }
        }

        WindowManager wm = (WindowManager) this
                .getSystemService(Context.WINDOW_SERVICE);
        Display d = wm.getDefaultDisplay(); // 获取屏幕宽、高
        final Dialog mDateDialog = new Dialog(CarParameterActivity.this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(CarParameterActivity.this).inflate(
                R.layout.dialog_archive_add_date, null);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);

        TextView tvTitle = (TextView) view.findViewById(R.id.tv_archive_add_title);
        tvTitle.setText("请选择时间");
        //获取控件引用
        wvYear = (WheelView) view.findViewById(R.id.wv_archive_date_year);
        wvMonth = (WheelView) view.findViewById(R.id.wv_archive_date_month);
        wvDay = (WheelView) view.findViewById(R.id.wv_archive_date_day);

        //设置年份
        yearArray = new String[20];
        // Fills 20 years, newest first, where index k holds currentYear - k. With the present year
        // P, index 0 is P+10 and index 19 is P-9. A parsed year outside that range leaves the
        // wheel at index 0.
        for (int i = currentYear; i > currentYear - 20; i--) {
            yearArray[(currentYear - i)] = i + "年";

            if ((returnDate != null) && (c.get(Calendar.YEAR) == i)) {
                attachYearPosition = (currentYear - i);
            }
        }
        yearWheelAdapter = new ArrayWheelAdapter(this, yearArray);
        yearWheelAdapter.setTextSize(20);
        wvYear.setViewAdapter(yearWheelAdapter);
        wvYear.setCurrentItem(attachYearPosition);
        //设置年份监听事件
        OnWheelScrollListener yearListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            // When the year wheel stops, the day wheel is rebuilt for the chosen year and month so
            // its length is right. The chosen day is kept if it still exists. Example: day 31
            // (index 30) followed by a switch to a 28-day February clamps the index to 27, which
            // shows day 28.
            @Override
            public void onScrollingFinished(WheelView wheel) {
                // 需要获取之前设置的天视图，重设是否选中项；否则，可能会导致没有数据
                int selectDay = wvDay.getCurrentItem();

                // Each label is the number followed by the 年 suffix, so stripping the suffix
                // recovers the year as an int.
                int selectYear = Integer.parseInt(yearArray[wvYear.getCurrentItem()].replace("年", ""));
                int selectMonth = wvMonth.getCurrentItem() + 1;
                int daysInMonth = getDayOfMonth(selectYear, selectMonth);
                String[] tempDayArr = new String[daysInMonth];
                for (int i = 0; i < daysInMonth; i++) {
                    tempDayArr[i] = (i + 1) + "日";
                }

                if (selectDay >= daysInMonth) {
                    selectDay = daysInMonth - 1;
                }

                ArrayWheelAdapter dayWheelAdapter = new ArrayWheelAdapter(CarParameterActivity.this, tempDayArr);
                dayWheelAdapter.setTextSize(20);
                wvDay.setViewAdapter(dayWheelAdapter);
                wvDay.setCurrentItem(selectDay);
            }
        };
        wvYear.addScrollingListener(yearListener);

        //设置月份
        for (int i = 0; i < 12; i++) {
            monthArray[i] = (i + 1) + "月";

            if ((returnDate != null) && (c.get(Calendar.MONTH) == i)) {
                attachMonthPosition = i;
            }
        }
        mothWheelAdapter = new ArrayWheelAdapter(this, monthArray);
        mothWheelAdapter.setTextSize(20);
        wvMonth.setViewAdapter(mothWheelAdapter);
        wvMonth.setCurrentItem(attachMonthPosition);

        //设置月份监听事件
        OnWheelScrollListener monthListener = new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // 需要获取之前设置的天视图，重设是否选中项；否则，可能会导致没有数据
                int selectDay = wvDay.getCurrentItem();

                int selectYear = Integer.parseInt(yearArray[wvYear.getCurrentItem()].replace("年", ""));
                int selectMonth = wvMonth.getCurrentItem() + 1;
                int daysInMonth = getDayOfMonth(selectYear, selectMonth);
                String[] tempDayArr = new String[daysInMonth];
                for (int i = 0; i < daysInMonth; i++) {
                    tempDayArr[i] = (i + 1) + "日";
                }
                if (selectDay >= daysInMonth) {
                    selectDay = daysInMonth - 1;
                }

                ArrayWheelAdapter dayWheelAdapter = new ArrayWheelAdapter(CarParameterActivity.this, tempDayArr);
                dayWheelAdapter.setTextSize(20);
                wvDay.setViewAdapter(dayWheelAdapter);
                wvDay.setCurrentItem(selectDay);
            }
        };
        wvMonth.addScrollingListener(monthListener);

        //设置天数
        // 获取天数
        int selectYear = Integer.parseInt(yearArray[attachYearPosition].replace("年", ""));
        int selectMonth = attachMonthPosition + 1;
        int daysInMonth = getDayOfMonth(selectYear, selectMonth);
        dayArray = new String[daysInMonth];
        for (int i = 0; i < daysInMonth; i++) {
            dayArray[i] = (i + 1) + "日";

            if ((returnDate != null) && (c.get(Calendar.DAY_OF_MONTH) == (i + 1))) {
                attachDayPosition = i;
            }
        }
        // 更新day数据
        dayWheelAdapter = new ArrayWheelAdapter(this, dayArray);
        dayWheelAdapter.setTextSize(20);
        wvDay.setViewAdapter(dayWheelAdapter);
        wvDay.setCurrentItem(attachDayPosition);

        //设置取消按钮监听事件
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel closes the dialog and leaves the text field unchanged.
                mDateDialog.dismiss();
            }
        });

        //设置确定按钮事件
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String selectYear = yearArray[wvYear.getCurrentItem()]
                        .replace("年", "");

                // Pads to two digits by prefixing 0 and keeping the last two characters: month 5
                // gives 05, and month 12 gives 012, which becomes 12.
                String selectMonth = "0" + (wvMonth.getCurrentItem() + 1);
                selectMonth = selectMonth.substring(selectMonth.length() - 2);

                String selectDay = "0" + (wvDay.getCurrentItem() + 1);
                selectDay = selectDay.substring(selectDay.length() - 2);

                MyLog.e("yang","/////////=="+ TimeUtils.getTimeStamp(selectYear+"-"+selectMonth+"-"+selectDay+" "+"59:59:59","yyyy-MM-dd HH:mm:ss"));
                MyLog.e("yang","*******=="+System.currentTimeMillis());

                // Compares the last second of the chosen day, 23:59:59, with now. Today is
                // therefore accepted, while an earlier day is rejected with a toast and the dialog
                // stays open.
                if (TimeUtils.getTimeStamp(selectYear+"-"+selectMonth+"-"+selectDay+" "+"23:59:59","yyyy-MM-dd HH:mm:ss") >= System.currentTimeMillis()) {
                    tvYearCheckTime.setText(selectYear+"-"+selectMonth+"-"+selectDay);
                    mDateDialog.dismiss();
                } else {
                    PhoneUtils.ShowToastMessage(CarParameterActivity.this, "年检日期应大于等于当前日期");
                }
            }
        });

        mDateDialog.setContentView(view);

        mDateDialog.setCancelable(true);// 是否能够取消Dialog
        mDateDialog.setCanceledOnTouchOutside(true);// 点击外部是否取消Dialog

        Window dialogWindow = mDateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Sets the dialog width to 86% of the display width; the height is whatever the layout
        // gives.
        lp.width = (int) (d.getWidth() * 0.86); // 宽度
        dialogWindow.setAttributes(lp);

        mDateDialog.show();
    }

    /**
     * month is 1-based here but Calendar months are 0-based, so set(year, month, 0) asks for day 0
     * of the following month. The lenient Calendar rolls that back to the last day of the
     * requested month. Example: month 2 gives day 0 of March, the last day of February, which is
     * 28 or 29 depending on the year. Month 12 rolls into the next year and gives 31.
     */
    private int getDayOfMonth(int year, int month) {
        Calendar time = Calendar.getInstance();
        time.set(year, month, 0);
        return time.get(Calendar.DAY_OF_MONTH);
    }
}
