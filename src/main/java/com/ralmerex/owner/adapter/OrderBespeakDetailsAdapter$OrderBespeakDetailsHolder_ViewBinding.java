/*
 * Connects the four TextView fields of an OrderBespeakDetailsHolder to views in a row and later
 * releases them. The constructor runs once per holder with the row view as source. unbind clears
 * every field, so the same binding object cannot be used again.
 */
package com.ralmerex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class OrderBespeakDetailsAdapter$OrderBespeakDetailsHolder_ViewBinding implements Unbinder {
  private OrderBespeakDetailsAdapter.OrderBespeakDetailsHolder target;

  @UiThread
  public OrderBespeakDetailsAdapter$OrderBespeakDetailsHolder_ViewBinding(
      OrderBespeakDetailsAdapter.OrderBespeakDetailsHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent or the view is not a
    // TextView, so the row layout must contain all four ids.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_card_max_num, "field 'tvCardMaxNum'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvDeposit = Utils.findRequiredViewAsType(source, R.id.tv_deposit, "field 'tvDeposit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderBespeakDetailsAdapter.OrderBespeakDetailsHolder target = this.target;
    // A second unbind call ends up here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.tvCardMaxNum = null;
    target.tvMoney = null;
    target.tvDeposit = null;
  }
}
