/*
 * Assigns the logo image and three text views of a ParityListAdapter.OrderViewHolder from a row
 * view, and sets them to null again on unbind. The constructor runs once per holder. After unbind
 * the binding cannot be reused, and a second unbind throws.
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

public class ParityListAdapter$OrderViewHolder_ViewBinding implements Unbinder {
  private ParityListAdapter.OrderViewHolder target;

  @UiThread
  public ParityListAdapter$OrderViewHolder_ViewBinding(ParityListAdapter.OrderViewHolder target,
      View source) {
    this.target = target;

    // The id must exist in the row layout and match the declared type (ImageView here, TextView
    // below), otherwise the lookup throws an exception naming the field.
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    target.tvDetails = Utils.findRequiredViewAsType(source, R.id.tv_details, "field 'tvDetails'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParityListAdapter.OrderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLogo = null;
    target.tvDetails = null;
    target.tvMoney = null;
    target.tvNum = null;
  }
}
