/*
 * Lets the owner book a store visit by collecting the chosen services and package items, the
 * current car, a visit slot and a note, then submitting them as one order. Services and packages
 * arrive through the launching intent and are replaced whenever SelectBespokeActivity returns a
 * result. The car comes from a garage request whose list is stored in UserHelper, and the slot and
 * the store phone number come from a store info request. The confirm button checks for a car, a
 * slot and at least one service or package before submitData sends the order. A zero deposit leads
 * to an order details fetch and a success dialog, while any other deposit opens the payment
 * screen.
 */
package com.ralmerex.owner.ui.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.OrderProjectAdapter;
import com.ralmerex.owner.api.OrderDetalisApi;
import com.ralmerex.owner.api.OrderSelectSubmitSelectApi;
import com.ralmerex.owner.api.OwnerCarApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.CarInfo;
import com.ralmerex.owner.entity.OrderSelectSubmitMode;
import com.ralmerex.owner.entity.PackageSelectModel;
import com.ralmerex.owner.entity.SelectBespokeListModel;
import com.ralmerex.owner.entity.SelectOrderDetailsModel;
import com.ralmerex.owner.entity.StoreDetailInfoModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.api.BaseResultEntity;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.CarEvent;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.garage.MyGarageActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.ui.order.SelectBespokeActivity;
import com.ralmerex.owner.ui.workorder.PaidSubscriptionActivity;
import com.ralmerex.owner.ui.workorder.SubscribeOrdelActivity2;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.IntentUtils;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.utils.glide.GlideUtils;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.ScrollEditText;
import com.ralmerex.owner.widget.SelectTimeView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * The fields bespokelist, selectedList, carInfo and time hold the order draft that submitData
 * reads when the order is sent.
 */
public class OnLineOrderActivity2 extends BaseActivity {


