/*
 * Fills one list row for a cancelled work order, with no buttons. setData writes the store, order
 * number, and a time taken from the model's open time and formatted by
 * TimeUtils.formatTimeDifference2. It also writes goods, service and custom item names, technician
 * and total price. The booking-number row is shown only when the model has a non-empty store
 * booking number.
 */
package com.ralmerex.owner.ui.workorder.orderviewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

public class OrderWorkCancleViewHolder extends BaseViewHolder<WorkOrderModel> {

    private TextView tv_order_number = $(R.id.tv_order_number);
    private TextView tv_order_state = $(R.id.tv_order_state);
    private TextView tv_order_num = $(R.id.tv_order_num);
    private TextView tv_order_service_time = $(R.id.tv_order_service_time);
    private TextView tv_order_commodity_project = $(R.id.tv_order_commodity_project);
    private TextView tv_order_item = $(R.id.tv_order_item);
    private TextView tv_order_custom_commodity_project = $(R.id.tv_order_custom_commodity_project);
    private TextView tv_order_jishi = $(R.id.tv_order_jishi);
    private TextView tv_order_dingjing = $(R.id.tv_order_dingjing);
    private LinearLayout linear_order_num = $(R.id.linear_order_num);
    private TextView tv_store_name = $(R.id.tv_store_name);
    /**
     * Stored from the constructor but not used by setData.
     */
    private Context ctx;

    public OrderWorkCancleViewHolder(ViewGroup parent, Context ctx) {
        super(parent, R.layout.item_order_work_cancle);
        this.ctx = ctx;
    }

    @Override
    public void setData(final WorkOrderModel model) {
        // Each text is set on every bind so a recycled row never keeps values from an earlier
        // order; the three name fields pass "无" as StringUtils.getString's fallback argument.
        tv_store_name.setText(model.getStoreName());
        // 工单编号
        tv_order_number.setText("工单编号: " + model.getOrderNumber());
        // 服务时间
        tv_order_service_time.setText(TimeUtils.formatTimeDifference2(model.getOpenTime()));

        // Rows are recycled, so visibility is set both ways: a null or empty booking number hides
        // the row, and any other value shows it with that number.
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
        //商品项目
        tv_order_commodity_project.setText(StringUtils.getString(model.getGoodsName(),"无"));
        // 工单项目
        tv_order_item.setText(StringUtils.getString(model.getAllServiceName(),"无"));
        // 自定义项目
        tv_order_custom_commodity_project.setText(StringUtils.getString(model.getAllCustomName(),"无"));
        // 接单技师
        tv_order_jishi.setText(model.getLicenseNumber()+"  "+model.getChName());
        // 订金金额
        tv_order_dingjing.setText("¥" + DecimalUtil.formatNum(model.getTotalPrice()));
    }

}
