/*
 * Finds the activity's EasyRecyclerView by id and stores it in calriLor. unbind clears that field,
 * and a second unbind throws IllegalStateException.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

/**
 * Binds calriLor for the activity.
 */
public class EvaluateActivity_ViewBinding implements Unbinder {
  private EvaluateActivity target;

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target) {
    // Uses the window's decor view as the root searched for the bound view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateActivity_ViewBinding(EvaluateActivity target, View source) {
    this.target = target;

    // Throws if no view has this id or if it is not an EasyRecyclerView.
    target.calriLor = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'calriLor'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calriLor = null;
  }
}
