/*
 * Connects a SelectBespokeActivity to its layout: six views are stored as fields, and five
 * clickable views all forward to the single target.onViewClicked, which can tell them apart only
 * through the View passed in. Two of the clickable views, the left and right tabs, are also stored
 * as TextView fields. Each clickable view is remembered in a private field so that unbind can
 * remove its listener. unbind clears all eight activity fields, detaches the five listeners and
 * throws if run twice.
 */
package com.ralmerex.owner.ui.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class SelectBespokeActivity_ViewBinding implements Unbinder {
  private SelectBespokeActivity target;

  /**
   * These five fields let unbind reach each view that got a listener, including three views the
   * activity itself does not store.
   */
  private View viewLinearRightImg;

  private View viewRelatSelectStore;

  private View viewBtConfirm;

  private View viewTvTabLeft;

  private View viewTvTabRight;

  @UiThread
  public SelectBespokeActivity_ViewBinding(SelectBespokeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBespokeActivity_ViewBinding(final SelectBespokeActivity target, View source) {
    this.target = target;

    // Reused for each click view: the view is found, cast into a field where needed, remembered,
    // and then given its listener.
    View view;
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvSelectStore = Utils.findRequiredViewAsType(source, R.id.tv_select_store, "field 'tvSelectStore'", TextView.class);
    target.imgPopuwindowMenu = Utils.findRequiredViewAsType(source, R.id.img_popuwindow_menu, "field 'imgPopuwindowMenu'", ImageView.class);
    target.tvDistanceStore = Utils.findRequiredViewAsType(source, R.id.tv_distance_store, "field 'tvDistanceStore'", TextView.class);
    target.linearSelectStore = Utils.findRequiredViewAsType(source, R.id.linear_select_store, "field 'linearSelectStore'", LinearLayout.class);
    // The description names the method, so a missing id produces an error that points at
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.linear_right_img, "method 'onViewClicked'");
    viewLinearRightImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_select_store, "method 'onViewClicked'");
    viewRelatSelectStore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'onViewClicked'");
    viewBtConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // One lookup serves both the field and the click binding; castView throws if the view is not a
    // TextView, before any listener is set.
    view = Utils.findRequiredView(source, R.id.tv_tab_left, "field 'tvTabLeft' and method 'onViewClicked'");
    target.tvTabLeft = Utils.castView(view, R.id.tv_tab_left, "field 'tvTabLeft'", TextView.class);
    viewTvTabLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_right, "field 'tvTabRight' and method 'onViewClicked'");
    target.tvTabRight = Utils.castView(view, R.id.tv_tab_right, "field 'tvTabRight'", TextView.class);
    viewTvTabRight = view;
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
    SelectBespokeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting this.target to null before any other step makes a repeated call fail at the check
    // above.
    this.target = null;

    target.appbar = null;
    target.toolbarTitle = null;
    target.tvSelectStore = null;
    target.imgPopuwindowMenu = null;
    target.tvDistanceStore = null;
    target.tvTabLeft = null;
    target.tvTabRight = null;
    target.linearSelectStore = null;

    // Each listener captured target, so removing it stops these views from holding the activity
    // after unbind.
    viewLinearRightImg.setOnClickListener(null);
    viewLinearRightImg = null;
    viewRelatSelectStore.setOnClickListener(null);
    viewRelatSelectStore = null;
    viewBtConfirm.setOnClickListener(null);
    viewBtConfirm = null;
    viewTvTabLeft.setOnClickListener(null);
    viewTvTabLeft = null;
    viewTvTabRight.setOnClickListener(null);
    viewTvTabRight = null;
  }
}
