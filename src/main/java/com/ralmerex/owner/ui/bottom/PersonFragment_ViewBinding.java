/*
 * Connects a PersonFragment to the views of an already inflated layout and later releases them.
 * The constructor looks up each id under source, writes the typed view into the fragment's field,
 * and for each clickable id installs a debounced listener that forwards the clicked view to
 * target.myOnClick. Every view given a listener is also kept in this object's own fields, so
 * unbind can detach it, including views the fragment has no field for. unbind runs once per
 * instance after the constructor; a second call throws.
 */
package com.ralmerex.owner.ui.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MyScrollView;
import com.ralmerex.owner.widget.NoScrollRecyclerView;
import com.ralmerex.owner.widget.RoundImageView;

/**
 * Holds target between construction and unbind; a null target marks the bindings as already
 * released.
 */
public class PersonFragment_ViewBinding implements Unbinder {
  private PersonFragment target;

  /**
   * Each of these fifteen fields keeps a view that received a click listener, so unbind can set
   * that listener back to null; nine of them (line_update_user_info onward) are referenced nowhere
   * else.
   */
  private View tvStayPaymentView;
  private View tvStayGoodsReceiversView;
  private View tvStayInstallView;
  private View tvStayEvaluateView;
  private View tvRefundView;
  private View linearUserGroupView;
  private View lineUpdateUserInfoView;
  private View imgSettingView;
  private View lineStoreBannceView;
  private View lineCardPackageView;
  private View tvShoppingCarView;
  private View tvCollectionView;
  private View tvCarArchivesView;
  private View tvCouponsView;
  private View relativeAllOrderView;

