/*
 * Binds PickBrandFragment's list, search, index dialog and side-bar views to their layout IDs, and
 * nulls them on unbind. It has only the constructor that takes a source view, so the caller must
 * pass the view that holds these IDs.
 */
package com.ralmerex.owner.ui.garage;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.RecyclerSideBar;

public class PickBrandFragment_ViewBinding implements Unbinder {
  private PickBrandFragment target;

  @UiThread
  public PickBrandFragment_ViewBinding(PickBrandFragment target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_garage_search, "field 'llSearch'", LinearLayout.class);
    target.rvPickBrand = Utils.findRequiredViewAsType(source, R.id.rv_pick_brand, "field 'rvPickBrand'", RecyclerView.class);
    target.tvPickBrandDialog = Utils.findRequiredViewAsType(source, R.id.tv_pick_brand_dialog, "field 'tvPickBrandDialog'", TextView.class);
    target.rvsPickBrandSideBar = Utils.findRequiredViewAsType(source, R.id.rvs_pick_brand_sidebar, "field 'rvsPickBrandSideBar'", RecyclerSideBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PickBrandFragment target = this.target;
    // A second unbind() throws here, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.llSearch = null;
    target.rvPickBrand = null;
    target.tvPickBrandDialog = null;
    target.rvsPickBrandSideBar = null;
  }
}
