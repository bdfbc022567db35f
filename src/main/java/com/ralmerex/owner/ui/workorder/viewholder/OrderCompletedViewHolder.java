/*
 * Fills one list row for a completed order that can still be reviewed. setData writes the order
 * number, services, formatted service time, staff, note and total price. The total uses two
 * decimals, so 12.5 shows as "￥12.50". It then sets the button to start EvaluateActivity2 with the
 * order number and store id.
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
import com.ralmerex.owner.ui.workorder.EvaluateActivity2;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

public class OrderCompletedViewHolder extends BaseViewHolder<MyOrderModel> {

    private TextView tv_order_number = $(R.id.tv_order_number);
    private TextView tv_order_item = $(R.id.tv_order_item);
    private TextView tv_order_service_time = $(R.id.tv_order_service_time);
    private TextView tv_order_jishi = $(R.id.tv_order_jishi);
    private TextView tv_order_had_money = $(R.id.tv_order_had_money);
    private TextView tv_order_other = $(R.id.tv_order_other);
    private Button btn_order_paid = $(R.id.btn_order_paid);
    private Context ctx;

    public OrderCompletedViewHolder(ViewGroup parent, Context ctx) {
        super(parent, R.layout.item_order_completed);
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
        // The service time is formatted by TimeUtils.formatTimeDifference2 rather than shown raw.
        tv_order_service_time.setText(serviceTime);
        // 接单技师
        tv_order_jishi.setText(model.getOrderEmps());
        // 其他
        tv_order_other.setText(model.getNote());
        // 订单金额
        tv_order_had_money.setText("￥" + String.format("%.2f",model.getTotalPrice()));

        // Despite its id, this button opens the review screen; the listener is reset on each bind
        // so the captured model matches the row.
        btn_order_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {  // 跳转到评价界面
                Intent intent = new Intent(ctx, EvaluateActivity2.class);
                intent.putExtra("orderNumber",model.getOrderNumber());
                intent.putExtra("storeId", model.getStoreId());
                ctx.startActivity(intent);
            }
        });
    }
}