    @BindView(R.id.img_car_logo)
    ImageView imgCarLogo;
    @BindView(R.id.tv_car_id)
    TextView tvCarId;
    @BindView(R.id.tv_car_brand)
    TextView tvCarBrand;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.recyclerview_gv)
    MyRecyclerView recyclerviewGv;
    @BindView(R.id.tv_select_car)
    TextView tvSelectCar;
    @BindView(R.id.tv_select_card)
    TextView tvSelectCard;
    @BindView(R.id.tv_select_time)
    TextView tvSelectTime;
    @BindView(R.id.btn_sure_order)
    Button btnSureOrder;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.tv_package_num)
    TextView tvPackageNum;


    /**
     * Deposit total as a decimal string, rebuilt from "0" each time the service list is summed.
     */
    private String moneyNum;
    /**
     * Chosen slot as a timestamp string; it stays null until the slot dialog's confirm button is
     * pressed, and the confirm check rejects null.
     */
    private String time;
    /**
     * Services chosen for booking; this same list object is handed to the adapter and later
     * refilled in place.
     */
    private List<SelectBespokeListModel> bespokelist = new ArrayList<>();
    /**
     * Package items returned by the selection screen; only items with a current count above zero
     * are sent on submit.
     */
    private List<PackageSelectModel> selectedList = new ArrayList<>();
    private OrderProjectAdapter orderProjectAdapter;
    @BindView(R.id.tv_str_length)
    TextView tvStrLength;
    @BindView(R.id.et_note)
    ScrollEditText etNote;
    /**
     * Sum of the current counts over selectedList, recomputed from zero in setTextData.
     */
    public int serviceNum;

    private CarInfo carInfo;
    /**
     * Index of the default car in the garage list, with -1 meaning the garage has no car.
     */
    private int currentCarIndex = 0;
    /**
     * Count of available packages, shown in brackets next to the package row and taken from the
     * launching intent.
     */
    private String packageNum;
    /**
     * Request codes; REQUEST_DATA and REQUEST_CAR also serve as the expected result codes in
     * onActivityResult.
     */
    private static final int REQUEST_CODE_ADD_CAR = 1;
    public static final int REQUEST_DATA = 10001;
    public static final int REQUEST_CAR = 10002;
    @BindView(R.id.line_recyler)
    View lineRecyler;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_on_line_order_2;
    }

    @Override
    protected void initInjector() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");


        // Paired with the unregister in onDestroy, so the bus handlers below stop receiving events
        // once the screen is destroyed.
        RxBus.getDefault().register(this);


        // Either extra may be absent, in which case the field keeps its empty list, so later size
        // checks and loops need no null test.
        if (getIntent().getSerializableExtra("bespoke") != null) {
            bespokelist = (List<SelectBespokeListModel>) getIntent().getSerializableExtra("bespoke");
        }

        if (getIntent().getSerializableExtra("package") != null) {
            selectedList = (List<PackageSelectModel>) getIntent().getSerializableExtra("package");

        }
        packageNum = getIntent().getStringExtra("packageNum");

        // The adapter receives bespokelist itself, the same object that onDelModel and
        // onActivityResult modify.
        orderProjectAdapter = new OrderProjectAdapter(this, bespokelist);
        recyclerviewGv.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewGv.setAdapter(orderProjectAdapter);
        recyclerviewGv.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));

        // Row callbacks: onDelModel drops a removed service from the draft, and onSunccess
        // recomputes the deposit as the running sum of price times count, e.g. a price of 50 with
        // count 2 plus 30 with count 1 ends at 130.
        orderProjectAdapter.setOnDataLine(new OrderProjectAdapter.onDataLine() {
            @Override
            public void onDelModel(SelectBespokeListModel SelectBespokeListModel) {
                bespokelist.remove(SelectBespokeListModel);

            }

            @Override
            public void onSunccess() {
                moneyNum = "0";
                for (SelectBespokeListModel model : bespokelist) {

                    moneyNum = DecimalUtil.add("" + moneyNum, DecimalUtil.multiply(model.getReservationPrice(), "" + model.getCount()));

                }
                btnSureOrder.setText("确认预约，支付订金" + moneyNum + "元");
            }
        });

        // The garage is fetched on every setup; its result fills carInfo or asks the owner to add
        // a car.
        initCarInfoData();

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow and the hardware back key both go through back(), so leaving by
        // either route asks for confirmation first.
        if (item.getItemId() == android.R.id.home) {
            back();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //返回
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            back();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Shows a non-cancelable dialog where abandoning finishes the activity, while the continue
     * button's listener does nothing itself.
     */
    private void back() {

        new UniversalDialog(this)
                .builder()
                .setTitle("提示")
                .setCancelable(false)
                .setMsg("是否放弃当前预约服务?")
                .setPositiveButton("放弃预约", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .setNegativeButton("继续预约", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                })
                .show();

    }

    /**
     * Any CommonEvent posted on the bus closes this screen, handled on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CommonEvent value) {
        finish();
    }

    /**
     * A CarEvent triggers a fresh garage fetch so the header shows the current default car.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CarEvent value) {
        initCarInfoData();
    }

    @Override
    protected void initViews() {
        imgRight.setImageResource(R.mipmap.order_phone);
        toolbarTitle.setText("在线预约");
        // setTextData reads orderProjectAdapter, so initInjector must already have created the
        // adapter when this runs.
        setTextData();
        // The watcher refreshes the remaining character counter after every edit to the note.
        etNote.addTextChangedListener(new NewWatcher());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Refreshes everything derived from the two lists: the divider line, the package count and its
     * hint, and the deposit shown on the confirm button.
     */
    public void setTextData() {

        // The divider line under the service list is hidden when the adapter has no rows.
        if (orderProjectAdapter.getList().size() == 0) {
            lineRecyler.setVisibility(View.GONE);
        } else {
            lineRecyler.setVisibility(View.VISIBLE);
        }

        tvPackageNum.setText("(" + packageNum + "套可用）");
        if (selectedList.size() != 0) {

            // Reset before summing so repeated calls do not accumulate, e.g. items with counts 1
            // and 2 give 3.
            serviceNum = 0;
            for (PackageSelectModel model : selectedList) {
                serviceNum += model.getPackageItemListBean().getCurrentCount();
            }
            tvSelectCard.setText("" + serviceNum);
            tvSelectCard.setTextColor(getResources().getColor(R.color.message_recycler_view_header_text));

            // The available-packages hint is hidden only when at least one package item has a
            // nonzero count.
            if (serviceNum != 0) {

                tvPackageNum.setVisibility(View.GONE);
            } else {

                tvPackageNum.setVisibility(View.VISIBLE);
            }

        } else {
            // With no package items the row shows the placeholder in the pressed color and the
            // hint stays visible.
            tvSelectCard.setText("请选择");
            tvPackageNum.setVisibility(View.VISIBLE);
            tvSelectCard.setTextColor(getResources().getColor(R.color.appItemPress));
        }


        // Starting from "0" makes an empty service list show a zero deposit in the button text.
        moneyNum = "0";
        for (SelectBespokeListModel model : bespokelist) {

            moneyNum = DecimalUtil.add("" + moneyNum, DecimalUtil.multiply(model.getReservationPrice(), "" + model.getCount()));

        }


        btnSureOrder.setText("确认预约，支付订金" + moneyNum + "元");
    }

    /**
     * Requests the garage for the current session; both a live result and a cached copy end in
     * showCarInfo, and a failure only shows a toast.
     */
    private void initCarInfoData() {
        OwnerCarApi api = new OwnerCarApi(new HttpOnNextListener<List<CarInfo>>() {
            @Override
            public void onNext(List<CarInfo> value) {
                showCarInfo(value);
            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
                // Cached JSON is parsed into the same wrapper type as a live reply so cached cars
                // are displayed the same way.
                BaseResultEntity<List<CarInfo>> data = new GsonBuilder().create()
                        .fromJson(cache, new TypeToken<BaseResultEntity<List<CarInfo>>>() {
                        }.getType());
                showCarInfo(data.getData());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                Toast.makeText(OnLineOrderActivity2.this, "获取车库信息异常", Toast.LENGTH_SHORT).show();
            }
        }, this);

        HashMap<String, Object> map = new HashMap<>();
        map.put("session", UserHelper.getInstance().getSession(this));
        api.setMap(map);
        HttpManager.getInstance().doHttpDeal(api);
    }

    private void showCarInfo(List<CarInfo> value) {
        // The list is stored in UserHelper first and the default index is read from UserHelper
        // afterward, then used to pick carInfo out of the same list.
        UserHelper.getInstance().setCarInfoList(value);
        currentCarIndex = UserHelper.getInstance().getDefaultCarIndex();
        if (currentCarIndex != -1) {
            carInfo = value.get(currentCarIndex);
        }
        // With no default car a non-cancelable dialog offers to add one; confirming opens brand
        // picking under REQUEST_CODE_ADD_CAR, whose result reloads the garage, and cancelling
        // closes the booking screen.
        if (UserHelper.getInstance().getDefaultCarIndex() == -1) {
            //没车
            new UniversalDialog(this)
                    .builder()
                    .setTitle("提示")
                    .setCancelable(false)
                    .setMsg("没有发现车辆信息,是否添加车辆")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent();
                            intent.setClass(OnLineOrderActivity2.this, PickBrandActivity.class);
                            intent.putExtra("start_flag", 0);
                            startActivityForResult(intent, REQUEST_CODE_ADD_CAR);
                        }
                    })
                    .setNegativeButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();

                        }
                    })
                    .show();
        } else {
            // The car logo is loaded with default_icon passed for both fallback images, and both
            // listener callbacks do nothing.
            GlideUtils.loadImage(this, carInfo.getImageSrc(), imgCarLogo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingError(String model, Exception e) {

                }

                @Override
                public void onLoadingComplete(String url, ImageView imageView, GlideDrawable drawable) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
            tvCarId.setText(carInfo.getLicenseNumber());
            tvCarBrand.setText(carInfo.getChName());
            // Clears the select-car prompt once a car is shown in the header.
            tvSelectCar.setText("");
        }


    }

    /**
     * Sends the draft order; the listener chooses the next screen from the deposit amount the
     * server reports.
     */
    private void submitData() {
        OrderSelectSubmitSelectApi api = new OrderSelectSubmitSelectApi(new HttpOnNextListener<OrderSelectSubmitMode>() {
            @Override
            public void onNext(OrderSelectSubmitMode value) {
                // A deposit that parses to zero needs no payment, so order details are fetched for
                // the success dialog; otherwise the payment screen gets the order number, order
                // id, type "1" and the bound store id, and this screen finishes.
                if (0.0d == Double.parseDouble(value.getActualDepositAmount())) {

                    getOrderSuccess(value.getUserOrderId());

                } else {
                    Intent intent = new Intent(OnLineOrderActivity2.this, PaidSubscriptionActivity.class);
                    intent.putExtra("orderNumber", value.getOrderNumber());
                    intent.putExtra("userOrderId", value.getUserOrderId());
                    intent.putExtra("type", "1");
                    // The bound store id is read from preferences under a key built from the
                    // account name, defaulting to 0, and turned into a string before being parsed
                    // back to an int.
                    intent.putExtra("storeId", Integer.parseInt(SharedPreferencesUtils.getParam(OnLineOrderActivity2.this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + ""));
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onCacheNext(String cache) {
                super.onCacheNext(cache);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                Toast.makeText(OnLineOrderActivity2.this, "提交订单信息异常", Toast.LENGTH_SHORT).show();
            }
        }, this);

        String storeids = "";
        String user_ids = "";
        // Each service becomes storeServiceId_count followed by a comma, e.g. service 12 with
        // count 2 and service 15 with count 1 build 12_2,15_1, before the trim below.
        for (SelectBespokeListModel model : bespokelist) {
            storeids += (model.getStoreServiceId() + "_" + model.getCount()) + ",";
        }
        // Package items with a zero count are left out of the request entirely.
        for (PackageSelectModel model : selectedList) {
            if (model.getPackageItemListBean().getCurrentCount() > 0) {
                user_ids += (model.getPackageItemListBean().getUserPackageItemId() + "_" + model.getPackageItemListBean().getCurrentCount()) + ",";
            }
        }

        // Drops the final comma; an empty list stays an empty string.
        storeids = storeids.length() > 0 ? storeids.substring(0, storeids.length() - 1) : storeids;
        user_ids = user_ids.length() > 0 ? user_ids.substring(0, user_ids.length() - 1) : user_ids;

        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());

        api.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        api.setOwnerCarId(carInfo.getOwnerCarId() + "");
        // onViewClicked has already checked that time is non-empty and nonzero before calling this
        // method.
        api.setServiceTime(time);
        api.setStoreServices(storeids);
        api.setUserPackageItems(user_ids);
        // The note is trimmed of surrounding whitespace before sending.
        api.setNote(etNote.getText().toString().trim());

        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Builds a slot picker seeded with the server time and the store's service stop time;
     * confirming writes both the label and the time field, while cancelling leaves both unchanged.
     */
    private void showDateDialog(StoreDetailInfoModel storeDetailInfoModel, long time) {
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        final Dialog mDateDialog = new android.app.Dialog(this, R.style.AlertDialogStyle);


        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_order_add_time, null);

        final SelectTimeView seletc_time_view = (SelectTimeView) dialogView.findViewById(R.id.seletc_time_view);

        seletc_time_view.setData(time, storeDetailInfoModel.getStoreInfo().getServiceStopTime());

        Button btnCancel = (Button) dialogView.findViewById(R.id.btn_cancel);
        Button btnSure = (Button) dialogView.findViewById(R.id.btn_sure);


        mDateDialog.setContentView(dialogView);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDateDialog.dismiss();
            }
        });

        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The label joins the chosen day text and the half-day text with no separator.
                tvSelectTime.setText(seletc_time_view.getTimeDay() + seletc_time_view.getTimeHour());

                // 上午按 09:00 计，其余按 15:00 计
                if ("上午".equals(seletc_time_view.getTimeHour())) {

                    // The day text plus the fixed hour must match the yyyy年MM月dd日 HH:mm pattern
                    // for the parse to give a timestamp, which is kept as a string.
                    OnLineOrderActivity2.this.time = TimeUtils.getTimeStamp(seletc_time_view.getTimeDay() + " 09:00", "yyyy年MM月dd日 HH:mm") + "";
                } else {
                    OnLineOrderActivity2.this.time = TimeUtils.getTimeStamp(seletc_time_view.getTimeDay() + " 15:00", "yyyy年MM月dd日 HH:mm") + "";
                }
                mDateDialog.dismiss();

            }
        });
        Window dialogWindow = mDateDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // For example, a display 1080 pixels wide gives 928.8, which the cast truncates to 928
        // pixels.
        params.width = (int) (d.getWidth() * 0.86);  //宽度设置为屏幕的0.86
        dialogWindow.setAttributes(params);

        mDateDialog.show();
    }

    /**
     * Fetches the details of a zero-deposit order so the success dialog can show its booking
     * number, plate, item names and service time.
     */
    private void getOrderSuccess(String userOrderId) {

        OrderDetalisApi api = new OrderDetalisApi(new HttpOnNextListener<SelectOrderDetailsModel>() {
            @Override
            public void onNext(SelectOrderDetailsModel value) {
                showDateSuccessDialog(value);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                Toast.makeText(OnLineOrderActivity2.this, "获取订单信息异常", Toast.LENGTH_SHORT).show();
            }
        }, this);

        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setStoreId(SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        api.setUserOrderId(userOrderId);
        HttpManager.getInstance().doHttpDeal(api);

    }

    /**
     * Builds a non-cancelable success dialog whose confirm button opens the order list with
     * currentId 2, dismisses the dialog and finishes this screen.
     */
    private void showDateSuccessDialog(SelectOrderDetailsModel bean) {
        WindowManager m = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        final Dialog mDateSuccessDialog = new android.app.Dialog(this, R.style.AlertDialogStyle);


        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_order_submit_success, null);

        TextView tvOrderNum = (TextView) dialogView.findViewById(R.id.tv_order_num);
        TextView tvCarNum = (TextView) dialogView.findViewById(R.id.tv_car_num);
        TextView tvTime = (TextView) dialogView.findViewById(R.id.tv_time);
        TextView tvDetails = (TextView) dialogView.findViewById(R.id.tv_details);
        Button btnSure = (Button) dialogView.findViewById(R.id.btn_sure);


        mDateSuccessDialog.setContentView(dialogView);
        mDateSuccessDialog.setCancelable(false);


        tvOrderNum.setText(StringUtils.getNum(bean.getStoreBookingNumber()));
        tvCarNum.setText(bean.getLicenseNumber());
        tvDetails.setText(bean.getItemName());
        tvTime.setText(bean.getConvertServiceTime());


        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(OnLineOrderActivity2.this, SubscribeOrdelActivity2.class).putExtra("currentId", 2));
                mDateSuccessDialog.dismiss();
                finish();
            }
        });
        Window dialogWindow = mDateSuccessDialog.getWindow();
        WindowManager.LayoutParams params = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        params.width = (int) (d.getWidth() * 0.86);  //宽度设置为屏幕的0.86
        // Uses the same 0.86 width ratio as the slot dialog, so both dialogs come out the same
        // width on a given screen.
        dialogWindow.setAttributes(params);

        mDateSuccessDialog.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to the inflated layout.
        ButterKnife.bind(this);
    }

    /**
     * Routes taps on the confirm button and on the five rows of the form.
     */
    @OnClick({R.id.btn_sure_order, R.id.linear_add_project, R.id.linear_car, R.id.linear_select_card,
            R.id.linear_select_time, R.id.linear_right_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_sure_order:

                // Checks run in order car, time, then content; the first failing check shows its
                // toast and stops the submit.
                if (carInfo == null) {
                    PhoneUtils.ShowToastMessage(this, "你还未选择车辆");
                    return;
                }

                // A time of zero also counts as unset; the stored value is the timestamp string
                // written by the slot dialog.
                if (StringUtils.isEmpty(time) || Double.parseDouble(time) == 0) {
                    PhoneUtils.ShowToastMessage(this, "你还未添加时间");
                    return;
                }

                if (bespokelist.size() == 0 && selectedList.size() == 0) {
                    PhoneUtils.ShowToastMessage(this, "服务和套餐必须选择一种");

                    return;
                }

                submitData();


                break;
            case R.id.linear_add_project:
                // The add-project row and the package row open the same selection screen with the
                // current draft, differing only in the pos extra, 0 here and 1 for the package
                // row.
                Intent intent = new Intent(this, SelectBespokeActivity.class);
                intent
                        .putExtra("bespoke", (Serializable) bespokelist)
                        .putExtra("package", (Serializable) selectedList)
                        .putExtra("pos", 0);

                startActivityForResult(intent, REQUEST_DATA);

                break;
            case R.id.linear_car:
                // With no default car the add-car flow runs instead of the garage, using the same
                // request code as the dialog in showCarInfo.
                if (UserHelper.getInstance().getDefaultCarIndex() == -1) {
                    //车库中没有车

                    Intent intent2 = new Intent();
                    intent2.setClass(this, PickBrandActivity.class);
                    intent2.putExtra("start_flag", 0);
                    startActivityForResult(intent2, REQUEST_CODE_ADD_CAR);
                } else {
                    Intent intent1 = new Intent(this, MyGarageActivity.class);
                    // The garage opens with noteditable set to true under REQUEST_CAR, so the car
                    // chosen there comes back through onActivityResult.
                    intent1.putExtra("noteditable", true);
                    startActivityForResult(intent1, REQUEST_CAR);

                }
                break;
            case R.id.linear_select_card:

                Intent intent3 = new Intent(this, SelectBespokeActivity.class);
                intent3.putExtra("bespoke", (Serializable) bespokelist)
                        .putExtra("package", (Serializable) selectedList)
                        .putExtra("pos", 1);

                startActivityForResult(intent3, REQUEST_DATA);
                break;
            case R.id.linear_select_time:

                // The string argument selects what getStoreInfoData does with the store reply: "1"
                // opens the slot dialog and "2" calls the store.
                getStoreInfoData("1");

                break;
            case R.id.linear_right_img:
                getStoreInfoData("2");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Both the request code and the result code must equal REQUEST_DATA for the returned lists
        // to be taken.
        if (requestCode == REQUEST_DATA && resultCode == REQUEST_DATA) {

            // Lists are cleared and refilled in place so the fields keep the same objects the
            // adapter was created with.
            bespokelist.clear();
            selectedList.clear();

            if (data.getSerializableExtra("bespoke") != null) {
                bespokelist.addAll((List<SelectBespokeListModel>) data.getSerializableExtra("bespoke"));
            }

            if (data.getSerializableExtra("package") != null) {
                selectedList.addAll((List<PackageSelectModel>) data.getSerializableExtra("package"));

            }
            packageNum = getIntent().getStringExtra("packageNum");

            // The adapter gets the new services before setTextData recomputes the divider, package
            // count and deposit.
            orderProjectAdapter.addALL(bespokelist);

            setTextData();
        }


        if (resultCode == REQUEST_CAR && requestCode == REQUEST_CAR) {
            // The garage hands back the chosen car as a serializable extra, which replaces carInfo
            // directly without a new garage fetch.
            carInfo = (CarInfo) data.getSerializableExtra("carInfo");

            GlideUtils.loadImage(this, carInfo.getImageSrc(), imgCarLogo, new GlideUtils.ImageLoadListener<String, GlideDrawable>() {
                @Override
                public void onLoadingError(String model, Exception e) {

                }

                @Override
                public void onLoadingComplete(String url, ImageView imageView, GlideDrawable drawable) {

                }
            }, R.mipmap.default_icon, R.mipmap.default_icon);
            tvCarId.setText(carInfo.getLicenseNumber());
            tvCarBrand.setText(carInfo.getChName());

        }


        // 202: 添加车辆成功
        if (requestCode == REQUEST_CODE_ADD_CAR && resultCode == Constants.ACTIVITY_RESULT_CODE_CAR_ADD) {
            initCarInfoData();
        }

    }

    /**
     * Fetches store info with the session and the bound store id, showing the loading view until
     * onFinished.
     */
    private void getStoreInfoData(final String typeString) {
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.store-service.example/own/storeInfo");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0) + "");
        x.http().post(params, new org.xutils.common.Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {


                // The reply is parsed here; a false flag shows the server's message, and a true
                // one either opens the slot dialog with the server time or dials the store's
                // service number.
                BaseResultEntity<StoreDetailInfoModel> data = new Gson().fromJson(result, new TypeToken<BaseResultEntity<StoreDetailInfoModel>>() {
                }.getType());
                if (data.isFlag()) {
                    if ("1".equals(typeString)) {
                        showDateDialog(data.getData(), data.getServerTime());
                    } else if ("2".equals(typeString)) {
                        IntentUtils.onClickCallPhone(OnLineOrderActivity2.this, data.getData().getStoreInfo().getServiceNumber());
                    }
                } else {
                    PhoneUtils.ShowToastMessage(OnLineOrderActivity2.this, data.getExp());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A network failure only shows a toast; no dialog opens and no call is placed.
                PhoneUtils.ShowToastMessage(OnLineOrderActivity2.this, "获取门店信息失败");
            }

            @Override
            public void onCancelled(org.xutils.common.Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so the loading view is
                // dismissed in each case.
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * Keeps the note's remaining-length counter in step with the text field.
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
            // Shows 30 minus the current note length, e.g. a note of 12 characters leaves 18.
            tvStrLength.setText("剩余" + (30 - etNote.getText().toString().length()) + "个字符");
        }
    }
}
