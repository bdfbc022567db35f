/*
 * Connects SelectIllegalQueryActivity's toolbar, app bar, empty-garage layout, list and refresh
 * layout fields to its layout. It also routes clicks on the add-car and temporary-query views to
 * the activity's onViewClicked. The two clickable views are kept in fields of this binding, so
 * unbind can detach their listeners after it clears the activity's fields. Every lookup is
 * required: a missing id or a wrong view class fails at bind time with the field name in the
 * message.
 */
package com.ralmerex.owner.ui.archive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.otherlib.swipetoloadlayout.SwipeToLoadLayout;
import com.ralmerex.owner.R;

public class SelectIllegalQueryActivity_ViewBinding implements Unbinder {
  private SelectIllegalQueryActivity target;

  /**
   * Held here so unbind can remove the listener; the activity's own field is nulled before that
   * happens.
   */
  private View viewTvAddCar;

  private View viewTvTempQuery;

  @UiThread
  public SelectIllegalQueryActivity_ViewBinding(SelectIllegalQueryActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectIllegalQueryActivity_ViewBinding(final SelectIllegalQueryActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which is found once, cast into its field and given a
    // listener.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbarSubtitle = Utils.findRequiredViewAsType(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.llGarageNone = Utils.findRequiredViewAsType(source, R.id.ll_garage_none, "field 'llGarageNone'", LinearLayout.class);
    target.refreshTarget = Utils.findRequiredViewAsType(source, R.id.refresh_target, "field 'refreshTarget'", RecyclerView.class);
    target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
    // Found untyped first because the same view both fills imgAddCar and takes a listener;
    // castView then checks that it is an ImageView.
    view = Utils.findRequiredView(source, R.id.tv_add_car, "field 'imgAddCar' and method 'onViewClicked'");
    target.imgAddCar = Utils.castView(view, R.id.tv_add_car, "field 'imgAddCar'", ImageView.class);
    viewTvAddCar = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a quick
    // double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both views call the same onViewClicked with the clicked view, so the activity tells them
        // apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_temp_query, "field 'imgTempQuery' and method 'onViewClicked'");
    target.imgTempQuery = Utils.castView(view, R.id.tv_temp_query, "field 'imgTempQuery'", ImageView.class);
    viewTvTempQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectIllegalQueryActivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarSubtitle = null;
    target.toolbar = null;
    target.appbar = null;
    target.llGarageNone = null;
    target.refreshTarget = null;
    target.swipeToLoadLayout = null;
    target.imgAddCar = null;
    target.imgTempQuery = null;

    // The listeners capture the activity, so removing them stops the views from holding it through
    // this binding.
    viewTvAddCar.setOnClickListener(null);
    viewTvAddCar = null;
    viewTvTempQuery.setOnClickListener(null);
    viewTvTempQuery = null;
  }
}
