/*
 * Connects the views of NoBindStoreDetailActivity's layout to that activity's fields and click
 * handler, and later releases them. The constructor looks up each id under a root view and assigns
 * the result to the target's field. Four clickable views get a DebouncingOnClickListener that
 * forwards to target.onViewClicked, so one handler serves them all and must tell them apart by the
 * view it receives. References to those four views are kept here so that unbind can remove their
 * listeners. unbind nulls every bound field and may run only once per instance.
 */
package com.ralmerex.owner.ui.store;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.ImageCycleView;
import com.ralmerex.owner.widget.MyScrollView;

public class NoBindStoreDetailActivity_ViewBinding implements Unbinder {
  private NoBindStoreDetailActivity target;

  /**
   * Kept only so unbind can detach this view's click listener.
   */
  private View viewFloatinImgBtn;

  private View viewImgNavigation;

  private View viewImgStoreNumber;

  private View viewImgBack;

  @UiThread
  public NoBindStoreDetailActivity_ViewBinding(NoBindStoreDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoBindStoreDetailActivity_ViewBinding(final NoBindStoreDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class; the quoted text names the field in that exception.
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myScrollView'", MyScrollView.class);
    target.lineHeadView = Utils.findRequiredViewAsType(source, R.id.line_headview, "field 'lineHeadView'", LinearLayout.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_store_view, "field 'imgTop'", ImageCycleView.class);
    target.tvStoreNumber = Utils.findRequiredViewAsType(source, R.id.tv_store_number, "field 'tvStoreNumber'", TextView.class);
    target.tvStoreAdress = Utils.findRequiredViewAsType(source, R.id.tv_store_adress, "field 'tvStoreAdress'", TextView.class);
    target.tvTitleCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_title_company_name, "field 'tvTitleCompanyName'", TextView.class);
    target.tvStoreDescribe = Utils.findRequiredViewAsType(source, R.id.tv_store_describe, "field 'tvStoreDescribe'", TextView.class);
    // This id is both a field and a click target, so it is found as a plain View, cast for the
    // field, and then given a listener.
    view = Utils.findRequiredView(source, R.id.floatinImgBtn, "field 'floatingActionBtn' and method 'onViewClicked'");
    target.floatingActionBtn = Utils.castView(view, R.id.floatinImgBtn, "field 'floatingActionBtn'", FloatingActionButton.class);
    viewFloatinImgBtn = view;
    // The debouncing listener drops taps that arrive before the previous click has been released,
    // which stops rapid double taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mapView'", MapView.class);
    // Bound only for clicks, so nothing is stored on the activity for this id.
    view = Utils.findRequiredView(source, R.id.img_navigation, "method 'onViewClicked'");
    viewImgNavigation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_store_number, "method 'onViewClicked'");
    viewImgStoreNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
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
    NoBindStoreDetailActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.myScrollView = null;
    target.lineHeadView = null;
    target.imgTop = null;
    target.tvStoreNumber = null;
    target.tvStoreAdress = null;
    target.tvTitleCompanyName = null;
    target.tvStoreDescribe = null;
    target.floatingActionBtn = null;
    target.mapView = null;

    // Removing the listeners drops the anonymous classes that hold the activity, so the views no
    // longer keep it reachable.
    viewFloatinImgBtn.setOnClickListener(null);
    viewFloatinImgBtn = null;
    viewImgNavigation.setOnClickListener(null);
    viewImgNavigation = null;
    viewImgStoreNumber.setOnClickListener(null);
    viewImgStoreNumber = null;
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
  }
}
