/*
 * ButterKnife binding that finds the easy_recycleview view under a root view and assigns it to the
 * activity's easyRecyclerView field. unbind clears that field and the stored target.
 */
package com.ralmerex.owner.ui.accountbalance;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class StoreBalanceActivity_ViewBinding implements Unbinder {
  private StoreBalanceActivity target;

  @UiThread
  public StoreBalanceActivity_ViewBinding(StoreBalanceActivity target) {
    // With no root given, it searches the window's decor view, which holds the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreBalanceActivity_ViewBinding(StoreBalanceActivity target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreBalanceActivity target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
