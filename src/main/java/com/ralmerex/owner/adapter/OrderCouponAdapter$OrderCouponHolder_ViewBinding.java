/*
 * Connects each of the fifteen view fields of an OrderCouponHolder to a view found by id under the
 * source view, and clears them all again on unbind. The constructor looks up every field through
 * Utils.findRequiredViewAsType. That call needs the view to exist and to have the given class, and
 * it names the field in its error when either check fails. unbind works once per instance: it
 * nulls target first, so a second call throws IllegalStateException.
 */
package com.ralmerex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class OrderCouponAdapter$OrderCouponHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. It is set to null by unbind, which is how a repeated unbind
   * is detected.
   */
  private OrderCouponAdapter.OrderCouponHolder target;

  @UiThread
  public OrderCouponAdapter$OrderCouponHolder_ViewBinding(OrderCouponAdapter.OrderCouponHolder target,
      View source) {
    this.target = target;

    // The quoted string names the holder field. It is only used to describe a missing or wrongly
    // typed view in the failure message.
    target.llBg = Utils.findRequiredViewAsType(source, R.id.ll_bg, "field 'llBg'", LinearLayout.class);
    target.llXuxian = Utils.findRequiredViewAsType(source, R.id.ll_xuxian, "field 'llXuxian'", LinearLayout.class);
    target.tvUseStore = Utils.findRequiredViewAsType(source, R.id.tv_use_store, "field 'tvUseStore'", TextView.class);
    target.tvItemCouponName = Utils.findRequiredViewAsType(source, R.id.tv_item_coupon_name, "field 'tvItemCouponName'", TextView.class);
    target.imgCouponsType = Utils.findRequiredViewAsType(source, R.id.img_coupons_type, "field 'imgCouponsType'", ImageView.class);
    target.relCouponsType = Utils.findRequiredViewAsType(source, R.id.rel_coupons_type, "field 'relCouponsType'", RelativeLayout.class);
    target.tvUsedDescription = Utils.findRequiredViewAsType(source, R.id.tv_used_description, "field 'tvUsedDescription'", TextView.class);
    target.tvUsedData = Utils.findRequiredViewAsType(source, R.id.tv_used_data, "field 'tvUsedData'", TextView.class);
    target.tvItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_time, "field 'tvItemTime'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.cbItemPicked = Utils.findRequiredViewAsType(source, R.id.cb_item_picked, "field 'cbItemPicked'", CheckBox.class);
    target.tvUsedMoney = Utils.findRequiredViewAsType(source, R.id.tv_used_money, "field 'tvUsedMoney'", TextView.class);
    target.tvUsedYuan = Utils.findRequiredViewAsType(source, R.id.tv_used_yuan, "field 'tvUsedYuan'", TextView.class);
    target.llMoney = Utils.findRequiredViewAsType(source, R.id.ll_money, "field 'llMoney'", LinearLayout.class);
    target.tvUsedCase = Utils.findRequiredViewAsType(source, R.id.tv_used_case, "field 'tvUsedCase'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCouponAdapter.OrderCouponHolder target = this.target;
    // Guard against unbinding twice. The check comes before any field is touched, so a second call
    // changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that the binding counts as released even though the holder
    // object itself stays alive.
    this.target = null;

    // Dropping every view reference lets the holder outlive its row views without keeping them
    // reachable.
    target.llBg = null;
    target.llXuxian = null;
    target.tvUseStore = null;
    target.tvItemCouponName = null;
    target.imgCouponsType = null;
    target.relCouponsType = null;
    target.tvUsedDescription = null;
    target.tvUsedData = null;
    target.tvItemTime = null;
    target.llTime = null;
    target.cbItemPicked = null;
    target.tvUsedMoney = null;
    target.tvUsedYuan = null;
    target.llMoney = null;
    target.tvUsedCase = null;
  }
}
