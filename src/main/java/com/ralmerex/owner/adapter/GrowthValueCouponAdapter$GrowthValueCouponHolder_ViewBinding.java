/*
 * Binds the four views of a coupon row holder to their ids in the inflated row, and clears them
 * again on unbind.
 */
package com.ralmerex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class GrowthValueCouponAdapter$GrowthValueCouponHolder_ViewBinding implements Unbinder {
  private GrowthValueCouponAdapter.GrowthValueCouponHolder target;

  @UiThread
  public GrowthValueCouponAdapter$GrowthValueCouponHolder_ViewBinding(GrowthValueCouponAdapter.GrowthValueCouponHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has the wrong type; the quoted field
    // name goes into that error message.
    target.imgCoupon = Utils.findRequiredViewAsType(source, R.id.img_coupon, "field 'imgCoupon'", ImageView.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tvDescription'", TextView.class);
    target.tvClick = Utils.findRequiredViewAsType(source, R.id.tv_click, "field 'tvClick'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GrowthValueCouponAdapter.GrowthValueCouponHolder target = this.target;
    // A second unbind fails with this exception, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCoupon = null;
    target.tvMoneyNum = null;
    target.tvDescription = null;
    target.tvClick = null;
  }
}
