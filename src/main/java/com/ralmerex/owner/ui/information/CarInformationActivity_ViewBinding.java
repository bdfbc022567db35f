/*
 * Binds the easy_recycleview view to the activity's easyRecyclerView field, using the window's
 * decor view as the root by default. unbind clears that field and the target.
 */
package com.ralmerex.owner.ui.information;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class CarInformationActivity_ViewBinding implements Unbinder {
  private CarInformationActivity target;

  @UiThread
  public CarInformationActivity_ViewBinding(CarInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CarInformationActivity_ViewBinding(CarInformationActivity target, View source) {
    this.target = target;

    target.easyRecyclerView = Utils.findRequiredViewAsType(source, R.id.easy_recycleview, "field 'easyRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CarInformationActivity target = this.target;
    // unbind works only once, and a repeated call throws instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.easyRecyclerView = null;
  }
}
