/*
 * Binds WheelListActivity's layout views into the activity's fields and sends clicks on the
 * subtitle and on the three rank and filter rows to the activity's OnViewClicked method. The
 * constructor looks up each required view by id under the source view and casts it to the expected
 * type. It also keeps the four clickable views in its own fields so that their listeners can be
 * removed later. unbind reverses all of this. It nulls every bound field on the activity, detaches
 * the click listeners and refuses a second call.
 */
package com.ralmerex.owner.ui.wheel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class WheelListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, which is how a repeated
   * unbind is detected.
   */
  private WheelListActivity target;

  /**
   * The subtitle view is kept only so unbind can clear its click listener. The other three view
   * fields below hold the general-rank, by-price and filter rows for the same reason.
   */
  private View view2131297520;

  private View view2131297054;

  private View view2131297053;

  private View view2131297000;

  @UiThread
  public WheelListActivity_ViewBinding(WheelListActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window. The
    // content view must already be set, or the required lookups throw instead of binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WheelListActivity_ViewBinding(final WheelListActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // The subtitle is both a field and a click target. It is fetched untyped first, then cast for
    // the field, while the same reference receives the listener.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'OnViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    view2131297520 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been handled,
    // so a fast double tap reaches OnViewClicked once. All four sources share that method, which
    // tells them apart by the clicked view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tvRankGeneral = Utils.findRequiredViewAsType(source, R.id.tv_rank_general, "field 'tvRankGeneral'", TextView.class);
    target.ivRankGeneral = Utils.findRequiredViewAsType(source, R.id.iv_rank_general, "field 'ivRankGeneral'", ImageView.class);
    // The general-rank row goes through the same fetch, cast and listen sequence as the subtitle,
    // as do the by-price and filter rows below.
    view = Utils.findRequiredView(source, R.id.ll_rank_general, "field 'llRankGeneral' and method 'OnViewClicked'");
    target.llRankGeneral = Utils.castView(view, R.id.ll_rank_general, "field 'llRankGeneral'", LinearLayout.class);
    view2131297054 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
    target.tvRankByPrice = Utils.findRequiredViewAsType(source, R.id.tv_rank_by_price, "field 'tvRankByPrice'", TextView.class);
    target.ivRankByPrice = Utils.findRequiredViewAsType(source, R.id.iv_rank_by_price, "field 'ivRankByPrice'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_rank_by_price, "field 'llRankByPrice' and method 'OnViewClicked'");
    target.llRankByPrice = Utils.castView(view, R.id.ll_rank_by_price, "field 'llRankByPrice'", LinearLayout.class);
    view2131297053 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_filter, "field 'llFilter' and method 'OnViewClicked'");
    target.llFilter = Utils.castView(view, R.id.ll_filter, "field 'llFilter'", LinearLayout.class);
    view2131297000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnViewClicked(clickedView);
      }
    });
    // The list, drawer and navigation panel are bound as plain fields with no listeners. nav_view
    // is cast to LinearLayout, so a view of any other type makes binding throw.
    target.rvWheelList = Utils.findRequiredViewAsType(source, R.id.rv_wheel_list, "field 'rvWheelList'", EasyRecyclerView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is copied to a local before the field is nulled, so a second unbind sees null and
    // throws rather than clearing the fields twice.
    WheelListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.toolbar = null;
    target.appbar = null;
    target.tvRankGeneral = null;
    target.ivRankGeneral = null;
    target.llRankGeneral = null;
    target.tvRankByPrice = null;
    target.ivRankByPrice = null;
    target.llRankByPrice = null;
    target.tvFilter = null;
    target.ivFilter = null;
    target.llFilter = null;
    target.rvWheelList = null;
    target.drawerLayout = null;
    target.navigationView = null;

    // Each anonymous listener captures the activity, so removing the listeners stops the kept
    // views from holding a reference to it after unbind.
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131297054.setOnClickListener(null);
    view2131297054 = null;
    view2131297053.setOnClickListener(null);
    view2131297053 = null;
    view2131297000.setOnClickListener(null);
    view2131297000 = null;
  }
}
