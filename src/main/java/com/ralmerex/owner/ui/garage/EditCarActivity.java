/*
 * Screen for adding a car or editing an existing one, then posting the form to a server. initViews
 * reads the mode and its payload from the launching intent, wires the listeners and fills the
 * fields through initData. In add mode the payload is a brand model; in edit mode it is a full car
 * record. The registration-year, purchase-date and color pickers are modal dialogs that write
 * their choice back into text views. The submit handler reads those views, turns dates into epoch
 * milliseconds and posts them. Choosing another brand goes through PickBrandActivity and comes
 * back in onActivityResult, which changes both the brand shown and the brand id that is sent.
 */
package com.ralmerex.owner.ui.garage;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.otherlib.wheelview.adapters.ArrayWheelAdapter;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CarColorAdapter;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarBrandModel;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SoftKeyBoardListener;
import com.ralmerex.owner.widget.PageTitleView;
import com.ralmerex.owner.widget.RoundImageView;
import com.calrilor.EasyRecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * One activity serves both creating and editing. The mode held in actionType decides which intent
 * payload is read, how the fields are pre-filled, which endpoint is called and which ids go into
 * the request.
 */
public class EditCarActivity extends BaseActivity {
    private final String TAG = getClass().getSimpleName();
    /**
     * Intent extra key holding an ACTION_TYPE value. initViews reads it; a missing value or any
     * value other than MODIFY is treated as ADD.
     */
    public static final String ACTION_TYPE_KEY = "action_type";//页面行为标识
    @BindView(R.id.iv_vehicle_tips1)
    ImageView ivGuideTips1;
    @BindView(R.id.iv_vehicle_tips2)
    ImageView ivGuideTips2;

    /**
     * Selects both the request endpoint and the type of object stored under the shared payload
     * key: a CarBrandModel for ADD and a CarInfo for MODIFY.
     */
    public enum ACTION_TYPE {
        ADD,//新建车辆
        MODIFY//编辑车辆
    }

    /**
     * Only filled from the intent in MODIFY mode; in ADD mode it stays this empty object.
     * onActivityResult copies a newly picked brand id into it, so an edit submission sends the new
     * brand.
     */
    private CarInfo mCarInfo = new CarInfo();//页面携带参数
    /**
     * Only filled from the intent in ADD mode, and replaced whenever a brand is picked again. The
     * add submission reads its carBrandId from here.
     */
    private CarBrandModel mCarBrandModel = new CarBrandModel();//页面携带参数
    private ACTION_TYPE actionType;

