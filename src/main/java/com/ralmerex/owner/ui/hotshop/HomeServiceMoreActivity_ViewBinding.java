/*
 * Binds HomeServiceMoreActivity's easyRecyclerView field to the R.id.easy_recycleview view and
 * nulls it again on unbind.
 */
package com.ralmerex.owner.ui.hotshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class HomeServiceMoreActivity_ViewBinding implements Unbinder {
  private HomeServiceMoreActivity target;

  @UiThread
  public HomeServiceMoreActivity_ViewBinding(HomeServiceMoreActivity target) {
    // Uses the activity window's decor view as the root for the lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HomeServiceMoreActivity_ViewBinding(HomeServiceMoreActivity target, View source) {
    this.target = target;

    // Fails with an exception if the layout has no view with that id or the view is not an
    // EasyRecyclerView.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeServiceMoreActivity target = this.target;
    // A second unbind call throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
