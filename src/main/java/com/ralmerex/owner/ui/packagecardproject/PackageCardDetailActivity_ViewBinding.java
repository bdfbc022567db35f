/*
 * Connects PackageCardDetailActivity's fields and buy button to the views of its layout, then
 * releases them. The constructor finds each required id in the source view, which defaults to the
 * window's decor view, casts it to the field's type, and attaches a debouncing listener that
 * forwards clicks to btnStorePackage. unbind nulls those fields, removes the listener, and may run
 * only once.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyRecyclerView;

public class PackageCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is cleared in unbind, and a null value marks the bindings as already
   * released.
   */
  private PackageCardDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from the buy button.
   */
  private View viewBtnStorePackage;

  /**
   * Looks the views up in the activity's decor view, which covers its whole content.
   */
  @UiThread
  public PackageCardDetailActivity_ViewBinding(PackageCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PackageCardDetailActivity_ViewBinding(final PackageCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException when the id is missing or the view has the wrong
    // type; the quoted field name appears in that message.
    target.imgPackageCardBg = Utils.findRequiredViewAsType(source, R.id.img_package_card_bg, "field 'imgPackageCardBg'", ImageView.class);
    target.tvPackageCardName = Utils.findRequiredViewAsType(source, R.id.tv_package_card_name, "field 'tvPackageCardName'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUserTime'", TextView.class);
    target.llNoteTitle = Utils.findRequiredViewAsType(source, R.id.ll_note_title, "field 'llNoteTitle'", LinearLayout.class);
    target.tvPackageNote = Utils.findRequiredViewAsType(source, R.id.tv_package_note, "field 'tvPackageNote'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rvPackageDetailGoods = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_goods, "field 'rvPackageDetailGoods'", MyRecyclerView.class);
    target.tvPackageGoodsHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_goods_head_title, "field 'tvPackageGoodsHeadTitle'", TextView.class);
    target.tvPackageGoodsHeadMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_goods_head_money, "field 'tvPackageGoodsHeadMoney'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.rvPackageDetailService = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_service, "field 'rvPackageDetailService'", MyRecyclerView.class);
    target.tvPackageServiceHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_service_head_title, "field 'tvPackageServiceHeadTitle'", TextView.class);
    target.tvPackageServiceHeadMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_service_head_money, "field 'tvPackageServiceHeadMoney'", TextView.class);
    target.llPackagePrice = Utils.findRequiredViewAsType(source, R.id.ll_package_price, "field 'llPackagePrice'", LinearLayout.class);
    target.tvGiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.relatGoodsHead = Utils.findRequiredViewAsType(source, R.id.relat_goods_head, "field 'relatGoodsHead'", RelativeLayout.class);
    target.relatServiceHead = Utils.findRequiredViewAsType(source, R.id.relat_service_head, "field 'relatServiceHead'", RelativeLayout.class);
    target.tvBottomOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_old_price, "field 'tvBottomOldPrice'", TextView.class);
    target.tvBottomNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_now_price, "field 'tvBottomNowPrice'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.tvGiveCoupons = Utils.findRequiredViewAsType(source, R.id.tv_give_coupons, "field 'tvGiveCoupons'", TextView.class);
    // The button is required like the fields; the label names the target method for the error
    // message.
    view = Utils.findRequiredView(source, R.id.btn_store_package, "method 'btnStorePackage'");
    viewBtnStorePackage = view;
    // DebouncingOnClickListener drops extra clicks that arrive before the previous one is let
    // through, so rapid taps do not run btnStorePackage twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.btnStorePackage(clicked);
      }
    });
  }

  /**
   * Releases the views so the activity no longer holds them. A second call throws instead of
   * nulling again.
   */
  @Override
  @CallSuper
  public void unbind() {
    PackageCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first so any later call fails the null check above.
    this.target = null;

    target.imgPackageCardBg = null;
    target.tvPackageCardName = null;
    target.tvUserTime = null;
    target.llNoteTitle = null;
    target.tvPackageNote = null;
    target.llGoods = null;
    target.rvPackageDetailGoods = null;
    target.tvPackageGoodsHeadTitle = null;
    target.tvPackageGoodsHeadMoney = null;
    target.llService = null;
    target.rvPackageDetailService = null;
    target.tvPackageServiceHeadTitle = null;
    target.tvPackageServiceHeadMoney = null;
    target.llPackagePrice = null;
    target.tvGiveAmount = null;
    target.tvOldPrice = null;
    target.tvNowPrice = null;
    target.relatGoodsHead = null;
    target.relatServiceHead = null;
    target.tvBottomOldPrice = null;
    target.tvBottomNowPrice = null;
    target.llCoupons = null;
    target.tvGiveCoupons = null;

    // The listener holds a reference to the target, so it is removed before the view reference is
    // dropped.
    viewBtnStorePackage.setOnClickListener(null);
    viewBtnStorePackage = null;
  }
}
