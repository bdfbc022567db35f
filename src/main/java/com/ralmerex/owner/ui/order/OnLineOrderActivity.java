/*
 * Screen where a car owner books a store service: it loads the owner's cars, the store's bookable
 * services and the store's opening hours, then lets the user pick a car, services, a date and
 * half-hour slot, optional technicians and a note, and posts the reservation. initViews reads the
 * session and fires three independent requests whose callbacks fill dataList/ownerCarId,
 * model/list2 and infoModel in any order. The date dialog builds orderTime and checks it against
 * infoModel through isRightTime. The technician picker and the submit button both need a chosen
 * time, which timeMilliSecond turns into millisecondTime. On submit the checked service ids are
 * gathered from model and sent together with the car id, time, technicians and note.
 */
package com.ralmerex.owner.ui.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.otherlib.wheelview.adapters.ArrayWheelAdapter;
import com.ralmerex.otherlib.wheelview.widget.OnWheelScrollListener;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.OnLineOrderCarSelectAdapter;
import com.ralmerex.owner.adapter.OrderServiceAdapter;
import com.ralmerex.owner.api.OrderOwnerCarsApi;
import com.ralmerex.owner.api.OwnerStoreInfoApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.OnLineOrderServiceModel;
import com.ralmerex.owner.entity.StoreDetailInfoModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.ui.workorder.SubscribeOrdelActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：汽车保养的时间选择及订单提交
 */

public class OnLineOrderActivity extends BaseActivity {


    /**
     * Free-text note; NewWatcher reports the remaining characters and the trimmed text is posted
     * as "note" on submission.
     */
    @BindView(R.id.et_note)
    EditText etNote;
    /**
     * Arrow shown whenever the car count is not exactly one, see setOwnerCarsData.
     */
    @BindView(R.id.img_jinru)
    ImageView imgJinru;
    /**
     * Car row; it is disabled when the owner has exactly one car, so updateCar only runs with zero
     * or several cars.
     */
    @BindView(R.id.rela_update_car)
    RelativeLayout relaUpdateCar;
    /**
     * Shows the chName of the currently chosen car.
     */
    @BindView(R.id.tv_cartype_value)
    TextView tvCartypeValue;
    //GridView
    @BindView(R.id.recyclerView_gv)
    RecyclerView recyclerView;
    /**
     * Expand/collapse toggle for the service grid; it is hidden when there are four or fewer
     * services.
     */
    @BindView(R.id.img_hidden)
    ImageView imgHidden;
    /**
     * Its visibility doubles as the expanded flag in hidden(): GONE means the grid is collapsed to
     * four items.
     */
    @BindView(R.id.tv_hidden)
    TextView tvHidden;
    /**
     * Made unclickable while a reservation request is in flight and clickable again on success or
     * error.
     */
    @BindView(R.id.btn_sure_order)
    Button btnSureOrder;
    /**
     * Empty text means no time has been accepted yet; both the technician picker and submission
     * check this before using orderTime.
     */
    @BindView(R.id.tv_data_time)
    TextView tvDataTime;

    /**
     * Id of the chosen car, 0 until the car list arrives; posted as "ownerCarId".
     */
    private long ownerCarId = 0;
    /**
     * Rebuilt from scratch by every showPopupWindow call.
     */
    private PopupWindow popupwindow;
    private RecyclerView poprecycleview;
    private OrderServiceAdapter adapter;
    private List<CarInfo> dataList = new ArrayList<>();
    /**
     * Index of the car last picked in the popup; handed to each new popup adapter.
     */
    private int pos = 0;
    /**
     * Store details, null until getStoreInfoData succeeds; isRightTime reads the service hours
     * from it inside a try block.
     */
    private StoreDetailInfoModel.StoreInfoBean infoModel;
    /**
     * What the grid currently shows: either the first four services or the whole list from model.
     */
    private List<OnLineOrderServiceModel.DataBean> list2 = null;
    /**
     * Full service-list response; submission walks it for checked services and sub-services.
     */
    private OnLineOrderServiceModel model = null;
    private OnLineOrderCarSelectAdapter onLineOrderPopMenuAdapter;
    private MyLoadView loadview;

