/*
 * Loads one order from the server by the id in the launching intent, then turns its status into a
 * header, an icon, the visible time rows and three bottom action buttons. initViews reads the id
 * and calls getData. The success callback of getData fills every view and builds the item list
 * adapter. It also installs click listeners, and each of them maps the status string of the same
 * loaded model through getOrderStatusType. Actions that change the order go through
 * updateOrderStatus, which broadcasts a refresh to the order list and closes this screen on
 * success. The activity registers with RxBus while it starts, closes itself on payment, evaluation
 * or return events, and unregisters in onDestroy.
 */
package com.ralmerex.owner.ui.order;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.BaseRecyclerAdapter;
import com.ralmerex.owner.adapter.OrderAdapter;
import com.ralmerex.owner.adapter.OrderDetailAdapter;
import com.ralmerex.owner.api.OrderInfoApi;
import com.ralmerex.owner.api.UpdateOrderStatusApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.OrderInfoDetailModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.ralmerex.owner.widget.UniversalDialog;

import java.io.Serializable;

/**
 * 订单详情
 */

public class OrderDetailActivity extends BaseActivity {

    /**
     * Internal codes for the server's status strings. getOrderStatusType maps each known string to
     * one of these. DEFAULT stands for any other string, so the button switches fall through to
     * their empty default cases.
     */
    private static final int DEFAULT = 0;
    private static final int WAITPAY = 1;
    private static final int WAITDELIVERY = 2;
    private static final int DELIVERY = 3;
    private static final int TOINSTALL = 4;
    private static final int COMPLETED = 5;
    private static final int COMMENTED = 6;
    private static final int CANCELLED = 7;

