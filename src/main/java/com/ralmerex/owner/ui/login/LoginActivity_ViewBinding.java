/*
 * Binds LoginActivity's toolbar, its top radio group with two buttons, and its view pager to their
 * layout ids, and nulls all five fields in unbind. No listeners are attached here, so any
 * switching between the pager and the radio buttons is left to the activity.
 */
package com.ralmerex.owner.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // Each lookup is required, so the first missing id aborts binding with an exception and leaves
    // the later fields unset.
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mainTopRg = Utils.findRequiredViewAsType(source, R.id.main_top_rg, "field 'mainTopRg'", RadioGroup.class);
    target.mainViewpager = Utils.findRequiredViewAsType(source, R.id.main_viewpager, "field 'mainViewpager'", ViewPager.class);
    target.topRgA = Utils.findRequiredViewAsType(source, R.id.top_rg_a, "field 'topRgA'", RadioButton.class);
    target.topRgB = Utils.findRequiredViewAsType(source, R.id.top_rg_b, "field 'topRgB'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbar = null;
    target.mainTopRg = null;
    target.mainViewpager = null;
    target.topRgA = null;
    target.topRgB = null;
  }
}
