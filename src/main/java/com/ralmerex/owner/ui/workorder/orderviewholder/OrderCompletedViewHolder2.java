/*
 * Shows one work order in a list row whose button opens EvaluateActivity2 for that order. The
 * constructor looks up the views in item_order_completed2 once. setData fills them from a
 * WorkOrderModel: store name, labelled order number, elapsed time since the open time, booking
 * number, goods, services, custom items, technician line and price. Item fields use
 * StringUtils.getString with "无" as the second argument. Each bind sets a new click listener that
 * passes the order number and store id to the activity.
 */
package com.ralmerex.owner.ui.workorder.orderviewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.ui.workorder.EvaluateActivity2;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

/**
 * 已完工
 */
public class OrderCompletedViewHolder2 extends BaseViewHolder<WorkOrderModel> {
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
	private TextView tv_order_dingjing;
	private TextView btn_order_paid;
	private Context ctx;

	public OrderCompletedViewHolder2(ViewGroup parent, Context context) {
		// The view fields are filled once here, so setData only writes text and visibility.
		super(parent, R.layout.item_order_completed2);
		this.ctx=context;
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
		tv_order_dingjing = $(R.id.tv_order_dingjing);
		btn_order_paid    = $(R.id.btn_order_paid);
	}

	@Override
	public void setData(final WorkOrderModel obj) {

		tv_store_name.setText(obj.getStoreName());
		tv_order_number.setText("工单编号: "+obj.getOrderNumber());

		// The time text comes from TimeUtils.formatTimeDifference2 on the order's open time.
		tv_order_service_time.setText(TimeUtils.formatTimeDifference2(obj.getOpenTime()));

		// The booking row is hidden when the number is null or empty. It is made visible again
		// when a later order bound to this holder has a number, so a reused row never keeps the
		// previous order's state.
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
		// The plate number and the name go into one view, separated by two spaces.
		tv_order_jishi.setText(obj.getLicenseNumber()+"  "+obj.getChName());
		tv_order_dingjing.setText("¥"+ DecimalUtil.formatNum(obj.getTotalPrice()));

		// The listener is replaced on every bind, so the extras always match the order now
		// displayed.
		btn_order_paid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mintent =new Intent(ctx, EvaluateActivity2.class);
				mintent.putExtra("orderNumber",obj.getOrderNumber());
				mintent.putExtra("storeId",obj.getStoreId());
				ctx.startActivity(mintent);
			}
		});
	}
}
