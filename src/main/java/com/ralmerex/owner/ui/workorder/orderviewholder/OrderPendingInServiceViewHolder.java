/*
 * Shows one work order in a list row with a price but no button. The constructor looks up the
 * views in item_order_in_service once. setData fills them from a WorkOrderModel: store name,
 * labelled order number, elapsed time since the open time, optional booking number, goods,
 * services, custom items, technician line and price. Item fields use StringUtils.getString with
 * "无" as the second argument.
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

/**
 * 待服务
 */
public  class OrderPendingInServiceViewHolder extends BaseViewHolder<WorkOrderModel>{

	private TextView tv_order_number;
	private TextView tv_order_state;
	private TextView tv_order_num;
	private TextView tv_order_service_time;
	private TextView tv_order_commodity_project;
	private TextView tv_order_item;
	private TextView tv_order_custom_commodity_project;
	private TextView tv_order_jishi;
	private TextView tv_order_dingjing;
	private LinearLayout linear_order_num;
	private TextView   tv_store_name;
	private Context ctx;

	public OrderPendingInServiceViewHolder(ViewGroup parent, Context context) {
		// The views are looked up once in this layout and written into again on each bind.
		super(parent, R.layout.item_order_in_service);
		this.ctx=context;
		tv_order_number = $(R.id.tv_order_number);
		tv_order_state  = $(R.id.tv_order_state);
		tv_order_num    = $(R.id.tv_order_num);
		tv_order_service_time   = $(R.id.tv_order_service_time);
		tv_order_commodity_project = $(R.id.tv_order_commodity_project);
		tv_order_item              = $(R.id.tv_order_item);
		tv_order_custom_commodity_project = $(R.id.tv_order_custom_commodity_project);
		tv_order_jishi = $(R.id.tv_order_jishi);
		tv_order_dingjing = $(R.id.tv_order_dingjing);
		linear_order_num   = $(R.id.linear_order_num);
		tv_store_name = $(R.id.tv_store_name);
	}

	@Override
	public void setData(WorkOrderModel obj) {
		tv_store_name.setText(obj.getStoreName());
		tv_order_number.setText("工单编号: "+obj.getOrderNumber());
		// The time text is TimeUtils.formatTimeDifference2 applied to the open time.
		tv_order_service_time.setText(TimeUtils.formatTimeDifference2(obj.getOpenTime()));

		// The booking row is shown only for a non-null, non-empty booking number. Setting
		// visibility in both branches keeps a reused holder from carrying over the previous
		// order's state.
		if (obj.getStoreBookingNumber() != null && !obj.getStoreBookingNumber().isEmpty() ) {
			if (linear_order_num .getVisibility() == View.GONE) {
				linear_order_num .setVisibility(View.VISIBLE);
			}
			tv_order_num.setText(obj.getStoreBookingNumber());
		} else {
			if (linear_order_num .getVisibility() == View.VISIBLE) {
				linear_order_num .setVisibility(View.GONE);
			}
		}
		tv_order_commodity_project.setText(StringUtils.getString(obj.getGoodsName(),"无"));
		tv_order_item.setText(StringUtils.getString(obj.getAllServiceName(),"无"));
		tv_order_custom_commodity_project.setText(StringUtils.getString(obj.getAllCustomName(),"无"));
		// The plate number and the name are joined by two spaces in one view.
		tv_order_jishi.setText(obj.getLicenseNumber()+"  "+obj.getChName());
		// The price is the "¥" sign followed by whatever DecimalUtil.formatNum returns for the
		// total price.
		tv_order_dingjing.setText("¥"+ DecimalUtil.formatNum(obj.getTotalPrice()));
	}
}
