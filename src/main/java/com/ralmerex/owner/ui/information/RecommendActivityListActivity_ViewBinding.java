/*
 * Connects the activity's easyRecyclerView field to its view and releases it. The one-argument
 * constructor searches the window's decor view, the two-argument one searches any given root, and
 * unbind sets the field back to null.
 */
package com.ralmerex.owner.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class RecommendActivityListActivity_ViewBinding implements Unbinder {
  private RecommendActivityListActivity target;

  @UiThread
  public RecommendActivityListActivity_ViewBinding(RecommendActivityListActivity target) {
    // The decor view is the window's root, so it contains every view inflated by setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecommendActivityListActivity_ViewBinding(RecommendActivityListActivity target,
      View source) {
    this.target = target;

    // Throws if the id is missing or the view is not an EasyRecyclerView; the quoted field name
    // appears in that error message.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecommendActivityListActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
