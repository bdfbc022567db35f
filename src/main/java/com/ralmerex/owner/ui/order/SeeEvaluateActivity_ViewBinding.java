/*
 * Binds the single EasyRecyclerView of SeeEvaluateActivity to the view with id easy_recycleview
 * and clears that field again on unbind. Calling unbind a second time throws
 * IllegalStateException.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class SeeEvaluateActivity_ViewBinding implements Unbinder {
  private SeeEvaluateActivity target;

  @UiThread
  public SeeEvaluateActivity_ViewBinding(SeeEvaluateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SeeEvaluateActivity_ViewBinding(SeeEvaluateActivity target, View source) {
    this.target = target;

    // Throws IllegalStateException if the id is missing from source or the view is not an
    // EasyRecyclerView.
    target.calriLor = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'calriLor'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeeEvaluateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calriLor = null;
  }
}
