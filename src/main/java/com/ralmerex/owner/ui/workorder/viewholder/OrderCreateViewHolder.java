/*
 * Fills one list row for a newly created order. It only writes the order number, services,
 * formatted service time, staff and note. setData shows no amount and sets no click listener, so
 * the row's button does nothing here.
 */
package com.ralmerex.owner.ui.workorder.viewholder;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.MyOrderModel;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

public class OrderCreateViewHolder extends BaseViewHolder<MyOrderModel> {

    private TextView tv_order_number = $(R.id.tv_order_number);
    private TextView tv_order_item = $(R.id.tv_order_item);
    private TextView tv_order_service_time = $(R.id.tv_order_service_time);
    private TextView tv_order_jishi = $(R.id.tv_order_jishi);
    private TextView tv_order_other = $(R.id.tv_order_other);
    private Button btn_order_paid = $(R.id.btn_order_paid);
    /**
     * Stored from the constructor, but setData does not read it.
     */
    private Context ctx;

    public OrderCreateViewHolder(ViewGroup parent, Context ctx) {
        super(parent, R.layout.item_order_created);
        this.ctx = ctx;
    }

    @Override
    public void setData(final MyOrderModel model) {
        // 工单编号
        tv_order_number.setText("订单号: " + model.getOrderNumber());
        // 工单项目
        tv_order_item.setText(model.getServiceList());
        // 服务时间
        String serviceTime = TimeUtils.formatTimeDifference2(model.getServiceTime());
        // The raw service time is formatted by TimeUtils.formatTimeDifference2 before it is shown.
        tv_order_service_time.setText(serviceTime);
        // 接单技师
        tv_order_jishi.setText(model.getOrderEmps());
        // 其他
        tv_order_other.setText(model.getNote());

    }
}
