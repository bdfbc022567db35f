/*
 * Binds an AddressFragment's list (id easy_recycleview, stored in calriLor) and its empty-address
 * layout from the given root view, and nulls both on unbind.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class AddressFragment_ViewBinding implements Unbinder {
  private AddressFragment target;

  @UiThread
  public AddressFragment_ViewBinding(final AddressFragment target, View source) {
    this.target = target;

    target.calriLor = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'calriLor'", EasyRecyclerView.class);
    // Both views are required, so a layout without ll_address_null fails here even if the list was
    // found.
    target.llAddressNull = Utils.findRequiredViewAsType(source, R.id.ll_address_null, "field 'llAddressNull'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressFragment target = this.target;
    // Throws if unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calriLor = null;
    target.llAddressNull = null;
  }
}
