/*
 * Finds the fragment's tip layout, list and swipe container in the given root view and assigns
 * them to its fields; unbind clears all three and throws if called twice.
 */
package com.ralmerex.owner.ui.collection;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;

public class GoodCollectionFragment_ViewBinding implements Unbinder {
  private GoodCollectionFragment target;

  @UiThread
  public GoodCollectionFragment_ViewBinding(GoodCollectionFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type in source; the quoted field name only
    // labels the error if the lookup fails.
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above instead of
    // clearing the fields again.
    this.target = null;

    target.llTip = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
  }
}
