/*
 * Shows one order waiting for service in a row built from item_order_waitservice. The constructor
 * finds the row's six text views once, and each setData call overwrites all of them from the given
 * MyOrderModel, so a reused row shows only the newly bound order. The amount shown is the deposit
 * already paid.
 */
package com.ralmerex.owner.ui.workorder.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyOrderModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

public class OrderWaitServiceViewHolder extends BaseViewHolder<MyOrderModel> {
    private TextView tv_order_number;
    private TextView tv_order_item;
    private TextView tv_order_service_time;
    private TextView tv_order_jishi;
    private TextView tv_order_had_money;
    private TextView tv_order_other;
    private Context ctx;

    public OrderWaitServiceViewHolder(ViewGroup itemView, Context ctx) {
        super(itemView, R.layout.item_order_waitservice);
        this.ctx = ctx;

        tv_order_number = $(R.id.tv_order_number);
        tv_order_item = $(R.id.tv_order_item);
        tv_order_service_time = $(R.id.tv_order_service_time);
        tv_order_jishi = $(R.id.tv_order_jishi);
        tv_order_had_money = $(R.id.tv_order_had_money);
        tv_order_other = $(R.id.tv_order_other);

    }

    @Override
    public void setData(MyOrderModel model) {
        tv_order_number.setText("订单号: " + model.getOrderNumber());
        tv_order_item.setText(model.getServiceList());
        String formatTimeDifference2 = TimeUtils.formatTimeDifference2(model.getServiceTime());
        tv_order_service_time.setText(formatTimeDifference2);
        tv_order_jishi.setText(model.getOrderEmps());
        // Shows the paid deposit, not the total, with two decimals, e.g. 120 becomes "￥120.00".
        tv_order_had_money.setText("￥" + String.format("%.2f", model.getActualDepositAmount()));
        tv_order_other.setText(model.getNote());

    }
}
