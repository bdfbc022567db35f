/*
 * Wires the confirm-order screen's views into the activity for Butter Knife. The constructor looks
 * up each view by resource id under a root view, checks its type and stores it in the activity's
 * field. It also hooks seven views to the activity's viewOnClick. The clickable views are kept in
 * this object's own fields as well, so that unbind, called once when the screen is torn down, can
 * null every activity field and detach each listener. Binding must happen on the UI thread before
 * the activity reads its view fields; after unbind those fields are null.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.calrilor.EasyRecyclerView;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value marks the binding as cleared and makes any
   * further unbind throw.
   */
  private ConfirmOrderActivity target;

  /**
   * This and the following View fields keep each clickable view only so unbind can remove its
   * listener; storeDeliveryAddressWrapperView and homeDeliveryEnterView exist only here, because
   * the activity gets no field for them.
   */
  private View homeDeliveryNoneView;

  private View homeDeliveryContentView;

  private View storeDeliveryNoneView;

  private View storeDeliveryNameView;

  private View storeDeliveryAddressWrapperView;

  private View homeDeliveryEnterView;

  private View storeDeliveryTelephoneView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Binds against the window's decor view, so every id below must be found somewhere in the
    // activity's whole window hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException carrying the quoted description when the id is
    // absent under source, so a layout missing any of these ids fails at bind time rather than
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.tv_home_delivery_none, "field 'tvHomeDeliveryNone' and method 'viewOnClick'");
    // castView checks the found view against TextView and throws, naming the field, if the layout
    // declares a different type.
    target.tvHomeDeliveryNone = Utils.castView(view, R.id.tv_home_delivery_none, "field 'tvHomeDeliveryNone'", TextView.class);
    homeDeliveryNoneView = view;
    // DebouncingOnClickListener ignores further clicks until a runnable it posts to the main
    // thread re-enables it, and that flag is shared by all such listeners; so rapid taps on any of
    // these views reach viewOnClick once, and the activity must tell the seven sources apart by
    // v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    // Views with no click handler are found and type-checked in one step by
    // findRequiredViewAsType, with the same throw on a missing id or wrong type.
    target.tvHomeDeliveryName = Utils.findRequiredViewAsType(source, R.id.tv_home_delivery_name, "field 'tvHomeDeliveryName'", TextView.class);
    target.tvHomeDeliveryTelephone = Utils.findRequiredViewAsType(source, R.id.tv_home_delivery_telephone, "field 'tvHomeDeliveryTelephone'", TextView.class);
    target.tvHomeDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_home_delivery_address, "field 'tvHomeDeliveryAddress'", TextView.class);
    target.rlHomeDeliveryWrapper = Utils.findRequiredViewAsType(source, R.id.rl_home_delivery_wrapper, "field 'rlHomeDeliveryWrapper'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_home_delivery_content, "field 'rlHomeDeliveryContent' and method 'viewOnClick'");
    target.rlHomeDeliveryContent = Utils.castView(view, R.id.rl_home_delivery_content, "field 'rlHomeDeliveryContent'", RelativeLayout.class);
    homeDeliveryContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.llStoreDeliveryWrapper = Utils.findRequiredViewAsType(source, R.id.ll_store_delivery_wrapper, "field 'llStoreDeliveryWrapper'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_store_delivery_none, "field 'tvStoreDeliveryNone' and method 'viewOnClick'");
    target.tvStoreDeliveryNone = Utils.castView(view, R.id.tv_store_delivery_none, "field 'tvStoreDeliveryNone'", TextView.class);
    storeDeliveryNoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_delivery_name, "field 'tvStoreDeliveryName' and method 'viewOnClick'");
    target.tvStoreDeliveryName = Utils.castView(view, R.id.tv_store_delivery_name, "field 'tvStoreDeliveryName'", TextView.class);
    storeDeliveryNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_store_delivery_telephone, "field 'tvStoreDeliveryTelephone' and method 'viewOnClick'");
    target.tvStoreDeliveryTelephone = Utils.castView(view, R.id.tv_store_delivery_telephone, "field 'tvStoreDeliveryTelephone'", TextView.class);
    storeDeliveryTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    target.tvStoreDeliveryDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_delivery_distance, "field 'tvStoreDeliveryDistance'", TextView.class);
    target.tvStoreDeliveryAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_delivery_address, "field 'tvStoreDeliveryAddress'", TextView.class);
    target.llStore = Utils.findRequiredViewAsType(source, R.id.ll_store, "field 'llStore'", LinearLayout.class);
    target.llSystem = Utils.findRequiredViewAsType(source, R.id.ll_system, "field 'llSystem'", LinearLayout.class);
    target.llTransfer = Utils.findRequiredViewAsType(source, R.id.ll_transfer, "field 'llTransfer'", LinearLayout.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvSystemName = Utils.findRequiredViewAsType(source, R.id.tv_system_name, "field 'tvSystemName'", TextView.class);
    target.tvTransferName = Utils.findRequiredViewAsType(source, R.id.tv_transfer_name, "field 'tvTransferName'", TextView.class);
    target.tvCoupon1 = Utils.findRequiredViewAsType(source, R.id.tv_coupon1, "field 'tvCoupon1'", TextView.class);
    target.tvGoodsFreight1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight1, "field 'tvGoodsFreight1'", TextView.class);
    target.tvGoodsDiscount1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount1, "field 'tvGoodsDiscount1'", TextView.class);
    target.tvGoodsSmallTotal1 = Utils.findRequiredViewAsType(source, R.id.tv_goods_small_total1, "field 'tvGoodsSmallTotal1'", TextView.class);
    target.llStoreMemberPrice = Utils.findRequiredViewAsType(source, R.id.ll_store_member_price, "field 'llStoreMemberPrice'", LinearLayout.class);
    target.tvGoodsMemberDiscount = Utils.findRequiredViewAsType(source, R.id.tv_goods_member_discount, "field 'tvGoodsMemberDiscount'", TextView.class);
    target.tvCoupon2 = Utils.findRequiredViewAsType(source, R.id.tv_coupon2, "field 'tvCoupon2'", TextView.class);
    target.tvGoodsFreight2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight2, "field 'tvGoodsFreight2'", TextView.class);
    target.tvGoodsDiscount2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount2, "field 'tvGoodsDiscount2'", TextView.class);
    target.tvGoodsSmallTotal2 = Utils.findRequiredViewAsType(source, R.id.tv_goods_small_total2, "field 'tvGoodsSmallTotal2'", TextView.class);
    target.tvCoupon3 = Utils.findRequiredViewAsType(source, R.id.tv_coupon3, "field 'tvCoupon3'", TextView.class);
    target.tvGoodsFreight3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight3, "field 'tvGoodsFreight3'", TextView.class);
    target.tvGoodsDiscount3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_discount3, "field 'tvGoodsDiscount3'", TextView.class);
    target.tvGoodsSmallTotal3 = Utils.findRequiredViewAsType(source, R.id.tv_goods_small_total3, "field 'tvGoodsSmallTotal3'", TextView.class);
    // These three ids must be EasyRecyclerView instances in the layout, or the type check throws
    // during binding.
    target.rvConfirmOrderStore = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order_store, "field 'rvConfirmOrderStore'", EasyRecyclerView.class);
    target.rvConfirmOrderSystem = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order_system, "field 'rvConfirmOrderSystem'", EasyRecyclerView.class);
    target.rvConfirmOrderTransfer = Utils.findRequiredViewAsType(source, R.id.rv_confirm_order_transfer, "field 'rvConfirmOrderTransfer'", EasyRecyclerView.class);
    target.etGoodsNote = Utils.findRequiredViewAsType(source, R.id.et_goods_note, "field 'etGoodsNote'", EditText.class);
    target.tvPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_pay_amount, "field 'tvPayAmount'", TextView.class);
    target.tvSubmitOrder = Utils.findRequiredViewAsType(source, R.id.tv_submit_order, "field 'tvSubmitOrder'", TextView.class);
    // Bound for its click only: the description names just the method, and the view is not written
    // to any activity field.
    view = Utils.findRequiredView(source, R.id.rl_store_delivery_address_wrapper, "method 'viewOnClick'");
    storeDeliveryAddressWrapperView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_delivery_enter, "method 'viewOnClick'");
    homeDeliveryEnterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.viewOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    // A second unbind fails fast here instead of nulling fields on an activity that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets makes this call the only one that can pass the check
    // above.
    this.target = null;

    // Nulling each view field drops the activity's references to the old view hierarchy; code that
    // reads these fields after unbind gets null.
    target.tvHomeDeliveryNone = null;
    target.tvHomeDeliveryName = null;
    target.tvHomeDeliveryTelephone = null;
    target.tvHomeDeliveryAddress = null;
    target.rlHomeDeliveryWrapper = null;
    target.rlHomeDeliveryContent = null;
    target.llStoreDeliveryWrapper = null;
    target.tvStoreDeliveryNone = null;
    target.tvStoreDeliveryName = null;
    target.tvStoreDeliveryTelephone = null;
    target.tvStoreDeliveryDistance = null;
    target.tvStoreDeliveryAddress = null;
    target.llStore = null;
    target.llSystem = null;
    target.llTransfer = null;
    target.tvStoreName = null;
    target.tvSystemName = null;
    target.tvTransferName = null;
    target.tvCoupon1 = null;
    target.tvGoodsFreight1 = null;
    target.tvGoodsDiscount1 = null;
    target.tvGoodsSmallTotal1 = null;
    target.llStoreMemberPrice = null;
    target.tvGoodsMemberDiscount = null;
    target.tvCoupon2 = null;
    target.tvGoodsFreight2 = null;
    target.tvGoodsDiscount2 = null;
    target.tvGoodsSmallTotal2 = null;
    target.tvCoupon3 = null;
    target.tvGoodsFreight3 = null;
    target.tvGoodsDiscount3 = null;
    target.tvGoodsSmallTotal3 = null;
    target.rvConfirmOrderStore = null;
    target.rvConfirmOrderSystem = null;
    target.rvConfirmOrderTransfer = null;
    target.etGoodsNote = null;
    target.tvPayAmount = null;
    target.tvSubmitOrder = null;

    // Each view loses its anonymous listener, which captures target, before the view reference
    // itself is released.
    homeDeliveryNoneView.setOnClickListener(null);
    homeDeliveryNoneView = null;
    homeDeliveryContentView.setOnClickListener(null);
    homeDeliveryContentView = null;
    storeDeliveryNoneView.setOnClickListener(null);
    storeDeliveryNoneView = null;
    storeDeliveryNameView.setOnClickListener(null);
    storeDeliveryNameView = null;
    storeDeliveryTelephoneView.setOnClickListener(null);
    storeDeliveryTelephoneView = null;
    storeDeliveryAddressWrapperView.setOnClickListener(null);
    storeDeliveryAddressWrapperView = null;
    homeDeliveryEnterView.setOnClickListener(null);
    homeDeliveryEnterView = null;
  }
}
