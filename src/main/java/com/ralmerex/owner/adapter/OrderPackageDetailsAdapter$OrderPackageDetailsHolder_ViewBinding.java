/*
 * Connects the holder's five view fields to the matching views inside one list row, and later
 * clears them. The constructor looks up each view by its resource id in the row's root view and
 * casts it to the field's type. unbind detaches the holder and nulls the same fields, and it can
 * succeed only once per binding.
 */
package com.ralmerex.owner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class OrderPackageDetailsAdapter$OrderPackageDetailsHolder_ViewBinding implements Unbinder {
  private OrderPackageDetailsAdapter.OrderPackageDetailsHolder target;

  @UiThread
  public OrderPackageDetailsAdapter$OrderPackageDetailsHolder_ViewBinding(OrderPackageDetailsAdapter.OrderPackageDetailsHolder target,
      View source) {
    // The holder is kept so that unbind can reach the same fields later.
    this.target = target;

    // Each lookup is required: if the row layout lacks one of these ids, the lookup fails here and
    // the quoted field name appears in the error, so no field is left null.
    target.tvCardName = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'tvCardName'", TextView.class);
    target.tvCardMaxNum = Utils.findRequiredViewAsType(source, R.id.tv_card_max_num, "field 'tvCardMaxNum'", TextView.class);
    target.linearCardName = Utils.findRequiredViewAsType(source, R.id.linear_card_name, "field 'linearCardName'", LinearLayout.class);
    target.tvProjectType = Utils.findRequiredViewAsType(source, R.id.tv_project_type, "field 'tvProjectType'", TextView.class);
    target.tvPackageName = Utils.findRequiredViewAsType(source, R.id.tv_package_name, "field 'tvPackageName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderPackageDetailsAdapter.OrderPackageDetailsHolder target = this.target;
    // A second unbind finds the reference already cleared and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCardName = null;
    target.tvCardMaxNum = null;
    target.linearCardName = null;
    target.tvProjectType = null;
    target.tvPackageName = null;
  }
}
