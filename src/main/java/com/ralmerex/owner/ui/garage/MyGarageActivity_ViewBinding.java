/*
 * Binds MyGarageActivity's view fields to their layout IDs and clears them on unbind. Each lookup
 * goes through findRequiredViewAsType, so a missing view or a view of the wrong type fails while
 * binding rather than later.
 */
package com.ralmerex.owner.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;

public class MyGarageActivity_ViewBinding implements Unbinder {
  private MyGarageActivity target;

  @UiThread
  public MyGarageActivity_ViewBinding(MyGarageActivity target) {
    // Without an explicit root, the activity window's decor view is used as the view to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyGarageActivity_ViewBinding(MyGarageActivity target, View source) {
    this.target = target;

    target.llAdd = Utils.findRequiredViewAsType(source, R.id.ll_garage_add, "field 'llAdd'", LinearLayout.class);
    target.llAddWrapper = Utils.findRequiredViewAsType(source, R.id.ll_garage_add_wrapper, "field 'llAddWrapper'", LinearLayout.class);
    target.llNoneTips = Utils.findRequiredViewAsType(source, R.id.ll_garage_none, "field 'llNoneTips'", LinearLayout.class);
    target.llFullWrapper = Utils.findRequiredViewAsType(source, R.id.ll_garage_full_wrapper, "field 'llFullWrapper'", LinearLayout.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_target, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyGarageActivity target = this.target;
    // Setting target to null first means a second unbind() throws instead of clearing views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llAdd = null;
    target.llAddWrapper = null;
    target.llNoneTips = null;
    target.llFullWrapper = null;
    target.swipeToLoadLayout = null;
    target.recyclerView = null;
  }
}
