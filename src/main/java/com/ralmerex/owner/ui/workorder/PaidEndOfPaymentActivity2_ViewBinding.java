/*
 * Finds the payment screen's views under a root view and stores them in the activity's fields. It
 * also attaches click listeners to five views: the coupon row, the three payment checkboxes and
 * the confirm button. Each listener forwards to its own handler on the activity. Lookups and
 * listener setup happen together in the constructor, so a missing id or wrong widget class fails
 * at bind time. unbind clears the fields and removes the listeners, and it may be called only
 * once.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MoneyEditText;

public class PaidEndOfPaymentActivity2_ViewBinding implements Unbinder {
  /**
   * Activity whose fields get filled. Set to null by unbind so that a second unbind can be
   * detected and rejected.
   */
  private PaidEndOfPaymentActivity2 target;

  /**
   * This and the four View fields below keep each view given a listener, so unbind can detach it
   * without another lookup.
   */
  private View viewRelativeDiscountCoupon;

  private View viewCbYue;

  private View viewCbZhiFuBao;

  private View viewCbWeiXin;

  private View viewBtnSurePaid;

  @UiThread
  public PaidEndOfPaymentActivity2_ViewBinding(PaidEndOfPaymentActivity2 target) {
    // Searches the whole window from its decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaidEndOfPaymentActivity2_ViewBinding(final PaidEndOfPaymentActivity2 target, View source) {
    this.target = target;

    View view;
    target.tvUseYueError = Utils.findRequiredViewAsType(source, R.id.tv_use_yue_error, "field 'tvUseYueError'", TextView.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Found untyped so the same view can be cast into its field and also saved for unbind.
    view = Utils.findRequiredView(source, R.id.relative_discount_coupon, "field 'relativeDiscountCoupon' and method 'discountCouponOnClick'");
    target.relativeDiscountCoupon = Utils.castView(view, R.id.relative_discount_coupon, "field 'relativeDiscountCoupon'", RelativeLayout.class);
    viewRelativeDiscountCoupon = view;
    // The listener captures target and stays on the view until unbind. Debouncing drops repeat
    // taps that arrive before the first is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.discountCouponOnClick(v);
      }
    });
    target.imgRightCoupon = Utils.findRequiredViewAsType(source, R.id.img_right_coupon, "field 'imgRightCoupon'", ImageView.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvActualPayment = Utils.findRequiredViewAsType(source, R.id.tv_actual_payment, "field 'tvActualPayment'", TextView.class);
    target.tvEndOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_end_of_payment, "field 'tvEndOfPayment'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvProjectCard = Utils.findRequiredViewAsType(source, R.id.tv_project_card, "field 'tvProjectCard'", TextView.class);
    target.tvUseYue = Utils.findRequiredViewAsType(source, R.id.tv_use_yue, "field 'tvUseYue'", TextView.class);
    // Unlike the order-details binding, each clickable view here calls a handler of its own, so
    // the activity need not branch on v.
    view = Utils.findRequiredView(source, R.id.cb_yue, "field 'cbYue' and method 'cbYuEOnClick'");
    target.cbYue = Utils.castView(view, R.id.cb_yue, "field 'cbYue'", CheckBox.class);
    viewCbYue = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbYuEOnClick(v);
      }
    });
    target.tvSdkPaidTip = Utils.findRequiredViewAsType(source, R.id.tv_sdk_paid_tip, "field 'tvSdkPaidTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhiFuBao' and method 'cbZhiFuBaoOnClick'");
    target.cbZhiFuBao = Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhiFuBao'", CheckBox.class);
    viewCbZhiFuBao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbZhiFuBaoOnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeiXin' and method 'cbWeiXinOnClick'");
    target.cbWeiXin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeiXin'", CheckBox.class);
    viewCbWeiXin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.cbWeiXinOnClick(v);
      }
    });
    target.linearThreePayment = Utils.findRequiredViewAsType(source, R.id.linear_three_payment, "field 'linearThreePayment'", LinearLayout.class);
    target.relatSelectPayment = Utils.findRequiredViewAsType(source, R.id.relat_select_payment, "field 'relatSelectPayment'", RelativeLayout.class);
    target.etServiceDespostPrice = Utils.findRequiredViewAsType(source, R.id.et_service_despost_price, "field 'etServiceDespostPrice'", MoneyEditText.class);
    target.relatBill = Utils.findRequiredViewAsType(source, R.id.relat_bill, "field 'relatBill'", RelativeLayout.class);
    target.relatBalance = Utils.findRequiredViewAsType(source, R.id.relat_balance, "field 'relatBalance'", RelativeLayout.class);
    // The confirm button has no activity field, so viewBtnSurePaid is the only reference unbind
    // can use to detach its listener.
    view = Utils.findRequiredView(source, R.id.btn_sure_paid, "method 'btnSureOnClick'");
    viewBtnSurePaid = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnSureOnClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The local keeps the activity reachable for this call while the cleared field makes any later
    // call throw.
    PaidEndOfPaymentActivity2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity holds no references into the bound views.
    target.tvUseYueError = null;
    target.toolbarTitle = null;
    target.relativeDiscountCoupon = null;
    target.imgRightCoupon = null;
    target.tvMoneyTitle = null;
    target.tvActualPayment = null;
    target.tvEndOfPayment = null;
    target.tvCoupon = null;
    target.tvProjectCard = null;
    target.tvUseYue = null;
    target.cbYue = null;
    target.tvSdkPaidTip = null;
    target.cbZhiFuBao = null;
    target.cbWeiXin = null;
    target.linearThreePayment = null;
    target.relatSelectPayment = null;
    target.etServiceDespostPrice = null;
    target.relatBill = null;
    target.relatBalance = null;

    // All five saved views are non-null here because the constructor either set them all or threw.
    // Clearing each listener breaks that view's link back to the captured activity.
    viewRelativeDiscountCoupon.setOnClickListener(null);
    viewRelativeDiscountCoupon = null;
    viewCbYue.setOnClickListener(null);
    viewCbYue = null;
    viewCbZhiFuBao.setOnClickListener(null);
    viewCbZhiFuBao = null;
    viewCbWeiXin.setOnClickListener(null);
    viewCbWeiXin = null;
    viewBtnSurePaid.setOnClickListener(null);
    viewBtnSurePaid = null;
  }
}
