/*
 * Binds the RecyclerView, SwipeToLoadLayout and tip layout of StrategyCollectionFragment by id,
 * and clears them on unbind. Each view is required to be present with the stated type. A binding
 * can be unbound only once.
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

public class StrategyCollectionFragment_ViewBinding implements Unbinder {
  private StrategyCollectionFragment target;

  @UiThread
  public StrategyCollectionFragment_ViewBinding(StrategyCollectionFragment target, View source) {
    this.target = target;

    // The quoted field name appears only in the error raised when a view is absent or has the
    // wrong type.
    target.llTip = Utils.findRequiredViewAsType(source, R.id.ll_tip, "field 'llTip'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.refresh_target, "field 'recyclerView'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StrategyCollectionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing the fields makes any repeat unbind hit the exception above.
    this.target = null;

    target.llTip = null;
    target.recyclerView = null;
    target.swipeToLoadLayout = null;
  }
}
