/*
 * Connects LogisticsFragment's calriLor to the EasyRecyclerView with id easy_recycleview inside
 * the fragment's inflated view.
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
 * Binds calriLor from the fragment's view. unbind clears it, and a second call throws.
 */
public class LogisticsFragment_ViewBinding implements Unbinder {
  private LogisticsFragment target;

  @UiThread
  public LogisticsFragment_ViewBinding(LogisticsFragment target, View source) {
    this.target = target;

    // Throws if the view is missing or of another type, so the fragment layout must contain this
    // id.
    target.calriLor = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'calriLor'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calriLor = null;
  }
}
