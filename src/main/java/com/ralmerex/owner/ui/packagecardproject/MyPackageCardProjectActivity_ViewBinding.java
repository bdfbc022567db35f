/*
 * Binds the activity's easyRecyclerView field to the view with id easy_recycleview and sets it
 * back to null on unbind.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class MyPackageCardProjectActivity_ViewBinding implements Unbinder {
  private MyPackageCardProjectActivity target;

  @UiThread
  public MyPackageCardProjectActivity_ViewBinding(MyPackageCardProjectActivity target) {
    // The one-argument form searches the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPackageCardProjectActivity_ViewBinding(MyPackageCardProjectActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or of the wrong type, naming the field
    // in the message.
    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPackageCardProjectActivity target = this.target;
    // A second unbind throws, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
