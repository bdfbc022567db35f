/*
 * Fills one list row for a work order waiting for service and lets the owner cancel the booking.
 * setData writes the order fields and shows the store booking-number row only when that number is
 * non-empty. The cancel button opens a confirmation dialog through showDialog; confirming calls
 * setCancle. setCancle sends an OrderCancleApi request through HttpManager and, on success,
 * broadcasts SubscribeOrdelActivity.orderAction so the order list can react.
 */
package com.ralmerex.owner.ui.workorder.orderviewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.api.OrderCancleApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.workorder.SubscribeOrdelActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.CountdownView;
import com.ralmerex.owner.widget.UniversalDialog;
import com.calrilor.adapter.BaseViewHolder;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

public class OrderPendingServiceViewHolder extends BaseViewHolder<WorkOrderModel> {

    private TextView tv_order_number = $(R.id.tv_order_number);
    private TextView tv_order_state = $(R.id.tv_order_state);
    private LinearLayout linear_order_num = $(R.id.linear_order_num);
    private TextView tv_order_num = $(R.id.tv_order_num);
    private TextView tv_order_item = $(R.id.tv_order_item);
    private TextView tv_order_service_time = $(R.id.tv_order_service_time);
    private TextView tv_order_jishi = $(R.id.tv_order_jishi);
    private TextView tv_order_dingjing = $(R.id.tv_order_dingjing);
    private TextView btn_order_paid = $(R.id.btn_order_paid);
    private CountdownView cv_seckill = $(R.id.cv_seckill);
    private TextView tv_store_name  = $(R.id.tv_store_name);

    /**
     * Used both as the dialog's context and as the RxAppCompatActivity passed to the request, so
     * the holder must be built with such an activity.
     */
    private Context ctx;

    public OrderPendingServiceViewHolder(ViewGroup parent, Context ctx) {
        super(parent, R.layout.item_order_wait_service);
        this.ctx = ctx;
    }

    @Override
    public void setData(final WorkOrderModel model) {
        tv_store_name.setText(model.getStoreName());
        // 工单编号
        tv_order_number.setText("工单编号: " + model.getOrderNumber());
        // Both branches are needed because rows are recycled: a row that showed a booking number
        // must hide the row again for a model without one, and the reverse. Both null and "" count
        // as no number.
        if (model.getStoreBookingNumber() != null && !model.getStoreBookingNumber().isEmpty()) {
            if (linear_order_num.getVisibility() == View.GONE) {
                linear_order_num.setVisibility(View.VISIBLE);
            }
            tv_order_num.setText(model.getStoreBookingNumber() );
        } else {
            if (linear_order_num.getVisibility() == View.VISIBLE) {
                linear_order_num.setVisibility(View.GONE);
            }
        }
        // 服务时间
        tv_order_service_time.setText(model.getConvertServiceTime());
        // 工单项目
        tv_order_item.setText(StringUtils.getString(model.getOrderItemNameStr(),"无"));
        // 接单技师
        tv_order_jishi.setText(model.getLicenseNumber() + "  " + model.getChName());
        // 订金金额
        tv_order_dingjing.setText("¥" + DecimalUtil.formatNum(model.getTotalPrice()));

        // The button here starts cancellation, not payment; the final model is captured so the
        // dialog acts on the order this row shows now.
        btn_order_paid.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            showDialog(model);
                        }
                    });
    }

    private void showDialog(final WorkOrderModel model) {
        // Only the message depends on whether a deposit was paid: any non-zero amount gets the
        // text saying the deposit will be refunded, while exactly 0.0 gets a plain confirmation.
        // Both buttons and the cancel action are the same in both branches.
        if (model.getPayedDepositAmount() !=0.0) {
            new UniversalDialog(ctx).builder().setCancelable(false)
                    .setMsg("取消预约，订金将全部原路退回，\n请及时查收~")
                    .setPositiveButton("我再想想", new View.OnClickListener() {
                        // The "think again" button does nothing of its own; it only closes the
                        // choice without cancelling.
                        @Override
                        public void onClick(View v) {

                        }
                    }).setNegativeButton("执意离去", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the "leave anyway" button sends the cancel request, using the user
                    // order id and store id.
                    setCancle(model.getUserOrderId(),model.getStoreId());
                }
            }).show();
        } else {
            new UniversalDialog(ctx).builder().setCancelable(false)
                    .setMsg("确定取消预约？")
                    .setPositiveButton("我再想想", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).setNegativeButton("执意离去", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCancle(model.getUserOrderId(),model.getStoreId());
                }
            }).show();
        }


    }


    /**
     * 取消
     */
    private void setCancle(String userOrderId, int storeId) {

        // On success, the broadcast and toast run after the server accepts the cancel; on failure,
        // the base onError runs first, then the trace is printed and a failure toast is shown. The
        // row itself is not changed here; refreshing is left to whoever receives the broadcast.
        OrderCancleApi OrderCancleApi = new OrderCancleApi(new HttpOnNextListener<Object>() {
            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.setAction(SubscribeOrdelActivity.orderAction);
                // currentId 0 goes with the broadcast so the receiver knows which list position to
                // show.
                intent.putExtra("currentId", 0);
                ctx.sendBroadcast(intent);
                PhoneUtils.ShowToastMessage(ctx,"取消预约成功");
            }
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                PhoneUtils.ShowToastMessage(ctx,"取消预约失败");
            }
        }, (RxAppCompatActivity) ctx);
        // The session comes from the stored login info; getSessionInfoModel(ctx) must return a
        // non-null model or this line throws.
        OrderCancleApi.setSession(UserHelper.getInstance().getSessionInfoModel(ctx).getSession());
        // The API takes the store id as a string, so the int is turned into text here.
        OrderCancleApi.setStoreId("" + storeId);
        OrderCancleApi.setUserOrderId(userOrderId);
        HttpManager.getInstance().doHttpDeal(OrderCancleApi);
    }
}
