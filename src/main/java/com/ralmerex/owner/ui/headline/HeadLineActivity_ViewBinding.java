/*
 * Binds HeadLineActivity's easyRecyclerView field to the view with id easy_recycleview, and clears
 * it again on unbind.
 */
package com.ralmerex.owner.ui.headline;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class HeadLineActivity_ViewBinding implements Unbinder {
  private HeadLineActivity target;

  @UiThread
  public HeadLineActivity_ViewBinding(HeadLineActivity target) {
    // Looks the view up from the window's decor view, so the activity's content must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadLineActivity_ViewBinding(HeadLineActivity target, View source) {
    this.target = target;

    // Throws an exception naming the field when the view is missing or is not an EasyRecyclerView.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeadLineActivity target = this.target;
    // A second unbind throws, because the first call sets the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
