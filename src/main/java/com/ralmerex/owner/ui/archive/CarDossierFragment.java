/*
 * Shows the user's cars in a cover-flow carousel and, for the selected car, an insurance countdown
 * and maintenance parameters, with rows that open per-car record screens. Each onResume requests
 * the car list (live or cached JSON), stores it in UserHelper and rebuilds the carousel through
 * showCarInfo. Selecting an item updates currentCarIndex and refills the parameter views. Every
 * per-car click handler reads UserHelper's list at currentCarIndex, so that index must stay within
 * the stored list. checkCarsNumber gates those handlers by telling apart three states: still
 * loading, no car at all, or ready.
 */
package com.ralmerex.owner.ui.archive;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.ArchiveGarageAdapter;
import com.ralmerex.owner.api.CarParameterGetApi;
import com.ralmerex.owner.api.OwnerCarApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.garage.EditCarActivity;
import com.ralmerex.owner.ui.garage.MyGarageActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.lib.fancycoverflow.FancyCoverFlow;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.Serializable;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

public class CarDossierFragment extends BaseFragment {

    @BindView(R.id.linear_layout_top_view) LinearLayout llTop;
    @BindView(R.id.btn_title_left) Button btnTitleLeft;
    @BindView(R.id.fcf_archive_garage_list) FancyCoverFlow fcfGarage;

    @BindView(R.id.rl_dossier_maintenance) RelativeLayout rlMaintenance;
    @BindView(R.id.rl_dossier_detection) RelativeLayout rlDetection;
    @BindView(R.id.rl_dossier_insurance) RelativeLayout rlInsurance;
    @BindView(R.id.rl_dossier_Illegal) RelativeLayout rlDossierIllegal;
    @BindView(R.id.rl_car_paramter) RelativeLayout rlCarParamter;


    @BindView(R.id.tv_dossier_insurance_tip) TextView tvInsuranceTip;

    @BindView(R.id.tv_title_right) TextView tvTitleRight;

    @BindView(R.id.tv_car_parameter_year_check) TextView tvCarParameterYearCheck;
    @BindView(R.id.tv_car_parameter_year_check_hint) TextView tvCarParameterYearCheckHint;
    @BindView(R.id.tv_car_parameter_year_check_tips) TextView tvCarParameterYearCheckTips;
    @BindView(R.id.ll_car_parameter_year_check) LinearLayout llCarParameterYearCheck;

    @BindView(R.id.tv_car_parameter_gearbox) TextView tvParameterGearbox;
    @BindView(R.id.tv_car_parameter_gearbox_hint) TextView tvParameterGearboxHint;
    @BindView(R.id.tv_car_parameter_gearbox_tips) TextView tvParameterGearboxTips;
    @BindView(R.id.ll_car_parameter_gearbox) LinearLayout llParameterGearbox;


    @BindView(R.id.tv_car_parameter_antifreeze) TextView tvParameterAntifreeze;
    @BindView(R.id.tv_car_parameter_antifreeze_hint) TextView tvParameterAntifreezeHint;
    @BindView(R.id.tv_car_parameter_antifreeze_tips) TextView tvParameterAntifreezeTips;
    @BindView(R.id.ll_car_parameter_antifreeze) LinearLayout llParameterAntifreeze;

    @BindView(R.id.tv_car_parameter_tyre) TextView tvParameterTyre;
    @BindView(R.id.tv_car_parameter_tyre_hint) TextView tvParameterTyreHint;
    @BindView(R.id.tv_car_parameter_tyre_tips) TextView tvParameterTyreTips;
    @BindView(R.id.ll_car_parameter_tyre) LinearLayout llParameterTyre;

    @BindView(R.id.tv_car_parameter_wiper) TextView tvParameterWiper;
    @BindView(R.id.tv_car_parameter_wiper_hint) TextView tvParameterWiperHint;
    @BindView(R.id.tv_car_parameter_wiper_tips) TextView tvParameterWiperTips;
    @BindView(R.id.ll_car_parameter_wiper) LinearLayout llParameterWiper;

