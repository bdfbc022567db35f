/*
 * Binds PickBrandActivity's view fields and routes clicks on the title's left button to
 * onViewClicked. unbind() clears the fields and removes that click listener.
 */
package com.ralmerex.owner.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PickBrandActivity_ViewBinding implements Unbinder {
  private PickBrandActivity target;

  /**
   * Keeps the clicked view so unbind() can remove the listener it set.
   */
  private View viewBtnPageTitleLeft;

  @UiThread
  public PickBrandActivity_ViewBinding(PickBrandActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PickBrandActivity_ViewBinding(final PickBrandActivity target, View source) {
    this.target = target;

    View view;
    // btnPageBack is bound to btn_page_back, while the click below is wired to a different ID,
    // btn_page_title_left.
    target.btnPageBack = Utils.findRequiredViewAsType(source, R.id.btn_page_back, "field 'btnPageBack'", Button.class);
    target.rbSelBySelf = Utils.findRequiredViewAsType(source, R.id.rb_sel_by_self, "field 'rbSelBySelf'", RadioButton.class);
    target.rbSelByScan = Utils.findRequiredViewAsType(source, R.id.rb_sel_by_scan, "field 'rbSelByScan'", RadioButton.class);
    target.rgSelCarBrandTitle = Utils.findRequiredViewAsType(source, R.id.rg_sel_car_brand_title, "field 'rgSelCarBrandTitle'", RadioGroup.class);
    target.fgSelCarBrandContainer = Utils.findRequiredViewAsType(source, R.id.fg_sel_car_brand_container, "field 'fgSelCarBrandContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_page_title_left, "method 'onViewClicked'");
    viewBtnPageTitleLeft = view;
    // DebouncingOnClickListener drops rapid repeat taps, so one quick double tap does not call
    // onBackPressed twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PickBrandActivity target = this.target;
    // target is cleared before the views, so a second unbind() throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPageBack = null;
    target.rbSelBySelf = null;
    target.rbSelByScan = null;
    target.rgSelCarBrandTitle = null;
    target.fgSelCarBrandContainer = null;

    // Removing the listener drops its reference to the activity through the anonymous class.
    viewBtnPageTitleLeft.setOnClickListener(null);
    viewBtnPageTitleLeft = null;
  }
}
