/*
 * Fills the eight view fields of a SelectBespokeAdapter.OrderViewHolder from its row layout and
 * clears them again. The constructor must run on the UI thread with the inflated row as source,
 * and unbind may be called only once per binding.
 */
package com.ralmerex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SelectBespokeAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private SelectBespokeAdapter.OrderViewHolder target;

  @UiThread
  public SelectBespokeAdapter$OrderViewHolder_ViewBinding(SelectBespokeAdapter.OrderViewHolder target,
      View source) {
    // The holder is kept so unbind can clear the same fields later; a null target is how unbind
    // knows the bindings were already cleared.
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if an id is missing from the layout or has the
    // wrong view type, and the quoted field name appears in that error.
    target.tvSelectCar = Utils.findRequiredViewAsType(source, R.id.tv_select_car, "field 'tvSelectCar'", TextView.class);
    target.rbStatisticsProject = Utils.findRequiredViewAsType(source, R.id.rb_statistics_project, "field 'rbStatisticsProject'", ToggleButton.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
    target.tvMemPrice = Utils.findRequiredViewAsType(source, R.id.tv_mem_price, "field 'tvMemPrice'", TextView.class);
    target.linearSelectProject = Utils.findRequiredViewAsType(source, R.id.linear_select_project, "field 'linearSelectProject'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBespokeAdapter.OrderViewHolder target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // holder.
    this.target = null;

    target.tvSelectCar = null;
    target.rbStatisticsProject = null;
    target.imgLogo = null;
    target.tvDetails = null;
    target.tvMoney = null;
    target.tvDeposit = null;
    target.tvMemPrice = null;
    target.linearSelectProject = null;
  }
}
