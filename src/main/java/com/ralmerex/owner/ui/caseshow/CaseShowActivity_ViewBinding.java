/*
 * Connects CaseShowActivity's recyclerView field to the view with id easy_recycleview; the
 * one-argument constructor searches the window's decor view.
 */
package com.ralmerex.owner.ui.caseshow;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class CaseShowActivity_ViewBinding implements Unbinder {
  private CaseShowActivity target;

  @UiThread
  public CaseShowActivity_ViewBinding(CaseShowActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CaseShowActivity_ViewBinding(CaseShowActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CaseShowActivity target = this.target;
    // A second unbind throws, because target is already null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