    //时间数据
    private Dialog mDateDialog;
    /**
     * Hour and minute of the last confirmed pick as two-digit strings; set by the dialog's confirm
     * button just before isRightTime reads them.
     */
    private String getTxtHour = "00";
    private String getTxtSecond = "00";
    /**
     * Refreshed from the clock every time the date dialog opens and used to preselect the wheels.
     */
    private int currentYear, currentMonth, currentDay,curreHour;
    @BindView(R.id.tv_employees)
    TextView tvEmployees;
    @BindView(R.id.tv_str_length)
    TextView tvStrLength;
    /**
     * Comma-separated ids returned by the technician screen; an empty string means the
     * "storeEmployeesIds" field is left out of the request.
     */
    private String employeesIds = "";
    private String employeesNames = "";
    /**
     * Epoch milliseconds of orderTime; keeps its previous value (0 at first) when parsing fails.
     */
    private long millisecondTime;
    /**
     * Text in "yyyy-MM-dd HH:mm" form, built by the date dialog's confirm button.
     */
    private String orderTime;
    private String session;

    /**
     * Updates the remaining-character label after each edit by subtracting the note length from
     * 200; it only changes the label, for example 15 typed characters show "剩余185个字符".
     */
    public class NewWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the whole field rather than the Editable argument, so the count always
            // reflects the full current text.
            int a = 200 - etNote.getText().toString().length();
            tvStrLength.setText("剩余" + a + "个字符");

        }
    }


    @Override
    protected void updateViews() {

    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_onlineorder;
    }

    @Override
    protected void initInjector() {

    }

    /**
     * Order matters here: loadview and session must exist before initServiceData, which shows the
     * loader and posts the session.
     */
    @Override
    protected void initViews() {

        loadview = new MyLoadView(OnLineOrderActivity.this, "正在加载");
        getToolbarTitle().setText(R.string.online_order);
        // Kept in a field because both the service list and the reservation requests post it.
        session = UserHelper.getInstance().getSessionInfoModel(this).getSession();
        //可以指定布局显示方式：（在线预约服务图标）
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.addItemDecoration(
                new RecycleViewDivider(this,
                        LinearLayoutManager.VERTICAL,
                        R.drawable.shape_online_order_divider_decoration));

        etNote.addTextChangedListener(new NewWatcher());//监听输入字数变化
        // The three loads run in parallel, and each callback only touches its own fields.
        getOwnerCarData();
        initServiceData();

        //获取门店信息

        getStoreInfoData();

    }


    /**
     * 技师选择
     *
     * @param view
     */
    @OnClick(R.id.relative_employees)
    public void serviceJiShi(View view) {
        //判断预约时间的选择
        if (TextUtils.isEmpty(tvDataTime.getText().toString().trim())) {

            PhoneUtils.ShowToastMessage(this, "请选择预约时间");
            return;
        }

        // A non-empty tvDataTime means the dialog accepted a time, so orderTime can be converted
        // before it is handed on.
        timeMilliSecond();

        Intent intent = new Intent(this, ServiceTechnicianActivity.class);

        // The chosen time and the current technician selection go to the picker; request code 2
        // routes its answer to the matching onActivityResult branch.
        intent.putExtra("serviceTime", millisecondTime);

       //选中的状态更新

        intent.putExtra("employeesIds", employeesIds);
        intent.putExtra("employeesNames", employeesNames);
        startActivityForResult(intent, 2);


    }


    /**
     * 点击进入选车界面
     *
     * @param view
     */
    @OnClick(R.id.rela_update_car)
    public void updateCar(View view) {
        // No cars opens the brand picker with request code 1, several cars toggle the selection
        // popup, and exactly one car does nothing because the row is disabled.
        if (dataList.size() < 1) {
            Intent intent = new Intent();
            intent.setClass(this, PickBrandActivity.class);
            intent.putExtra("start_flag", 0);
            startActivityForResult(intent, 1);
        } else if (dataList.size() > 1) {
            // A second tap while the popup is open closes it instead of rebuilding it.
            if (popupwindow != null && popupwindow.isShowing()) {
                popupwindow.dismiss();
                return;
            } else {
                try {
                    if (dataList.size() > 0) {
                        showPopupWindow();
                        // Horizontal shift computed from half the screen width minus the popup's
                        // width; any exception while showing is swallowed and nothing appears.
                        int offset = PhoneUtils.getPhoneWidth(this) / 2 - popupwindow.getWidth();
                        popupwindow.showAsDropDown(view, offset, 0);
                    }
                } catch (Exception e) {

                }

            }
        }
    }

    /**
     * 获取用户车辆信息
     */
    private void getOwnerCarData() {
        // Cleared before the request, so until a response arrives the screen behaves as if the
        // owner had no cars.
        dataList.clear();
        OrderOwnerCarsApi orderOwnerCarsApi = new OrderOwnerCarsApi(new HttpOnNextListener<List<CarInfo>>() {
            @Override
            public void onNext(List<CarInfo> carInfos) {
                setOwnerCarsData(carInfos);
            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
                // The cached response is raw JSON, so it is parsed into the same wrapper type and
                // passed through the same setOwnerCarsData path as live data.
                BaseResultEntity<List<CarInfo>> baseResultEntity = new Gson().fromJson(string, new TypeToken<BaseResultEntity<List<CarInfo>>>() {
                }.getType());
                setOwnerCarsData(baseResultEntity.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only a toast is shown; dataList stays empty and submission then offers the
                // add-car dialog.
                PhoneUtils.ShowToastMessage(OnLineOrderActivity.this, e.getMessage());
            }
        }, this);
        orderOwnerCarsApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        HttpManager.getInstance().doHttpDeal(orderOwnerCarsApi);
    }

    /**
     * Replaces dataList with the response list and preselects its first car. For example, with 3
     * cars the arrow shows, the row is enabled, and the first car's name and ownerCarId become
     * current; with 0 cars ownerCarId keeps its old value.
     */
    private void setOwnerCarsData(List<CarInfo> carInfos) {
        dataList = carInfos;
        if (dataList.size() == 1) {
            imgJinru.setVisibility(View.INVISIBLE);
            relaUpdateCar.setEnabled(false);
        } else {
            imgJinru.setVisibility(View.VISIBLE);
            relaUpdateCar.setEnabled(true);
        }
        if (dataList.size() >= 1) {
            tvCartypeValue.setText(dataList.get(0).getChName());
            ownerCarId = dataList.get(0).getOwnerCarId();
        }

    }

    /**
     * Prompt shown on submit when the owner has no car; the positive button opens the brand picker
     * with request code 1, the same path updateCar uses, and the negative listener is empty.
     */
    private void noCarDialog(String title, String msg, String positive, String negative) {
        new UniversalDialog(this).builder()
                .setTitle(title)
                .setMsg(msg)
                .setPositiveButton(positive, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.setClass(OnLineOrderActivity.this, PickBrandActivity.class);
                        intent.putExtra("start_flag", 0);
                        startActivityForResult(intent, 1);
                    }
                })
                .setNegativeButton(negative, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).show();
    }

    /**
     * 选中车辆展示
     */
    public void showPopupWindow() {
        View contentView = getLayoutInflater().inflate(R.layout.car_popview, null, false);
        // WRAP_CONTENT in both directions, so the popup sizes itself to the car list.
        popupwindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        poprecycleview = (RecyclerView) contentView.findViewById(R.id.poprecyclerView);
        popupwindow.setAnimationStyle(R.style.PopupWindowAnimation);
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置弹出窗体的背景
        popupwindow.setBackgroundDrawable(dw);
        popupwindow.setBackgroundDrawable(new BitmapDrawable());
        // 点击外部消失
        popupwindow.setOutsideTouchable(true);
        // 设置可以获取焦点
        popupwindow.setFocusable(true);
        // Dims the activity while the popup is up; the dismiss listener below restores full
        // opacity, so every way of closing the popup undoes the dimming.
        backgroundAlpha(0.4f);
        //添加pop窗口关闭事件
        popupwindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                backgroundAlpha(1f);
            }
        });


        // The adapter receives dataList itself and the last picked index.
        onLineOrderPopMenuAdapter = new OnLineOrderCarSelectAdapter(this, dataList, pos);
        poprecycleview.setLayoutManager(new LinearLayoutManager(this));
        poprecycleview.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
        poprecycleview.setAdapter(onLineOrderPopMenuAdapter);
        onLineOrderPopMenuAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<CarInfo>() {
            @Override
            public void onItemClick(int position, CarInfo data, View view) {
                // Saving the index lets the next popup start from this choice.
                pos = position;
                tvCartypeValue.setText(data.getChName());
                ownerCarId = data.getOwnerCarId();
                // Dismissing here fires onDismiss, which resets the window alpha.
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    return;
                }
            }
        });

        onLineOrderPopMenuAdapter.notifyDataSetChanged();
    }

    //pop背景颜色变换
    public void backgroundAlpha(float bgAlpha) {
        //bgAlpha 1.0 完全不透明,0.0 完全透明
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 with the car-added result reloads the car list so the new car can be
        // selected.
        if (requestCode == 1 && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            getOwnerCarData();

        } else if (requestCode == 2 && resultCode == RESULT_OK) {

            if (data != null) {
                // The names come back under the key "name", while the picker was started with
                // "employeesNames".
                employeesIds = data.getStringExtra("employeesIds");
                employeesNames = data.getStringExtra("name");

                // Rejoins the names and drops empty pieces. For example, "张三,,李四," splits into
                // ["张三","","李四"] because String.split drops trailing empties: "张三," is appended,
                // the empty piece is skipped, and the last piece is appended bare, giving "张三,李四".
                StringBuilder sb = new StringBuilder();
                String[] split = employeesNames.split(",");
                for (int i = 0; i < split.length; i++) {
                    if (!TextUtils.isEmpty(split[i])) {
                        int length = i + 1;
                        if (length == split.length) {
                            sb.append(split[i]);
                        } else {
                            sb.append(split[i] + ",");
                        }
                    }
                }

                tvEmployees.setText(sb.toString());

                // The same cleanup for ids; the result is stored back so submission sends the
                // cleaned list.
                StringBuilder sb1 = new StringBuilder();
                String[] split2 = employeesIds.split(",");
                for (int i = 0; i < split2.length; i++) {
                    if (!TextUtils.isEmpty(split2[i])) {
                        int length = i + 1;
                        if (length == split2.length) {
                            sb1.append(split2[i]);
                        } else {
                            sb1.append(split2[i] + ",");
                        }
                    }
                }

                employeesIds = sb1.toString();
            }
        }
    }

    /**
     * 确认提交
     *
     * @param view 通过服务时间获取时间戳 再传递给后台
     */
    @OnClick(R.id.btn_sure_order)
    public void btnSureOrder(View view) {
        // Without a network connection the tap does nothing at all.
        if (PhoneUtils.isNetworkConnected(this)) {


            // An empty car list skips the service check and offers to add a car instead.
            if (dataList.size() != 0 && dataList != null) {
                StringBuffer stringBuffer = new StringBuffer();

                // Collects checked sub-services first, then checked top-level services, each
                // followed by a comma. For example, sub-service 12 and top-level service 5 give
                // "12,5,", which is sent with its trailing comma.
                if (model != null && model.getData().size() > 0) {

                    for (int i = 0; i < model.getData().size(); i++) {
                        if (model.getData().get(i).getSubs().size() > 0) {
                            for (int j = 0; j < model.getData().get(i).getSubs().size(); j++) {
                                if (model.getData().get(i).getSubs().get(j).isState()) {
                                    stringBuffer.append(model.getData().get(i).getSubs().get(j).getStoreServiceId() + ",");
                                }
                            }
                        }
                    }

                    for (int i = 0; i < model.getData().size(); i++) {
                        if (model.getData().get(i).isState()) {
                            stringBuffer.append(model.getData().get(i).getStoreServiceId());
                            stringBuffer.append(",");
                        }
                    }
                }
                // An empty buffer means nothing is checked, so the time check is only reached once
                // at least one service is selected.
                if (TextUtils.isEmpty(stringBuffer.toString())) {
                    PhoneUtils.ShowToastMessage(this, "请选择预约项目");
                    return;
                } else {
                    //判断预约时间的选择
                    if (TextUtils.isEmpty(tvDataTime.getText().toString().trim())) {

                        PhoneUtils.ShowToastMessage(this, "请选择预约时间");
                        return;
                    }

                    // Refreshes millisecondTime from orderTime right before posting.
                    timeMilliSecond();
                    SureOrder(millisecondTime, stringBuffer.toString());
                }
            } else {
                noCarDialog("温馨提示", "您还没有添加车辆\n是否进行车辆添加", "确定", "取消");
            }
        }
    }

    /**
     * 将指定格式的时间字符串转换成long型
     *
     * @param str
     * @param formatStr
     * @return
     */
    public Long stringToLong(String str, String formatStr) {
        // Parses in the device's default time zone; a parse failure returns 0, which isRightTime
        // then rejects because 0 is never later than the current time.
        SimpleDateFormat sDateFormat = new SimpleDateFormat(formatStr);
        Date date;
        try {
            date = sDateFormat.parse(str);
            return date.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
            return 0l;
        }
    }

    /**
     * 比较时间
     *
     * @param str
     * @return
     */
    public boolean isRightTime(String str) {
        // Accepts a pick only when it is in the future and its time of day falls within the
        // store's service hours, with both ends inclusive. If infoModel is missing or its hours
        // fail to parse, both bounds stay 0.
        long stringToLong = stringToLong(str, "yyyy-MM-dd HH:mm");
        long timeStamp = System.currentTimeMillis();

        long longShopTime1 = 0;
        long longShopTime2 = 0;
        try {
            String shopTime1 = infoModel.getServiceStartTime();
            String shopTime2 = infoModel.getServiceStopTime();
            longShopTime1 = TimeUtils.getTimeStamp(shopTime1, "HH:mm");
            longShopTime2 = TimeUtils.getTimeStamp(shopTime2, "HH:mm");

        } catch (Exception e) {

        }

        // Relies on getTxtHour and getTxtSecond having been set by the confirm button just before
        // this call, so the wall-clock part of the pick is compared with the store hours in the
        // same "HH:mm" form.
        long longTime = TimeUtils.getTimeStamp(getTxtHour + ":" + getTxtSecond, "HH:mm");

        return (stringToLong > timeStamp) && (longShopTime1 <= longTime) && (longShopTime2 >= longTime);
    }


    //String转时间戳
    private void timeMilliSecond() {

        // orderTime is null until the dialog confirms a pick; any parse failure is swallowed and
        // millisecondTime keeps its last value.
        String placedOrdelTimex = orderTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

        try {
            millisecondTime = sdf.parse(placedOrdelTimex).getTime();

        } catch (Exception e) {
        }
    }

    /**
     * Posts the reservation. The store id is read from shared preferences under the account name
     * plus a fixed suffix, defaulting to 0. Success opens the reservation list with currentId 1
     * and closes this screen; a false flag shows the server's "exp" message.
     */
    private void SureOrder(long serviceTime, String ids) {
        //防止重复点击
        btnSureOrder.setClickable(false);
        //开启loadview
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.carowner.example/own/order/reservationService");
        params.addBodyParameter("session", session);
        params.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam(OnLineOrderActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        params.addBodyParameter("ownerCarId", "" + ownerCarId);
        params.addBodyParameter("storeServiceIds", ids);
        params.addBodyParameter("serviceTime", serviceTime + "");
        // Technicians are optional, so the field is only sent when some were chosen.
        if (!TextUtils.isEmpty(employeesIds)) {
            params.addBodyParameter("storeEmployeesIds", employeesIds);
        }

        params.addBodyParameter("note", etNote.getText().toString().trim());


        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                // Re-enabled before the flag is checked, so a rejected reservation can be retried.
                btnSureOrder.setClickable(true);
                if (flag) {
                    //返回成功跳入到 预约订单
                    Intent intent = new Intent(OnLineOrderActivity.this, SubscribeOrdelActivity.class);
                    intent.putExtra("currentId", 1);
                    startActivity(intent);
                    PhoneUtils.ShowToastMessage(OnLineOrderActivity.this, "在线预约成功，等待门店处理");
                    finish();
                } else {
                    PhoneUtils.ShowToastMessage(OnLineOrderActivity.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                btnSureOrder.setClickable(true);
                PhoneUtils.ShowToastMessage(OnLineOrderActivity.this, getString(R.string.connect_service_error));
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after success, error or cancel, so the loader is always hidden.
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * 加载服务器数据
     */
    private void initServiceData() {
        // Loads the store's bookable services. Only when checkResponseFlag returns non-null is the
        // whole response text parsed into model; errors and cancellations just hide the loader.
        loadview.ShowLoadView();

        //GridView
        RequestParams params = new RequestParams("https://api.carowner.example/own/subServiceList");
        params.addBodyParameter("session", session);
        params.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam(OnLineOrderActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String data = PhoneUtils.checkResponseFlag(OnLineOrderActivity.this, result);

                if (data != null) {
                    Gson gson = new GsonBuilder().create();
                    model = gson.fromJson(result, OnLineOrderServiceModel.class);

                    // The toggle is needed only when there are more services than the four shown
                    // collapsed.
                    if (model.getData().size() <= 4) {
                        imgHidden.setVisibility(View.GONE);
                    } else {
                        imgHidden.setVisibility(View.VISIBLE);
                    }

                    newListData();

                    // A fresh adapter on list2, so the first view is the collapsed one.
                    adapter = new OrderServiceAdapter(OnLineOrderActivity.this, list2);

                    recyclerView.setAdapter(adapter);

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                loadview.CancleLoadView();
            }
        });


    }


    /**
     * Builds the collapsed list. With more than three services it copies items until four are held
     * and stops, so 7 services give 4 and exactly 4 give all 4. With three or fewer it reuses
     * model's list directly and hides the toggle. The entries are the same objects held in model,
     * so the state flags read on submission are those behind the grid.
     */
    private void newListData() {

        list2 = new ArrayList<>();
        if (model.getData().size() > 3) {

            for (int i = 0; i < model.getData().size(); i++) {
                list2.add(model.getData().get(i));
                if (list2.size() > 3) return;
            }
        } else {
            list2 = model.getData();
            imgHidden.setVisibility(View.GONE);
        }
    }


    /**
     * 点击隐藏
     *
     * @param view
     */
    @OnClick(R.id.img_hidden)
    public void hidden(View view) {


        // Swaps between the full and collapsed lists and rebinds a new adapter; any exception, for
        // example a tap before the service list has loaded, is swallowed.
        try {
            if (tvHidden.getVisibility() == View.GONE) {
                list2 = model.getData();
                tvHidden.setVisibility(View.VISIBLE);
                imgHidden.setImageResource(R.mipmap.icon_xiala);
            } else {
                newListData();
                tvHidden.setVisibility(View.GONE);
                imgHidden.setImageResource(R.mipmap.icon_shangla);
            }
            adapter = new OrderServiceAdapter(OnLineOrderActivity.this, list2);

            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * 时间选择
     *
     * @param view
     */
    @OnClick(R.id.relative_data_time)
    public void relativeDataTime(View view) {
        showDateDialog();
    }

    /**
     * 获取门店信息,主要是得到门店的工作时间
     */
    private void getStoreInfoData() {
        // Only onNext stores infoModel; the cache callback does nothing beyond the base class, so
        // a cached-only result leaves the opening hours unset.
        OwnerStoreInfoApi ownerStoreInfoApi = new OwnerStoreInfoApi(new HttpOnNextListener<StoreDetailInfoModel>() {
            @Override
            public void onNext(StoreDetailInfoModel storeDetailInfoModel) {
                //得到门店信息
                infoModel = storeDetailInfoModel.getStoreInfo();

            }

            @Override
            public void onCacheNext(String string) {
                super.onCacheNext(string);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(OnLineOrderActivity.this, e.getMessage());
            }
        }, this);
        // Same store id source as the other requests.
        ownerStoreInfoApi.setStoreId("" + SharedPreferencesUtils.getParam(OnLineOrderActivity.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));

        HttpManager.getInstance().doHttpDeal(ownerStoreInfoApi);
    }

    /**
     * Builds and shows a five-wheel picker preselected to the current month, day and hour. The
     * year and month wheels rebuild the day wheel when scrolling stops, and the confirm button
     * assembles orderTime and accepts it only if isRightTime passes.
     */
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        currentYear = calendar.get(Calendar.YEAR);
        // Calendar months are 0-based, so 1 is added for display and subtracted again for the
        // wheel index; the hour wheel runs from 0 to 23, so the hour is its own index.
        currentMonth = calendar.get(Calendar.MONTH) + 1;
        currentDay = calendar.get(Calendar.DAY_OF_MONTH);
        curreHour=calendar.get(Calendar.HOUR_OF_DAY);
        int monthPosition = currentMonth - 1;
        int dayPosition = currentDay - 1;
        int hourPosition= curreHour;




        Calendar instance = Calendar.getInstance();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        mDateDialog = new Dialog(this, R.style.AlertDialogStyle);
        LayoutInflater infalter = LayoutInflater.from(this);
        View textEntryView = infalter.inflate(R.layout.dialog_order_add_date, null);
        final Button btnCancel = (Button) textEntryView.findViewById(R.id.btn_cancel);
        final Button btnSure = (Button) textEntryView.findViewById(R.id.btn_sure);
        final WheelView wv_year = (WheelView) textEntryView.findViewById(R.id.wv_order_date_year);
        final WheelView wv_month = (WheelView) textEntryView.findViewById(R.id.wv_order_date_month);
        final WheelView wv_day = (WheelView) textEntryView.findViewById(R.id.wv_order_date_day);
        final WheelView wv_hour = (WheelView) textEntryView.findViewById(R.id.wv_order_date_hour);
        final WheelView wv_minute =(WheelView) textEntryView.findViewById(R.id.wv_order_date_second);



        //年份初始数据
        final String[] yearArray = new String[20];
        // Fills the years newest first: if the current year is Y, index 0 holds Y and index 19
        // holds Y−19, which is why the wheel starts at item 0.
        for (int i = currentYear; i > currentYear - 20; i--) {
            yearArray[currentYear - i] = i + "年";
        }
        ArrayWheelAdapter yearWheelAdapter = new ArrayWheelAdapter<>(this, yearArray);
        yearWheelAdapter.setTextSize(20);
        //年wheel
        wv_year.setViewAdapter(yearWheelAdapter);
        //默认显示第几个
        wv_year.setCurrentItem(0);
        //年份滑动监听
        wv_year.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                // Rebuilds the day labels for the chosen year and month and clamps the selection.
                // For example, day 31 (index 30) followed by a switch to a 30-day month gives
                // maxDay 30, so the index drops to 29 ("30日").
                int curDay = wv_day.getCurrentItem();
                int maxDay = getDayOfMonth(Integer.parseInt(yearArray[wv_year.getCurrentItem()].replace("年", "")), wv_month.getCurrentItem() + 1);
                String[] days = new String[maxDay];
                for (int i = 0; i < maxDay; i++) {
                    days[i] = (i + 1) + "日";
                }
                if (curDay >= maxDay) {
                    curDay = maxDay - 1;
                }
                ArrayWheelAdapter dayWheelAdapter = new ArrayWheelAdapter<>(OnLineOrderActivity.this, days);
                dayWheelAdapter.setTextSize(20);
                wv_day.setViewAdapter(dayWheelAdapter);
                wv_day.setCurrentItem(curDay);
            }
        });
        //月份初始数据
        final String[] monthArray = new String[12];
        for (int i = 0; i < 12; i++) {
            monthArray[i] = (i + 1) + "月";
        }
        ArrayWheelAdapter monthWheelAdapter = new ArrayWheelAdapter<>(this, monthArray);
        monthWheelAdapter.setTextSize(20);
        //月份wheel
        wv_month.setViewAdapter(monthWheelAdapter);
        wv_month.setCurrentItem(monthPosition);
        MyLog.e("OnLineOrder", "monthIndex==" + monthPosition);

        //月份滑动监听
        wv_month.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                // Same rebuild as for the year wheel, since the month length depends on both
                // wheels.
                int curDay = wv_day.getCurrentItem();
                int maxDay = getDayOfMonth(Integer.parseInt(yearArray[wv_year.getCurrentItem()].replace("年", "")), wv_month.getCurrentItem() + 1);
                String[] days = new String[maxDay];
                for (int i = 0; i < maxDay; i++) {
                    days[i] = (i + 1) + "日";
                }
                if (curDay >= maxDay) {
                    curDay = maxDay - 1;
                }
                ArrayWheelAdapter dayWheelAdapter = new ArrayWheelAdapter<>(OnLineOrderActivity.this, days);
                dayWheelAdapter.setTextSize(20);
                wv_day.setViewAdapter(dayWheelAdapter);
                wv_day.setCurrentItem(curDay);
            }
        });

        //日初始数据
        int maxDay = getDayOfMonth(Integer.parseInt(yearArray[0].replace("年", "")), monthPosition + 1);
        final String[] dayArray = new String[maxDay];
        for (int i = 0; i < maxDay; i++) {
            dayArray[i] = (i + 1) + "日";
        }
        ArrayWheelAdapter dayWheelAdapter = new ArrayWheelAdapter<>(this, dayArray);
        dayWheelAdapter.setTextSize(20);
        //日wheel
        wv_day.setViewAdapter(dayWheelAdapter);
        wv_day.setCurrentItem(dayPosition);
        MyLog.e("OnLineOrder", "dayIndex==" + dayPosition);


        //时初始数据
        final String[] hourArray = new String[24];
        // Zero-pads the hours, so 9 becomes "09时", which later gives "09" after the suffix is
        // stripped.
        for (int i = 0; i < 24; i++) {
            if(i<10){
                hourArray[i] = "0" + i + "时";
            }else {
                hourArray[i] =  i + "时";
            }
        }
        ArrayWheelAdapter hourWheelAdapter = new ArrayWheelAdapter<>(this, hourArray);
        hourWheelAdapter.setTextSize(20);
        //时wheel
        wv_hour.setViewAdapter(hourWheelAdapter);
        wv_hour.setCurrentItem(hourPosition);
        //分初始数据
        final String[] minuteArray = {"00分","30分"};
        ArrayWheelAdapter minuteWheelAdapter = new ArrayWheelAdapter<>(this, minuteArray);
        minuteWheelAdapter.setTextSize(20);
        //分wheel
        wv_minute.setViewAdapter(minuteWheelAdapter);
        wv_minute.setCurrentItem(dayPosition);


        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String getTxtYear = yearArray[wv_year.getCurrentItem()].replace("年", "");
                // Pads by prefixing "0" and keeping the last two characters: month 3 gives "03",
                // while month 11 gives "011", which trims to "11".
                String getTxtMonth = "0" + (wv_month.getCurrentItem() + 1);
                String getTxtDay = "0" + (wv_day.getCurrentItem() + 1);
                // These go into fields rather than locals because isRightTime reads them.
                getTxtHour = hourArray[wv_hour.getCurrentItem()].replace("时", "");
                getTxtSecond = minuteArray[wv_minute.getCurrentItem()].replace("分", "");

                getTxtMonth = getTxtMonth.substring(getTxtMonth.length() - 2);
                getTxtDay = getTxtDay.substring(getTxtDay.length() - 2);

                orderTime = getTxtYear + "-" +
                        getTxtMonth + "-" +
                        getTxtDay+" "+
                        getTxtHour + ":" +
                        getTxtSecond;

                //判断预约时间是否正确
                if (isRightTime(orderTime)) {

                    tvDataTime.setText(orderTime);
                    mDateDialog.dismiss();
                } else {
                    PhoneUtils.ShowToastMessage(OnLineOrderActivity.this, "请选择正确的预约服务时间!");
                }

            }
        });
        mDateDialog.setContentView(textEntryView);
        mDateDialog.setCancelable(true);
        mDateDialog.setCanceledOnTouchOutside(true);
        Window dialogWindow = mDateDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // The dialog takes 86% of the display width.
        lp.width = (int) (display.getWidth() * 0.86);
        dialogWindow.setAttributes(lp);
        mDateDialog.show();
    }


    /**
     * Passes the 1-based month as Calendar's 0-based month with day 0, which rolls back to the
     * last day of the intended month. For example, month 2 means day 0 of March, that is February
     * 28 or 29.
     */
    private int getDayOfMonth(int year, int month) {
        Calendar time = Calendar.getInstance();

        //月份按0起算，日设为0，即得到指定月份的最后一天
        time.set(year, month, 0);


        return time.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * 监听返回键
     *
     * @param event
     * @return
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Runs for every back-key event, press and release alike, before normal handling, and only
        // once the service adapter exists.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK && adapter != null) {
            adapter.myNotifyDataSetChanged();
        }
        return super.dispatchKeyEvent(event);
    }


}
