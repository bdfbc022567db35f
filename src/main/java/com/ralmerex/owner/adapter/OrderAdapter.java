/*
 * Builds each row of the order list and routes the row's buttons to payment, cancel, delete,
 * receipt, install, logistics, reviews and chat. OrdersListModel.ListBean rows are bound in
 * OrderViewHolder.setData. That method picks the labels and visible buttons from the order status
 * string, fills a nested list of order items and computes the amount shown. Button clicks map the
 * status again through getOrderStatusType and either start activities, or confirm in a dialog and
 * then call updateOrderStatus. On success updateOrderStatus removes the row and broadcasts to
 * OrderActivity. The static pushGoods, pushGoodsData and getCustomer chain picks a chat partner
 * from storeId and fromGoodsId and opens ChatActivity.
 */
package com.ralmerex.owner.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.GetCustomerApi;
import com.ralmerex.owner.api.UpdateOrderStatusApi;
import com.ralmerex.owner.callback.RecycleViewDivider;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MessageContacts;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.entity.PushGoodsModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.message.ChatActivity;
import com.ralmerex.owner.ui.order.EvaluateActivity;
import com.ralmerex.owner.ui.order.LogisticsActivity;
import com.ralmerex.owner.ui.order.OrderActivity;
import com.ralmerex.owner.ui.order.OrderDetailActivity;
import com.ralmerex.owner.ui.order.OrderPaidActivity;
import com.ralmerex.owner.ui.order.SeeEvaluateActivity;
import com.ralmerex.owner.utils.GsonUtils;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.tiputils.MProgressDialog;
import com.ralmerex.owner.widget.UniversalDialog;
import com.easemob.cases.MessageHelper;
import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.BaseViewHolder;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.hyphenate.easeui.domain.EaseUser;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.io.Serializable;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Adapter over order rows; every row uses the same view holder, so viewType is ignored and all
 * status-dependent layout is done at bind time.
 */
public class OrderAdapter extends RecyclerArrayAdapter<OrdersListModel.ListBean> {
    /**
     * Kept for intents, dialogs, toasts and broadcasts; updateOrderStatus casts it to
     * RxAppCompatActivity, so the adapter must be built with such an activity.
     */
    private Context context;

    /**
     * Int codes for the status strings, produced by getOrderStatusType; DEFAULT covers any unknown
     * status, and no click switch has a case for it, so buttons do nothing then.
     */
    private static final int DEFAULT = 0;
    private static final int WAITPAY = 1;
    private static final int WAITDELIVERY = 2;
    private static final int DELIVERY = 3;
    private static final int TOINSTALL = 4;
    private static final int COMPLETED = 5;
    private static final int COMMENTED = 6;
    private static final int CANCELLED = 7;

