/*
 * Shows the details of a single work order fetched from the server and routes the user to payment,
 * evaluation, payment-detail or procedure screens depending on the order's status. initViews
 * starts getData, whose success callback stores the model in workOrderDetailsModel and calls
 * setTextData to fill the header, the money rows and up to three item lists. Click handlers and
 * getNonRealPayment read that stored model, so they depend on a successful load. The activity
 * registers with RxBus in initInjector and unregisters in onDestroy; any CommonEvent received on
 * the main thread closes it.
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
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.OrderDetailsCustomAdapter;
import com.ralmerex.owner.adapter.OrderDetailsGoodsAdapter;
import com.ralmerex.owner.adapter.OrderDetailsServiceAdapter;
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
import com.ralmerex.owner.ui.order.OrderProcedureActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.IntentUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.MyRecyclerView;
import com.ralmerex.owner.widget.UniversalDialog;

public class OrderDetailsActivity3 extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that binding has run.
     */
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    @BindView(R.id.tv_empty_content)
    TextView tvEmptyContent;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.recyclerview_good)
    MyRecyclerView recyclerviewGood;
    @BindView(R.id.recyclerview_service)
    MyRecyclerView recyclerviewService;
    @BindView(R.id.recyclerview_custom)
    MyRecyclerView recyclerviewCustom;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_order_deposit_money)
    TextView tvOrderDepositMoney;
    @BindView(R.id.btn_order_paid)
    Button btnOrderPaid;
    @BindView(R.id.tv_money_type)
    TextView tvMoneyType;
    @BindView(R.id.relat_order_deposit)
    RelativeLayout relatOrderDeposit;
    @BindView(R.id.img_deposit)
    ImageView imgDeposit;
    @BindView(R.id.tv_order_coupon_money)
    TextView tvOrderCouponMoney;
    @BindView(R.id.relat_order_coupon)
    RelativeLayout relatOrderCoupon;
    @BindView(R.id.tv_order_all_money)
    TextView tvOrderAllMoney;
    @BindView(R.id.relat_order_all_money)
    RelativeLayout relatOrderAllMoney;
    @BindView(R.id.relat_bottom)
    RelativeLayout relatBottom;
    /**
     * Adapters for the goods, service and custom item lists; each is created only when its list is
     * non-empty, so the item-click listeners dereference them only after creation.
     */
    private OrderDetailsGoodsAdapter orderDetailsGoodsAdapter;
    private OrderDetailsServiceAdapter orderDetailsServiceAdapter;
    private OrderDetailsCustomAdapter orderDetailsCustomAdapter;
    @BindView(R.id.linear_goods)
    LinearLayout linearGoods;
    @BindView(R.id.linear_service)
    LinearLayout linearService;
    @BindView(R.id.linear_custom)
    LinearLayout linearCustom;
    @BindView(R.id.tv_order_goods_money)
    TextView tvOrderGoodsMoney;
    @BindView(R.id.tv_order_service_money)
    TextView tvOrderServiceMoney;
    @BindView(R.id.tv_order_custom_money)
    TextView tvOrderCustomMoney;
    @BindView(R.id.img_right_money)
    ImageView imgRightMoney;
    @BindView(R.id.relat_order_procedure)
    RelativeLayout relatOrderProcedure;
    @BindView(R.id.tv_order_open_time)
    TextView tvOrderOpenTime;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    /**
     * Set in getData's success callback before setTextData runs, because getNonRealPayment and the
     * click handlers read this field rather than a parameter.
     */
    private WorkOrderDetailsModel workOrderDetailsModel;
    /**
     * Order number from the launching Intent; it is the only key sent with the detail request.
     */
    private String orderNumber;
    /**
     * Loading text that doubles as a flag: the empty-view click handler compares the displayed
     * text against it to tell a request in flight from a failed one.
     */
    private String toastContent="数据加载中...";
    /**
     * Received from the Intent and only forwarded to the payment screen.
     */
    private String userOrderId;

    /**
     * Order status values compared against getOrderStatus() with equals, so matching is exact and
     * case-sensitive.
     */
    public static String WAITPAYDEPOSIT="waitPayDeposit";//待付定金
    public static String CREATED="created";//已创建
    public static String WAITSERVICE="waitService";//待服务
    public static String INSERVICE="inService";//服务中
    public static final String ININSPECTION = "inInspection";//质检中
    public static String CANCELLED="cancelled";//已取消
    public static String COMMENTED="commented";//已评价
    public static String COMPLETED="completed";//已完成
    public static String INSETTLEMENT="inSettlement";//待结算
    public static String HASPAYED= "hasPayed";//已结算


    /**
     * Starts as the Intent extra (0 when absent) and is replaced in setTextData by the store id
     * from the loaded model, which is the value forwarded to later screens.
     */
    private int storeId=0;
    /**
     * Forwarded unchanged to the payment and evaluation screens.
     */
    private boolean isMessage;//消息跳转用到的
    @Override
    protected void initInjector() {

        // Registration here is paired with unRegister in onDestroy so the bus stops delivering
        // CommonEvent to a destroyed activity.
        RxBus.getDefault().register(this);
        orderNumber=getIntent().getStringExtra("orderNumber");
        userOrderId=getIntent().getStringExtra("userOrderId");
        storeId=getIntent().getIntExtra("storeId",0);
        isMessage=getIntent().getBooleanExtra("isMessage",false);
        MyLog.e("hep",storeId+"-----------------");
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(CommonEvent commonEvent) {
        finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }
    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_my_order_detail3;
    }

    @Override
    protected void initViews() {
        // The phone icon stays hidden until order data arrives; getData's success callback makes
        // it visible.
        toolbarTitle.setText("工单详情");
        imgRight.setImageResource(R.mipmap.order_phone);
        imgRight.setVisibility(View.GONE);
        // Showing the loading text before getData also marks a request as in flight for the
        // empty-view click check.
        tvEmptyContent.setText(toastContent);
        getData();
    }

    /**
     * @des　设置控件的数据
     */
    public void setTextData(WorkOrderDetailsModel workOrderDetailsModel) {
        tvOrderNumber.setText("工单编号：" + workOrderDetailsModel.getOrderNumber());
        storeId=Integer.parseInt(workOrderDetailsModel.getStoreId());
        tvStoreName.setText(workOrderDetailsModel.getStoreName());
        // The created, waitPayDeposit and waitService branches set a label and then call finish,
        // so this screen closes for those statuses.
        if (workOrderDetailsModel.getOrderStatus().equals(CREATED))
        {
            tvOrderStatus.setText("待处理");
            finish();
        }else if (workOrderDetailsModel.getOrderStatus().equals(WAITPAYDEPOSIT))
         {
             tvOrderStatus.setText("待付款");
             finish();
         }else if (workOrderDetailsModel.getOrderStatus().equals(WAITSERVICE))
         {
             tvOrderStatus.setText("待服务");
             finish();
         }else if (workOrderDetailsModel.getOrderStatus().equals(INSERVICE)|| workOrderDetailsModel.getOrderStatus().equals(ININSPECTION))
         {
             tvOrderStatus.setText("服务中");
             tvOrderDepositMoney.setText("¥"+ DecimalUtil.formatNum(workOrderDetailsModel.getPayAmount()));
             btnOrderPaid.setVisibility(View.GONE);
             relatOrderCoupon.setVisibility(View.GONE);
             tvOrderOpenTime.setText("开单时间：" + TimeUtils.timeStamp2Date(workOrderDetailsModel.getOpenTime(), "yyyy-MM-dd HH:mm"));
             // The balance label applies only to booking orders that have deposit details with a
             // nonzero paid deposit; getString supplies "0" for a missing amount, so for example
             // null gives 0 and the plain amount label, while "50" gives the balance label and
             // shows the deposit arrow.
             if (!StringUtils.isEmpty(workOrderDetailsModel.getStoreBookingNumber()) && workOrderDetailsModel.getDepositPayDetail()!=null)//0.为预约单的尾款
             {
                 if (Double.parseDouble(StringUtils.getString(workOrderDetailsModel.getDepositPayDetail().getPayedDepositAmount(),"0")) != 0)
                 {
                     tvMoneyType.setText("待付尾款");
                     // Making imgDeposit visible also enables the relat_order_deposit click, which
                     // opens payment details only while this arrow is visible.
                     imgDeposit.setVisibility(View.VISIBLE);
                 }else{
                     tvMoneyType.setText("待付金额");
                 }
             }else
                 tvMoneyType.setText("待付金额");

             relatBottom.setVisibility(View.GONE);
         }else if (workOrderDetailsModel.getOrderStatus().equals(INSETTLEMENT))
         {
             tvOrderDepositMoney.setText("¥" + DecimalUtil.formatNum(workOrderDetailsModel.getPayAmount()));
             btnOrderPaid.setText("付款");
             if (!StringUtils.isEmpty(workOrderDetailsModel.getStoreBookingNumber()) && workOrderDetailsModel.getDepositPayDetail()!=null
                     && Double.parseDouble(StringUtils.getString(workOrderDetailsModel.getDepositPayDetail().getPayedDepositAmount(),"0")) != 0)//0.为预约单的尾款
             {
                 tvMoneyType.setText("待付尾款");
                 tvOrderStatus.setText("待付尾款");
                 imgDeposit.setVisibility(View.VISIBLE);
             }else{
                 tvOrderStatus.setText("待付金额");
                 tvMoneyType.setText("待付金额");
             }
             tvOrderOpenTime.setText("开单时间：" + TimeUtils.timeStamp2Date(workOrderDetailsModel.getOpenTime(), "yyyy-MM-dd HH:mm"));
         }else if (workOrderDetailsModel.getOrderStatus().equals(COMPLETED))
         {
             tvOrderStatus.setText("待评价");
             btnOrderPaid.setText("去评价");
             tvMoneyType.setText("实付金额");
             tvOrderDepositMoney.setText("¥" + DecimalUtil.sub(workOrderDetailsModel.getTotalPrice(),getNonRealPayment()));
             tvOrderOpenTime.setText("完工时间：" + TimeUtils.timeStamp2Date(workOrderDetailsModel.getConstructionStopTime(), "yyyy-MM-dd HH:mm"));
             btnOrderPaid.setBackgroundResource(R.drawable.selector_order_bt_detalis_deposit_apptheme);
             if (Double.parseDouble(workOrderDetailsModel.getTotalPrice()) != 0)
                 imgDeposit.setVisibility(View.VISIBLE);
         }else if (workOrderDetailsModel.getOrderStatus().equals(COMMENTED))
         {
             tvOrderStatus.setText("工单完成");
             btnOrderPaid.setText("查看评价");
             tvMoneyType.setText("实付金额");
             btnOrderPaid.setBackgroundResource(R.drawable.selector_order_bt_detalis_deposit_apptheme);
             tvOrderDepositMoney.setText("¥" + DecimalUtil.sub(workOrderDetailsModel.getTotalPrice(),getNonRealPayment()));
             tvOrderOpenTime.setText("完工时间：" + TimeUtils.timeStamp2Date(workOrderDetailsModel.getConstructionStopTime(), "yyyy-MM-dd HH:mm"));
             if (Double.parseDouble(workOrderDetailsModel.getTotalPrice()) != 0)
                 imgDeposit.setVisibility(View.VISIBLE);
         }else if (workOrderDetailsModel.getOrderStatus().equals(CANCELLED))
         {
             tvOrderStatus.setText("工单取消");
             relatBottom.setVisibility(View.GONE);
             relatOrderCoupon.setVisibility(View.GONE);
             tvMoneyType.setText("退还订金");
             tvOrderDepositMoney.setText(workOrderDetailsModel.getDepositAmount());
             if (Double.parseDouble(StringUtils.getString(workOrderDetailsModel.getDepositAmount(),"0")) > 0)
                 imgDeposit.setVisibility(View.VISIBLE);
             tvOrderOpenTime.setText("取消时间：" + TimeUtils.timeStamp2Date(workOrderDetailsModel.getCancelTime(), "yyyy-MM-dd HH:mm"));
         }else {
             relatBottom.setVisibility(View.GONE);
         }
        // Each item section is filled only when its list is non-null and non-empty; otherwise the
        // whole section is hidden, so an order with no goods shows no goods block at all.
        if (workOrderDetailsModel.getGoodsItemList() != null && workOrderDetailsModel.getGoodsItemList().size() != 0) {
            recyclerviewGood.setLayoutManager(new LinearLayoutManager(this));
            orderDetailsGoodsAdapter=new OrderDetailsGoodsAdapter(this, workOrderDetailsModel.getGoodsItemList());
            recyclerviewGood.setAdapter(orderDetailsGoodsAdapter);
            recyclerviewGood.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
            // The subtotal comes from the adapter's own sum over its list, not from a field of the
            // model.
            tvOrderGoodsMoney.setText("小计：" + "¥" + orderDetailsGoodsAdapter.getAllMoney());
            // Item taps show the worker dialog only while the order is in service or in
            // inspection; in any other status the rows have no click listener.
            if (workOrderDetailsModel.getOrderStatus().equals(INSERVICE)||workOrderDetailsModel.getOrderStatus().equals(ININSPECTION))
                orderDetailsGoodsAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object model, View view) {
                        showDialog(orderDetailsGoodsAdapter.getList().get(position).getOrderItemEmps());
                    }
                });
        }else linearGoods.setVisibility(View.GONE);
        if (workOrderDetailsModel.getServiceItemsList() != null && workOrderDetailsModel.getServiceItemsList().size() != 0) {
            recyclerviewService.setLayoutManager(new LinearLayoutManager(this));
            orderDetailsServiceAdapter=new OrderDetailsServiceAdapter(this, workOrderDetailsModel.getServiceItemsList());
            recyclerviewService.setAdapter(orderDetailsServiceAdapter);

            recyclerviewService.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
            tvOrderServiceMoney.setText("小计：" + "¥" + orderDetailsServiceAdapter.getAllMoney());
            if (workOrderDetailsModel.getOrderStatus().equals(INSERVICE)||workOrderDetailsModel.getOrderStatus().equals(ININSPECTION))
                orderDetailsServiceAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object model, View view) {

                        showDialog(orderDetailsServiceAdapter.getList().get(position).getOrderItemEmps());
                    }
                });
          }else linearService.setVisibility(View.GONE);

        if (workOrderDetailsModel.getCustomItemList() != null && workOrderDetailsModel.getCustomItemList().size() != 0) {
            recyclerviewCustom.setLayoutManager(new LinearLayoutManager(this));
            orderDetailsCustomAdapter=new OrderDetailsCustomAdapter(this, workOrderDetailsModel.getCustomItemList());
            recyclerviewCustom.setAdapter(orderDetailsCustomAdapter);
            recyclerviewCustom.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, R.drawable.shape_gray_divider_decoration));
            tvOrderCustomMoney.setText("小计：" + "¥" + orderDetailsCustomAdapter.getAllMoney());
            if (workOrderDetailsModel.getOrderStatus().equals(INSERVICE)|| workOrderDetailsModel.getOrderStatus().equals(ININSPECTION))
                orderDetailsCustomAdapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, Object model, View view) {

                        showDialog(orderDetailsCustomAdapter.getList().get(position).getOrderItemEmps());
                    }
                });
        }else linearCustom.setVisibility(View.GONE);

        // The grand total is always written, even when every item section is hidden.
        tvOrderAllMoney.setText("¥" + DecimalUtil.formatNum(workOrderDetailsModel.getTotalPrice()));
    }

    /**
     * @return 非现金支付的合计
     */
    public String getNonRealPayment() {
        // Starts empty and accumulates, through DecimalUtil.add, the deposit hang amount when
        // deposit details exist, then the balance hang, coupon and person-hang amounts when
        // balance details exist, and finally the discount amount. It reads the
        // workOrderDetailsModel field, so it must not run before getData has stored the model.
        String str = "";
        if (workOrderDetailsModel.getDepositPayDetail() != null) {
            str = DecimalUtil.add(str, workOrderDetailsModel.getDepositPayDetail().getHang());
        }
        str = workOrderDetailsModel.getBalancePayDetail() != null ? DecimalUtil.add(DecimalUtil.add(DecimalUtil.add(str, workOrderDetailsModel.getBalancePayDetail().getHang()), workOrderDetailsModel.getBalancePayDetail().getCouponsPay()), workOrderDetailsModel.getBalancePayDetail().getPersonHang()) : str;
        str = DecimalUtil.add(str, workOrderDetailsModel.getDiscountAmountMoney());
        return str;
    }
    public void showDialog(String workerBusinessName) {
        // An empty worker name gives a generic message; otherwise the name is placed in front of
        // the fixed sentence.
        String s = "";
        if (StringUtils.isEmpty(workerBusinessName)) {
            s = "我们店最厉害的技师正在用最娴熟的手法，最快的速度为您服务～";
        } else {
            s = workerBusinessName + "正在用最专业的操作，最快的速度为您服务～";
        }
        // The dialog cannot be cancelled by outside touch or back, leaving the positive button as
        // its control; that button's listener body is empty.
        UniversalDialog universalDialog = new UniversalDialog(this).builder().setCancelable(false).setMsg(s).setPositiveButton("好的", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        universalDialog.show();
    }
    private void getData() {
        // The listener runs both outcomes: success stores and renders the model and hides the
        // empty overlay, while failure changes the overlay text so the next tap on it retries.
        OrderDetalisInfoApi orderDetalisInfoApi=new OrderDetalisInfoApi(new HttpOnNextListener<WorkOrderDetailsModel>() {
            @Override
            public void onNext(WorkOrderDetailsModel o) {
                // Assigned before setTextData because getNonRealPayment reads this field during
                // rendering.
                workOrderDetailsModel=o;
                imgRight.setVisibility(View.VISIBLE);
                setTextData(o);
                linearEmpty.setVisibility(View.GONE);
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                // Replacing the loading text is what lets the linear_empty click handler fire a
                // new request.
                tvEmptyContent.setText("加载失败，点击重新加载...");
                PhoneUtils.ShowToastMessage(OrderDetailsActivity3.this,"获取订单信息异常");
            }
        }, this);
        // The request carries the session from UserHelper and the order number taken from the
        // Intent.
        orderDetalisInfoApi.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        orderDetalisInfoApi.setOrderNumber(orderNumber);
        HttpManager.getInstance().doHttpDeal(orderDetalisInfoApi);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding runs after super.onCreate, and every @BindView field and @OnClick handler
        // depends on it.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.btn_order_paid, R.id.linear_empty,R.id.linear_right_img,R.id.relat_order_deposit,R.id.relat_order_procedure
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_right_img:
                IntentUtils.onClickCallPhone(this, workOrderDetailsModel.getServiceNumber());
                break;
            case R.id.btn_order_paid:
                // In service the button does nothing; for statuses not listed here the click also
                // falls through without action.
                if (workOrderDetailsModel.getOrderStatus().equals(INSERVICE))
                    return;
                  else if (workOrderDetailsModel.getOrderStatus().equals(INSETTLEMENT)) {
                    Intent intent=new Intent(this,PaidEndOfPaymentActivity2.class);
                    intent.putExtra("orderNumber",workOrderDetailsModel.getOrderNumber());
                    intent.putExtra("storeId",storeId);
                    intent.putExtra("userOrderId",userOrderId);
                    // The booking flag is true when the store booking number is non-empty after
                    // getString, so for example a null booking number sends false.
                    intent.putExtra("isbespoke",!StringUtils.isEmpty(StringUtils.getString(workOrderDetailsModel.getStoreBookingNumber())));//是否是预约
                    intent.putExtra("isMessage",isMessage);
                    startActivity(intent);
                } else if (workOrderDetailsModel.getOrderStatus().equals(COMPLETED)) {
                    Intent intent=new Intent(this,EvaluateActivity2.class);
                    intent.putExtra("orderNumber",workOrderDetailsModel.getOrderNumber());
                    intent.putExtra("storeId",storeId);
                    intent.putExtra("isMessage",isMessage);
                    startActivity(intent);
                } else if (workOrderDetailsModel.getOrderStatus().equals(COMMENTED)) {
                    Intent intent=new Intent(this,SeeEvaluateActivity2.class);
                    intent.putExtra("orderNumber",workOrderDetailsModel.getOrderNumber());
                    intent.putExtra("storeId",storeId);
                    startActivity(intent);
                }
                break;
            case R.id.linear_empty:
                // While the loading text is shown a request is already running, so a second tap is
                // ignored and only the failure text allows a retry.
                if (tvEmptyContent.getText().toString().equals(toastContent))
                    return;
                tvEmptyContent.setText(toastContent);
                getData();
                break;
            case R.id.relat_order_deposit:
                // The arrow's visibility, set in setTextData, decides whether payment details can
                // be opened; the label and amount are passed exactly as currently displayed.
                if (imgDeposit.getVisibility() == View.VISIBLE)
                    startActivity(new Intent(OrderDetailsActivity3.this, PaymentDetailsActivity.class).
                            putExtra("orderDetails", workOrderDetailsModel).
                            putExtra("type", "1").
                            putExtra("titleText", tvMoneyType.getText().toString()).
                            putExtra("titleMoney",tvOrderDepositMoney.getText().toString()));
                break;
            case R.id.relat_order_procedure:
                // Passes the whole loaded model to the procedure screen.
                startActivity(new Intent(OrderDetailsActivity3.this, OrderProcedureActivity.class).putExtra("orderDetails",workOrderDetailsModel));
                break;

        }
    }

    /**
     * Left empty: all view updates happen in setTextData after the data request succeeds.
     */
    @Override
    protected void updateViews() {

    }
}
