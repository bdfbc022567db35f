/*
 * Shows one work order in a list row with no price and no button. The constructor looks up the
 * views in item_order_created2 once. setData writes the store name, labelled order number,
 * converted service time, optional booking number, goods, services, custom items and technician
 * line. Item fields use StringUtils.getString with "无" as the second argument.
 */
package com.ralmerex.owner.ui.workorder.orderviewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.utils.StringUtils;
import com.calrilor.adapter.BaseViewHolder;

/**
 * 已创建
 */
public class OrderCreateViewHolder2  extends BaseViewHolder<WorkOrderModel> {

	private TextView tv_order_number;
	private TextView   tv_order_state;
	private TextView   tv_order_num;
	private LinearLayout linear_order_num;
	private TextView   tv_store_name;
	private TextView tv_order_service_time;
	private TextView tv_order_commodity_project;
	private TextView tv_order_item;
	private TextView tv_order_custom_commodity_project;
	private TextView tv_order_jishi;
	private Context ctx;
	public OrderCreateViewHolder2(ViewGroup parent, Context context) {
		// Every view is found once here and reused when setData runs for another order.
		super(parent, R.layout.item_order_created2);
		this.ctx = context;
		tv_order_number = $(R.id.tv_order_number);
		tv_order_state  = $(R.id.tv_order_state);
		tv_order_num    = $(R.id.tv_order_num);
		linear_order_num   = $(R.id.linear_order_num);
		tv_store_name     = $(R.id.tv_store_name);
		tv_order_service_time   = $(R.id.tv_order_service_time);
		tv_order_commodity_project = $(R.id.tv_order_commodity_project);
		tv_order_item              = $(R.id.tv_order_item);
		tv_order_custom_commodity_project = $(R.id.tv_order_custom_commodity_project);
		tv_order_jishi = $(R.id.tv_order_jishi);
	}

	@Override
	public void setData(WorkOrderModel obj) {

		tv_store_name.setText(obj.getStoreName());
		tv_order_number.setText("工单编号: "+obj.getOrderNumber());


		// This row shows getConvertServiceTime() as given, rather than an elapsed time computed
		// from the open time.
		tv_order_service_time.setText(obj.getConvertServiceTime());


		// A null or empty booking number hides the booking row, and a non-empty one shows it. Both
		// branches run on every bind because the holder may be reused for a different order.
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
		// The plate number and the name are joined by two spaces.
		tv_order_jishi.setText(obj.getLicenseNumber()+"  "+obj.getChName());

	}
}
