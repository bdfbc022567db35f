/*
 * Binds ScopeBusinessActivity's recyclerView to the easy_recycleview view and releases it on
 * unbind. With no source view given, the window's decor view is searched.
 */
package com.ralmerex.owner.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class ScopeBusinessActivity_ViewBinding implements Unbinder {
  private ScopeBusinessActivity target;

  @UiThread
  public ScopeBusinessActivity_ViewBinding(ScopeBusinessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScopeBusinessActivity_ViewBinding(ScopeBusinessActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScopeBusinessActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
