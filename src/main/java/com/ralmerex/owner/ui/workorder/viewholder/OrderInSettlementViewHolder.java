/*
 * Shows one order waiting for final settlement in a row built from item_order_insettlement, with
 * the deposit already paid and the balance still due. The constructor finds the views once, and
 * setData fills them from a MyOrderModel and re-binds the pay button to that same order. Tapping
 * the button opens PaidEndOfPaymentActivity, handing it the order number and store id so the next
 * screen can pay the balance.
 */
package com.ralmerex.owner.ui.workorder.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyOrderModel;
import com.ralmerex.owner.ui.workorder.PaidEndOfPaymentActivity;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

public class OrderInSettlementViewHolder extends BaseViewHolder<MyOrderModel> {
    private TextView tv_order_number;
    private TextView tv_order_item;
    private TextView tv_order_service_time;
    private TextView tv_order_jishi;
    private TextView tv_order_had_money;
    private TextView tv_order_other;
    private TextView tv_order_dingjing;
    private Button btn_order_paid;
    private Context ctx;

    public OrderInSettlementViewHolder(ViewGroup itemView, Context ctx) {
        super(itemView, R.layout.item_order_insettlement);

        this.ctx = ctx;

        tv_order_number = $(R.id.tv_order_number);
        tv_order_item = $(R.id.tv_order_item);
        tv_order_service_time = $(R.id.tv_order_service_time);
        tv_order_jishi = $(R.id.tv_order_jishi);
        tv_order_had_money = $(R.id.tv_order_had_money);
        tv_order_other = $(R.id.tv_order_other);
        tv_order_dingjing = $(R.id.tv_order_dingjing);

        btn_order_paid = $(R.id.btn_order_paid);
    }

    @Override
    public void setData(final MyOrderModel model) {
        tv_order_number.setText("订单号: " + model.getOrderNumber());
        tv_order_item.setText(model.getServiceList());
        String formatTimeDifference2 = TimeUtils.formatTimeDifference2(model.getServiceTime());
        tv_order_service_time.setText(formatTimeDifference2);
        tv_order_jishi.setText(model.getOrderEmps());
        tv_order_had_money.setText("￥" + String.format("%.2f", model.getActualDepositAmount()));
        tv_order_other.setText(model.getNote());
        // The balance line uses getPayAmount with a fixed label and two decimals, e.g. 300 becomes
        // the label followed by "￥300.00", while tv_order_had_money above shows the deposit.
        tv_order_dingjing.setText("尾款: ￥" + String.format("%.2f", model.getPayAmount()));


        // A new listener is set on every bind and replaces the old one, so a recycled row always
        // opens payment for the order it currently shows; the parameter is final so the anonymous
        // class can capture it.
        btn_order_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launched from the ctx given to the constructor, not from the clicked view.
                Intent intent = new Intent(ctx, PaidEndOfPaymentActivity.class);
                // The receiving activity has to read these same key names, "orderNumber" and
                // "storeId", to find the order.
                intent.putExtra("orderNumber", model.getOrderNumber());
                intent.putExtra("storeId", model.getStoreId());
                ctx.startActivity(intent);
            }
        });
    }
}
