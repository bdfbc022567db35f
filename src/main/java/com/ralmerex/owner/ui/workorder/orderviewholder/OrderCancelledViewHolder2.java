/*
 * Shows one cancelled work order in a list row and lets the user delete it after confirming.
 * setData copies the WorkOrderModel into the row's text views and sets btn_order_paid to open
 * DeleteOrderDialog. The dialog's positive button calls deleteOrder. deleteOrder posts the
 * session, store id and order number to the server. When the reply's "flag" is "true" it sends a
 * SubscribeOrdelActivity.orderAction broadcast; otherwise it shows the reply's "exp" text as a
 * toast. The Context given to the constructor is used for the dialog, the session lookup, the
 * broadcast and the toast.
 */
package com.ralmerex.owner.ui.workorder.orderviewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.workorder.SubscribeOrdelActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.calrilor.adapter.BaseViewHolder;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderCancelledViewHolder2 extends BaseViewHolder<WorkOrderModel> {

	private TextView   tv_order_number;
	private TextView   tv_order_item;
	private TextView   tv_order_service_time;
	private TextView   tv_order_state;
	private TextView   tv_order_jishi;
	private TextView   tv_order_dingjing;
	private TextView   tv_order_num;
	private LinearLayout  linear_order_num;
	private TextView   tv_store_name;
	private TextView   btn_order_paid;
	private Context ctx;


	public OrderCancelledViewHolder2(ViewGroup parent, Context context) {
		// Each view is looked up once here and kept in a field, so every later setData call writes
		// into the same widgets.
		super(parent, R.layout.item_order_cancle2);
		this.ctx = context;
		tv_order_number = $(R.id.tv_order_number);
		tv_order_item = $(R.id.tv_order_item);
		tv_order_service_time = $(R.id.tv_order_service_time);
		tv_order_state = $(R.id.tv_order_state);
		tv_order_jishi = $(R.id.tv_order_jishi);
		tv_order_dingjing = $(R.id.tv_order_dingjing);
		tv_order_num = $(R.id.tv_order_num);
		linear_order_num   = $(R.id.linear_order_num);
		tv_store_name = $(R.id.tv_store_name);
		btn_order_paid = $(R.id.btn_order_paid);

	}

	@Override
	public void setData(WorkOrderModel obj) {

		tv_store_name.setText(obj.getStoreName());

		// A null or empty booking number hides the booking row. The same holder can be bound to
		// another order later, so both branches set the visibility; a row hidden for one order is
		// then shown again for the next order that has a number.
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
		tv_order_service_time.setText(obj.getConvertServiceTime());
		tv_order_number.setText("工单编号: "+obj.getOrderNumber());
		tv_order_item.setText(StringUtils.getString(obj.getOrderItemNameStr(),"无"));
		// The plate number and the name are joined with two spaces into a single text view.
		tv_order_jishi.setText(obj.getLicenseNumber()+"  "+obj.getChName());
		tv_order_dingjing.setText("¥"+ DecimalUtil.formatNum(obj.getTotalPrice()));
		// Each bind replaces the previous listener, so a click always acts on the order now shown
		// and not on one bound earlier.
		btn_order_paid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				DeleteOrderDialog(obj, "删除工单", "确定", "取消");
			}
		});
	}


	/**
	 * 删除工单弹窗
	 *
	 * @param obj
	 * @param title
	 * @param positiveStr
	 * @param negativeStr
	 */
	private void DeleteOrderDialog(WorkOrderModel obj, String title, String positiveStr, String negativeStr) {
		// Only the positive button starts the deletion; the negative button's handler does nothing
		// itself.
		new UniversalDialog(ctx).builder().setTitle(title).setPositiveButton(positiveStr, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				 deleteOrder(obj);

			}
		}).setNegativeButton(negativeStr, new View.OnClickListener() {
			@Override
			public void onClick(View v) {

			}
		}).show();
	}

	/**
	 * 删除工单
	 */
	private void deleteOrder(final WorkOrderModel obj) {
		// The form sends three fields: the logged-in session from UserHelper, storeId turned into
		// text by concatenating it with "", and the order number.
		RequestParams mparams = new RequestParams("https://api.workorder.example/own/order/delOrder");
		mparams.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(ctx).getSession());
		mparams.addBodyParameter("storeId", obj.getStoreId()+"");
		mparams.addBodyParameter("orderNumber",obj.getOrderNumber());
		x.http().post(mparams, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				MyLog.e("yang", "onSuccess==" + result);
				final String flag = JsonUtil.getJsonValuesString(result, "flag");
				final String exp = JsonUtil.getJsonValuesString(result, "exp");
				// Only the exact string "true" counts as success; any other flag value shows the
				// server's "exp" message instead.
				if (flag.equals("true")){
					//通知刷新数据发送广播
					Intent intent =new Intent();
					intent.setAction(SubscribeOrdelActivity.orderAction);
					// The extra is 0 when SubscribeOrdelActivity.currentId() returns 0 and 4 for
					// any other value. For example, a current id of 2 sends 4.
					if(SubscribeOrdelActivity.currentId()==0){
						intent.putExtra("currentId", 0);
					}else{
						intent.putExtra("currentId",4);
					}
					ctx.sendBroadcast(intent);
				}else{
					PhoneUtils.ShowToastMessage(ctx, exp);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// A failed request is only logged, so no toast is shown and no broadcast is sent.
				MyLog.e("yang", "onError==" + ex.toString());
			}

			@Override
			public void onCancelled(CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}


}
