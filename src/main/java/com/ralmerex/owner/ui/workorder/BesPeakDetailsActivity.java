/*
 * Shows the details of one booking, fetched by the order number passed in the Intent, and lets the
 * user cancel it, pay the deposit, call the store, open deposit payment details or retry a failed
 * load. Intent extras are read in initInjector. initViews then starts getData, and on success the
 * loaded model is stored in workOrderModel and setTextData shows or hides sections by order
 * status. The click handlers and setCancle read that shared model and the storeId it sets. The
 * screen registers on RxBus in initInjector and unregisters in onDestroy, and any CommonEvent
 * closes it.
 */
package com.ralmerex.owner.ui.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.OrderBespeakDetailsAdapter;
import com.ralmerex.owner.adapter.OrderPackageDetailsAdapter;
import com.ralmerex.owner.api.OrderCancleApi;
import com.ralmerex.owner.api.OrderDetalisInfoApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WorkOrderDetailsModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.IntentUtils;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.CountdownView;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.UniversalDialog;

public class BesPeakDetailsActivity extends BaseActivity {

    @BindView(R.id.img_deposit)
    ImageView imgDeposit;
    @BindView(R.id.tv_order_deposit_title)
    TextView tvOrderDepositTitle;
    @BindView(R.id.tv_order_deposit_money)
    TextView tvOrderDepositMoney;
    @BindView(R.id.line_order_deposit)
    View lineOrderDeposit;
    /**
     * Its visibility is copied to lineOrderDeposit at the end of setTextData. Tapping it opens
     * payment details only when imgDeposit is visible.
     */
    @BindView(R.id.relat_order_deposit)
    LinearLayout relatOrderDeposit;
    @BindView(R.id.btn_order_cancle)
    Button btnOrderCancle;
    @BindView(R.id.btn_order_confirm)
    Button btnOrderConfirm;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.relat_bottom)
    RelativeLayout relatBottom;
    @BindView(R.id.linear_cancle_people)
    LinearLayout linearCanclePeople;
    @BindView(R.id.relat_time)
    RelativeLayout relatTime;
    /**
     * Started only for bookings that still wait for the deposit, counting down to the payment
     * deadline.
     */
    @BindView(R.id.cv_seckill)
    CountdownView cvSeckill;

    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.time_title)
    TextView timeTitle;
    @BindView(R.id.recyclerview_service)
    MyRecyclerView recyclerviewService;
    @BindView(R.id.recyclerview_service_view)
    View recyclerviewServiceView;
    @BindView(R.id.recyclerview_project)
    MyRecyclerView recyclerviewProject;
    @BindView(R.id.recyclerview_project_view)
    View recyclerviewProjectView;
    @BindView(R.id.tv_car_num)
    TextView tvCarNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.img_right)
    ImageView imgRight;

    @BindView(R.id.tv_cancle_people)
    TextView tvCanclePeople;
    @BindView(R.id.tv_cancle_time)
    TextView tvCancleTime;
    @BindView(R.id.linear_cancle_time)
    LinearLayout linearCancleTime;
    //空白页
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;

    private OrderPackageDetailsAdapter orderPackageDetailsAdapter;
    private OrderBespeakDetailsAdapter orderBespeakDetailsAdapter;
    /**
     * Starts from the Intent extra and is replaced by the loaded order's store id. Cancelling
     * sends it and paying passes it on.
     */
    private int storeId;
    /**
     * orderNumber selects the details to load and is passed to payment. userOrderId is sent when
     * cancelling and passed to payment.
     */
    private String orderNumber, userOrderId;
    /**
     * Null until getData succeeds.
     */
    WorkOrderDetailsModel workOrderModel;

    /**
     * These status values are compared with equals against getOrderStatus() in setTextData and
     * onViewClicked.
     */
    public String CREATED = "created";//	已创建
    public String WAITPAYDEPOSIT = "waitPayDeposit";//	待支付预付款
    public String WAITSERVICE = "waitService";// 	待服务
    public String INSERVICE = "inService";// 	在服务
    public String CANCELLED = "cancelled";// 	已关闭服务
    /**
     * Chooses what happens after a successful cancel: open the order list directly, or send a
     * broadcast instead.
     */
    private boolean isMessage;

    /**
     * The loading text also marks a request in flight: a tap on the empty view is ignored while
     * this exact text is shown.
     */
    private String toastContent = "数据加载中...";

    @Override
    protected void initInjector() {
        // Paired with unRegister in onDestroy.
        RxBus.getDefault().register(this);
        storeId = getIntent().getIntExtra("storeId", 0);
        orderNumber = getIntent().getStringExtra("orderNumber");
        userOrderId = getIntent().getStringExtra("userOrderId");
        isMessage = getIntent().getBooleanExtra("isMessage", false);

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_details_bespeak;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("预约详情");
        imgRight.setImageResource(R.mipmap.order_phone);
        // Hidden until details load; onNext makes it visible.
        imgRight.setVisibility(View.GONE);
        tvEmptyContent.setText(toastContent);
        getData();
    }

    @Override
    protected void updateViews() {

    }

    public void setTextData() {
        tvOrderNumber.setText("工单编号：" + workOrderModel.getOrderNumber());
        // The loaded store id, parsed as an int, replaces the Intent value, so cancel and payment
        // use the order's own store.
        storeId = Integer.parseInt(workOrderModel.getStoreId());
        tvStoreName.setText(workOrderModel.getStoreName());
        if (workOrderModel.getOrderStatus().equals(CREATED)) {
            tvOrderStatus.setText("待处理");
            //门店还没确认所有取消订单按钮和确认按钮全部消失，跳回订单列表页。
            relatBottom.setVisibility(View.GONE);
            // A booking in this status closes the screen right after its views are set.
            finish();

        } else if (workOrderModel.getOrderStatus().equals(WAITPAYDEPOSIT)) {
            tvOrderStatus.setText("待付订金");
            // Countdown length in ms is createTime plus the unpaid-deposit hours converted to
            // milliseconds, minus PhoneUtils.getTime(). Example: with a setting of "2", the
            // deadline is createTime + 7,200,000. Read one hour after creation, the countdown
            // starts at 3,600,000 ms.
            cvSeckill.start(Long.parseLong(workOrderModel.getCreateTime()) + Integer.parseInt(OrderFragment.unPaidDepositTime) * 60 * 60 * 1000 - PhoneUtils.getTime());
            relatTime.setVisibility(View.VISIBLE);
            relatOrderDeposit.setVisibility(View.VISIBLE);
            tvOrderDepositTitle.setText("待付订金");
            tvOrderDepositMoney.setText("¥" + DecimalUtil.formatNum(workOrderModel.getActualDepositAmount()));
            // With the arrow hidden, tapping the deposit row does nothing.
            imgDeposit.setVisibility(View.GONE);

        } else if (workOrderModel.getOrderStatus().equals(WAITSERVICE)) {
            tvOrderStatus.setText("待服务");

            relatOrderDeposit.setVisibility(View.VISIBLE);
            // A non-zero paid deposit shows the arrow, which makes the row open payment details,
            // and shows the paid amount less getHang() via DecimalUtil.sub. A zero amount shows
            // the actual deposit amount with no arrow.
            if (Double.parseDouble(StringUtils.getString(workOrderModel.getDepositPayDetail().getPayedDepositAmount(), "0")) != 0) {
                imgDeposit.setVisibility(View.VISIBLE);
                tvOrderDepositMoney.setText("¥" + DecimalUtil.sub(workOrderModel.getDepositPayDetail().getPayedDepositAmount(), workOrderModel.getDepositPayDetail().getHang()));
            } else {
                tvOrderDepositMoney.setText("¥" + DecimalUtil.formatNum(workOrderModel.getActualDepositAmount()));
            }

            tvOrderDepositTitle.setText("实付订金");
            btnOrderConfirm.setText("催单");
            // The relabelled button stays hidden in this state.
            btnOrderConfirm.setVisibility(View.GONE);

        } else if (workOrderModel.getOrderStatus().equals(CANCELLED)) {
            tvOrderStatus.setText("取消预约");
            relatBottom.setVisibility(View.GONE);
            btnOrderCancle.setVisibility(View.GONE);
            btnOrderConfirm.setVisibility(View.GONE);
            linearCanclePeople.setVisibility(View.VISIBLE);
            linearCancleTime.setVisibility(View.VISIBLE);
            tvOrderDepositTitle.setText("退还订金");
            // Maps the cancel type "store", "owner" or "system" to a label; any other value leaves
            // the label text as it was.
            if ("store".equals(workOrderModel.getCancelType())) {
                tvCanclePeople.setText("门店");
            } else if ("owner".equals(workOrderModel.getCancelType())) {
                tvCanclePeople.setText("本人");
            } else if ("system".equals(workOrderModel.getCancelType())) {
                tvCanclePeople.setText("超时系统自动取消");
            }

            // Shows the cancel timestamp as year, month, day, hour and minute.
            tvCancleTime.setText(TimeUtils.timeStamp2Date(workOrderModel.getCancelTime(), "yyyy年MM月dd日 HH:mm"));

        }
        // Each list is set up only when it has items; otherwise its section view is hidden.
        if (workOrderModel.getPackageItemsList() != null && workOrderModel.getPackageItemsList().size() > 0) {
            recyclerviewService.setLayoutManager(new LinearLayoutManager(this));
            orderPackageDetailsAdapter = new OrderPackageDetailsAdapter(this, workOrderModel.getPackageItemsList());
            recyclerviewService.setAdapter(orderPackageDetailsAdapter);
            recyclerviewService.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
        } else {
            recyclerviewServiceView.setVisibility(View.GONE);
        }

        if (workOrderModel.getServiceItemsList() != null && workOrderModel.getServiceItemsList().size() > 0) {
            recyclerviewProject.setLayoutManager(new LinearLayoutManager(this));
            orderBespeakDetailsAdapter = new OrderBespeakDetailsAdapter(this, workOrderModel.getServiceItemsList());
            recyclerviewProject.setAdapter(orderBespeakDetailsAdapter);
            recyclerviewProject.addItemDecoration(new RecycleViewDivider(
                    this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
        } else {
            recyclerviewProjectView.setVisibility(View.GONE);
        }


        tvTime.setText(workOrderModel.getConvertServiceTime());
        tvCarNum.setText(workOrderModel.getLicenseNumber() + " " + workOrderModel.getChName());
        tvContent.setText(StringUtils.getString(workOrderModel.getNote(), "无"));
        // Runs after every status branch so the divider matches whatever visibility the deposit
        // row ended with.
        lineOrderDeposit.setVisibility(relatOrderDeposit.getVisibility());
    }

    private void getData() {
        // On success the model is stored before setTextData reads it, and the empty view is hidden
        // only afterwards.
        OrderDetalisInfoApi api = new OrderDetalisInfoApi(new HttpOnNextListener<WorkOrderDetailsModel>() {
            @Override
            public void onNext(WorkOrderDetailsModel workOrderModel) {
                BesPeakDetailsActivity.this.workOrderModel = workOrderModel;
                imgRight.setVisibility(View.VISIBLE);
                setTextData();
                linearEmpty.setVisibility(View.GONE);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // The empty view stays visible with different text, which lets the linear_empty
                // click handler retry.
                tvEmptyContent.setText("加载失败，点击重新加载...");

            }
        }, this);
        // The session is read when each request is built.
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setOrderNumber(orderNumber);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CommonEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }

    private void setCancle() {
        OrderCancleApi api = new OrderCancleApi(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object orderBack) {
                // With isMessage set, the order list opens with currentId 0. Otherwise a broadcast
                // carries the current id from SubscribeOrdelActivity. Both paths show a toast and
                // finish.
                if (isMessage) {
                    startActivity(new Intent(BesPeakDetailsActivity.this, SubscribeOrdelActivity2.class).putExtra("currentId", 0));
                } else {
                    Intent intent = new Intent();//创建Intent对象
                    intent.setAction(SubscribeOrdelActivity.orderAction);//设置Intent的action属性
                    intent.putExtra("currentId", SubscribeOrdelActivity.currentId());
                    sendBroadcast(intent);//发送广播
                }
                PhoneUtils.ShowToastMessage(BesPeakDetailsActivity.this, "取消预约成功");
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // On failure the screen stays open, so the user can try again.
                PhoneUtils.ShowToastMessage(BesPeakDetailsActivity.this, "取消预约失败");
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // Uses the store id taken from the loaded order in setTextData.
        api.setStoreId(storeId + "");
        api.setUserOrderId(userOrderId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    @OnClick({R.id.btn_order_cancle, R.id.btn_order_confirm, R.id.linear_right_img, R.id.relat_order_deposit, R.id.linear_empty})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_order_cancle:

                // A booking waiting for service with a non-zero paid deposit gets the refund
                // message; any other case gets a plain confirmation. Only the negative button
                // calls setCancle.
                if (workOrderModel.getOrderStatus().equals(WAITSERVICE) && Double.parseDouble(StringUtils.getString(workOrderModel.getPayedDepositAmount(), "0")) != 0) {
                    new UniversalDialog(this).builder()
                            .setCancelable(false)
                            .setMsg("取消预约，订金将全部原路退回，\n请及时查收~")
                            .setPositiveButton("我再想想", new View.OnClickListener() {
                                // Does nothing, so choosing to stay leaves the booking as it is.
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setNegativeButton("执意离去", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setCancle();//取消预约
                                }
                            }).show();

                } else {
                    new UniversalDialog(this).builder()
                            .setCancelable(false)
                            .setMsg("确定取消预约？")
                            .setPositiveButton("我再想想", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setNegativeButton("执意离去", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    setCancle();//取消预约
                                }
                            }).show();
                }

                break;
            case R.id.btn_order_confirm:
                // Opens payment only while the booking waits for its deposit, passing the order
                // ids and store id.
                if (workOrderModel.getOrderStatus().equals(WAITPAYDEPOSIT)) {
                    Intent intent = new Intent(this, PaidSubscriptionActivity.class);//预约立即支付
                    intent.putExtra("orderNumber", orderNumber);
                    intent.putExtra("userOrderId", userOrderId);
                    intent.putExtra("type", "3");//3 订金
                    intent.putExtra("storeId", storeId);

                    startActivity(intent);
                }

                break;
            case R.id.linear_right_img:
                // Dials the service number from the loaded order.
                IntentUtils.onClickCallPhone(this, workOrderModel.getServiceNumber());
                break;
            case R.id.relat_order_deposit:

                // The arrow is visible only for a waiting-service booking with a non-zero paid
                // deposit. The model and the shown title and amount texts are passed along.
                if (imgDeposit.getVisibility() == View.VISIBLE) {
                    startActivity(new Intent(this, PaymentDetailsActivity.class).putExtra("orderDetails", workOrderModel).putExtra("type", "2")
                            .putExtra("titleText", tvOrderDepositTitle.getText().toString()).putExtra("titleMoney", tvOrderDepositMoney.getText().toString()));
                }

                break;
            case R.id.linear_empty:
                // Ignores taps while a load is in flight. Otherwise it restores the loading text
                // and requests the details again.
                if (tvEmptyContent.getText().toString().equals(toastContent)) {
                    return;
                }
                tvEmptyContent.setText(toastContent);
                getData();
                break;
        }
    }
}
