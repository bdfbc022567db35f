/*
 * Binds two recycler views of a classification screen as fields. Clicks on a back image and a
 * search bar go to the activity's onViewClicked, which receives the clicked view to tell them
 * apart. Unbind clears the fields, then detaches both listeners through the references kept here.
 */
package com.ralmerex.owner.ui.hotshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class HotShopClassifyActivity2_ViewBinding implements Unbinder {
  private HotShopClassifyActivity2 target;

  /**
   * Saved only so unbind can clear this view's listener; neither clickable view is stored on the
   * activity.
   */
  private View viewImgBack;

  private View viewLlGoodsSearch;

  @UiThread
  public HotShopClassifyActivity2_ViewBinding(HotShopClassifyActivity2 target) {
    // Uses the decor view, so the content layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HotShopClassifyActivity2_ViewBinding(final HotShopClassifyActivity2 target, View source) {
    this.target = target;

    View view;
    target.rvClassifyLeft = Utils.findRequiredViewAsType(source, R.id.rv_classify_left, "field 'rvClassifyLeft'", RecyclerView.class);
    target.rvClassifyRight = Utils.findRequiredViewAsType(source, R.id.rv_classify_right, "field 'rvClassifyRight'", RecyclerView.class);
    // No type check is needed because the view is used only for its click, but a missing id still
    // throws.
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_search, "method 'onViewClicked'");
    viewLlGoodsSearch = view;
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
    HotShopClassifyActivity2 target = this.target;
    // A second unbind throws here rather than reaching the already-null saved views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvClassifyLeft = null;
    target.rvClassifyRight = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewLlGoodsSearch.setOnClickListener(null);
    viewLlGoodsSearch = null;
  }
}
