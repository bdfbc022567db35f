/*
 * Puts the EasyRecyclerView with id easy_recycleview, found under the supplied root, into
 * StayInstallFragment.recyclerView; unbind reverses this once.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class StayInstallFragment_ViewBinding implements Unbinder {
  private StayInstallFragment target;

  @UiThread
  public StayInstallFragment_ViewBinding(final StayInstallFragment target, View source) {
    this.target = target;

    // Fails with an IllegalStateException naming field 'recyclerView' if the root lacks this id or
    // the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StayInstallFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