    public OrderAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Always returns an OrderViewHolder, whatever viewType is passed.
     */
    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderViewHolder(parent);
    }


    /**
     * Inner class so it can reach the adapter's context, the status codes, updateOrderStatus and,
     * through getDataPosition, the row's current place in the list.
     */
    class OrderViewHolder extends BaseViewHolder<OrdersListModel.ListBean> {

        private LinearLayout llOrder;
        private OrderSubAdapter orderSubAdapter;
        private EasyRecyclerView recyclerViewSub;
        private TextView tvStoreName;
        private TextView tvPayStatus;
        private TextView tvRufuned;
        private TextView tvTotalPrice;
        private TextView tvBottomOrderRight;
        private TextView tvBottomOrderCenter;
        private TextView tvBottomOrderLeft;
        /**
         * Amount computed in setData and read later by the pay button's click handler, so the
         * value sent to payment is the one from the most recent bind of this holder.
         */
        private Double detailActualPayment = 0.00d;

        public OrderViewHolder(ViewGroup parent) {
            super(parent, R.layout.item_order);
            llOrder = $(R.id.ll_order);
            tvStoreName = $(R.id.tv_store_name);
            tvPayStatus = $(R.id.tv_pay_status);
            recyclerViewSub = $(R.id.recyclerView_sub);
            // Added once here rather than in setData because each addItemDecoration call adds
            // another divider; doing it per bind would stack dividers on recycled rows.
            recyclerViewSub.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.VERTICAL, R.drawable.shape_recyclerview_divider_decoration));
            tvRufuned = $(R.id.tv_rufuned);
            tvTotalPrice = $(R.id.tv_total_price);
            tvBottomOrderRight = $(R.id.tv_bottom_order_right);
            tvBottomOrderCenter = $(R.id.tv_bottom_order_center);
            tvBottomOrderLeft = $(R.id.tv_bottom_order_left);
        }

        @Override
        public void setData(final OrdersListModel.ListBean data) {
            super.setData(data);
            // Three-way source rule reused below and in getCustomer and pushGoods: storeId 0 means
            // platform self-operated, nonzero storeId with nonzero fromGoodsId means a platform
            // transfer, nonzero storeId with fromGoodsId 0 shows the real store name.
            if (data.getStoreId() != 0) {//指派门店
                if (data.getFromGoodsId() != 0) {//平台转移
                    tvStoreName.setText("平台转移");
                } else {
                    tvStoreName.setText(data.getStoreName());
                }
            } else {//平台自营
                tvStoreName.setText("平台自营");
            }

            // Compared with equals on the returned value, so a null status would throw here; the
            // same string is mapped again to an int code when a button is clicked.
            String orderStatus = data.getOrderStatus();
            // Each known status sets the text and visibility of all three buttons, because holders
            // are recycled and a row must not keep buttons from an earlier order.
            if (orderStatus.equals("waitPay")) {
                tvPayStatus.setText("等待买家付款");
                // Waiting for payment shows all three buttons: right pays, centre cancels, left
                // contacts the seller or customer service.
                tvBottomOrderRight.setVisibility(View.VISIBLE);
                tvBottomOrderRight.setText("付款");
                tvBottomOrderCenter.setVisibility(View.VISIBLE);
                tvBottomOrderCenter.setText("取消订单");
                tvBottomOrderLeft.setVisibility(View.VISIBLE);
                // Left button label follows the same store/transfer/self-operated rule as the
                // store name, and the left click handler picks the chat target by the same rule in
                // pushGoods.
                if (data.getStoreId() != 0) {//指派门店
                    if (data.getFromGoodsId() != 0) {//平台转移
                        tvBottomOrderLeft.setText("联系客服");
                    } else {
                        tvBottomOrderLeft.setText("联系卖家");
                    }
                } else {//平台自营
                    tvBottomOrderLeft.setText("联系客服");
                }
            } else if (orderStatus.equals("waitDelivery")) {
                tvPayStatus.setText("等待卖家发货");
                // Waiting for delivery shows only the centre button, which here becomes the
                // contact button; its click goes to pushGoods.
                tvBottomOrderCenter.setVisibility(View.VISIBLE);

                tvBottomOrderRight.setVisibility(View.GONE);
                if (data.getStoreId() != 0) {//指派门店
                    if (data.getFromGoodsId() != 0) {//平台转移
                        tvBottomOrderCenter.setText("联系客服");
                    } else {
                        tvBottomOrderCenter.setText("联系卖家");
                    }
                } else {//平台自营
                    tvBottomOrderCenter.setText("联系客服");
                }
                tvBottomOrderLeft.setVisibility(View.GONE);
            } else if (orderStatus.equals("delivery")) {
                // Any nonzero storeId reads as seller shipped, storeId 0 as platform shipped;
                // fromGoodsId is not checked here.
                if (data.getStoreId() != 0) {//指派门店
                    tvPayStatus.setText("卖家已发货");
                } else {
                    tvPayStatus.setText("平台已发货");
                }
                tvBottomOrderRight.setVisibility(View.VISIBLE);
                tvBottomOrderRight.setText("确认收货");

                // Compared as the string "true"; delivery to a store hides the logistics button,
                // home delivery shows it, and the text is set either way.
                if (data.getIsShippingToStore().equals("true")) {//送货到店
                    tvBottomOrderCenter.setVisibility(View.GONE);
                } else {//送货到户
                    tvBottomOrderCenter.setVisibility(View.VISIBLE);
                }
                tvBottomOrderCenter.setText("查看物流");
                tvBottomOrderLeft.setVisibility(View.GONE);
            } else if (orderStatus.equals("toInstall")) {
                // Received but not yet installed: the right button confirms installation, and the
                // centre button again follows the ship-to-store rule.
                tvPayStatus.setText("买家已收货");
                tvBottomOrderRight.setVisibility(View.VISIBLE);
                tvBottomOrderRight.setText("确认安装");
                if (data.getIsShippingToStore().equals("true")) {//送货到店
                    tvBottomOrderCenter.setVisibility(View.GONE);
                } else {//送货到户
                    tvBottomOrderCenter.setVisibility(View.VISIBLE);
                }
                tvBottomOrderCenter.setText("查看物流");
                tvBottomOrderLeft.setVisibility(View.GONE);
            } else if (orderStatus.equals("completed")) {
                // The last three statuses each show only the centre button, with a single action:
                // review, see review, or delete.
                tvPayStatus.setText("交易完成");
                tvBottomOrderRight.setVisibility(View.GONE);
                tvBottomOrderCenter.setVisibility(View.VISIBLE);
                tvBottomOrderCenter.setText("去评价");
                tvBottomOrderLeft.setVisibility(View.GONE);
            } else if (orderStatus.equals("commented")) {
                tvPayStatus.setText("已评价");
                tvBottomOrderRight.setVisibility(View.GONE);
                tvBottomOrderCenter.setVisibility(View.VISIBLE);
                tvBottomOrderCenter.setText("查看评价");
                tvBottomOrderLeft.setVisibility(View.GONE);
            } else if (orderStatus.equals("cancelled")) {
                tvPayStatus.setText("已取消");
                tvBottomOrderRight.setVisibility(View.GONE);
                tvBottomOrderCenter.setVisibility(View.VISIBLE);
                tvBottomOrderCenter.setText("删除订单");
                tvBottomOrderLeft.setVisibility(View.GONE);
            } else {
                tvPayStatus.setText("");
            }

            // A fresh layout manager and sub-adapter are created on every bind and filled with
            // this order's items, so items from a recycled row are not carried over.
            recyclerViewSub.setLayoutManager(new LinearLayoutManager(context));
            recyclerViewSub.setAdapter(orderSubAdapter = new OrderSubAdapter(context));
            orderSubAdapter.addAll(data.getOrderItems());

            // Tapping an item opens its order detail only when the network is up; without a
            // connection the tap does nothing and no message is shown.
            orderSubAdapter.setOnItemClickListener(new OnItemClickListener<OrdersListModel.ListBean.OrderItemsBean>() {
                @Override
                public void onItemClick(View view, int position, OrdersListModel.ListBean.OrderItemsBean subItem) {
                    if (PhoneUtils.isNetworkConnected(context)) {
                        Intent intent = new Intent(context, OrderDetailActivity.class);
                        intent.putExtra("orderId", subItem.getOrderId());
                        context.startActivity(intent);
                    }
                }
            });

            //实付金额 = 总价 + 运费 + 服务费 - 优惠金额
            int commodityQuantity = 0;
            // Total piece count is the sum of each item's count, e.g. items with counts 2 and 1
            // give 3 pieces.
            for (int j = 0; j < data.getOrderItems().size(); j++) {
                commodityQuantity += data.getOrderItems().get(j).getCount();
            }

            // Despite the variable's name, this sum adds each item's getDiscountPrice, and it is
            // the value subtracted as the discount in the formula below.
            double commodityOriginalPriceTotal = 0;
            if (data.getOrderItems().size() > 0) {
                for (int m = 0; m < data.getOrderItems().size(); m++) {
                    commodityOriginalPriceTotal += data.getOrderItems().get(m).getDiscountPrice();
                }
            }
            double servicePriceTotal = 0.00;
            if (data.getOrderItems().size() > 0) {
                for (int k = 0; k < data.getOrderItems().size(); k++) {
                    servicePriceTotal += data.getOrderItems().get(k).getServicePrice();
                }
            }
            // Example: total 100, freight 10, service prices 5 and 3, discount prices 20 give 100
            // + 10 + 8 - 20 = 98, shown as 98.00.
            detailActualPayment = data.getTotal() + data.getFreight() + servicePriceTotal - commodityOriginalPriceTotal;

            // Both amounts are formatted to two decimals with String.format, which uses the
            // default locale's decimal separator.
            String totalPriceLyf = "共" + commodityQuantity + "件商品  合计:  ￥" + String.format("%.2f", detailActualPayment) + "  (含运费:  " + String.format("%.2f", data.getFreight()) + ")";

            tvTotalPrice.setText(totalPriceLyf);


            // The status is re-read from data at click time; the data captured by this listener is
            // the order bound in this call of setData.
            tvBottomOrderRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int orderStatusType = getOrderStatusType(data);
                    switch (orderStatusType) {
                        // Opens payment with the computed amount from the field, the internal
                        // order number, the sub type and the shipping name, contact and address.
                        case WAITPAY://立即支付
                            Intent intent = new Intent(context, OrderPaidActivity.class);
                            intent.putExtra("storeId", data.getStoreId());
                            intent.putExtra("totalPrice", detailActualPayment);
                            intent.putExtra("orderNumber", data.getOrderNumber());//内部单号
                            intent.putExtra("orderType", data.getOrderSubType());//订单类型
                            intent.putExtra("name", data.getShippingAddressName());
                            intent.putExtra("contact", data.getShippingAddressContact());
                            intent.putExtra("address", data.getShippingAddress());
                            context.startActivity(intent);
                            break;
                        // Confirm receipt: the dialog text changes to a warning when any item has
                        // a refund that is not complete, and only the positive button sends the
                        // update.
                        case DELIVERY:
                            String tipsStr = "是否确定收货?";
                            // Stops at the first item whose isRefund is "true" and whose
                            // refundsStatus is not "complete"; a single such item is enough to
                            // switch to the warning text.
                            for (int i = 0; i < data.getOrderItems().size(); i++) {
                                if (data.getOrderItems().get(i).getIsRefund().equals("true") && !data.getOrderItems().get(i).getRefundsStatus().equals("complete")) {
                                    tipsStr = "该订单存在退款记录的宝贝,确认收货将关闭退款。";
                                    break;
                                }
                            }
                            new UniversalDialog(context).builder().setTitle("温馨提示")
                                    .setMsg(tipsStr).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // getDataPosition is read when the user confirms, so the
                                    // removed row is the holder's position at that moment, not at
                                    // bind time.
                                    updateOrderStatus("receipt", data.getUserOrderId() + "", getDataPosition());
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                            break;
                        // Confirm installation follows the same refund check and dialog pattern as
                        // receipt, but sends the "install" type.
                        case TOINSTALL:
                            String tipsStrrr = "是否确定安装?";
                            for (int i = 0; i < data.getOrderItems().size(); i++) {
                                if (data.getOrderItems().get(i).getIsRefund().equals("true") && !data.getOrderItems().get(i).getRefundsStatus().equals("complete")) {
                                    tipsStrrr = "该订单存在退款记录的宝贝,确认安装将关闭退款。";
                                    break;
                                }
                            }
                            new UniversalDialog(context).builder().setTitle("温馨提示")
                                    .setMsg(tipsStrrr).setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateOrderStatus("install", data.getUserOrderId() + "", getDataPosition());
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                            break;
                    }
                }
            });

            tvBottomOrderCenter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int orderStatusType = getOrderStatusType(data);
                    int i;
                    switch (orderStatusType) {
                        // Cancel asks for confirmation first; on success updateOrderStatus removes
                        // the row and broadcasts currentId 0.
                        case WAITPAY://取消交易
                            new UniversalDialog(context).builder().setTitle("取消订单")
                                    .setMsg("确定取消该订单吗?取消后不可恢复").setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateOrderStatus("cancel", data.getUserOrderId() + "", getDataPosition());
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                            break;
                        case WAITDELIVERY://联系卖家或客服
                            // With no items the goods id falls back to fromGoodsId and price and
                            // logo are empty; otherwise the first item's itemTypeId is parsed with
                            // Integer.parseInt, which throws on a non-numeric id.
                            boolean hasItems = data.getOrderItems() != null && data.getOrderItems().size() > 0;
                            pushGoods(context, data.getStoreId(), data.getUserOrderId(), data.getFromGoodsId(), hasItems ? Integer.parseInt(data.getOrderItems().get(0).getItemTypeId()) : data.getFromGoodsId(), hasItems ? data.getOrderItems().get(0).getPrice() + "" : "", hasItems ? data.getOrderItems().get(0).getLogo() : "");
                            break;
                        case DELIVERY://查看物流
                            StringBuffer logCompanyStr = new StringBuffer();
                            StringBuffer logNumStr = new StringBuffer();
                            StringBuffer userOrderIdStr = new StringBuffer();
                            if (data.getOrderItems().size() > 0) {
                                for (i = 0; i < data.getOrderItems().size(); i++) {
                                    logCompanyStr.append(data.getOrderItems().get(i).getLogisticsCompany() + ",");
                                    logNumStr.append(data.getOrderItems().get(i).getLogisticsNumber() + ",");
                                    userOrderIdStr.append(data.getOrderItems().get(i).getOrderItemId() + ",");
                                }
                            }
                            // LogisticsActivity receives only the order id under the key
                            // userOrderId.
                            Intent intent2 = new Intent(context, LogisticsActivity.class);
                            intent2.putExtra("userOrderId",data.getUserOrderId());
                            context.startActivity(intent2);
                            break;
                        case TOINSTALL:
                            StringBuffer logCompanyStrd = new StringBuffer();
                            StringBuffer logNumStrd = new StringBuffer();
                            StringBuffer userOrderIdStrd = new StringBuffer();
                            if (data.getOrderItems().size() > 0) {
                                for (i = 0; i < data.getOrderItems().size(); i++) {
                                    logCompanyStrd.append(data.getOrderItems().get(i).getLogisticsCompany() + ",");
                                    logNumStrd.append(data.getOrderItems().get(i).getLogisticsNumber() + ",");
                                    userOrderIdStrd.append(data.getOrderItems().get(i).getOrderItemId() + ",");
                                }
                            }
                            Intent intent2d = new Intent(context, LogisticsActivity.class);
                            intent2d.putExtra("userOrderId",data.getUserOrderId());
                            context.startActivity(intent2d);
                            break;
                        // Review: with no pending refund it opens EvaluateActivity at once; with
                        // one, the same screen opens only after the warning dialog is confirmed.
                        case COMPLETED://去评价
                            String strTips = "";
                            for (i = 0; i < data.getOrderItems().size(); i++) {
                                if (data.getOrderItems().get(i).getIsRefund().equals("true") && !data.getOrderItems().get(i).getRefundsStatus().equals("complete")) {
                                    strTips = "该订单存在退款记录的宝贝,确认评价将关闭退款。";
                                    break;
                                }
                            }
                            if (TextUtils.isEmpty(strTips)) {
                                Intent intent3 = new Intent(context, EvaluateActivity.class);
                                intent3.putExtra("isFromDetail", false);
                                // The item list is cast to Serializable for the extra, so
                                // getOrderItems must return a serializable list implementation or
                                // this cast throws.
                                intent3.putExtra("orderItemsList", (Serializable) data.getOrderItems());
                                intent3.putExtra("userOrderId", data.getUserOrderId());
                                context.startActivity(intent3);
                            } else {
                                // The dialog opens the same screen with the same extras as the
                                // branch without a refund.
                                final String finalStrTips = strTips;
                                new UniversalDialog(context).builder().setTitle("温馨提示")
                                        .setMsg(finalStrTips).setPositiveButton("确定", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent4 = new Intent(context, EvaluateActivity.class);
                                        intent4.putExtra("isFromDetail", false);
                                        intent4.putExtra("orderItemsList", (Serializable) data.getOrderItems());
                                        intent4.putExtra("userOrderId", data.getUserOrderId());
                                        context.startActivity(intent4);
                                    }
                                }).setNegativeButton("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                }).show();
                            }
                            break;
                        case COMMENTED://查看评价
                            // Viewing reviews needs only the order id.
                            Intent intent3 = new Intent(context, SeeEvaluateActivity.class);
                            intent3.putExtra("userOrderId", data.getUserOrderId());
                            context.startActivity(intent3);
                            break;
                        // Delete also confirms first; on success the row is removed and no
                        // broadcast is sent.
                        case CANCELLED://删除订单
                            new UniversalDialog(context).builder().setTitle("删除订单")
                                    .setMsg("确定删除该订单吗?删除后不可恢复").setPositiveButton("确定", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    updateOrderStatus("del", data.getUserOrderId() + "", getDataPosition());
                                }
                            }).setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            }).show();
                            break;
                    }
                }
            });
            // Only waiting-for-payment gives the left button an action; every other status ignores
            // the click.
            tvBottomOrderLeft.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int orderStatusType = getOrderStatusType(data);
                    switch (orderStatusType) {
                        case WAITPAY://联系卖家或客服
                            boolean hasItems = data.getOrderItems() != null && data.getOrderItems().size() > 0;
                            // Same argument building as the centre button's contact case,
                            // including the first-item fallback.
                            pushGoods(context, data.getStoreId(), data.getUserOrderId(), data.getFromGoodsId(), hasItems ? Integer.parseInt(data.getOrderItems().get(0).getItemTypeId()) : data.getFromGoodsId(), hasItems ? data.getOrderItems().get(0).getPrice() + "" : "", hasItems ? data.getOrderItems().get(0).getLogo() : "");
                            break;
                    }
                }
            });

        }


    }

    /**
     * Maps the status string to a code by exact, case-sensitive equality; anything else, including
     * an empty string, maps to DEFAULT.
     */
    private int getOrderStatusType(OrdersListModel.ListBean data) {
        if (data.getOrderStatus().equals("waitPay")) {
            return WAITPAY;
        } else if (data.getOrderStatus().equals("waitDelivery")) {
            return WAITDELIVERY;
        } else if (data.getOrderStatus().equals("delivery")) {
            return DELIVERY;
        } else if (data.getOrderStatus().equals("toInstall")) {
            return TOINSTALL;
        } else if (data.getOrderStatus().equals("completed")) {
            return COMPLETED;
        } else if (data.getOrderStatus().equals("commented")) {
            return COMMENTED;
        } else if (data.getOrderStatus().equals("cancelled")) {
            return CANCELLED;
        } else {
            return DEFAULT;
        }
    }

    /**
     * Sends the status change with the current session; type is one of "del", "cancel", "receipt"
     * or "install", and position is the adapter index to drop after success.
     */
    private void updateOrderStatus(final String type, String orderId, final int position) {
        UpdateOrderStatusApi statusApi = new UpdateOrderStatusApi(new HttpOnNextListener<Double>() {
            @Override
            public void onNext(Double result) {
                // Every type removes the row at position and redraws the whole list; only cancel,
                // receipt and install also broadcast.
                if (type.equals("del")) {
                    mObjects.remove(position);
                    notifyDataSetChanged();
                } else if (type.equals("cancel")) {
                    mObjects.remove(position);
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.setAction(OrderActivity.orderAction);
                    intent.putExtra("currentId", 0);
                    // Broadcast with OrderActivity.orderAction; the currentId extra is 0 after
                    // cancel.
                    context.sendBroadcast(intent);
                } else if (type.equals("receipt")) {
                    mObjects.remove(position);
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.setAction(OrderActivity.orderAction);
                    // The server's Double result decides the extra: exactly 1 sends currentId 3,
                    // any other value sends 4.
                    if (result == 1) {
                        intent.putExtra("currentId", 3);
                    } else {
                        intent.putExtra("currentId", 4);
                    }
                    context.sendBroadcast(intent);
                } else if (type.equals("install")) {
                    mObjects.remove(position);
                    notifyDataSetChanged();
                    Intent intent = new Intent();
                    intent.setAction(OrderActivity.orderAction);
                    // Installation always sends currentId 4.
                    intent.putExtra("currentId", 4);
                    context.sendBroadcast(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                PhoneUtils.ShowToastMessage(context, e.getMessage());
            }
        }, (RxAppCompatActivity) context);
        statusApi.setSession(UserHelper.getInstance().getSessionInfoModel(context).getSession());
        statusApi.setType(type);
        statusApi.setOrderId(orderId);
        HttpManager.getInstance().doHttpDeal(statusApi);
    }

    /**
     * 获取客服数据，保存联系人并打开会话
     *
     * @param mContext
     * @param storeId
     * @param userOrderId
     * @param fromGoodsId
     */
    public static void getCustomer(final Context mContext, final int storeId, final int userOrderId, final int fromGoodsId) {

        // Shows a loading view for the request; touching outside cancels it, and the dismiss
        // listener does nothing.
        final MProgressDialog.Builder builder = new MProgressDialog.Builder(mContext);
        final MProgressDialog mLoadView = builder.isCanceledOnTouchOutside(true).setOnDialogDismissListener(new MProgressDialog.OnDialogDismissListener() {
            @Override
            public void dismiss() {

            }
        }).build();
        mLoadView.ShowLoadView();
        // The request returns the chat contact for the store and order; success and error both
        // close the loading view first.
        GetCustomerApi api = new GetCustomerApi(new HttpOnNextListener<MessageContacts>() {
            @Override
            public void onNext(MessageContacts result) {
                mLoadView.CancleLoadView();
                // An empty imKey closes the loading view and opens nothing, with no message.
                if (!TextUtils.isEmpty(result.getImKey())) {
                    EaseUser easeUser = new EaseUser(result.getImKey());
                    MyLog.e("yang","storeId==="+storeId);
                    MyLog.e("yang","fromGoodsId==="+fromGoodsId);
                    MyLog.e("yang","messageContacts.getName()=="+result.getName()+"\nmessageContacts.getEmployeesName()=="+result.getEmployeesName());

                    //保存联系人
                    if (storeId != 0) {//指派门店
                        if (fromGoodsId != 0) {//平台转移
                            easeUser.setNick(result.getName());
                            easeUser.setPhone(result.getPhone());
                            easeUser.setUserType(9);
                        } else {
                            easeUser.setNick(result.getEmployeesName());
                            easeUser.setPhone(result.getContact());
                        }
                    } else {//平台自营
                        easeUser.setNick(result.getName());
                        easeUser.setPhone(result.getPhone());
                        easeUser.setUserType(9);
                    }
                    easeUser.setAvatar(result.getUserLogo());
                    easeUser.setEmployeeId(result.getStoreEmployeesId() + "");
                    // The contact is saved before ChatActivity opens so the chat screen has it
                    // when started with this imKey.
                    MessageHelper.getInstance().saveContact(easeUser);

                    Intent intent = new Intent(mContext, ChatActivity.class);
                    intent.putExtra("userId", result.getImKey());
                    mContext.startActivity(intent);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadView.CancleLoadView();
            }
        }, (RxAppCompatActivity) mContext);

        // The request asks for type "order" with the store and order ids as strings; fromGoodsId
        // only affects the saved contact, not the request.
        api.setSession(UserHelper.getInstance().getSessionInfoModel(mContext).getSession());
        api.setStoreId(storeId + "");
        api.setType("order");
        api.setUserOrderId(userOrderId + "");
        HttpManager.getInstance().doHttpDeal(api);

    }

    /**
     * 推送商品消息
     *
     * @param mContext
     */
    public static void pushGoodsData(final Context mContext, final int storeId, final int userOrderId, final int fromGoodsId, String minPrice, String goodsLogo) {


        // Loading view set up the same way as in getCustomer; it is closed in onFinished.
        final MProgressDialog.Builder builder = new MProgressDialog.Builder(mContext);
        final MProgressDialog mLoadView = builder.isCanceledOnTouchOutside(true).setOnDialogDismissListener(new MProgressDialog.OnDialogDismissListener() {
            @Override
            public void dismiss() {

            }
        }).build();
        mLoadView.ShowLoadView();

        RequestParams params = new RequestParams("https://api.shop.example/own/pushGoods");
        // Form body: session and goodsId are always sent, minPrice and goodsLogo only when not
        // empty, so callers with no items send neither.
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(mContext).getSession());
        params.addBodyParameter("goodsId", fromGoodsId + "");
        if (!StringUtils.isEmpty(minPrice)) {
            params.addBodyParameter("minPrice", minPrice);
        }
        if (!StringUtils.isEmpty(goodsLogo)) {
            params.addBodyParameter("goodsLogo", goodsLogo);
        }
        MyLog.e("hep", fromGoodsId + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                // checkResponseFlagLogin needs the context to be an Activity; its return value is
                // what gets parsed, while flag and errorCode are read from the raw response.
                String mResult = PhoneUtils.checkResponseFlagLogin((Activity) mContext, result);
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                int errorCode = JsonUtil.getJsonValuesInt(result, "errorCode");
                MyLog.e("hep", result);
                try {
                    if (flag) {
                        PushGoodsModel goodsModel = GsonUtils.fromJson(mResult, PushGoodsModel.class);
                        if (goodsModel != null) {
                            if (!TextUtils.isEmpty(goodsModel.getImKey())) {

                                // An imKey containing "adm" opens the chat directly; any other
                                // non-empty key falls through to getCustomer, which makes a second
                                // request and saves the contact.
                                if (goodsModel.getImKey().contains("adm")) {
                                    //平台客服直接进入会话
                                    Intent createIntent = new Intent(mContext, ChatActivity.class);
                                    createIntent.putExtra("userId", goodsModel.getImKey());
                                    mContext.startActivity(createIntent);

                                } else {
                                    // The value received here as fromGoodsId is the goods id
                                    // chosen by pushGoods, and it is passed on to getCustomer as
                                    // fromGoodsId.
                                    getCustomer(mContext, storeId, userOrderId, fromGoodsId);

                                }

                            }

                        }
                    } else {
                        // A failed flag shows the customer service toast, except for error code
                        // 110, where no toast is shown.
                        if (errorCode != 110) {
                            PhoneUtils.ShowToastMessage(mContext, mContext.getResources().getString(R.string.customer_service_toast));
                        }

                    }
                } catch (Exception e) {
                    Log.e("King", "解析失败!");
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Network errors are shown as a toast with the exception message.
                PhoneUtils.ShowToastMessage(mContext, ex.getMessage());
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // This runs after success, error or cancel, so the loading view is always
                // dismissed.
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * 判断是指派门店还是平台转移
     *
     * @param context
     * @param storeId         非0 为店
     * @param fromGoodsId     平台转移
     * @param goodsId         goodsId
     * @param acquisitionCost “元”
     * @param goodsLogo
     */
    public static void pushGoods(Context context, int storeId, int userOrderId, int fromGoodsId, int goodsId, String acquisitionCost, String goodsLogo) {

        if (storeId != 0) {//指派门店
            if (fromGoodsId != 0) {//平台转移
                // goodsId, not fromGoodsId, goes into pushGoodsData's fromGoodsId parameter, so
                // the request posts goodsId and getCustomer later receives it as fromGoodsId.
                pushGoodsData(context, storeId, userOrderId, goodsId, acquisitionCost, goodsLogo);
            } else {
                // fromGoodsId is 0 in this branch, so getCustomer takes its real-store path with
                // the employee name and contact.
                getCustomer(context, storeId, userOrderId, fromGoodsId);

            }
        } else {//平台自营
            pushGoodsData(context, storeId, userOrderId, goodsId, acquisitionCost, goodsLogo);
        }
    }
}
