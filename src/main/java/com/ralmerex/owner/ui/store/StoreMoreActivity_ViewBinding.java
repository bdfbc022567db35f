/*
 * Connects StoreMoreActivity's rvStoreMore field to the RecyclerView with id rv_store_more, and
 * sets the field back to null on unbind.
 */
package com.ralmerex.owner.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class StoreMoreActivity_ViewBinding implements Unbinder {
  private StoreMoreActivity target;

  @UiThread
  public StoreMoreActivity_ViewBinding(StoreMoreActivity target) {
    // Without an explicit root view, lookup starts from the window's decor view, so the activity's
    // layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreMoreActivity_ViewBinding(StoreMoreActivity target, View source) {
    this.target = target;

    // Throws, with a message naming the field, if no view with this id and type is found.
    target.rvStoreMore = Utils.findRequiredViewAsType(source, R.id.rv_store_more, "field 'rvStoreMore'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreMoreActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStoreMore = null;
  }
}
