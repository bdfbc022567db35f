/*
 * Binds a GoodsListActivity to its layout. The constructor finds the sort and filter controls, the
 * goods list and the title text, and assigns them to the activity's fields. It also wires four
 * debounced click listeners, and every one of them forwards the clicked view to the activity's
 * onViewClicked(View). The clickable views are kept here so that unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.ralmerex.owner.ui.hotshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class GoodsListActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; a null value marks the binding as already released.
   */
  private GoodsListActivity target;

  private View view2131297064;

  private View view2131297047;

  private View view2131297046;

  private View view2131296360;

  @UiThread
  public GoodsListActivity_ViewBinding(GoodsListActivity target) {
    // Searches from the decor view, so the activity's content must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
    this.target = target;

    View view;
    target.tvOrderBySales = Utils.findRequiredViewAsType(source, R.id.tv_order_by_sales, "field 'tvOrderBySales'", TextView.class);
    target.tvOrderByPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_by_price, "field 'tvOrderByPrice'", TextView.class);
    target.ivOrderByPrice = Utils.findRequiredViewAsType(source, R.id.iv_order_by_price, "field 'ivOrderByPrice'", ImageView.class);
    // The price-sort row is both a field and a click target: it is found once and then cast, so
    // the stored field and the listener share one view.
    view = Utils.findRequiredView(source, R.id.ll_order_by_price, "field 'llOrderByPrice' and method 'onViewClicked'");
    target.llOrderByPrice = Utils.castView(view, R.id.ll_order_by_price, "field 'llOrderByPrice'", LinearLayout.class);
    view2131297046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScreenCondition = Utils.findRequiredViewAsType(source, R.id.tv_screen_condition, "field 'tvScreenCondition'", TextView.class);
    target.ivScreenCondition = Utils.findRequiredViewAsType(source, R.id.iv_screen_condition, "field 'ivScreenCondition'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_screen_condition, "field 'llScreenCondition' and method 'onViewClicked'");
    target.llScreenCondition = Utils.castView(view, R.id.ll_screen_condition, "field 'llScreenCondition'", LinearLayout.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The goods list is only stored here and gets no listener.
    target.rvGoodsList = Utils.findRequiredViewAsType(source, R.id.rv_goods_list, "field 'rvGoodsList'", EasyRecyclerView.class);
    target.tvPageTitleCenter = Utils.findRequiredViewAsType(source, R.id.tv_page_title_center, "field 'tvPageTitleCenter'", TextView.class);
    // The sales-sort row and the left title button are click targets only; the activity has no
    // fields for them, and their views are kept only in this object.
    view = Utils.findRequiredView(source, R.id.ll_order_by_sales, "method 'onViewClicked'");
    view2131297047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_page_title_left, "method 'onViewClicked'");
    view2131296360 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back button passes the clicked view too, so all four listeners share the single
        // View-taking handler.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GoodsListActivity target = this.target;
    // A repeated call throws here instead of silently nulling a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderBySales = null;
    target.tvOrderByPrice = null;
    target.ivOrderByPrice = null;
    target.llOrderByPrice = null;
    target.tvScreenCondition = null;
    target.ivScreenCondition = null;
    target.llScreenCondition = null;
    target.rvGoodsList = null;
    target.tvPageTitleCenter = null;

    // Detaching every listener drops the references from these views back to the activity through
    // the captured target.
    view2131297046.setOnClickListener(null);
    view2131297046 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131297047.setOnClickListener(null);
    view2131297047 = null;
    view2131296360.setOnClickListener(null);
    view2131296360 = null;
  }
}
