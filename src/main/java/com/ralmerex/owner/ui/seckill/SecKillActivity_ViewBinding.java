/*
 * Binds a SecKillActivity's tab strip and view pager into its fields, searching the whole window
 * when only the activity is passed, and nulls them in unbind, which throws on a second call.
 */
package com.ralmerex.owner.ui.seckill;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SecKillActivity_ViewBinding implements Unbinder {
  private SecKillActivity target;

  @UiThread
  public SecKillActivity_ViewBinding(SecKillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SecKillActivity_ViewBinding(final SecKillActivity target, View source) {
    this.target = target;

    // The tab strip comes from id tab_layout_seckill rather than tabs, unlike the order screens; a
    // layout missing it fails here.
    target.tabLayoutSeckill = Utils.findRequiredViewAsType(source, R.id.tab_layout_seckill, "field 'tabLayoutSeckill'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecKillActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayoutSeckill = null;
    target.viewPager = null;
  }
}
