/*
 * Binds the activity's view pager and tab layout fields to views found by id, and clears them
 * again on unbind. The one-argument constructor searches the window's decor view, so it has to run
 * after the content view is set. Unbind may be called only once, because a second call finds the
 * stored target already null and throws.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SubscribeOrdelActivity_ViewBinding implements Unbinder {
  private SubscribeOrdelActivity target;

  @UiThread
  public SubscribeOrdelActivity_ViewBinding(SubscribeOrdelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeOrdelActivity_ViewBinding(final SubscribeOrdelActivity target, View source) {
    this.target = target;

    // The lookup throws an exception that names the field if the id is missing or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeOrdelActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.mTabLayout = null;
  }
}
