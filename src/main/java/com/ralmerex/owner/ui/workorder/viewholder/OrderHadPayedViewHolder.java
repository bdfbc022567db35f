/*
 * Shows one paid order in a list row built from item_order_had_payed. The constructor finds the
 * row's text views once, and each later setData call overwrites all six of them from the given
 * MyOrderModel, so nothing carries over when a row is reused. Unlike the deposit-based holders,
 * this row shows the order's total price as its amount.
 */
package com.ralmerex.owner.ui.workorder.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyOrderModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

public class OrderHadPayedViewHolder extends BaseViewHolder<MyOrderModel> {
    private TextView tv_order_number;
    private TextView tv_order_item;
    private TextView tv_order_service_time;
    private TextView tv_order_jishi;
    private TextView tv_order_had_money;
    private TextView tv_order_other;
    private Context ctx;

    public OrderHadPayedViewHolder(ViewGroup itemView, Context ctx) {
        super(itemView, R.layout.item_order_had_payed);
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

        tv_order_other.setText(model.getNote());
        // The amount is written with exactly two decimals after a yuan sign, e.g. a total of 128.5
        // becomes "￥128.50"; "%.2f" formats with the default locale, so the decimal separator
        // follows the device settings.
        tv_order_had_money.setText("￥" + String.format("%.2f", model.getTotalPrice()));
    }
}
