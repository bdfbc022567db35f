/*
 * Binds and releases GetCouponsCenterActivity's recycler view field for ButterKnife. The
 * one-argument constructor searches the window's decor view. The two-argument form looks the view
 * up by id in the given source and fails if it is absent or of another type. unbind clears the
 * field and may be called only once.
 */
package com.ralmerex.owner.ui.coupons;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class GetCouponsCenterActivity_ViewBinding implements Unbinder {
  private GetCouponsCenterActivity target;

  @UiThread
  public GetCouponsCenterActivity_ViewBinding(GetCouponsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetCouponsCenterActivity_ViewBinding(GetCouponsCenterActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetCouponsCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
