/*
 * Binds the activity's view fields to views found by id and clears them again on unbind. The
 * one-argument constructor uses the window's decor view as the source, so the layout must already
 * be set. The two-argument constructor looks up each view with findRequiredViewAsType, which
 * throws if an id is missing or the view has the wrong type. unbind may run once; it drops the
 * target and nulls every bound field.
 */
package com.ralmerex.owner.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RoundImageView;

public class SelCarOtherAttrActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private SelCarOtherAttrActivity target;

  @UiThread
  public SelCarOtherAttrActivity_ViewBinding(SelCarOtherAttrActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelCarOtherAttrActivity_ViewBinding(SelCarOtherAttrActivity target, View source) {
    this.target = target;

    target.tvPageTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_page_title_center, "field 'tvPageTitleCenter'", TextView.class);
    target.btnPageTitleCenter = Utils.findRequiredViewAsType(source, R.id.btn_page_title_center, "field 'btnPageTitleCenter'", Button.class);
    target.btnPageTitleLeft = Utils.findRequiredViewAsType(source, R.id.btn_page_title_left, "field 'btnPageTitleLeft'", Button.class);
    target.btnPageTitleRight = Utils.findRequiredViewAsType(source, R.id.btn_page_title_right, "field 'btnPageTitleRight'", Button.class);
    target.rlPageTitle = Utils.findRequiredViewAsType(source, R.id.rl_page_title, "field 'rlPageTitle'", RelativeLayout.class);
    target.ivCarBrandLogo = Utils.findRequiredViewAsType(source, R.id.iv_car_brand_logo, "field 'ivCarBrandLogo'", RoundImageView.class);
    target.tvCarBrandName = Utils.findRequiredViewAsType(source, R.id.tv_car_brand_name, "field 'tvCarBrandName'", TextView.class);
    target.tvTitleSelPl = Utils.findRequiredViewAsType(source, R.id.tv_title_sel_pl, "field 'tvTitleSelPl'", TextView.class);
    target.ivMiddleArrow = Utils.findRequiredViewAsType(source, R.id.iv_middle_arrow, "field 'ivMiddleArrow'", ImageView.class);
    target.tvTitleSelNf = Utils.findRequiredViewAsType(source, R.id.tv_title_sel_nf, "field 'tvTitleSelNf'", TextView.class);
    target.rvOtherAttr = Utils.findRequiredViewAsType(source, R.id.rv_other_attr, "field 'rvOtherAttr'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelCarOtherAttrActivity target = this.target;
    // A second unbind call throws, so whoever owns this binding must call it exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind fails at the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views after teardown.
    target.tvPageTitleCenter = null;
    target.btnPageTitleCenter = null;
    target.btnPageTitleLeft = null;
    target.btnPageTitleRight = null;
    target.rlPageTitle = null;
    target.ivCarBrandLogo = null;
    target.tvCarBrandName = null;
    target.tvTitleSelPl = null;
    target.ivMiddleArrow = null;
    target.tvTitleSelNf = null;
    target.rvOtherAttr = null;
  }
}
