/*
 * Shows one work order that still has an amount to pay, and opens PaidEndOfPaymentActivity2 from
 * its button. setData first calls the base setData, then fills the row's views from the
 * WorkOrderModel. The state label is chosen from whether the order has a booking number. The click
 * listener passes the order number, store id, user order id and a booking flag. That flag is
 * derived from the same booking number that chooses the label and controls the booking row.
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
import com.ralmerex.owner.ui.workorder.PaidEndOfPaymentActivity2;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.calrilor.adapter.BaseViewHolder;

/**
 * 待付尾款
 */
public class OrderPendingPaymentBanlanceViewHolder extends BaseViewHolder<WorkOrderModel> {

	 private TextView tv_order_number;
	 private TextView tv_order_state;
	 private TextView tv_order_num;
	 private TextView btn_order_paid;
	 private LinearLayout linear_order_num;
	 private TextView tv_store_name;
	 private TextView tv_order_service_time;
	 private TextView tv_order_commodity_project;
	 private TextView tv_order_item;
	 private TextView tv_order_custom_commodity_project;
	 private TextView tv_order_jishi;
	 private TextView tv_order_dingjing;
	 private TextView tv_order_dingjing_title;
	 private Context context;


	public OrderPendingPaymentBanlanceViewHolder(ViewGroup parent,Context ctx) {
		// The views are looked up once, and the Context is stored after them. The click listener
		// reads the Context only when the button is pressed.
		super(parent, R.layout.item_order_pending_payment_banlance);
		tv_order_number = $(R.id.tv_order_number);
		tv_order_state  = $(R.id.tv_order_state);
		tv_order_num    = $(R.id.tv_order_num);
		tv_store_name     = $(R.id.tv_store_name);
		linear_order_num   = $(R.id.linear_order_num);
		tv_order_service_time   = $(R.id.tv_order_service_time);
		tv_order_commodity_project = $(R.id.tv_order_commodity_project);
		tv_order_item              = $(R.id.tv_order_item);
		tv_order_custom_commodity_project = $(R.id.tv_order_custom_commodity_project);
		tv_order_jishi = $(R.id.tv_order_jishi);
		tv_order_dingjing = $(R.id.tv_order_dingjing);
		btn_order_paid    = $(R.id.btn_order_paid);
		tv_order_dingjing_title = $(R.id.tv_order_dingjing_title);
		context = ctx;
	}

	@Override
	public void setData( final WorkOrderModel obj) {


		// The base class's own bind logic runs before any of this holder's views are written.
		super.setData(obj);
		tv_store_name.setText(obj.getStoreName());
		tv_order_number.setText("工单编号: "+obj.getOrderNumber());

		tv_order_service_time.setText(TimeUtils.formatTimeDifference2(obj.getOpenTime()));

		// A null or empty booking number hides the booking row. The visibility is set in both
		// branches so a reused holder matches the current order.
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
		tv_order_item.setText(StringUtils.getString(obj.getAllServiceName(),"无"));

		tv_order_commodity_project.setText(StringUtils.getString(obj.getGoodsName(),"无"));
		tv_order_custom_commodity_project.setText(StringUtils.getString(obj.getAllCustomName(),"无"));
		tv_order_jishi.setText(obj.getLicenseNumber()+"  "+obj.getChName());
		// The price is the "¥" sign followed by DecimalUtil.formatNum's output for the total.
		tv_order_dingjing.setText("¥"+DecimalUtil.formatNum(obj.getTotalPrice()));

		// The state label depends on the booking number. For example, an order with booking number
		// "B12" shows "待付尾款", and one whose number StringUtils.isEmpty reports as empty shows
		// "待付金额".
		if(StringUtils.isEmpty(obj.getStoreBookingNumber())){
			tv_order_state.setText("待付金额");
		}else{
			tv_order_state.setText("待付尾款");
		}
		// The listener is replaced on each bind, so every extra describes the order now shown.
		btn_order_paid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent mintent =new Intent(context, PaidEndOfPaymentActivity2.class);
				mintent.putExtra("orderNumber",obj.getOrderNumber());
				mintent.putExtra("storeId",obj.getStoreId());
				mintent.putExtra("userOrderId",obj.getUserOrderId());
				// "isbespoke" is true when the booking number, after StringUtils.getString, is not
				// empty. For example, "B12" sends true, which matches the "待付尾款" label chosen
				// above.
				mintent.putExtra("isbespoke",!StringUtils.isEmpty(StringUtils.getString(obj.getStoreBookingNumber())));

				context.startActivity(mintent);
			}
		});

	}


}
