/*
 * Binds about thirty views of an order-detail layout into fields of an OrderDetailActivity and
 * clears them again when asked. Unlike a screen with handlers, it attaches no click listeners, so
 * binding is only lookups by id and assignments to fields. The constructor must run first and
 * unbind() exactly once afterwards. After unbind() every bound field on the activity is null, so
 * code in the activity that runs later must not rely on them.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.NoScrollRecyclerView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null value is what marks the bindings as
   * cleared.
   */
  private OrderDetailActivity target;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Searches from the window's decor view, so ids anywhere in the activity's content are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target, View source) {
    // Stored before any lookup so unbind() has the activity to clear even if binding is done only
    // partly.
    this.target = target;

    // Every lookup is required: a missing id or a view of another type aborts binding with an
    // exception naming the quoted field.
    target.tvOrderTopStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_top_status, "field 'tvOrderTopStatus'", TextView.class);
    target.tvOrderTopTime = Utils.findRequiredViewAsType(source, R.id.tv_order_top_time, "field 'tvOrderTopTime'", TextView.class);
    target.imgOrderDetailStatus = Utils.findRequiredViewAsType(source, R.id.img_order_detail_status, "field 'imgOrderDetailStatus'", ImageView.class);
    target.tvReceiverPeople = Utils.findRequiredViewAsType(source, R.id.tv_receiver_people, "field 'tvReceiverPeople'", TextView.class);
    target.tvReceiverPeoplePhone = Utils.findRequiredViewAsType(source, R.id.tv_receiver_people_phone, "field 'tvReceiverPeoplePhone'", TextView.class);
    target.tvReceiverPeopleAddress = Utils.findRequiredViewAsType(source, R.id.tv_receiver_people_address, "field 'tvReceiverPeopleAddress'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    // The view under R.id.recycleview must be a NoScrollRecyclerView, not a plain RecyclerView, or
    // the type check fails.
    target.recycleView = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleView'", NoScrollRecyclerView.class);
    target.tvOrderDetailInstallMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_install_money, "field 'tvOrderDetailInstallMoney'", TextView.class);
    // Both a TextView and its enclosing RelativeLayout row are bound, so the activity can fill in
    // the amount and also hide or show the whole row.
    target.rlOrderDetailInstallMoney = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_install_money, "field 'rlOrderDetailInstallMoney'", RelativeLayout.class);
    target.tvOrderDetailDiscount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_discount, "field 'tvOrderDetailDiscount'", TextView.class);
    target.rlOrderDetailDiscount = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_discount, "field 'rlOrderDetailDiscount'", RelativeLayout.class);
    target.tvOrderDetailFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_freight, "field 'tvOrderDetailFreight'", TextView.class);
    target.tvOrderDetailActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_actual_payment, "field 'tvOrderDetailActualPayment'", TextView.class);
    target.tvGrowthValue = Utils.findRequiredViewAsType(source, R.id.tv_growth_value, "field 'tvGrowthValue'", TextView.class);
    target.tvOrderDetailNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_number, "field 'tvOrderDetailNumber'", TextView.class);
    target.tvOrderDetailAccount = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_account, "field 'tvOrderDetailAccount'", TextView.class);
    target.tvOrderDetailCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_create_time, "field 'tvOrderDetailCreateTime'", TextView.class);
    // The pay, delivery, receive, install, evaluate and cancel time views are bound separately, so
    // the activity can fill in each one on its own.
    target.tvOrderDetailPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_time, "field 'tvOrderDetailPayTime'", TextView.class);
    target.tvOrderDetailDeliveryTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_delivery_time, "field 'tvOrderDetailDeliveryTime'", TextView.class);
    target.tvOrderDetailReceiverTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_receiver_time, "field 'tvOrderDetailReceiverTime'", TextView.class);
    target.tvOrderDetailInstallTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_install_time, "field 'tvOrderDetailInstallTime'", TextView.class);
    target.tvOrderDetailEvaluateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_evaluate_time, "field 'tvOrderDetailEvaluateTime'", TextView.class);
    target.tvOrderDetailCancelTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_cancel_time, "field 'tvOrderDetailCancelTime'", TextView.class);
    // The three bottom views are bound as plain TextViews; any tap handling for them must be set
    // up by the activity itself.
    target.tvBottomOrderLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_order_left, "field 'tvBottomOrderLeft'", TextView.class);
    target.tvBottomOrderCenter = Utils.findRequiredViewAsType(source, R.id.tv_bottom_order_center, "field 'tvBottomOrderCenter'", TextView.class);
    target.tvBottomOrderRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_order_right, "field 'tvBottomOrderRight'", TextView.class);
    // As with the install-money and discount rows, the member-price row container is bound apart
    // from its value view.
    target.rlOrderDetailMemberPrice = Utils.findRequiredViewAsType(source, R.id.rl_order_detail_member_price, "field 'rlOrderDetailMemberPrice'", RelativeLayout.class);
    target.tvGoodsMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_goods_member_discount, "field 'tvGoodsMemberDiscount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Calling unbind() twice throws here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a failure later in this method still leaves the binding marked as cleared.
    this.target = null;

    // Each field set in the constructor is nulled here, so the activity no longer keeps these
    // views reachable after unbinding.
    target.tvOrderTopStatus = null;
    target.tvOrderTopTime = null;
    target.imgOrderDetailStatus = null;
    target.tvReceiverPeople = null;
    target.tvReceiverPeoplePhone = null;
    target.tvReceiverPeopleAddress = null;
    target.tvStoreName = null;
    target.tvPayStatus = null;
    target.recycleView = null;
    target.tvOrderDetailInstallMoney = null;
    target.rlOrderDetailInstallMoney = null;
    target.tvOrderDetailDiscount = null;
    target.rlOrderDetailDiscount = null;
    target.tvOrderDetailFreight = null;
    target.tvOrderDetailActualPayment = null;
    target.tvGrowthValue = null;
    target.tvOrderDetailNumber = null;
    target.tvOrderDetailAccount = null;
    target.tvOrderDetailCreateTime = null;
    target.tvOrderDetailPayTime = null;
    target.tvOrderDetailDeliveryTime = null;
    target.tvOrderDetailReceiverTime = null;
    target.tvOrderDetailInstallTime = null;
    target.tvOrderDetailEvaluateTime = null;
    target.tvOrderDetailCancelTime = null;
    target.tvBottomOrderLeft = null;
    target.tvBottomOrderCenter = null;
    target.tvBottomOrderRight = null;
    target.rlOrderDetailMemberPrice = null;
    target.tvGoodsMemberDiscount = null;
  }
}
