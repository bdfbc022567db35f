/*
 * Fills one list row for a cancelled order (MyOrderModel) and lets the owner delete it. setData
 * writes the order number, services, service time, staff, note and paid deposit, and wires the
 * button to DeleteOrderDialog. Confirming the dialog calls deleteOrder, which posts the session,
 * store id and order number with xUtils. It reads "flag" and "exp" from the JSON reply; on success
 * it broadcasts SubscribeOrdelActivity.orderAction, and otherwise it shows the server's message.
 */
package com.ralmerex.owner.ui.workorder.viewholder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.MyOrderModel;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.ui.workorder.SubscribeOrdelActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.TimeUtils;
import com.ralmerex.owner.widget.UniversalDialog;
import com.calrilor.adapter.BaseViewHolder;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class OrderCancelledViewHolder extends BaseViewHolder<MyOrderModel> {

    private TextView tv_order_number = $(R.id.tv_order_number);
    private TextView tv_order_item = $(R.id.tv_order_item);
    private TextView tv_order_service_time = $(R.id.tv_order_service_time);
    private TextView tv_order_jishi = $(R.id.tv_order_jishi);
    private TextView tv_order_had_money = $(R.id.tv_order_had_money);
    private TextView tv_order_other = $(R.id.tv_order_other);
    /**
     * Despite its id, this button deletes the order.
     */
    private Button btn_order_paid = $(R.id.btn_order_paid);
    private Context ctx;

    public OrderCancelledViewHolder(ViewGroup parent, Context ctx) {
        super(parent, R.layout.item_order_cancelled);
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
        // The raw service time goes through TimeUtils.formatTimeDifference2 before display.
        tv_order_service_time.setText(serviceTime);
        // 接单技师
        tv_order_jishi.setText(model.getOrderEmps());
        // 其他
        tv_order_other.setText(model.getNote());
        // 已付订金
        tv_order_had_money.setText("￥" + String.format("%.2f",model.getActualDepositAmount()));

		//删除订单
		btn_order_paid.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The title and button labels are passed in, so the same dialog method could be
				// used with other wording.
				DeleteOrderDialog(model,"删除订单","确定","取消");
			}
		});

    }

	//删除订单
	private void DeleteOrderDialog(final MyOrderModel model, String headtitle, String positive, String negative) {

		// Only the positive button acts; the negative one has an empty handler, and nothing is
		// sent unless the user confirms.
		new UniversalDialog(ctx)
				.builder().setTitle(headtitle)
				.setPositiveButton(positive, new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						deleteOrder(model);
					}
				})
				.setNegativeButton(negative, new View.OnClickListener() {
					@Override
					public void onClick(View view) {

					}
				}).show();
	}


	private void deleteOrder(MyOrderModel model) {

		RequestParams params1 = new RequestParams("https://api.carservice.example/own/order/delOrder");
		// The session is read from stored login info each time the delete runs, and the int store
		// id is sent as text.
		params1.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(ctx).getSession());
		params1.addBodyParameter("storeId", ""+model.getStoreId());
		params1.addBodyParameter("orderNumber", model.getOrderNumber());
		x.http().post(params1, new Callback.CommonCallback<String>() {

			@Override
			public void onSuccess(String result) {
				MyLog.e("yang", "onSuccess==" + result);

				String flag = JsonUtil.getJsonValuesString(result, "flag");
				String exp = JsonUtil.getJsonValuesString(result, "exp");

				// Success is judged only by the "flag" value being the string "true"; any other
				// value counts as failure, and the server's "exp" text is shown as a toast.
				if (flag.equals("true")) {
					Intent intent = new Intent();
					intent.setAction(SubscribeOrdelActivity.orderAction);
					// The broadcast tells the list which tab to show: if
					// SubscribeOrdelActivity.currentId() is 0 it sends 0, and for any other tab it
					// sends 4.
					if(SubscribeOrdelActivity.currentId()==0) {
						intent.putExtra("currentId", 0);
					}else {
						intent.putExtra("currentId", 4);
					}
					ctx.sendBroadcast(intent);
				} else {
					PhoneUtils.ShowToastMessage(ctx,exp);
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Network errors are only logged; the user sees no message, and the row stays as
				// it was.
				MyLog.e("yang", "onError==" + ex.toString());
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {

			}
		});
	}
}
