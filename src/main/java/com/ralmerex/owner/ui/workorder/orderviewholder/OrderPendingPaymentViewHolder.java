/*
 * Fills one list row for a work order whose deposit is still unpaid, and starts a countdown to the
 * payment deadline. setData must run on every bind. It writes the store, order number, service
 * time, item names, technician and deposit text. It then works out the deadline from the order's
 * creation time plus the shared OrderFragment.unPaidDepositTime hours and gives the countdown view
 * the time left. Last, it sets the pay button to open PaidSubscriptionActivity for the current
 * model.
 */
package com.ralmerex.owner.ui.workorder.orderviewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.ui.workorder.OrderFragment;
import com.ralmerex.owner.ui.workorder.PaidSubscriptionActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.CountdownView;
import com.calrilor.adapter.BaseViewHolder;

public class OrderPendingPaymentViewHolder extends BaseViewHolder<WorkOrderModel> {

    private TextView tv_order_number = $(R.id.tv_order_number);
    private TextView tv_order_item = $(R.id.tv_order_item);
    private TextView tv_order_service_time = $(R.id.tv_order_service_time);
    private TextView tv_order_state = $(R.id.tv_order_state);
    private TextView tv_order_jishi = $(R.id.tv_order_jishi);
    private TextView tv_order_dingjing = $(R.id.tv_order_dingjing);
    private CountdownView cv_seckill = $(R.id.cv_seckill);
    private TextView btn_order_paid = $(R.id.btn_order_paid);
    private TextView tv_store_name = $(R.id.tv_store_name);
    /**
     * Kept from the constructor but not read in this class; the click handler uses getContext()
     * from the base holder instead.
     */
    private Context context;

    public OrderPendingPaymentViewHolder(ViewGroup parent, Context context) {
        super(parent, R.layout.item_order_pending_payment);
        this.context = context;
    }

    @Override
    public void setData(final WorkOrderModel model) {
        super.setData(model);
        tv_store_name.setText(model.getStoreName());
        // 工单编号
        tv_order_number.setText("工单编号: " + model.getOrderNumber());
        // 服务时间
        tv_order_service_time.setText(model.getConvertServiceTime());
        // 工单项目
        tv_order_item.setText(StringUtils.getString(model.getOrderItemNameStr(), "无"));
        // 接单技师
        tv_order_jishi.setText(model.getLicenseNumber() + "  " + model.getChName());
        // 订金金额
        tv_order_dingjing.setText("¥" + DecimalUtil.formatNum(model.getTotalPrice()));


        //使用Long 是为了避免超出范围
        long CreateTime = Long.parseLong(model.getCreateTime()) + Integer.parseInt(OrderFragment.unPaidDepositTime) * 60 * 60 * 1000;
        // Worked example: created at 1,000,000 ms with unPaidDepositTime "2" gives a deadline of
        // 1,000,000 + 2 × 3,600,000 = 8,200,000 ms; if PhoneUtils.getTime() returns 5,000,000, the
        // countdown starts from 3,200,000 ms. getCreateTime and unPaidDepositTime must hold
        // numeric strings, or parseLong/parseInt throw NumberFormatException.
        long residueTime = CreateTime - PhoneUtils.getTime();
        cv_seckill.start(residueTime);

        // The listener is replaced on every bind, so a recycled row always opens payment for the
        // model it shows now, which the final parameter captures.
        btn_order_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), PaidSubscriptionActivity.class);
                intent.putExtra("orderNumber", model.getOrderNumber());
                intent.putExtra("userOrderId", model.getUserOrderId());
                // Besides the order's identifiers, the intent carries the fixed type value "2".
                intent.putExtra("type", "2");
                intent.putExtra("storeId", model.getStoreId());
                getContext().startActivity(intent);
            }
        });
    }
}