    /**
     * ButterKnife fills these fields from R.layout.activity_order_detail, so every id here must
     * exist in that layout. All of them are written only inside the getData success callback.
     */
    @BindView(R.id.img_order_detail_status)
    ImageView imgOrderDetailStatus;
    @BindView(R.id.tv_order_top_status)
    TextView tvOrderTopStatus;
    @BindView(R.id.tv_order_top_time)
    TextView tvOrderTopTime;
    @BindView(R.id.tv_receiver_people)
    TextView tvReceiverPeople;
    @BindView(R.id.tv_receiver_people_phone)
    TextView tvReceiverPeoplePhone;
    @BindView(R.id.tv_receiver_people_address)
    TextView tvReceiverPeopleAddress;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_pay_status)
    TextView tvPayStatus;
    @BindView(R.id.recycleview)
    NoScrollRecyclerView recycleView;
    @BindView(R.id.tv_order_detail_freight)
    TextView tvOrderDetailFreight;
    @BindView(R.id.rl_order_detail_discount)
    RelativeLayout rlOrderDetailDiscount;
    @BindView(R.id.tv_order_detail_discount)
    TextView tvOrderDetailDiscount;
    @BindView(R.id.rl_order_detail_install_money)
    RelativeLayout rlOrderDetailInstallMoney;
    @BindView(R.id.tv_order_detail_install_money)
    TextView tvOrderDetailInstallMoney;
    @BindView(R.id.tv_order_detail_actual_payment)
    TextView tvOrderDetailActualPayment;
    @BindView(R.id.tv_order_detail_number)
    TextView tvOrderDetailNumber;
    @BindView(R.id.tv_growth_value)
    TextView tvGrowthValue;
    @BindView(R.id.tv_order_detail_create_time)
    TextView tvOrderDetailCreateTime;
    @BindView(R.id.tv_order_detail_pay_time)
    TextView tvOrderDetailPayTime;
    @BindView(R.id.tv_order_detail_account)
    TextView tvOrderDetailAccount;
    @BindView(R.id.tv_order_detail_delivery_time)
    TextView tvOrderDetailDeliveryTime;
    @BindView(R.id.tv_order_detail_receiver_time)
    TextView tvOrderDetailReceiverTime;
    @BindView(R.id.tv_order_detail_evaluate_time)
    TextView tvOrderDetailEvaluateTime;
    @BindView(R.id.tv_order_detail_cancel_time)
    TextView tvOrderDetailCancelTime;
    @BindView(R.id.tv_order_detail_install_time)
    TextView tvOrderDetailInstallTime;
    @BindView(R.id.tv_bottom_order_left)
    TextView tvBottomOrderLeft;
    @BindView(R.id.tv_bottom_order_center)
    TextView tvBottomOrderCenter;
    @BindView(R.id.tv_bottom_order_right)
    TextView tvBottomOrderRight;
    @BindView(R.id.rl_order_detail_member_price)
    RelativeLayout rlOrderDetailMemberPrice;
    @BindView(R.id.tv_goods_member_discount)
    TextView tvGoodsMemberDiscount;

    /**
     * Order id read from the "orderId" intent extra and sent by getData. Zero means the extra was
     * missing, and the screen closes at once.
     */
    private int orderId;
    private OrderDetailAdapter adapter;
    /**
     * Status string of the loaded order, kept so the refund listener can pick its refund formula
     * when an item's refund action fires later.
     */
    private String mOrderStatus;
    /**
     * Actual payment shown on screen, computed in getData. The pay button passes it to the payment
     * screen as "totalPrice", so it is only meaningful after the data has loaded.
     */
    private double detailActualPayment;

    /**
     * No-op; all view updates happen in the getData success callback.
     */
    @Override
    protected void updateViews() {
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.person_my_order_detail);
        // Registration comes before the id check, so even the early-finish path has a matching
        // unRegister in onDestroy.
        RxBus.getDefault().register(this);
        orderId = getIntent().getIntExtra("orderId", 0);
        // getIntExtra returns the default 0 when the extra is absent. finish only schedules the
        // close, so the toast after it still shows. The return skips the network request.
        if (orderId == 0) {
            finish();
            PhoneUtils.ShowToastMessage(this, "参数错误");
            return;
        }
        getData();
    }

    private void getData() {
        // All view population happens in this callback; nothing on screen reflects the order until
        // onNext runs.
        OrderInfoApi api = new OrderInfoApi(new HttpOnNextListener<OrderInfoDetailModel>() {
            @Override
            public void onNext(OrderInfoDetailModel model) {
                // Member savings are the sum of (originalPrice − price) × count over all items.
                // One item with price 100, original price 120 and count 2 gives 40 and shows
                // "-￥40.00". A sum of zero or less hides the row.
                double memberPrices = 0;
                for (int i = 0; i < model.getOrderItems().size(); i++) {
                    memberPrices += model.getOrderItems().get(i).getOriginalPrice() * model.getOrderItems().get(i).getCount() - model.getOrderItems().get(i).getPrice() * model.getOrderItems().get(i).getCount();
                }
                if (memberPrices != 0 && memberPrices > 0) {
                    rlOrderDetailMemberPrice.setVisibility(View.VISIBLE);
                    tvGoodsMemberDiscount.setText("-￥" + String.format("%.2f", memberPrices));
                } else {
                    rlOrderDetailMemberPrice.setVisibility(View.GONE);
                }

                // Each branch below sets the header text, the icon, the countdown and the labels
                // and visibility of the three bottom buttons for one status. An unmatched status
                // changes none of these and leaves the layout defaults.
                String orderStatus = model.getOrderStatus();//获取订单的状态
                mOrderStatus = orderStatus;
                // This local shadows the orderId field inside the callback. The refund and
                // status-change listeners below therefore send the server's userOrderId, not the
                // intent extra.
                int orderId = model.getUserOrderId();
                // Remaining time for the current step. It is passed to myDay only for waitPay,
                // delivery and toInstall.
                long day = model.getDay();
                // Awaiting payment: the right button pays, the center button cancels, and the left
                // button contacts the seller or customer service. The delivery, receipt and pay
                // time rows are hidden.
                if (orderStatus.equals("waitPay")) { //待付款
                    tvOrderTopStatus.setText("等待买家付款");
                    myDay(day, "自动关闭");
                    imgOrderDetailStatus.setImageResource(R.mipmap.icon_order_detail_stay_payment);

                    tvOrderDetailDeliveryTime.setVisibility(View.GONE);

                    tvBottomOrderRight.setVisibility(View.VISIBLE);
                    tvBottomOrderRight.setText("付款");

                    tvBottomOrderCenter.setText("取消订单");

                    tvBottomOrderLeft.setVisibility(View.VISIBLE);
                    // Rule for the left button label. No store, or a store with a nonzero
                    // fromGoodsId, gets the customer-service label. Only a store order with
                    // fromGoodsId 0 gets the contact-seller label. The waitDelivery center button
                    // and the store name below use the same rule.
                    if (model.getStoreId() != 0) {
                        if (model.getFromGoodsId() != 0) {
                            tvBottomOrderLeft.setText("联系客服");
                        } else {
                            tvBottomOrderLeft.setText("联系卖家");
                        }
                    }else{
                        tvBottomOrderLeft.setText("联系客服");
                    }

                    tvOrderDetailReceiverTime.setVisibility(View.GONE);
                    tvOrderDetailPayTime.setVisibility(View.GONE);

                } else if (orderStatus.equals("waitDelivery")) { //待发货
                    // Awaiting delivery: only the center contact button stays. Of the time rows
                    // handled here, only the pay time row is shown, and the ship-time check
                    // further down may still reveal the delivery row.
                    tvOrderTopStatus.setText("等待卖家发货");
                    imgOrderDetailStatus.setImageResource(R.mipmap.icon_order_detail_delivery);

                    tvBottomOrderRight.setVisibility(View.GONE);

                    if (model.getStoreId() != 0) {
                        if (model.getFromGoodsId() != 0) {
                            tvBottomOrderCenter.setText("联系客服");
                        } else {
                            tvBottomOrderCenter.setText("联系卖家");
                        }
                    }else{
                        tvBottomOrderCenter.setText("联系客服");
                    }

                    tvBottomOrderLeft.setVisibility(View.GONE);

                    tvOrderDetailDeliveryTime.setVisibility(View.GONE);
                    tvOrderDetailReceiverTime.setVisibility(View.GONE);
                    tvOrderDetailPayTime.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("delivery")) { //已发货
                    // Shipped: the right button confirms receipt and the center button opens
                    // logistics. The countdown suffix names automatic confirmation.
                    tvOrderTopStatus.setText("卖家已发货");
                    myDay(day, "自动确认");

                    imgOrderDetailStatus.setImageResource(R.mipmap.icon_order_detail_delivery);

                    tvBottomOrderRight.setVisibility(View.VISIBLE);
                    tvBottomOrderRight.setText("确认收货");

                    // The flag is compared as the string "true". Orders shipped to a store hide
                    // the logistics button; any other value shows it.
                    if (model.getIsShippingToStore().equals("true")){
                        tvBottomOrderCenter.setVisibility(View.GONE);
                    }else{
                        tvBottomOrderCenter.setVisibility(View.VISIBLE);
                    }
                    tvBottomOrderCenter.setText("查看物流");

                    tvBottomOrderLeft.setVisibility(View.GONE);

                    tvOrderDetailReceiverTime.setVisibility(View.GONE);
                    tvOrderDetailPayTime.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("toInstall")) { //待安装
                    // Awaiting installation: the header says the goods were received, and the
                    // right button confirms installation. The center logistics button follows the
                    // same ship-to-store rule as the shipped branch.
                    tvOrderTopStatus.setText("买家已收货");
                    myDay(day, "自动确认安装");
                    imgOrderDetailStatus.setImageResource(R.mipmap.icon_order_detail_toinstall);

                    tvBottomOrderRight.setVisibility(View.VISIBLE);
                    tvBottomOrderRight.setText("确认安装");

                    if (model.getIsShippingToStore().equals("true")){
                        tvBottomOrderCenter.setVisibility(View.GONE);
                    }else{
                        tvBottomOrderCenter.setVisibility(View.VISIBLE);
                    }
                    tvBottomOrderCenter.setText("查看物流");

                    tvBottomOrderLeft.setVisibility(View.GONE);
                } else if (orderStatus.equals("completed")) { //已完成

                    // Completed: only the center button remains, and it leads to evaluation. The
                    // header wording depends on whether an install time exists.
                    imgOrderDetailStatus.setImageResource(R.mipmap.icon_order_detail_install);

                    tvBottomOrderRight.setVisibility(View.GONE);
                    tvBottomOrderCenter.setText("去评价");
                    tvBottomOrderLeft.setVisibility(View.GONE);
                    // An install time of 0 means no installation was recorded. The header then
                    // falls back to the plain completed texts, and this code does not touch the
                    // install time row.
                    if (model.getInstallTime() != 0) {
                        tvOrderDetailInstallTime.setVisibility(View.VISIBLE);
                        tvOrderDetailInstallTime.setText("安装时间:  " + TimeUtils.formatTimeDifference(model.getInstallTime()));
                        tvOrderTopStatus.setText("卖家已安装");
                        tvOrderTopTime.setText("安装已完成,服务还满意吗");
                    } else {
                        tvOrderTopStatus.setText("订单已完成");
                        tvOrderTopTime.setText("订单已完成,服务还满意吗");
                    }
                    tvOrderDetailPayTime.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("commented")) { //已评论
                    // Commented: the center button opens the existing evaluation. The install and
                    // comment time rows are revealed only when their times are nonzero.
                    tvOrderTopStatus.setText("买家已评价");

                    tvBottomOrderRight.setVisibility(View.GONE);
                    tvBottomOrderCenter.setText("查看评价");
                    tvBottomOrderLeft.setVisibility(View.GONE);

                    imgOrderDetailStatus.setImageResource(R.mipmap.icon_order_detail_install);
                    if (model.getInstallTime() != 0) {
                        tvOrderDetailInstallTime.setVisibility(View.VISIBLE);
                        tvOrderDetailInstallTime.setText("安装时间:  " + TimeUtils.formatTimeDifference(model.getInstallTime()));
                    }
                    if (model.getCommentTime() != 0) {
                        tvOrderDetailEvaluateTime.setVisibility(View.VISIBLE);
                        tvOrderDetailEvaluateTime.setText("评价时间:  " + TimeUtils.formatTimeDifference(model.getCommentTime()));
                    }
                    tvOrderDetailPayTime.setVisibility(View.VISIBLE);
                } else if (orderStatus.equals("cancelled")) { //已取消
                    MyLog.e("yang", "cancelled");
                    // Cancelled: the center button deletes the order, and the other two buttons
                    // are hidden.
                    tvOrderTopStatus.setText("已取消");

                    tvBottomOrderRight.setVisibility(View.GONE);
                    tvBottomOrderCenter.setText("删除订单");
                    tvBottomOrderLeft.setVisibility(View.GONE);
                    imgOrderDetailStatus.setImageResource(R.mipmap.icon_order_detail_toinstall);
                    //如果已经支付过
                    if (model.getPayStatus().equals("alreadyPay")) {
                        tvOrderDetailDeliveryTime.setVisibility(View.VISIBLE);
                        if (model.getReceivingTime() != 0){
                            tvOrderDetailReceiverTime.setVisibility(View.VISIBLE);
                        }else{
                            tvOrderDetailReceiverTime.setVisibility(View.GONE);
                        }
                        tvOrderDetailPayTime.setVisibility(View.VISIBLE);
                    } else {
                        tvOrderDetailDeliveryTime.setVisibility(View.GONE);
                        tvOrderDetailReceiverTime.setVisibility(View.GONE);
                        tvOrderDetailPayTime.setVisibility(View.GONE);
                    }
                    // The cancel time row is shown for every cancelled order, paid or not.
                    tvOrderDetailCancelTime.setVisibility(View.VISIBLE);
                    tvOrderDetailCancelTime.setText("取消时间:  " + TimeUtils.formatTimeDifference(model.getCancelTime()));
                }

                // Shipping contact and address come straight from the model, for every status.
                tvReceiverPeople.setText("收货人:" + model.getShippingAddressName());
                tvReceiverPeoplePhone.setText(model.getShippingAddressContact());
                tvReceiverPeopleAddress.setText(model.getShippingAddress());

                // Amounts use String.format("%.2f"), which rounds to two decimals using the
                // default locale.
                tvOrderDetailFreight.setText("￥" + String.format("%.2f", model.getFreight()));

                //折扣
                double discount = 0;
                if (model.getOrderItems().size() > 0){
                    for (int i = 0; i < model.getOrderItems().size(); i++) {
                        discount += model.getOrderItems().get(i).getDiscountPrice();
                    }
                }
                model.getDenomination();
                tvOrderDetailDiscount.setText("-￥" + String.format("%.2f", discount));

                //安装费
                double servicePrice = 0;
                if (model.getOrderItems().size() > 0){
                    for (int i = 0; i < model.getOrderItems().size(); i++) {
                        servicePrice += model.getOrderItems().get(i).getServicePrice();
                    }
                }
                tvOrderDetailInstallMoney.setText("￥" + String.format("%.2f", servicePrice));

                // With total 200, freight 10, installation 30 and discount 20, this gives 220 and
                // shows "￥220.00". The value is kept in detailActualPayment for the pay button.
                detailActualPayment = model.getTotal() + model.getFreight() + servicePrice - discount;
                tvOrderDetailActualPayment.setText("￥" + String.format("%.2f", detailActualPayment));

                MyLog.e("yang", "model.getTotal()==" + model.getTotal());
                MyLog.e("yang", "model.getFreight()==" + model.getFreight());
                MyLog.e("yang", "servicePrice==" + servicePrice);
                MyLog.e("yang", "denomination==" + discount);

                // Number, creation and payment texts are set for every status. Only the visibility
                // of the pay time row varies, as set by the branches above.
                tvOrderDetailNumber.setText("订单编号:  " + model.getOrderNumber());
                tvOrderDetailCreateTime.setText("创建时间:  " + TimeUtils.formatTimeDifference(model.getCreateTime()));
                tvOrderDetailPayTime.setText("付款时间:  " + TimeUtils.formatTimeDifference(model.getPayTime()));
                MyLog.e("yang", "model.getPayTime()==" + model.getPayTime());

                // Ship time is the largest getShipTime among the items, so a split shipment shows
                // the latest one. With no items, or all zero, it stays 0 and the row is hidden.
                // This check runs after the status branches and overrides the delivery-row
                // visibility they set.
                long shipTime = 0;
                for (int i = 0; i < model.getOrderItems().size(); i++) {
                    if (model.getOrderItems().get(i).getShipTime() > shipTime) {
                        shipTime = model.getOrderItems().get(i).getShipTime();
                    }
                }
                if (shipTime != 0){
                    tvOrderDetailDeliveryTime.setVisibility(View.VISIBLE);
                }else{
                    tvOrderDetailDeliveryTime.setVisibility(View.GONE);
                }
                // The delivery and receipt texts are set whether or not their rows are visible.
                tvOrderDetailDeliveryTime.setText("发货时间:  " + TimeUtils.formatTimeDifference(shipTime));
                tvOrderDetailReceiverTime.setText("收货时间:  " + TimeUtils.formatTimeDifference(model.getReceivingTime()));
                //店铺名称
                if (model.getStoreId() != 0) {
                    if (model.getFromGoodsId() != 0){
                        tvStoreName.setText("平台转移");
                    }else{
                        tvStoreName.setText(model.getStoreName());
                    }
                } else {
                    tvStoreName.setText("平台自营");
                }
                // Besides the items, the adapter gets the status, the subtype, the server's
                // current time and the pay time. The item list is handed over again through
                // setList once the adapter is attached.
                adapter = new OrderDetailAdapter(OrderDetailActivity.this, model.getOrderItems(), model.getOrderStatus(),
                        model.getOrderSubType(), model.getNowTime(), model.getPayTime());

                recycleView.setLayoutManager(new LinearLayoutManager(OrderDetailActivity.this));
                // getData is called only from initViews, so each activity instance adds this
                // divider to the RecyclerView once.
                recycleView.addItemDecoration(new RecycleViewDivider(OrderDetailActivity.this, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
                recycleView.setAdapter(adapter);
                adapter.setList(model.getOrderItems());
                adapter.setOnItemClickListener(new BaseRecyclerAdapter.OnItemClickListener<OrderInfoDetailModel.OrderItemsBean>() {
                    @Override
                    public void onItemClick(int position, OrderInfoDetailModel.OrderItemsBean bean, View view) {
                        // Tapping an item opens goods detail with fixed source extras "8" and "0".
                        // itemTypeId is parsed with Integer.parseInt, so a non-numeric id throws
                        // NumberFormatException.
                        Intent intent = new Intent(OrderDetailActivity.this, GoodsDetailActivity.class);
                        intent.putExtra("goodsId", Integer.parseInt(bean.getItemTypeId()));
                        intent.putExtra("mFromType", "8");
                        intent.putExtra("mFromTypeId", "0");
                        startActivity(intent);
                    }
                });

                adapter.setOnItemReturnOrderListener(new OrderDetailAdapter.OnItemReturnOrderListener() {
                    @Override
                    public void onSet(OrderInfoDetailModel.OrderItemsBean bean, int position) {
                        // The refund screen opens in non-edit mode for this item. The item is
                        // identified by order id, goods id, spec group key and orderItemId, along
                        // with the amount and status computed below.
                        Intent intent = new Intent(OrderDetailActivity.this, RefundActivity.class);
                        intent.putExtra("isEdit", false);
                        intent.putExtra("userOrderId", orderId);
                        intent.putExtra("goodsId", bean.getItemTypeId());
                        intent.putExtra("specGroupKey", bean.getSpecGroupKey());
                        intent.putExtra("refundTitle", "申请退款");

                        // Worked example with price 50, count 2, freight 8, service 15 and
                        // discount 5. waitDelivery with service gives 118, and waitDelivery
                        // without service gives 103. delivery, toInstall and completed with
                        // service give 110. Every other case gives 95. Freight is included only
                        // while the order awaits delivery.
                        double price = bean.getPrice() * bean.getCount();
                        double freight = bean.getFreight();
                        double servicePrice = bean.getServicePrice();
                        double discountPrice = bean.getDiscountPrice();

                        // Branch order matters here. Each status's needService check must come
                        // before that status's plain check, or items needing installation would
                        // get the smaller amount. needService is compared as the string "true".
                        if (mOrderStatus.equals("waitDelivery") && bean.getNeedService().equals("true")) { //待发货（并且需要安装）(商品总价+运费+安装费-折扣)
                            double applyRefundsAmount = price + freight + servicePrice - discountPrice;
                            intent.putExtra("applyRefundsAmount", applyRefundsAmount);
                            MyLog.e("yang", "qqqqqqq===" + applyRefundsAmount);
                        }else if (mOrderStatus.equals("waitDelivery")) { //待发货(不需要安装)（商品总价+运费-折扣）
                            double applyRefundsAmount = price + freight - discountPrice;
                            intent.putExtra("applyRefundsAmount", applyRefundsAmount);
                            MyLog.e("yang", "wwwww===" + applyRefundsAmount);
                            MyLog.e("yang", "price===" + price + "\nfreight==" + freight + "\ndiscountPrice" + discountPrice);
                        } else if (mOrderStatus.equals("delivery") && bean.getNeedService().equals("true")) { //已发货（并且需要安装）（商品总价+安装费-折扣）
                            intent.putExtra("applyRefundsAmount", price + servicePrice - discountPrice);
                        } else if (mOrderStatus.equals("delivery")) { //已发货（不需要安装费）
                            intent.putExtra("applyRefundsAmount", price - discountPrice);
                        } else if (mOrderStatus.equals("toInstall") && bean.getNeedService().equals("true")) { //待安装（并且需要安装）
                            intent.putExtra("applyRefundsAmount", price + servicePrice - discountPrice);
                        } else if (mOrderStatus.equals("toInstall")) { //待安装（不需要安装）
                            intent.putExtra("applyRefundsAmount", price - discountPrice);
                        } else if (mOrderStatus.equals("completed") && bean.getNeedService().equals("true")) { //已完成（并且需要安装）
                            intent.putExtra("applyRefundsAmount", price + servicePrice - discountPrice);
                        }else if (mOrderStatus.equals("completed")) { //已完成（不需要安装）
                            MyLog.e("yang", "qqqqqqqqqqqq==" + price);
                            MyLog.e("yang", "wwwwwwwwwww==" + discountPrice);
                            intent.putExtra("applyRefundsAmount", price - discountPrice);
                        } else { //其他的
                            intent.putExtra("applyRefundsAmount", price - discountPrice);
                        }

                        intent.putExtra("orderStatus", mOrderStatus);
                        intent.putExtra("orderItemId", bean.getOrderItemId());
                        startActivity(intent);
                    }
                });

                // This final reference lets the three button listeners read the same loaded model.
                // Each click maps its status again through getOrderStatusType.
                final OrderInfoDetailModel finalModel1 = model;
                tvBottomOrderRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Right button: waitPay opens payment with the computed amount, delivery
                        // and toInstall ask for confirmation, and every other status does nothing.
                        switch (getOrderStatusType(finalModel1)) {
                            case WAITPAY: //待付款
                                //付款
                                Intent intent = new Intent(OrderDetailActivity.this, OrderPaidActivity.class);
                                intent.putExtra("storeId", finalModel1.getStoreId());
                                intent.putExtra("totalPrice", detailActualPayment);
                                intent.putExtra("orderNumber", finalModel1.getOrderNumber());
                                intent.putExtra("name", finalModel1.getShippingAddressName());
                                intent.putExtra("contact", finalModel1.getShippingAddressContact());
                                intent.putExtra("address", finalModel1.getShippingAddress());
                                intent.putExtra("orderType", finalModel1.getOrderSubType());
                                startActivity(intent);
                                break;
                            case DELIVERY: //已发货
                                //确认收货
                                String dialogMessage = "是否确定收货?";
                                // The warning replaces the default question when any item has
                                // isRefund "true" and a refundsStatus other than "complete". The
                                // loop stops at the first such item.
                                for (int i = 0; i < finalModel1.getOrderItems().size(); i++) {
                                    //判断是否有存在退款的订单
                                    if (finalModel1.getOrderItems().get(i).getIsRefund().equals("true")) {
                                        if (!finalModel1.getOrderItems().get(i).getRefundsStatus().equals("complete")) {
                                            dialogMessage = "该订单存在退款记录的宝贝,确认收货将关闭退款。";
                                            break;
                                        }
                                    }
                                }

                                new UniversalDialog(OrderDetailActivity.this).builder()
                                        .setTitle("温馨提示")
                                        .setMsg(dialogMessage)
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirming sends "receipt" with the userOrderId.
                                                // On success, updateOrderStatus broadcasts and
                                                // closes this screen. The negative handler is empty,
                                                // so choosing cancel sends nothing.
                                                updateOrderStatus("receipt", orderId + "");
                                            }
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).show();
                                break;
                            case TOINSTALL: //待安装
                                // Same open-refund check as for receipt, with a warning worded for
                                // installation.
                                String installDialogMessage = "是否确定安装?";
                                for (int i = 0; i < finalModel1.getOrderItems().size(); i++) {
                                    //判断是否有存在退款的订单
                                    if (finalModel1.getOrderItems().get(i).getIsRefund().equals("true")) {
                                        if (!finalModel1.getOrderItems().get(i).getRefundsStatus().equals("complete")) {
                                            installDialogMessage = "该订单存在退款记录的宝贝,确认安装将关闭退款。";
                                            break;
                                        }
                                    }
                                }
                                //确认安装
                                new UniversalDialog(OrderDetailActivity.this).builder()
                                        .setTitle("温馨提示")
                                        .setMsg(installDialogMessage)
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirming sends "install"; on success the
                                                // broadcast carries currentId 4.
                                                updateOrderStatus("install", orderId + "");
                                            }
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        }).show();
                                break;
                            default:

                                break;
                        }
                    }
                });

                tvBottomOrderCenter.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The center button's action follows the label set for each status:
                        // cancel, contact, logistics, evaluate, view the evaluation, or delete.
                        switch (getOrderStatusType(finalModel1)) {
                            case WAITPAY: //待付款
                                //取消订单
                                new UniversalDialog(OrderDetailActivity.this).builder()
                                        .setTitle("取消订单")
                                        .setMsg("确定取消该订单吗?取消后不可恢复")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Cancelling sends "cancel"; on success the
                                                // broadcast carries currentId 0 and the screen
                                                // closes.
                                                updateOrderStatus("cancel", orderId + "");
                                            }
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                                break;
                            case WAITDELIVERY: //待发货
                                //联系卖家或客服
                                boolean hasItems = finalModel1.getOrderItems() != null && finalModel1.getOrderItems().size() > 0;
                                OrderAdapter.pushGoods(OrderDetailActivity.this, finalModel1.getStoreId(), finalModel1.getUserOrderId(), finalModel1.getFromGoodsId(), hasItems ?
                                        Integer.parseInt(finalModel1.getOrderItems().get(0).getItemTypeId()) : finalModel1.getFromGoodsId(), hasItems ? finalModel1.getOrderItems().get(0).getPrice() + "" : "",
                                        hasItems ? finalModel1.getOrderItems().get(0).getLogo() : "");
                                break;
                            case DELIVERY: //已发货
                                //查看物流
                                StringBuffer stringBufferLogisticsCompany = new StringBuffer(); //物流公司
                                StringBuffer stringBufferLogisticsNumber = new StringBuffer(); //物流单号
                                StringBuffer stringBufferOrderItemId = new StringBuffer(); //商品的id
                                if (finalModel1.getOrderItems().size() > 0) {
                                    for (int i = 0; i < finalModel1.getOrderItems().size(); i++) {
                                        stringBufferLogisticsCompany.append(finalModel1.getOrderItems().get(i).getLogisticsCompany() + ",");
                                        stringBufferLogisticsNumber.append(finalModel1.getOrderItems().get(i).getLogisticsNumber() + ",");
                                        stringBufferOrderItemId.append(finalModel1.getOrderItems().get(i).getOrderItemId() + ",");
                                    }
                                }
                                // The logistics screen is opened with the order's userOrderId as
                                // its only extra.
                                Intent intent = new Intent(OrderDetailActivity.this, LogisticsActivity.class);
                                intent.putExtra("userOrderId", finalModel1.getUserOrderId());
                                startActivity(intent);//查看物流
                                break;
                            case TOINSTALL: //待安装
                                //查看物流
                                StringBuffer stringBufferLogisticsCompany1 = new StringBuffer(); //物流公司
                                StringBuffer stringBufferLogisticsNumber1 = new StringBuffer(); //物流单号
                                StringBuffer stringBufferOrderItemId1 = new StringBuffer(); //商品的id
                                if (finalModel1.getOrderItems().size() > 0) {
                                    for (int i = 0; i < finalModel1.getOrderItems().size(); i++) {
                                        stringBufferLogisticsCompany1.append(finalModel1.getOrderItems().get(i).getLogisticsCompany() + ",");
                                        stringBufferLogisticsNumber1.append(finalModel1.getOrderItems().get(i).getLogisticsNumber() + ",");
                                        stringBufferOrderItemId1.append(finalModel1.getOrderItems().get(i).getOrderItemId() + ",");
                                    }
                                }
                                // toInstall opens the same logistics screen as delivery, keyed the
                                // same way.
                                Intent intent1 = new Intent(OrderDetailActivity.this, LogisticsActivity.class);
                                intent1.putExtra("userOrderId", finalModel1.getUserOrderId());
                                startActivity(intent1);
                                break;
                            case COMPLETED: //已完成
                                //判断退款状态是否有存在的,跳转评价时
                                String goToEvaluateDialogMessage = "";
                                for (int i = 0; i < finalModel1.getOrderItems().size(); i++) {
                                    //判断是否有存在退款的订单
                                    if (finalModel1.getOrderItems().get(i).getIsRefund().equals("true")) {
                                        if (!finalModel1.getOrderItems().get(i).getRefundsStatus().equals("complete")) {
                                            goToEvaluateDialogMessage = "该订单存在退款记录的宝贝,确认评价将关闭退款。";
                                            break;
                                        }
                                    }
                                }
                                //如果存在未完成的退款，就提示后再跳转
                                if (TextUtils.isEmpty(goToEvaluateDialogMessage)) {
                                    Intent intent3 = new Intent(OrderDetailActivity.this, EvaluateActivity.class);
                                    intent3.putExtra("isFromDetail", true);
                                    // The item list goes in as a Serializable extra, so its
                                    // runtime list type must implement Serializable or this cast
                                    // throws ClassCastException.
                                    intent3.putExtra("orderItemsDetail", (Serializable) finalModel1.getOrderItems());
                                    intent3.putExtra("userOrderId", finalModel1.getUserOrderId());
                                    startActivity(intent3);
                                }else{
                                    new UniversalDialog(OrderDetailActivity.this).builder()
                                            .setTitle("温馨提示")
                                            .setMsg(goToEvaluateDialogMessage)
                                            .setPositiveButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent intent3 = new Intent(OrderDetailActivity.this, EvaluateActivity.class);
                                                    intent3.putExtra("isFromDetail", true);
                                                    intent3.putExtra("orderItemsDetail", (Serializable) finalModel1.getOrderItems());
                                                    intent3.putExtra("userOrderId", finalModel1.getUserOrderId());
                                                    startActivity(intent3);
                                                }
                                            })
                                            .setNegativeButton("取消", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }).show();
                                }
                                break;
                            case COMMENTED: //已评论
                                //查看评价
                                Intent intent2 = new Intent(OrderDetailActivity.this, SeeEvaluateActivity.class);
                                intent2.putExtra("userOrderId", finalModel1.getUserOrderId());
                                startActivity(intent2);
                                break;
                            case CANCELLED:
                                //删除订单
                                new UniversalDialog(OrderDetailActivity.this).builder()
                                        .setTitle("删除订单")
                                        .setMsg("确定删除该订单吗?删除后不可恢复")
                                        .setPositiveButton("确定", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Deleting sends "del"; on success the broadcast
                                                // forwards OrderActivity.currentId and the screen
                                                // closes.
                                                updateOrderStatus("del", orderId + "");
                                            }
                                        })
                                        .setNegativeButton("取消", new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {

                                            }
                                        })
                                        .show();
                                break;
                            default:

                                break;
                        }
                    }
                });

                tvBottomOrderLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The left button acts only for waitPay, where it is shown as a contact
                        // button. It uses the same first-item arguments as the center button's
                        // waitDelivery case.
                        if (getOrderStatusType(finalModel1) == WAITPAY) { //待支付
                            boolean hasItems = finalModel1.getOrderItems() != null && finalModel1.getOrderItems().size() > 0;
                            OrderAdapter.pushGoods(OrderDetailActivity.this, finalModel1.getStoreId(), finalModel1.getUserOrderId(), finalModel1.getFromGoodsId(), hasItems ?
                                    Integer.parseInt(finalModel1.getOrderItems().get(0).getItemTypeId()) : finalModel1.getFromGoodsId(), hasItems ? finalModel1.getOrderItems().get(0).getPrice() + "" : "",
                                    hasItems ? finalModel1.getOrderItems().get(0).getLogo() : "");
                        }
                    }
                });
            }

            @Override
            public void onError(Throwable e) {
                // Failures are left to the base listener's handling, and no view here is
                // populated.
                super.onError(e);
            }
        }, this);
        // The session comes from the stored login info. Both the session and the order id must be
        // set before doHttpDeal dispatches the request.
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setOrderId(orderId + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The text is written once, with nothing here refreshing it. Zero remaining time shows the
     * closed label. Otherwise the span from TimeUtils.getFitTimeSpan, called with 0 and 3 as its
     * other arguments, is wrapped as the remaining prefix, the span and the suffix s.
     */
    private void myDay(long orderTime, String s) {// 倒计时计算方法
        if (orderTime == 0) {
            tvOrderTopTime.setText("已关闭");
        } else {
            String orderTimeSpan = TimeUtils.getFitTimeSpan(orderTime, 0L, 3);
            tvOrderTopTime.setText("剩" + orderTimeSpan + s);
        }
    }

    /**
     * Sends a status change of the given type for the order id string s. This screen uses the
     * types "cancel", "receipt", "install" and "del".
     */
    private void updateOrderStatus(final String type, String s) {
        UpdateOrderStatusApi api = new UpdateOrderStatusApi(new HttpOnNextListener<Double>() {
            @Override
            public void onNext(Double o) {
                // Each known type broadcasts OrderActivity.orderAction with a currentId extra
                // before finishing. del forwards OrderActivity.currentId, cancel sends 0, and
                // install sends 4. Any other type finishes without a broadcast.
                if (type.equals("del")) {
                    Intent intent = new Intent();
                    intent.setAction(OrderActivity.orderAction);
                    intent.putExtra("currentId", OrderActivity.currentId);
                    sendBroadcast(intent);
                } else if (type.equals("cancel")) {
                    Intent intent = new Intent();
                    intent.setAction(OrderActivity.orderAction);
                    intent.putExtra("currentId", 0);
                    sendBroadcast(intent);
                } else if (type.equals("receipt")) {
                    Intent intent = new Intent();
                    intent.setAction(OrderActivity.orderAction);
                    // The Double result is unboxed for this comparison, so a server value of 1.0
                    // selects currentId 3. Any other value selects 4.
                    if (o == 1){
                        intent.putExtra("currentId", 3);
                    }else{
                        intent.putExtra("currentId", 4);
                    }
                    sendBroadcast(intent);
                }else if (type.equals("install")){
                    Intent intent = new Intent();
                    intent.setAction(OrderActivity.orderAction);
                    intent.putExtra("currentId", 4);
                    sendBroadcast(intent);
                }
                // finish runs for every type, so a successful action always closes the detail
                // screen.
                finish();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the error message is logged and shown as a toast. finish is not
                // called, so the screen stays open and its buttons can be used again.
                super.onError(e);
                e.printStackTrace();
                MyLog.e("yang", e.getMessage());
                PhoneUtils.ShowToastMessage(OrderDetailActivity.this, e.getMessage());
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setType(type);
        api.setOrderId(s);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Matches by exact, case-sensitive string equality, checked in this order. Any string not
     * listed returns DEFAULT.
     */
    private int getOrderStatusType(OrderInfoDetailModel finalModel) {
        if (finalModel.getOrderStatus().equals("waitPay")) {
            return WAITPAY;
        } else if (finalModel.getOrderStatus().equals("waitDelivery")) {
            return WAITDELIVERY;
        } else if (finalModel.getOrderStatus().equals("delivery")) {
            return DELIVERY;
        } else if (finalModel.getOrderStatus().equals("toInstall")) {
            return TOINSTALL;
        } else if (finalModel.getOrderStatus().equals("completed")) {
            return COMPLETED;
        } else if (finalModel.getOrderStatus().equals("commented")) {
            return COMMENTED;
        } else if (finalModel.getOrderStatus().equals("cancelled")) {
            return CANCELLED;
        } else {
            return DEFAULT;
        }
    }

    /**
     * These handlers run on the main thread and close this screen when payment, evaluation or a
     * return succeeds elsewhere. They fire only while registered, between initViews and onDestroy.
     */
    @Subscribe(code = Constants.ORDER_PAYMENT_SECCESS_CODE, threadMode = ThreadMode.MAIN)
    public void onPaymentSuccess(CommonEvent eventMsg) {
        finish();
    }

    @Subscribe(code = Constants.ORDER_EVALUATE_SECCESS_CODE, threadMode = ThreadMode.MAIN)
    public void onEvaluateSuccess(CommonEvent eventMsg) {
        finish();
    }

    @Subscribe(code = Constants.RETURNORDER, threadMode = ThreadMode.MAIN)
    public void onReturnSuccess(CommonEvent eventMsg) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews, so the bus stops delivering events to this
        // destroyed activity.
        RxBus.getDefault().unRegister(this);
    }

}
