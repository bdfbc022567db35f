/*
 * Connects ShoppingCartActivity's view fields to views in its layout and sends clicks on the
 * subtitle, check-all and settle/delete views to the activity's onViewClicked. The one-argument
 * constructor searches from the window's decor view, and the two-argument constructor looks up
 * each view by id and casts it to the field's type. It keeps the three clickable views in fields
 * so that unbind can detach their listeners after clearing every activity field. unbind works once
 * per binding.
 */
package com.ralmerex.owner.ui.hotshop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.NoScrollRecyclerView;

public class ShoppingCartActivity_ViewBinding implements Unbinder {
  private ShoppingCartActivity target;

  /**
   * These hold the subtitle, check-all and settle/delete views, the three that get click
   * listeners, so unbind can remove those listeners later.
   */
  private View view2131297520;
  private View view2131296398;
  private View view2131298027;

  @UiThread
  public ShoppingCartActivity_ViewBinding(ShoppingCartActivity target) {
    // Searching from the decor view means the activity's content view must already be set, or the
    // required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCartActivity_ViewBinding(final ShoppingCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, and it puts this description string
    // in the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_subtitle, "field 'toolbarSubtitle' and method 'onViewClicked'");
    target.toolbarSubtitle = Utils.castView(view, R.id.toolbar_subtitle, "field 'toolbarSubtitle'", TextView.class);
    view2131297520 = view;
    // The debouncing listener ignores a click that arrives before the previous one has been
    // re-enabled, so a rapid double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_check_all, "field 'cbCheckAll' and method 'onViewClicked'");
    target.cbCheckAll = Utils.castView(view, R.id.cb_check_all, "field 'cbCheckAll'", CheckBox.class);
    view2131296398 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are looked up and cast in one step and are not kept in this
    // class.
    target.tvGoodsPriceTotal = Utils.findRequiredViewAsType(source, R.id.tv_goods_price_total, "field 'tvGoodsPriceTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settle_delete, "field 'tvSettleDelete' and method 'onViewClicked'");
    target.tvSettleDelete = Utils.castView(view, R.id.tv_settle_delete, "field 'tvSettleDelete'", TextView.class);
    view2131298027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rvStoreGoods = Utils.findRequiredViewAsType(source, R.id.rv_store_goods, "field 'rvStoreGoods'", NoScrollRecyclerView.class);
    target.llStoreGoods = Utils.findRequiredViewAsType(source, R.id.ll_store_goods, "field 'llStoreGoods'", LinearLayout.class);
    target.llEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'llEmpty'", LinearLayout.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.rvPaltformGoods = Utils.findRequiredViewAsType(source, R.id.rv_paltform_goods, "field 'rvPaltformGoods'", NoScrollRecyclerView.class);
    target.llPaltformGoods = Utils.findRequiredViewAsType(source, R.id.ll_paltform_goods, "field 'llPaltformGoods'", LinearLayout.class);
    target.rvTransferGoods = Utils.findRequiredViewAsType(source, R.id.rv_transfer_goods, "field 'rvTransferGoods'", NoScrollRecyclerView.class);
    target.llTransferGoods = Utils.findRequiredViewAsType(source, R.id.ll_transfer_goods, "field 'llTransferGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCartActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarSubtitle = null;
    target.cbCheckAll = null;
    target.tvGoodsPriceTotal = null;
    target.tvSettleDelete = null;
    target.rvStoreGoods = null;
    target.llStoreGoods = null;
    target.llEmpty = null;
    target.llGoods = null;
    target.tvStoreName = null;
    target.rvPaltformGoods = null;
    target.llPaltformGoods = null;
    target.rvTransferGoods = null;
    target.llTransferGoods = null;

    // Removing the listeners stops the views from holding references to the activity through the
    // click callbacks.
    view2131297520.setOnClickListener(null);
    view2131297520 = null;
    view2131296398.setOnClickListener(null);
    view2131296398 = null;
    view2131298027.setOnClickListener(null);
    view2131298027 = null;
  }
}
