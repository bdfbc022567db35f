/*
 * Binds the toolbar views, the tab strip and the pager of the business-scope screen into the
 * activity's fields, with no click handling, and clears them again on unbind.
 */
package com.ralmerex.owner.ui.business;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class BusinessScopeActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, which resets it to null and throws if it is already null.
   */
  private BusinessScopeActivity target;

  @UiThread
  public BusinessScopeActivity_ViewBinding(BusinessScopeActivity target) {
    // Searches the decor view, so setContentView must already have run; a missing or mistyped view
    // throws here.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BusinessScopeActivity_ViewBinding(final BusinessScopeActivity target, View source) {
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    // The tab layout and pager are only bound; no adapter or tab linkage is set up here.
    target.tlBusiness = Utils.findRequiredViewAsType(source, R.id.tl_business, "field 'tlBusiness'", TabLayout.class);
    target.viewPagerBusiness = Utils.findRequiredViewAsType(source, R.id.view_pager_business, "field 'viewPagerBusiness'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BusinessScopeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call fails at the check above.
    this.target = null;

    // Dropping these references means the activity no longer keeps the bound views reachable.
    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.toolbar = null;
    target.appbar = null;
    target.tlBusiness = null;
    target.viewPagerBusiness = null;
  }
}