    @BindView(R.id.rv_province_code)
    EasyRecyclerView rvProvinceCode;
    /**
     * currentYear, currentMonth and currentDay are captured once in initViews. The year and date
     * dialogs use them as the newest selectable year and as the default wheel positions.
     * currentMonth is 1-based.
     */
    private int currentYear;
    private int currentMonth;
    private int currentDay;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_edit_car;
    }

    @BindView(R.id.iv_brand_logo)
    RoundImageView ivBrandLogo;//汽车品牌logo

    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;//品牌描述

    @BindView(R.id.tv_reset_car_brand)
    TextView tvResetCarBrand;//重新选择品牌按钮

    @BindView(R.id.tv_car_line)
    TextView tvCarLine;

    @BindView(R.id.ll_car_code_select)
    LinearLayout llCarCodeSelect;

    @BindView(R.id.tv_province_code)
    TextView tvProvinceCode;//选中号牌省份代码(汉字)


    @BindView(R.id.et_license_plate)
    EditText etLicensePlate;//车牌号

    @BindView(R.id.tv_provinve_char)
    TextView tvProvinceChar;//号牌代码(字母)

    @BindView(R.id.tv_license_year)
    TextView tvLicenseYear;//初始上牌时间

    @BindView(R.id.tv_purchase_date)
    TextView tvPurchaseDate;//购买日期

    @BindView(R.id.tv_car_color)
    TextView tvCarColor;//汽车颜色

    @BindView(R.id.et_total_mileage)
    EditText etTotalMileage;//总里程

    @BindView(R.id.et_vehicle_identify_number)
    EditText etVIN;//车架号

    @BindView(R.id.et_engine_number)
    EditText etEngineNumber;//发动机号

    @BindView(R.id.ll_car_color_select)
    LinearLayout llCarColor;

    @BindView(R.id.btn_edit_car_submit)
    Button btnSubmit;//提交按钮

    PageTitleView pageTitle;

    /**
     * Built on the first tap of either tip icon in showVehicleTips, then reused for every later
     * tap.
     */
    Dialog guideDialog;//引导dialog

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // With no extras there is neither a mode nor a payload, so the screen shows a toast and
        // closes before any view is wired. The return matters because finish() does not stop the
        // rest of this method.
        if (getIntent().getExtras() != null) {
            actionType = (ACTION_TYPE) getIntent().getExtras().getSerializable(ACTION_TYPE_KEY);
            // Only an explicit MODIFY selects edit mode; a null or any other value falls back to
            // ADD.
            if (actionType == null || actionType != ACTION_TYPE.MODIFY) {
                actionType = ACTION_TYPE.ADD;
                // Both modes read the same extra key but cast it to different types, so the caller
                // must put a CarBrandModel here for ADD and a CarInfo for MODIFY.
                mCarBrandModel = (CarBrandModel) getIntent().getExtras().getSerializable("czy_ownertransmission_content");
            } else {
                mCarInfo = (CarInfo) getIntent().getExtras().getSerializable("czy_ownertransmission_content");
            }
        } else {
            PhoneUtils.ShowToastMessage(this, "数据异常");
            finish();
            return;
        }
        // pageTitle must exist before initListener runs, because initListener attaches the back
        // action to its left button.
        pageTitle = new PageTitleView((RelativeLayout) findViewById(R.id.rl_page_title), getResources().getString(R.string.garage_edit_car), true);
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar.MONTH is zero-based; adding 1 stores a 1..12 month, which showDateDialog turns
        // back into a wheel index by subtracting 1.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DATE);

        // The CarUtils helpers are handed the activity, the province code list and the plate field
        // before the listeners and data are set up.
        CarUtils.shortHands(EditCarActivity.this);
        CarUtils.ShowNumber(this, rvProvinceCode, etLicensePlate);
        CarUtils.etChangeListener(etLicensePlate, rvProvinceCode);
        // Listeners are attached before initData fills the fields, and both run only after the
        // intent payload has been read, because initData depends on actionType.
        initListener();
        //初始化显示数据
        initData();

        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
                // When the soft keyboard closes, the province code list is hidden and the plate
                // field loses focus.
                rvProvinceCode.setVisibility(View.GONE);
                etLicensePlate.clearFocus();
            }
        });
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 事件监听
     */
    private void initListener() {
        //退出页面操作
        pageTitle.getLeftButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //重新选择品牌与车系
        tvResetCarBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The "start_flag" extra of 1 goes to the brand picker. Request code 0 is the
                // value onActivityResult checks before accepting a returned brand.
                intent.setClass(EditCarActivity.this, PickBrandActivity.class);
                intent.putExtra("start_flag", 1);
                startActivityForResult(intent, 0);
            }
        });

        //选取车牌所属省份
        llCarCodeSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The province dialog receives the two text views together with their current
                // trimmed values, so it can show the existing choice and write back a new one.
                String provinceCode = tvProvinceCode.getText().toString().trim();
                String provinceChar = tvProvinceChar.getText().toString().trim();
                CarUtils.showProvinceDialog(EditCarActivity.this, tvProvinceCode, provinceCode, tvProvinceChar, provinceChar);
            }
        });

        //初次上牌时间
        tvLicenseYear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYearDialog();
            }
        });

        //车辆购买日期
        tvPurchaseDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });

        //选取车身颜色
        llCarColor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showColorDialog();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final plate string is the province code text, then the letter text, then the
                // typed number. For example, code X, letter A and number 12345 give "XA12345".
                String provinceChar = tvProvinceChar.getText().toString().trim();
                String number = etLicensePlate.getText().toString().trim();
                StringBuilder sb = new StringBuilder();
                sb.append(provinceChar + number);
                // Plate checks run before the button is disabled and the loader is shown, so these
                // early returns need no UI cleanup.
                if (TextUtils.isEmpty(number)) {
                    PhoneUtils.ShowToastMessage(EditCarActivity.this, "车牌号码不能为空");
                    return;
                }

                // Only the typed part is checked here, without the province code and letter. For
                // example, "1234" is rejected and "12345" passes.
                if (number.length() < 5) {
                    PhoneUtils.ShowToastMessage(EditCarActivity.this, "车牌号码不合法");
                    return;
                }
                RequestParams params;
                // Only the endpoint differs between the two modes at this point; the form fields
                // that follow are added identically for both.
                if (actionType == ACTION_TYPE.ADD) {
                    params = new RequestParams("https://api.garage-app.example/own/addCar");
                } else {
                    params = new RequestParams("https://api.garage-app.example/own/updateCar");
                }
                //当前里程

                if (!TextUtils.isEmpty(etTotalMileage.getText().toString().trim())) {
                    params.addBodyParameter("currentMileage", etTotalMileage.getText().toString().trim());
                } else {
                    params.addBodyParameter("currentMileage", "0");
                }
                // From here on, any early return has to re-enable the button and cancel the loader
                // itself. The VIN branch below does exactly that.
                btnSubmit.setEnabled(false);
                mLoadView.ShowLoadView("正在提交数据");
                params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(EditCarActivity.this).getSession());
                // The session comes from the stored session info, and it is read on every submit.
                params.addBodyParameter("licenseNumber", tvProvinceCode.getText().toString() + sb.toString());
                if (!TextUtils.isEmpty(tvLicenseYear.getText().toString().trim())) {
                    Calendar calendar = Calendar.getInstance();
                    // Only the year is known, so the month index is set to 1 (February in
                    // Calendar) and the day to 1. The time-of-day fields keep the current clock
                    // time, and the result is sent as local-zone epoch milliseconds.
                    calendar.set(Integer.parseInt(tvLicenseYear.getText().toString().trim()), 1, 1);
                    params.addBodyParameter("licenseAddTime", calendar.getTimeInMillis() + "");
                } else {
                    params.addBodyParameter("licenseAddTime", "");
                }

                if (!TextUtils.isEmpty(tvPurchaseDate.getText().toString().trim())) {
                    // The text is always written as yyyy-MM-dd by showDateDialog or initData. If
                    // parsing fails, buyDate stays null and an empty buyTime is sent instead of
                    // aborting.
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                    Date buyDate = null;
                    try {
                        buyDate = formatter.parse(tvPurchaseDate.getText().toString().trim());
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (buyDate == null) {
                        params.addBodyParameter("buyTime", "");
                    } else {
                        params.addBodyParameter("buyTime", buyDate.getTime() + "");
                    }

                } else {
                    params.addBodyParameter("buyTime", "");
                }

                //车架号
                if (!TextUtils.isEmpty(etVIN.getText().toString().trim())) {
                    // An invalid VIN stops the submission. Because the loader and the disabled
                    // button were already set, both are undone here and focus moves to the VIN
                    // field.
                    if (PhoneUtils.checkVINisLegal(etVIN.getText().toString().trim())) {
                        params.addBodyParameter("chassisNumber", etVIN.getText().toString().trim());
                    } else {
                        PhoneUtils.ShowToastMessage(EditCarActivity.this, "请正确输入车架号!");
                        etVIN.requestFocus();
                        mLoadView.CancleLoadView();
                        btnSubmit.setEnabled(true);
                        return;
                    }
                } else {
                    params.addBodyParameter("chassisNumber", "");
                }
                //发动机引擎型号
                if (!TextUtils.isEmpty(etEngineNumber.getText().toString().trim())) {
                    params.addBodyParameter("engineType", etEngineNumber.getText().toString().trim());
                } else {
                    params.addBodyParameter("engineType", "");
                }

                //颜色
                if (!TextUtils.isEmpty(tvCarColor.getText().toString().trim())) {
                    params.addBodyParameter("color", tvCarColor.getText().toString().trim());
                } else {
                    params.addBodyParameter("color", "");
                }
                // A new car is linked only to the brand id from the brand model, whether it came
                // from the intent or from a later re-pick.
                if (actionType == ACTION_TYPE.ADD) {//新增车辆
                    params.addBodyParameter("carBrandId", mCarBrandModel.getCarBrandId() + "");
                    MyLog.e("EDIT_CAR", "添加车：" + params.getUri());
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            // The activity closes only when checkResponseFlag returns non-null.
                            // Otherwise the screen stays open and onFinished restores the button.
                            if (PhoneUtils.checkResponseFlag(EditCarActivity.this, result) != null) {
                                PhoneUtils.ShowToastMessage(EditCarActivity.this, "车辆添加成功");
                                // The add path and the edit path both report the same result code
                                // to the caller.
                                setResult(Constants.ACTIVITY_RESULT_CODE_CAR_ADD);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            PhoneUtils.ShowToastMessage(EditCarActivity.this, "数据提交异常,请重试");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            // onFinished runs after both success and error, so it is the single
                            // place that clears the loader and re-enables submit for a completed
                            // request.
                            mLoadView.CancleLoadView();
                            btnSubmit.setEnabled(true);
                            mLoadView.CancleLoadView();
                        }
                    });
                } else {//修改车辆
                    // An edit sends the car's own id together with its brand id. The brand id
                    // reflects any brand re-picked through onActivityResult.
                    params.addBodyParameter("carBrandId", mCarInfo.getCarBrandId() + "");
                    params.addBodyParameter("ownerCarId", mCarInfo.getOwnerCarId() + "");
                    MyLog.e("EDIT_CAR", "编辑车：" + params.getUri());
                    x.http().post(params, new Callback.CommonCallback<String>() {
                        @Override
                        public void onSuccess(String result) {
                            if (PhoneUtils.checkResponseFlag(EditCarActivity.this, result) != null) {
                                PhoneUtils.ShowToastMessage(EditCarActivity.this, "车辆修改成功");
                                setResult(Constants.ACTIVITY_RESULT_CODE_CAR_ADD);
                                finish();
                            }
                        }

                        @Override
                        public void onError(Throwable ex, boolean isOnCallback) {
                            PhoneUtils.ShowToastMessage(EditCarActivity.this, "数据提交异常,请重试");
                        }

                        @Override
                        public void onCancelled(CancelledException cex) {

                        }

                        @Override
                        public void onFinished() {
                            mLoadView.CancleLoadView();
                            btnSubmit.setEnabled(true);
                            mLoadView.CancleLoadView();
                        }
                    });
                }
            }
        });

        // Both tip icons open the same guide image dialog.
        ivGuideTips1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVehicleTips();
            }
        });

        ivGuideTips2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showVehicleTips();
            }
        });
    }

    private void initData() {
        // Add mode shows only the chosen brand. Edit mode fills every field from the car record,
        // and later submissions read those fields back.
        if (actionType == ACTION_TYPE.ADD) {
            // If the logo fails to load, a bundled default icon is shown. Success needs no handler
            // because the binding itself sets the image.
            x.image().bind(ivBrandLogo, mCarBrandModel.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                @Override
                public void onSuccess(Drawable result) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ivBrandLogo.setImageResource(R.mipmap.default_icon);
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
            tvCarBrand.setText(mCarBrandModel.getChName());
        } else {//初始化车辆数据
            //加载品牌
            x.image().bind(ivBrandLogo, mCarInfo.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                @Override
                public void onSuccess(Drawable result) {
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    ivBrandLogo.setImageResource(R.mipmap.default_icon);
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });
            tvCarBrand.setText(mCarInfo.getChName());
            //车牌号
            if (mCarInfo.getLicenseNumber().length() >= 6) {//避免出现其他不合理情况
                String provinceCode = mCarInfo.getLicenseNumber().substring(0, 1);
                String provinceChar = mCarInfo.getLicenseNumber().substring(1, 2);
                tvProvinceCode.setText(provinceCode);
                tvProvinceChar.setText(provinceChar);
                String number = mCarInfo.getLicenseNumber().substring(2, mCarInfo.getLicenseNumber().length());
                etLicensePlate.setText(number);
            }

            //初始上牌时间 只能选择具体到年
            if (mCarInfo.getLicenseAddTime() == 0l) {
                tvLicenseYear.setText("");
            } else {
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(mCarInfo.getLicenseAddTime());
                tvLicenseYear.setText(calendar.get(Calendar.YEAR) + "");
            }

            //购买时间 具体到每天
            if (mCarInfo.getBuyTime() == 0l) {
                tvPurchaseDate.setText("");
            } else {
                // The purchase timestamp is formatted in the Asia/Shanghai zone as yyyy-MM-dd.
                // This is the same text the submit handler parses back.
                Date date = new Date(mCarInfo.getBuyTime());
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
                dateFormat.setTimeZone(TimeZone.getTimeZone("Asia/Shanghai"));//设置时区
                tvPurchaseDate.setText(dateFormat.format(date) + "");
            }

            //颜色
            if (TextUtils.isEmpty(mCarInfo.getColor())) {
                tvCarColor.setText("");
            } else {
                tvCarColor.setText(mCarInfo.getColor());
            }

            //当前里程
            if (mCarInfo.getCurrentMileage() > 0l) {
                etTotalMileage.setText(mCarInfo.getCurrentMileage() + "");
            }

            //车架号
            if ("未设置车架号".equals(mCarInfo.getChassisNumber())) {
                etVIN.setText("");
            } else {
                etVIN.setText(mCarInfo.getChassisNumber());
            }

            //发动机引擎型号
            etEngineNumber.setText(mCarInfo.getEngineType());

        }
    }


    /**
     * 展示年份的弹出页面
     */
    private void showYearDialog() {
        // Reuses the date dialog layout with the month and day wheels hidden. Confirming writes a
        // bare year into tvLicenseYear; cancelling leaves it as it was.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final Dialog mDateDialog;
        mDateDialog = new Dialog(this, R.style.AlertDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dateView = layoutInflater.inflate(R.layout.dialog_archive_add_date, null);

        Button button_cancel = (Button) dateView.findViewById(R.id.btn_cancel);
        Button button_sure = (Button) dateView.findViewById(R.id.btn_sure);
        TextView tv_title = (TextView) dateView.findViewById(R.id.tv_archive_add_title);
        tv_title.setText("请选择年份");

        final WheelView wv_year = (WheelView) dateView.findViewById(R.id.wv_archive_date_year);
        final WheelView wv_month = (WheelView) dateView.findViewById(R.id.wv_archive_date_month);
        final WheelView wv_day = (WheelView) dateView.findViewById(R.id.wv_archive_date_day);
        wv_month.setVisibility(View.GONE);
        wv_day.setVisibility(View.GONE);
        //加载年份
        final String[] years = new String[20];//20年以内
        int index = 0;
        for (int i = currentYear; i > currentYear - 20; i--) {
            years[currentYear - i] = i + "年";
            if (!TextUtils.isEmpty(tvLicenseYear.getText())) {
                // If the stored year is older than the 20-year range, no entry matches and the
                // wheel starts at index 0, the current year.
                if (i == Integer.valueOf(tvLicenseYear.getText().toString())) {
                    index = currentYear - i;
                }
            }
        }
        ArrayWheelAdapter<String> year_adapter = new ArrayWheelAdapter<String>(EditCarActivity.this, years);
        year_adapter.setTextSize(20);

        wv_year.setViewAdapter(year_adapter);
        wv_year.setCurrentItem(index);

        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.dismiss();
            }
        });
        button_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "年" suffix is stripped so the field holds digits only, which the submit
                // handler and this dialog both parse as an integer.
                String year = years[wv_year.getCurrentItem()].replace("年", "");
                tvLicenseYear.setText(year);
                mDateDialog.dismiss();
            }
        });
        mDateDialog.setContentView(dateView);
        mDateDialog.setCancelable(true);

        mDateDialog.setCanceledOnTouchOutside(true);                                    // 外部点击取消

        Window dialogWindow = mDateDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog is sized to 86% of the display width.
        lp.width = (int) (display.getWidth() * 0.86); // 宽度
        dialogWindow.setAttributes(lp);
        mDateDialog.show();
    }

    /**
     * 购买时间弹出框,具体到每天
     */
    private void showDateDialog() {
        // With an empty or unparseable purchase date, the wheels open on today: the current year
        // at index 0, with the month and day shifted to zero-based indices.
        int index_month = currentMonth - 1;
        int index_day = currentDay - 1;
        int index_year = 0;
        Calendar calendar = Calendar.getInstance();
        Date date = null;
        // An existing purchase date is parsed so the three wheels can open on it instead of on
        // today.
        if (!TextUtils.isEmpty(tvPurchaseDate.getText())) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            try {
                date = format.parse(tvPurchaseDate.getText().toString());
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date != null) {
                calendar.setTime(date);
            }
        }
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final Dialog mDateDialog;
        mDateDialog = new Dialog(this, R.style.AlertDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View dateView = layoutInflater.inflate(R.layout.dialog_archive_add_date, null);

        Button button_cancel = (Button) dateView.findViewById(R.id.btn_cancel);
        Button button_sure = (Button) dateView.findViewById(R.id.btn_sure);
        TextView tv_title = (TextView) dateView.findViewById(R.id.tv_archive_add_title);
        tv_title.setText("请选择时间");

        final WheelView wv_year = (WheelView) dateView.findViewById(R.id.wv_archive_date_year);
        final WheelView wv_month = (WheelView) dateView.findViewById(R.id.wv_archive_date_month);
        final WheelView wv_day = (WheelView) dateView.findViewById(R.id.wv_archive_date_day);

        //加载年份
        final String[] years = new String[20];//20年以内
        int index = 0;
        // Years are filled newest first. When a date was parsed, its year is matched to its index
        // the same way as in the year dialog.
        for (int i = currentYear; i > currentYear - 20; i--) {
            years[index] = i + "年";
            index++;
            if (date != null) {//编辑日期
                if (calendar.get(Calendar.YEAR) == i) {
                    index_year = currentYear - i;
                }
            }
        }
        ArrayWheelAdapter<String> year_adapter = new ArrayWheelAdapter<String>(EditCarActivity.this, years);
        year_adapter.setTextSize(20);


        //加载月份
        final String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + "月";
            if (date != null) {
                if (calendar.get(Calendar.MONTH) == i) {
                    index_month = i;
                }
            }
        }
        ArrayWheelAdapter<String> month_adapter = new ArrayWheelAdapter<String>(EditCarActivity.this, months);
        month_adapter.setTextSize(20);

        //加载天数
        int day_num = getDayOfMonth(Integer.parseInt(years[index_year].replace("年", "")), index_month + 1);
        final String[] days = new String[day_num];
        for (int i = 0; i < day_num; i++) {
            days[i] = (i + 1) + "日";
            if (date != null) {//编辑
                if (calendar.get(Calendar.DAY_OF_MONTH) == i + 1) {
                    index_day = i;
                }
            }
        }
        ArrayWheelAdapter<String> day_adapter = new ArrayWheelAdapter<String>(EditCarActivity.this, days);
        day_adapter.setTextSize(20);

        wv_year.setViewAdapter(year_adapter);
        wv_year.setCurrentItem(index_year);
        // When the year wheel stops, the day list is rebuilt for the new year and month. This
        // keeps February's length correct when moving between leap and common years.
        wv_year.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int currentIndex = wv_day.getCurrentItem();
                int day = getDayOfMonth(Integer.parseInt(years[wv_year.getCurrentItem()].replace("年", "")), wv_month.getCurrentItem() + 1);

                String[] days = new String[day];
                for (int i = 0; i < day; i++) {
                    days[i] = (i + 1) + "日";
                }

                // For example, day 31 at index 30 moved into a 30-day month is clamped to index
                // 29, the last valid day.
                if (currentIndex >= days.length) {//由于不同月份新加载的天数日期比当前的少的情况
                    currentIndex = day - 1;
                }
                ArrayWheelAdapter<String> day_adapter = new ArrayWheelAdapter<String>(EditCarActivity.this, days);
                day_adapter.setTextSize(20);
                wv_day.setViewAdapter(day_adapter);
                wv_day.setCurrentItem(currentIndex);
            }
        });


        wv_month.setViewAdapter(month_adapter);
        wv_month.setCurrentItem(index_month);
        // The same rebuild runs when the month wheel stops, because months have different numbers
        // of days.
        wv_month.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int currentIndex = wv_day.getCurrentItem();
                int day = getDayOfMonth(Integer.parseInt(years[wv_year.getCurrentItem()].replace("年", "")), wv_month.getCurrentItem() + 1);

                String[] days = new String[day];
                for (int i = 0; i < day; i++) {
                    days[i] = (i + 1) + "日";
                }
                if (currentIndex >= days.length) {//由于不同月份新加载的天数日期比当前的少的情况
                    currentIndex = day - 1;
                }

                ArrayWheelAdapter<String> day_adapter = new ArrayWheelAdapter<String>(EditCarActivity.this, days);
                day_adapter.setTextSize(20);
                wv_day.setViewAdapter(day_adapter);
                wv_day.setCurrentItem(currentIndex);
            }
        });


        wv_day.setViewAdapter(day_adapter);
        wv_day.setCurrentItem(index_day);


        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.dismiss();
            }
        });
        button_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String year = years[wv_year.getCurrentItem()].replace("年", "");
                // Prepending "0" and keeping the last two characters zero-pads the value. For
                // example, 7 becomes "07", while 12 becomes "012" and then "12".
                String month = "0" + (wv_month.getCurrentItem() + 1);
                String day = "0" + (wv_day.getCurrentItem() + 1);
                month = month.substring(month.length() - 2);
                day = day.substring(day.length() - 2);

                Calendar calendar = Calendar.getInstance();
                int currentYear = calendar.get(Calendar.YEAR);
                int currentMonth = calendar.get(Calendar.MONTH) + 1;
                int currentDay = calendar.get(Calendar.DATE);
                // Only dates in the current year can be in the future, because the wheel holds no
                // later years. A later month, or a later day in the current month, is rejected and
                // the dialog stays open.
                if (currentYear == Integer.valueOf(year)) {
                    if (currentMonth < Integer.valueOf(month)) {
                        PhoneUtils.ShowToastMessage(EditCarActivity.this, "不得超过当前日期");
                        return;
                    } else if (currentMonth == Integer.valueOf(month)) {
                        if (currentDay < Integer.valueOf(day)) {
                            PhoneUtils.ShowToastMessage(EditCarActivity.this, "不得超过当前日期");
                            return;
                        } else {
                            tvPurchaseDate.setText(year + "-" + month + "-" + day);
                            mDateDialog.dismiss();
                        }
                    } else {
                        tvPurchaseDate.setText(year + "-" + month + "-" + day);
                        mDateDialog.dismiss();
                    }
                } else {
                    tvPurchaseDate.setText(year + "-" + month + "-" + day);
                    mDateDialog.dismiss();
                }
            }
        });
        mDateDialog.setContentView(dateView);
        mDateDialog.setCancelable(true);

        mDateDialog.setCanceledOnTouchOutside(true);                                    // 外部点击取消

        Window dialogWindow = mDateDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.86); // 宽度
        dialogWindow.setAttributes(lp);
        mDateDialog.show();
    }

    /**
     * 展示颜色的对话框
     */
    private void showColorDialog() {
        // Shows a grid of fixed color names. Confirming writes the adapter's selection into
        // tvCarColor; cancelling leaves the field unchanged.
        WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final Dialog mColorDialog;
        mColorDialog = new Dialog(this, R.style.AlertDialogStyle);
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View colorView = layoutInflater.inflate(R.layout.dialog_archive_add_car_color, null);

        Button button_cancel = (Button) colorView.findViewById(R.id.btn_cancel);
        Button button_sure = (Button) colorView.findViewById(R.id.btn_sure);
        TextView tv_title = (TextView) colorView.findViewById(R.id.tv_archive_add_title);
        tv_title.setText("请选择车身颜色");
        RecyclerView rvCarColor = (RecyclerView) colorView.findViewById(R.id.rv_car_color);

        // Thirteen color labels are shown in a four-column grid.
        List<String> data = Arrays.asList(new String[]{"红色", "白色", "珍珠白", "黑色", "蓝色", "灰色", "土豪金", "黄色", "紫色", "绿色", "棕色", "银色", "其他"});
        // The current field text is passed to the adapter, so an earlier choice can be shown when
        // the dialog reopens.
        final CarColorAdapter colorAdapter = new CarColorAdapter(this, data, tvCarColor.getText().toString());
        //加载颜色
        rvCarColor.setLayoutManager(new GridLayoutManager(this, 4));
        rvCarColor.setAdapter(colorAdapter);
        button_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mColorDialog.dismiss();
            }
        });
        button_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Whatever the adapter returns is written as-is, and the submit handler sends that
                // text as the color.
                String color = colorAdapter.getSelectedColor();
                tvCarColor.setText(color);
                mColorDialog.dismiss();
            }
        });
        mColorDialog.setContentView(colorView);
        mColorDialog.setCancelable(true);

        mColorDialog.setCanceledOnTouchOutside(true);                                    // 外部点击取消

        Window dialogWindow = mColorDialog.getWindow();

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = (int) (display.getWidth() * 0.86); // 宽度
        dialogWindow.setAttributes(lp);
        mColorDialog.show();
    }


    /**
     * 获取某月的天数
     *
     * @param year
     * @param month
     * @return
     */
    private int getDayOfMonth(int year, int month) {
        // Takes a 1-based month. Calendar.set treats that number as the zero-based index of the
        // following month, and day 0 rolls back to the last day of the requested month.
        Calendar calendar = Calendar.getInstance();
        // For example, month 2 sets the month index to 2 (March) and day 0, which resolves to
        // February's last day: 29 in a leap year, otherwise 28.
        calendar.set(year, month, 0);
        return calendar.get(Calendar.DATE);
    }

    private void showVehicleTips() {
        // The dialog and its image view are built only once; later calls just show the same dialog
        // again.
        if (guideDialog == null) {
            guideDialog = new Dialog(this, R.style.AlertDialogStyle);
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.mipmap.icon_vin_guide);
            guideDialog.setContentView(imageView);
            guideDialog.setCancelable(true);
            guideDialog.setCanceledOnTouchOutside(true);                                    // 外部点击取消

            Window dialogWindow = guideDialog.getWindow();

            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = (int) (((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                    .getDefaultDisplay().getWidth() * 0.86); // 宽度
            dialogWindow.setAttributes(lp);
        }
        guideDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result from the brand picker launched with request code 0, carrying the
        // reset-brand result code, is handled.
        if (requestCode == 0 && resultCode == Constants.ACTIVITY_RESULT_CODE_RESET_BRAND) {
            // A result without extras leaves the current brand in place.
            if (data.getExtras() != null) {//防止异常 重新加载品牌logo
                mCarBrandModel = (CarBrandModel) data.getExtras().getSerializable("czy_ownertransmission_content");
                //加载品牌logo
                x.image().bind(ivBrandLogo, mCarBrandModel.getImageSrc(), new Callback.CommonCallback<Drawable>() {
                    @Override
                    public void onSuccess(Drawable result) {
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        ivBrandLogo.setImageResource(R.mipmap.default_icon);
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                    }
                });
                tvCarBrand.setText(mCarBrandModel.getChName());
                // The new brand id is also copied into mCarInfo because the edit submission reads
                // carBrandId from there, not from mCarBrandModel.
                mCarInfo.setCarBrandId(mCarBrandModel.getCarBrandId());
            }
        }
    }
}