  /**
   * Must run on the UI thread with source already holding the layout. Every lookup is required, so
   * a layout lacking any of these ids makes the constructor throw IllegalStateException, and
   * fields assigned before the failing id stay set on the fragment.
   */
  @UiThread
  public PersonFragment_ViewBinding(final PersonFragment target, View source) {
    this.target = target;

    // view is reused for each clickable id so the same found instance can be cast, stored and
    // given a listener without a second lookup.
    View view;
    // The quoted text only labels the failure message; a missing id or a view that is not a
    // RoundImageView fails here instead of being bound.
    target.mRoundimgview = Utils.findRequiredViewAsType(source, R.id.roundimgview, "field 'mRoundimgview'", RoundImageView.class);
    target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    target.tvUserGroup = Utils.findRequiredViewAsType(source, R.id.tv_user_group, "field 'tvUserGroup'", TextView.class);
    target.llUserItem = Utils.findRequiredViewAsType(source, R.id.ll_user_item, "field 'llUserItem'", LinearLayout.class);
    target.tvStoreBannce = Utils.findRequiredViewAsType(source, R.id.tv_store_bannce, "field 'tvStoreBannce'", TextView.class);
    target.tvCardpPackage = Utils.findRequiredViewAsType(source, R.id.tv_card_package, "field 'tvCardpPackage'", TextView.class);
    target.myScrollView = Utils.findRequiredViewAsType(source, R.id.myscrollview, "field 'myScrollView'", MyScrollView.class);
    // A clickable id with a fragment field takes three steps: it is found once, cast for the
    // fragment's field, and stored uncast here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_stay_payment, "field 'tvStayPayment' and method 'myOnClick'");
    target.tvStayPayment = Utils.castView(view, R.id.tv_stay_payment, "field 'tvStayPayment'", TextView.class);
    tvStayPaymentView = view;
    // DebouncingOnClickListener passes only the first of rapid repeated clicks to doClick, so a
    // double tap calls myOnClick once. The anonymous class captures the final target parameter, so
    // the view holds a reference to the fragment until unbind detaches the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All fifteen clickable views share this one handler, and the clicked view is passed so
        // the handler can tell which one fired.
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stay_goods_receivers, "field 'tvStayGoodsReceivers' and method 'myOnClick'");
    target.tvStayGoodsReceivers = Utils.castView(view, R.id.tv_stay_goods_receivers, "field 'tvStayGoodsReceivers'", TextView.class);
    tvStayGoodsReceiversView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stay_install, "field 'tvStayInstall' and method 'myOnClick'");
    target.tvStayInstall = Utils.castView(view, R.id.tv_stay_install, "field 'tvStayInstall'", TextView.class);
    tvStayInstallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_stay_evaluate, "field 'tvStayEvaluate' and method 'myOnClick'");
    target.tvStayEvaluate = Utils.castView(view, R.id.tv_stay_evaluate, "field 'tvStayEvaluate'", TextView.class);
    tvStayEvaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'myOnClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    tvRefundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    // These badge and list views get no listener, so unbind only nulls their fragment fields and
    // keeps no reference here.
    target.personRvList = Utils.findRequiredViewAsType(source, R.id.person_rv_list, "field 'personRvList'", NoScrollRecyclerView.class);
    target.tvTipStayPayment = Utils.findRequiredViewAsType(source, R.id.tv_tip_stay_payment, "field 'tvTipStayPayment'", TextView.class);
    target.tvTipStayGoodReceivers = Utils.findRequiredViewAsType(source, R.id.tv_tip_stay_good_receivers, "field 'tvTipStayGoodReceivers'", TextView.class);
    target.tvTipStayInstall = Utils.findRequiredViewAsType(source, R.id.tv_tip_stay_install, "field 'tvTipStayInstall'", TextView.class);
    target.tvTipStayEvaluate = Utils.findRequiredViewAsType(source, R.id.tv_tip_stay_evaluate, "field 'tvTipStayEvaluate'", TextView.class);
    target.tvTipRefund = Utils.findRequiredViewAsType(source, R.id.tv_tip_refund, "field 'tvTipRefund'", TextView.class);
    target.tvTipCarCount = Utils.findRequiredViewAsType(source, R.id.tv_tip_car_count, "field 'tvTipCarCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_user_group, "field 'linearUserGroup' and method 'myOnClick'");
    target.linearUserGroup = Utils.castView(view, R.id.linear_user_group, "field 'linearUserGroup'", LinearLayout.class);
    linearUserGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    // From here on the ids are bound for clicks only: the fragment has no field for them, so the
    // stored View is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.line_update_user_info, "method 'myOnClick'");
    lineUpdateUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_setting, "method 'myOnClick'");
    imgSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_store_bannce, "method 'myOnClick'");
    lineStoreBannceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_card_package, "method 'myOnClick'");
    lineCardPackageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shopping_car, "method 'myOnClick'");
    tvShoppingCarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collection, "method 'myOnClick'");
    tvCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_car_archives, "method 'myOnClick'");
    tvCarArchivesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupons, "method 'myOnClick'");
    tvCouponsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_all_order, "method 'myOnClick'");
    relativeAllOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.myOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonFragment target = this.target;
    // A null target means unbind already ran; a second call throws IllegalStateException with this
    // message.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields stops it from holding views of a layout that is being torn
    // down.
    target.mRoundimgview = null;
    target.tvUserPhone = null;
    target.tvUserGroup = null;
    target.llUserItem = null;
    target.tvStoreBannce = null;
    target.tvCardpPackage = null;
    target.myScrollView = null;
    target.tvStayPayment = null;
    target.tvStayGoodsReceivers = null;
    target.tvStayInstall = null;
    target.tvStayEvaluate = null;
    target.tvRefund = null;
    target.personRvList = null;
    target.tvTipStayPayment = null;
    target.tvTipStayGoodReceivers = null;
    target.tvTipStayInstall = null;
    target.tvTipStayEvaluate = null;
    target.tvTipRefund = null;
    target.tvTipCarCount = null;
    target.linearUserGroup = null;

    // Setting the listener to null drops the anonymous listener, and with it the captured
    // fragment, from the view; clearing the field then lets this object drop the view.
    tvStayPaymentView.setOnClickListener(null);
    tvStayPaymentView = null;
    tvStayGoodsReceiversView.setOnClickListener(null);
    tvStayGoodsReceiversView = null;
    tvStayInstallView.setOnClickListener(null);
    tvStayInstallView = null;
    tvStayEvaluateView.setOnClickListener(null);
    tvStayEvaluateView = null;
    tvRefundView.setOnClickListener(null);
    tvRefundView = null;
    linearUserGroupView.setOnClickListener(null);
    linearUserGroupView = null;
    lineUpdateUserInfoView.setOnClickListener(null);
    lineUpdateUserInfoView = null;
    imgSettingView.setOnClickListener(null);
    imgSettingView = null;
    lineStoreBannceView.setOnClickListener(null);
    lineStoreBannceView = null;
    lineCardPackageView.setOnClickListener(null);
    lineCardPackageView = null;
    tvShoppingCarView.setOnClickListener(null);
    tvShoppingCarView = null;
    tvCollectionView.setOnClickListener(null);
    tvCollectionView = null;
    tvCarArchivesView.setOnClickListener(null);
    tvCarArchivesView = null;
    tvCouponsView.setOnClickListener(null);
    tvCouponsView = null;
    // Each stored view gets the same two steps, so a new clickable id needs both a field above and
    // a matching pair of lines here, or its listener stays attached.
    relativeAllOrderView.setOnClickListener(null);
    relativeAllOrderView = null;
  }
}
