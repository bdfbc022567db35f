/*
 * Binds ScopeBusinessDetailActivity's two TextViews by id and clears both on unbind. Binding fails
 * if either view is missing from the layout.
 */
package com.ralmerex.owner.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class ScopeBusinessDetailActivity_ViewBinding implements Unbinder {
  private ScopeBusinessDetailActivity target;

  @UiThread
  public ScopeBusinessDetailActivity_ViewBinding(ScopeBusinessDetailActivity target) {
    // With no source view given, the lookup searches the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScopeBusinessDetailActivity_ViewBinding(ScopeBusinessDetailActivity target, View source) {
    this.target = target;

    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_servicename, "field 'tvServiceName'", TextView.class);
    target.tvServiceNameDescription = Utils.findRequiredViewAsType(source, R.id.tv_servicename_description, "field 'tvServiceNameDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScopeBusinessDetailActivity target = this.target;
    // target is set to null after the first unbind, so any later unbind throws instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvServiceName = null;
    target.tvServiceNameDescription = null;
  }
}
