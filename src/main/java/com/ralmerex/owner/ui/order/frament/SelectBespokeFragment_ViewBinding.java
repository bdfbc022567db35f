/*
 * Binds SelectBespokeFragment.recyclerView to the view with id recyclerView, not easy_recycleview
 * as several other order screens use, and clears it on unbind.
 */
package com.ralmerex.owner.ui.order.frament;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calrilor.EasyRecyclerView;
import com.ralmerex.owner.R;

public class SelectBespokeFragment_ViewBinding implements Unbinder {
  private SelectBespokeFragment target;

  @UiThread
  public SelectBespokeFragment_ViewBinding(final SelectBespokeFragment target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, naming field 'recyclerView'.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBespokeFragment target = this.target;
    // Throws on a second call, since the first call set target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
