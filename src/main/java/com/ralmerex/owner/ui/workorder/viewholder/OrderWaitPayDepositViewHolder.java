/*
 * Shows one order still waiting for its deposit in a row built from item_order_waitpaydeposit. The
 * constructor finds the views and the pay button once, and setData fills the text from a
 * MyOrderModel and re-binds the button to that order. Tapping the button opens
 * PaidSubscriptionActivity with the order number and store id, which is the path from this list to
 * paying the deposit.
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
import com.ralmerex.owner.ui.workorder.PaidSubscriptionActivity;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

public class OrderWaitPayDepositViewHolder extends BaseViewHolder<MyOrderModel> {

    private TextView tv_order_number;
    private TextView tv_order_create_time;
    private TextView tv_order_item;
    private TextView tv_order_service_time;
    private TextView tv_order_jishi;
    private TextView tv_order_other;
    private TextView tv_order_dingjing;
    private Button btn_order_paid;

    private Context ctx;


    public OrderWaitPayDepositViewHolder(ViewGroup itemView, Context ctx) {
        super(itemView, R.layout.item_order_waitpaydeposit);

        this.ctx = ctx;

        tv_order_number = $(R.id.tv_order_number);
        tv_order_create_time = $(R.id.tv_order_create_time);
        tv_order_item = $(R.id.tv_order_item);
        tv_order_service_time = $(R.id.tv_order_service_time);
        tv_order_jishi = $(R.id.tv_order_jishi);
        tv_order_other = $(R.id.tv_order_other);
        tv_order_dingjing = $(R.id.tv_order_dingjing);
        btn_order_paid = $(R.id.btn_order_paid);


    }

    @Override
    public void setData(final MyOrderModel model) {
        tv_order_number.setText("订单号: " + model.getOrderNumber());
        tv_order_item.setText(model.getServiceList()); // 项目
        String formatTimeDifference2 = TimeUtils.formatTimeDifference2(model.getServiceTime());
        tv_order_service_time.setText(formatTimeDifference2); // 服务时间
        tv_order_jishi.setText(model.getOrderEmps()); // 技师
        tv_order_other.setText(model.getNote());
        // The deposit is printed with two decimals after its label, e.g. 80 becomes "￥80.00" after
        // the label; this holder shows no separate amount view.
        tv_order_dingjing.setText("订金: ￥" + String.format("%.2f", model.getActualDepositAmount())); // 订金

        // Re-set on every bind, so a reused row never opens payment for an order it showed
        // earlier; the captured final model is the one bound last.
        btn_order_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ctx, PaidSubscriptionActivity.class);
                // These extra keys are what PaidSubscriptionActivity has to read to know which
                // order and store the deposit is for.
                intent.putExtra("orderNumber", model.getOrderNumber());
                intent.putExtra("storeId", model.getStoreId());
                ctx.startActivity(intent);
            }
        });


    }
}
