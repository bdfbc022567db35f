/*
 * Looks up each view the order-details screen needs under a root view and stores it in the
 * activity's fields, then wires six clickable views to the activity's single onViewClicked
 * handler. The constructor does every lookup and listener setup at once, so a missing id or a
 * widget of the wrong class fails at bind time rather than at first use. unbind undoes this. It
 * clears the activity's view fields and detaches all six listeners. It may run only once per
 * binding, because a second call throws.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyRecyclerView;

public class OrderDetailsActivity3_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. unbind sets this to null, which is how a repeated unbind is
   * detected.
   */
  private OrderDetailsActivity3 target;

  /**
   * This and the five View fields below keep each view that was given a click listener, so unbind
   * can remove that listener without looking the view up again.
   */
  private View viewRelatOrderDeposit;

  private View viewBtnOrderPaid;

  private View viewRelatOrderProcedure;

  private View viewRelatOrderAllMoney;

  private View viewLinearEmpty;

  private View viewLinearRightImg;

  @UiThread
  public OrderDetailsActivity3_ViewBinding(OrderDetailsActivity3 target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity3_ViewBinding(final OrderDetailsActivity3 target, View source) {
    this.target = target;

    // Reused for each view that needs both a field and a listener, so such a view is found once,
    // then cast, stored and wired.
    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
    target.tvOrderGoodsMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_goods_money, "field 'tvOrderGoodsMoney'", TextView.class);
    target.recyclerviewGood = Utils.findRequiredViewAsType(source, R.id.recyclerview_good, "field 'recyclerviewGood'", MyRecyclerView.class);
    target.tvOrderServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_service_money, "field 'tvOrderServiceMoney'", TextView.class);
    target.recyclerviewService = Utils.findRequiredViewAsType(source, R.id.recyclerview_service, "field 'recyclerviewService'", MyRecyclerView.class);
    target.tvOrderCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_custom_money, "field 'tvOrderCustomMoney'", TextView.class);
    target.recyclerviewCustom = Utils.findRequiredViewAsType(source, R.id.recyclerview_custom, "field 'recyclerviewCustom'", MyRecyclerView.class);
    target.linearGoods = Utils.findRequiredViewAsType(source, R.id.linear_goods, "field 'linearGoods'", LinearLayout.class);
    target.linearService = Utils.findRequiredViewAsType(source, R.id.linear_service, "field 'linearService'", LinearLayout.class);
    target.linearCustom = Utils.findRequiredViewAsType(source, R.id.linear_custom, "field 'linearCustom'", LinearLayout.class);
    target.tvOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_all_money, "field 'tvOrderAllMoney'", TextView.class);
    target.tvOrderDepositMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_deposit_money, "field 'tvOrderDepositMoney'", TextView.class);
    // Found untyped first so the same instance can be cast into the activity field and also kept
    // for unbind. The description names both uses so an error message covers either.
    view = Utils.findRequiredView(source, R.id.relat_order_deposit, "field 'relatOrderDeposit' and method 'onViewClicked'");
    target.relatOrderDeposit = Utils.castView(view, R.id.relat_order_deposit, "field 'relatOrderDeposit'", RelativeLayout.class);
    viewRelatOrderDeposit = view;
    // The anonymous listener captures target, so the view keeps a path back to the activity until
    // unbind removes the listener. Debouncing drops extra taps that arrive before the first one
    // has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six clickable views call this same handler, so the activity has to branch on which
        // view v is.
        target.onViewClicked(v);
      }
    });
    target.tvOrderCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_money, "field 'tvOrderCouponMoney'", TextView.class);
    target.relatOrderCoupon = Utils.findRequiredViewAsType(source, R.id.relat_order_coupon, "field 'relatOrderCoupon'", RelativeLayout.class);
    target.tvOrderOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_order_open_time, "field 'tvOrderOpenTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.relat_order_procedure, "field 'relatOrderProcedure' and method 'onViewClicked'");
    target.relatOrderProcedure = Utils.castView(view, R.id.relat_order_procedure, "field 'relatOrderProcedure'", RelativeLayout.class);
    viewRelatOrderProcedure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relat_order_all_money, "field 'relatOrderAllMoney' and method 'onViewClicked'");
    target.relatOrderAllMoney = Utils.castView(view, R.id.relat_order_all_money, "field 'relatOrderAllMoney'", RelativeLayout.class);
    viewRelatOrderAllMoney = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvMoneyType = Utils.findRequiredViewAsType(source, R.id.tv_money_type, "field 'tvMoneyType'", TextView.class);
    target.imgDeposit = Utils.findRequiredViewAsType(source, R.id.img_deposit, "field 'imgDeposit'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_order_paid, "field 'btnOrderPaid' and method 'onViewClicked'");
    target.btnOrderPaid = Utils.castView(view, R.id.btn_order_paid, "field 'btnOrderPaid'", Button.class);
    viewBtnOrderPaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.relatBottom = Utils.findRequiredViewAsType(source, R.id.relat_bottom, "field 'relatBottom'", RelativeLayout.class);
    target.imgRightMoney = Utils.findRequiredViewAsType(source, R.id.img_right_money, "field 'imgRightMoney'", ImageView.class);
    target.imgRight = Utils.findRequiredViewAsType(source, R.id.img_right, "field 'imgRight'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvEmptyContent = Utils.findRequiredViewAsType(source, R.id.tv_empty_content, "field 'tvEmptyContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_empty, "field 'linearEmpty' and method 'onViewClicked'");
    target.linearEmpty = Utils.castView(view, R.id.linear_empty, "field 'linearEmpty'", LinearLayout.class);
    viewLinearEmpty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view gets only a listener and no activity field, so viewLinearRightImg is the one
    // reference unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.linear_right_img, "method 'onViewClicked'");
    viewLinearRightImg = view;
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
    // Copies target into a local before clearing the field, so this call still reaches the
    // activity while any later call sees null and throws.
    OrderDetailsActivity3 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references into the bound view tree.
    target.toolbarTitle = null;
    target.tvOrderNumber = null;
    target.tvOrderStatus = null;
    target.tvOrderGoodsMoney = null;
    target.recyclerviewGood = null;
    target.tvOrderServiceMoney = null;
    target.recyclerviewService = null;
    target.tvOrderCustomMoney = null;
    target.recyclerviewCustom = null;
    target.linearGoods = null;
    target.linearService = null;
    target.linearCustom = null;
    target.tvOrderAllMoney = null;
    target.tvOrderDepositMoney = null;
    target.relatOrderDeposit = null;
    target.tvOrderCouponMoney = null;
    target.relatOrderCoupon = null;
    target.tvOrderOpenTime = null;
    target.relatOrderProcedure = null;
    target.relatOrderAllMoney = null;
    target.tvMoneyType = null;
    target.imgDeposit = null;
    target.btnOrderPaid = null;
    target.relatBottom = null;
    target.imgRightMoney = null;
    target.imgRight = null;
    target.tvStoreName = null;
    target.tvEmptyContent = null;
    target.linearEmpty = null;

    // The six saved views are non-null here because the constructor either set all of them or
    // threw. Clearing the listeners removes each view's link back to the captured activity.
    viewRelatOrderDeposit.setOnClickListener(null);
    viewRelatOrderDeposit = null;
    viewRelatOrderProcedure.setOnClickListener(null);
    viewRelatOrderProcedure = null;
    viewRelatOrderAllMoney.setOnClickListener(null);
    viewRelatOrderAllMoney = null;
    viewBtnOrderPaid.setOnClickListener(null);
    viewBtnOrderPaid = null;
    viewLinearEmpty.setOnClickListener(null);
    viewLinearEmpty = null;
    viewLinearRightImg.setOnClickListener(null);
    viewLinearRightImg = null;
  }
}
