/*
 * Connects the views of the package card detail screen to fields of PushPackageCardDetailActivity
 * and routes two taps to its methods. The constructor finds each view by ID under a root view,
 * casts it to the field's type and stores it on the activity. The two clickable views are also
 * kept here so that unbind can detach their listeners. unbind clears every field and listener and
 * can run only once, because a second call throws.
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
import com.ralmerex.owner.widget.RoundImageView;

public class PushPackageCardDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity whose fields are filled in; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private PushPackageCardDetailActivity target;

  /**
   * Kept only so unbind can remove the click listener that the constructor attached.
   */
  private View btnStorePackage;
  private View imgPushPhone;

  @UiThread
  public PushPackageCardDetailActivity_ViewBinding(PushPackageCardDetailActivity target) {
    // The decor view is the root of the whole window, so every ID in the activity's content view
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PushPackageCardDetailActivity_ViewBinding(final PushPackageCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the ID is absent or the view is not of the requested class,
    // and the quoted text names the field in that error, so each of these views must exist in the
    // layout with a matching type.
    target.relativePush = Utils.findRequiredViewAsType(source, R.id.relative_push, "field 'relativePush'", RelativeLayout.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.img_user_head_portrait, "field 'imgPortrait'", RoundImageView.class);
    target.tvJishiName = Utils.findRequiredViewAsType(source, R.id.tv_jishi_name, "field 'tvJishiName'", TextView.class);
    target.imgPackageCardBg = Utils.findRequiredViewAsType(source, R.id.img_package_card_bg, "field 'imgPackageCardBg'", ImageView.class);
    target.tvPackageCardName = Utils.findRequiredViewAsType(source, R.id.tv_package_card_name, "field 'tvPackageCardName'", TextView.class);
    target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvUserTime = Utils.findRequiredViewAsType(source, R.id.tv_used_time, "field 'tvUserTime'", TextView.class);
    target.llPackagePrice = Utils.findRequiredViewAsType(source, R.id.ll_package_price, "field 'llPackagePrice'", LinearLayout.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.tvPackageNote = Utils.findRequiredViewAsType(source, R.id.tv_package_note, "field 'tvPackageNote'", TextView.class);
    target.llNoteTitle = Utils.findRequiredViewAsType(source, R.id.ll_note_title, "field 'llNoteTitle'", LinearLayout.class);
    target.tvBottomOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_old_price, "field 'tvBottomOldPrice'", TextView.class);
    target.tvBottomNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_bottom_now_price, "field 'tvBottomNowPrice'", TextView.class);
    target.llGoods = Utils.findRequiredViewAsType(source, R.id.ll_goods, "field 'llGoods'", LinearLayout.class);
    target.rvPackageDetailGoods = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_goods, "field 'rvPackageDetailGoods'", MyRecyclerView.class);
    target.tvPackageGoodsHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_goods_head_title, "field 'tvPackageGoodsHeadTitle'", TextView.class);
    target.tvPackageGoodsHeadMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_goods_head_money, "field 'tvPackageGoodsHeadMoney'", TextView.class);
    target.llService = Utils.findRequiredViewAsType(source, R.id.ll_service, "field 'llService'", LinearLayout.class);
    target.rvPackageDetailService = Utils.findRequiredViewAsType(source, R.id.rv_package_detail_service, "field 'rvPackageDetailService'", MyRecyclerView.class);
    target.tvPackageServiceHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_package_service_head_title, "field 'tvPackageServiceHeadTitle'", TextView.class);
    target.tvPackageServiceHeadMoney = Utils.findRequiredViewAsType(source, R.id.tv_package_service_head_money, "field 'tvPackageServiceHeadMoney'", TextView.class);
    target.tvGiveAmount = Utils.findRequiredViewAsType(source, R.id.tv_give_amount, "field 'tvGiveAmount'", TextView.class);
    target.llCoupons = Utils.findRequiredViewAsType(source, R.id.ll_coupons, "field 'llCoupons'", LinearLayout.class);
    target.tvGiveCoupons = Utils.findRequiredViewAsType(source, R.id.tv_give_coupons, "field 'tvGiveCoupons'", TextView.class);
    // Only the plain View is needed here because it is used just to attach a listener; the
    // description names the activity method it triggers.
    view = Utils.findRequiredView(source, R.id.btn_store_package, "method 'btnStorePackage'");
    btnStorePackage = view;
    // The debouncing listener drops a second tap that arrives while a previous tap is still
    // pending, so a quick double tap calls btnStorePackage once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnStorePackage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_push_phone, "method 'pushCallPhone'");
    imgPushPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.pushCallPhone(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PushPackageCardDetailActivity target = this.target;
    // The first unbind nulls target, so calling unbind again fails here instead of touching fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset so that the binding no longer refers to the activity
    // even though the local copy is still used below.
    this.target = null;

    // Setting each view field to null releases the activity's references to the view tree, so
    // those views are not kept alive through the activity after unbinding.
    target.relativePush = null;
    target.imgPortrait = null;
    target.tvJishiName = null;
    target.imgPackageCardBg = null;
    target.tvPackageCardName = null;
    target.tvNowPrice = null;
    target.tvUserTime = null;
    target.llPackagePrice = null;
    target.tvOldPrice = null;
    target.tvPackageNote = null;
    target.llNoteTitle = null;
    target.tvBottomOldPrice = null;
    target.tvBottomNowPrice = null;
    target.llGoods = null;
    target.rvPackageDetailGoods = null;
    target.tvPackageGoodsHeadTitle = null;
    target.tvPackageGoodsHeadMoney = null;
    target.llService = null;
    target.rvPackageDetailService = null;
    target.tvPackageServiceHeadTitle = null;
    target.tvPackageServiceHeadMoney = null;
    target.tvGiveAmount = null;
    target.llCoupons = null;
    target.tvGiveCoupons = null;

    // Removing the listeners breaks the link from each view to the anonymous listener, which holds
    // the activity through its captured target.
    btnStorePackage.setOnClickListener(null);
    btnStorePackage = null;
    imgPushPhone.setOnClickListener(null);
    imgPushPhone = null;
  }
}