    /**
     * Index into UserHelper's car list of the car on screen. It starts at 0, takes the default car
     * index on the first load, and is kept across resumes so a reload keeps the user's last
     * selection.
     */
    private int currentCarIndex = 0;
    /**
     * Stays true only until the first showCarInfo call. Only on that call can a zero index be
     * replaced by the default car index.
     */
    private boolean isFrist = true;
    /**
     * True while the add-car dialog is on screen, so a second response does not show another.
     */
    private boolean isAddCarDialogShowing = false;
    /**
     * A "showBack" argument equal to 0 keeps the top bar but hides its back button. Any other
     * value, or no argument at all, hides the whole top bar.
     */
    @Override
    protected void updateViews() {
        if (getArguments() != null && getArguments().containsKey("showBack")
                && getArguments().getInt("showBack") == 0) {
            hideTitleLeftButton();
        } else {
            llTop.setVisibility(View.GONE);
        }
        initListener();
    }

    public void hideTitleLeftButton() {
        btnTitleLeft.setVisibility(View.GONE);
    }

    @Override
    protected void initInjector() {
        //no need to init presenter
    }

    @Override
    protected void initViews() {

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Four of the five rows call checkCarsNumber before reading the list at currentCarIndex. Each
     * passes that car as a Serializable extra under the "czy_ownertransmission_content" key.
     */
    private void initListener() {
        btnTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });

        tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getContext(), MyGarageActivity.class));
            }
        });

        // 保养记录
        rlMaintenance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCarsNumber()) {
                    startActivity(new Intent(getContext(), MaintenanceRecordActivity.class).putExtra("czy_ownertransmission_content",
                            (Serializable) UserHelper.getInstance().getCarInfoList().get(currentCarIndex)));
                }
            }
        });

        // 检测项点
        rlDetection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCarsNumber()) {
                    startActivity(new Intent(getContext(), MaintenanceDetectionActivity.class).putExtra("czy_ownertransmission_content",
                            (Serializable) UserHelper.getInstance().getCarInfoList().get(currentCarIndex)));
                }
            }
        });

        // 保险设置
        rlInsurance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCarsNumber()) {
                    startActivity(new Intent(getContext(), InsuranceSettingActivity.class).putExtra("czy_ownertransmission_content",
                            (Serializable) UserHelper.getInstance().getCarInfoList().get(currentCarIndex)));
                }
            }
        });

        // 违章查询
        rlDossierIllegal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the other rows, this one opens without a car check, so it works even when
                // the user has no car.
                startActivity(new Intent(getContext(), SelectIllegalQueryActivity.class));
            }
        });

        // 车辆参数
        View.OnClickListener onClickListener3 = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkCarsNumber()) {
                    startActivity(new Intent(getContext(), CarParameterActivity.class).putExtra("czy_ownertransmission_content",
                            (Serializable) UserHelper.getInstance().getCarInfoList().get(currentCarIndex)));
                }
            }
        };
        rlCarParamter.setOnClickListener(onClickListener3);
    }

    private boolean checkCarsNumber(){
        return checkCarsNumber(true);
    }

    /**
     * The checks run in order. A default index of 0 together with a null default car is treated as
     * "not loaded yet": the toast is shown whatever showToast says, and the method returns false.
     * An index of -1 means the user has no car. With showToast it then shows a toast and opens
     * PickBrandActivity with start_flag 0 under request code 1. Any other index returns true.
     */
    private boolean checkCarsNumber(boolean showToast) {
        if (UserHelper.getInstance().getDefaultCarIndex() == 0 && UserHelper.getInstance().getDefaultCar() == null) {
            Toast.makeText(mContext, "车辆信息加载中,请稍候!", Toast.LENGTH_SHORT).show();
            return false;
        }
        if (UserHelper.getInstance().getDefaultCarIndex() == -1) {
            if (showToast) {
                PhoneUtils.ShowToastMessage(getContext(), "请添加车辆!");
                Intent intentToChangeInfo = new Intent();
                intentToChangeInfo.setClass(getContext(), PickBrandActivity.class);
                intentToChangeInfo.putExtra("start_flag", 0);
                startActivityForResult(intentToChangeInfo, 1);
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends only the session. Both the live result and the cached result go through showCarInfo,
     * so they update the screen the same way. The constructor cast requires the host activity to
     * be an RxAppCompatActivity.
     */
    private void initCarInfoData() {
        //获取车辆档案
        OwnerCarApi ownerCarApi = new OwnerCarApi(new HttpOnNextListener<List<CarInfo>>() {
            @Override
            public void onNext(List<CarInfo> list) {
                showCarInfo(list);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                GsonBuilder builder = new GsonBuilder();
                Gson gson = builder.create();
                // The cached string holds the whole response wrapper, so it is parsed as
                // BaseResultEntity and the list is taken from getData.
                BaseResultEntity<List<CarInfo>> dataEntity = gson.fromJson(string, new TypeToken<BaseResultEntity<List<CarInfo>>>() {
                }.getType());
                showCarInfo(dataEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                Toast.makeText(mContext, "CarDossierFragment get dossiers error!", Toast.LENGTH_SHORT).show();
            }
        }, (RxAppCompatActivity) getContext());
        HashMap<String, Object> map = new HashMap<>();
        map.put("session", UserHelper.getInstance().getSession(getContext()));
        ownerCarApi.setMap(map);
        HttpManager.getInstance().doHttpDeal(ownerCarApi);
    }

    /**
     * Rebuilds the carousel from a fresh list. The list is stored in UserHelper before any index
     * logic runs, because checkCarsNumber and every click handler read it from there.
     */
    private void showCarInfo(List<CarInfo> carInfoList) {
        UserHelper.getInstance().setCarInfoList(carInfoList);
        // Only on the first load, and only while the index is still 0, is it replaced by the
        // default car. For example, a default index of 2 selects the third car at start. Later
        // loads keep whatever the user selected.
        if (isFrist && currentCarIndex == 0) {
            currentCarIndex = UserHelper.getInstance().getDefaultCarIndex();
        }
        // Cleared after the first call whatever happened, so the default car never overrides a
        // later selection.
        if(isFrist){
            isFrist=!isFrist;
        }
        // False covers both "still loading" and "no car", and both go to the dialog branch below.
        if (checkCarsNumber(false)) {
            // Item size is 160 by 106 dp, converted to pixels for the adapter.
            ArchiveGarageAdapter carInfoAdapter = new ArchiveGarageAdapter(getContext(), UserHelper.getInstance().getCarInfoList(), PhoneUtils.dip2px(getContext(), 160), PhoneUtils.dip2px(getContext(), 106));
            fcfGarage.setAdapter(carInfoAdapter);

            // Handles a list that got shorter, for example after a car was deleted elsewhere. With
            // index 3 and a list of 3 cars, the index falls back to the default car.
            if (currentCarIndex >= UserHelper.getInstance().getCarInfoList().size()) {
                currentCarIndex = UserHelper.getInstance().getDefaultCarIndex();
            }
            // The parameter views are filled only through the selection listener set below, which
            // also moves currentCarIndex.
            fcfGarage.setSelection(currentCarIndex);

            fcfGarage.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                public void onItemSelected(AdapterView<?> parent, android.view.View view, int position, long id) {
                    currentCarIndex = position;
                    showCarParameter();
                }

                public void onNothingSelected(AdapterView<?> parent) {
                }
            });

            // A tap opens the tapped car in EditCarActivity in modify mode. onActivityResult adds
            // nothing, so any change shows through the reload in onResume.
            fcfGarage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getContext(), EditCarActivity.class);
                    intent.putExtra("action_type", EditCarActivity.ACTION_TYPE.MODIFY);
                    intent.putExtra("czy_ownertransmission_content", (Serializable) UserHelper.getInstance().getCarInfoList().get(position));
                    startActivityForResult(intent, 1);
                }
            });
        } else if (!isAddCarDialogShowing) {
            // Set before the dialog is shown and cleared by each button. The dialog cannot be
            // cancelled, so the buttons are the only way to close it and reset the flag.
            isAddCarDialogShowing = true;
            new UniversalDialog(getActivity()).builder().setTitle("提示").setCancelable(false)
                    .setMsg("没有发现车辆信息,是否添加车辆")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isAddCarDialogShowing = false;
                            Intent intentToChangeInfo = new Intent();
                            intentToChangeInfo.setClass(getContext(), PickBrandActivity.class);
                            intentToChangeInfo.putExtra("start_flag", 0);
                            startActivityForResult(intentToChangeInfo, 1);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            isAddCarDialogShowing = false;
                            // With "showBack" equal to 0, cancelling posts a main-tab switch event
                            // with CommonEvent(0) instead of finishing the activity. Every other
                            // case finishes the host activity.
                            if (getArguments() != null && getArguments().containsKey("showBack")) {
                                if (getArguments().getInt("showBack") == 0) {
                                    RxBus.getDefault().post(Constants.RXBUS_CODE_SWITCH_MAIN_TAB, new CommonEvent(0));
                                }else{
                                    getActivity().finish();
                                }
                            }else{
                                getActivity().finish();
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Needs currentCarIndex to be a valid position in UserHelper's list, because the request sends
     * that car's ownerCarId together with the session.
     */
    @Deprecated
    private void initCarParameter() {

        CarParameterGetApi carParameterApi = new CarParameterGetApi(new HttpOnNextListener<CarInfo>() {
            @Override
            public void onNext(CarInfo carInfo) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                Toast.makeText(mContext, "CarDossierFragment get dossiers error!", Toast.LENGTH_SHORT).show();
            }

        }, (RxAppCompatActivity) getContext());

        HashMap<String, Object> map = new HashMap<>();
        map.put("session", UserHelper.getInstance().getSessionInfoModel(getContext()).getSession());
        map.put("ownerCarId", UserHelper.getInstance().getCarInfoList().get(currentCarIndex).getOwnerCarId());
        carParameterApi.setMap(map);
        HttpManager.getInstance().doHttpDeal(carParameterApi);
    }

    /**
     * Reads the car at currentCarIndex without a range check. It is called from the carousel's
     * selection listener, which passes a valid adapter position.
     */
    private void showCarParameter(){
        CarInfo carInfo=UserHelper.getInstance().getCarInfoList().get(currentCarIndex);

        //下次保险时间
        if(carInfo.getNextInsuranceTime()==0){
            // A next insurance time of 0 means no date is set, so the tip is cleared.
            tvInsuranceTip.setText("");
        }else{
            Calendar currentTime = Calendar.getInstance();
            currentTime.setTimeInMillis(System.currentTimeMillis());

            Calendar insuranceTime=Calendar.getInstance();
            insuranceTime.setTimeInMillis(carInfo.getNextInsuranceTime());

            // Within the same calendar year, the countdown counts calendar days, not 24-hour
            // spans. For example, now at 10:00 on day 60 and due at 08:00 on day 61 gives diffDays
            // 1, so the text reads "tomorrow" although less than 24 hours remain.
            if (currentTime.get(Calendar.YEAR) == insuranceTime.get(Calendar.YEAR)) {
                // 同年时按一年中的天数计算差值
                int diffDays = insuranceTime.get(Calendar.DAY_OF_YEAR) - currentTime.get(Calendar.DAY_OF_YEAR);

                if (diffDays == 0) {
                    tvInsuranceTip.setText(Html.fromHtml("<font color='#CF0537'>今天</font>到期"));
                } else if (diffDays < 0) {
                    tvInsuranceTip.setText(Html.fromHtml("<font color='#CF0537'>已过期</font>"));
                } else if (diffDays == 1) {
                    tvInsuranceTip.setText(Html.fromHtml("<font color='#CF0537'>明天</font>到期"));
                } else {
                    tvInsuranceTip.setText(Html.fromHtml("还有<font color='#CF0537'>" + diffDays + "</font>天到期"));
                }
            } else {
                // Across a year boundary, the raw millisecond gap is used instead. A gap that is
                // zero or negative is shown as expired.
                long time = carInfo.getNextInsuranceTime() - System.currentTimeMillis();
                if (time > 0) {
                    // Divides by 86,400,000 ms per day and drops the fraction. For example, a
                    // 36-hour gap gives day = 1.
                    int day = (int) (time / (24 * 60 * 60 * 1000));
                    MyLog.e("yang", "***********" + day);
                    tvInsuranceTip.setText(Html.fromHtml("还有<font color='#CF0537'>" + day + "</font>天到期"));
                } else {
                    tvInsuranceTip.setText(Html.fromHtml("<font color='#CF0537'>已过期</font>"));
                }
            }
        }

        // 变速箱
        if(TextUtils.isEmpty(carInfo.getTransmissionType())){
            // An empty value hides the value and tips views and shows the hint instead. The
            // antifreeze, tyre and wiper blocks below follow the same three-view pattern.
            tvParameterGearbox.setVisibility(View.GONE);
            tvParameterGearboxTips.setVisibility(View.GONE);
            tvParameterGearboxHint.setVisibility(View.VISIBLE);
        }else{
            tvParameterGearbox.setVisibility(View.VISIBLE);
            tvParameterGearboxTips.setVisibility(View.VISIBLE);
            tvParameterGearboxHint.setVisibility(View.GONE);
            tvParameterGearbox.setText(carInfo.getTransmissionType());
        }

        // 发动机型号
        if(TextUtils.isEmpty(carInfo.getEngineModel())){

        }else{

        }

        // 防冻液颜色
        if(TextUtils.isEmpty(carInfo.getAntifreezeColor())){
            tvParameterAntifreeze.setVisibility(View.GONE);
            tvParameterAntifreezeTips.setVisibility(View.GONE);
            tvParameterAntifreezeHint.setVisibility(View.VISIBLE);
        }else{
            tvParameterAntifreeze.setVisibility(View.VISIBLE);
            tvParameterAntifreezeTips.setVisibility(View.VISIBLE);
            tvParameterAntifreezeHint.setVisibility(View.GONE);
            tvParameterAntifreeze.setText(carInfo.getAntifreezeColor());
        }

        // 轮胎规格
        if(TextUtils.isEmpty(carInfo.getTireSpec())){
            tvParameterTyre.setVisibility(View.GONE);
            tvParameterTyreTips.setVisibility(View.GONE);
            tvParameterTyreHint.setVisibility(View.VISIBLE);
        }else{
            tvParameterTyre.setVisibility(View.VISIBLE);
            tvParameterTyreTips.setVisibility(View.VISIBLE);
            tvParameterTyreHint.setVisibility(View.GONE);
            tvParameterTyre.setText(carInfo.getTireSpec());
        }

        // 雨刮器
        if(TextUtils.isEmpty(carInfo.getWiperType())){
            tvParameterWiper.setVisibility(View.GONE);
            tvParameterWiperTips.setVisibility(View.GONE);
            tvParameterWiperHint.setVisibility(View.VISIBLE);
        }else{
            tvParameterWiper.setVisibility(View.VISIBLE);
            tvParameterWiperTips.setVisibility(View.VISIBLE);
            tvParameterWiperHint.setVisibility(View.GONE);
            tvParameterWiper.setText(carInfo.getWiperType());
        }


        //下次验车时间
        if(carInfo.getNextInspectionTime()==0){
            // A next inspection time of 0 means no date is set, so only the hint shows.
            tvCarParameterYearCheck.setVisibility(View.GONE);
            tvCarParameterYearCheckHint.setVisibility(View.VISIBLE);
        }else{
            tvCarParameterYearCheck.setVisibility(View.VISIBLE);
            // The hint stays visible in this branch too. The value text comes from
            // TimeUtils.formatTimeDifference3 applied to the stored time.
            tvCarParameterYearCheckHint.setVisibility(View.VISIBLE);
            tvCarParameterYearCheck.setText(""  + TimeUtils.formatTimeDifference3(carInfo.getNextInspectionTime()));
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from the add, edit or record screens refreshes the
        // list. Each reload also builds a new adapter and new listeners.
        initCarInfoData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only calls super. Results for request code 1 take effect through the reload in onResume.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.fragment_car_dossier;
    }

}
