/*
 * Connects a PaidEndOfPaymentActivity to its layout. The constructor looks up each required view
 * under a root view, stores the text views and check boxes in the activity's fields, and attaches
 * click listeners that forward to the activity's handler methods. The six clickable views are also
 * kept here, so unbind can detach their listeners later. Bind once per instance before calling
 * unbind, and call unbind only once, because a second call throws IllegalStateException.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PaidEndOfPaymentActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity is set by the constructor and cleared by unbind, which treats null as the
   * sign that the bindings were already released.
   */
  private PaidEndOfPaymentActivity target;

  /**
   * Each of these view fields holds one clickable view, so that unbind can remove its listener.
   * Each is assigned right before its setOnClickListener call.
   */
  private View view2131296410;

  private View view2131296411;

  private View view2131296409;

  private View view2131296378;

  private View view2131297297;

  private View view2131297299;

  @UiThread
  public PaidEndOfPaymentActivity_ViewBinding(PaidEndOfPaymentActivity target) {
    // The window's decor view is the root, so every id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaidEndOfPaymentActivity_ViewBinding(final PaidEndOfPaymentActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.tvAllJine = Utils.findRequiredViewAsType(source, R.id.tv_all_jine, "field 'tvAllJine'", TextView.class);
    target.tvHadPaidDingJin = Utils.findRequiredViewAsType(source, R.id.tv_had_paid_dingjin, "field 'tvHadPaidDingJin'", TextView.class);
    target.tvEndOfPayment = Utils.findRequiredViewAsType(source, R.id.tv_end_of_payment, "field 'tvEndOfPayment'", TextView.class);
    target.cbOnlinePaid = Utils.findRequiredViewAsType(source, R.id.cb_online_paid, "field 'cbOnlinePaid'", CheckBox.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvProjectCard = Utils.findRequiredViewAsType(source, R.id.tv_project_card, "field 'tvProjectCard'", TextView.class);
    target.tvUseYue = Utils.findRequiredViewAsType(source, R.id.tv_use_yue, "field 'tvUseYue'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, kept for
    // unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.cb_yue, "field 'cbYue' and method 'cbYuEOnClick'");
    target.cbYue = Utils.castView(view, R.id.cb_yue, "field 'cbYue'", CheckBox.class);
    view2131296410 = view;
    // DebouncingOnClickListener filters out rapid repeat taps before calling doClick, so a quick
    // double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbYuEOnClick(p0);
      }
    });
    target.tvSdkPaidTip = Utils.findRequiredViewAsType(source, R.id.tv_sdk_paid_tip, "field 'tvSdkPaidTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhiFuBao' and method 'cbZhiFuBaoOnClick'");
    target.cbZhiFuBao = Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhiFuBao'", CheckBox.class);
    view2131296411 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbZhiFuBaoOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeiXin' and method 'cbWeiXinOnClick'");
    target.cbWeiXin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeiXin'", CheckBox.class);
    view2131296409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbWeiXinOnClick(p0);
      }
    });
    // The confirm button and the two relative layouts below are bound only for clicks, so the
    // activity gets no field for them.
    view = Utils.findRequiredView(source, R.id.btn_sure_paid, "method 'btnSureOnClick'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSureOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_discount_coupon, "method 'discountCouponOnClick'");
    view2131297297 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.discountCouponOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.relative_project_card, "method 'projectCardOnClick'");
    view2131297299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.projectCardOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidEndOfPaymentActivity target = this.target;
    // Reading target into a local, checking it, and then clearing the field makes a second unbind
    // fail at once instead of working on fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the activity's fields to null drops its view references, so the handlers must not
    // use these fields after unbind.
    target.tvAllJine = null;
    target.tvHadPaidDingJin = null;
    target.tvEndOfPayment = null;
    target.cbOnlinePaid = null;
    target.tvCoupon = null;
    target.tvProjectCard = null;
    target.tvUseYue = null;
    target.cbYue = null;
    target.tvSdkPaidTip = null;
    target.cbZhiFuBao = null;
    target.cbWeiXin = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture target, no longer keep the activity reachable from its views.
    view2131296410.setOnClickListener(null);
    view2131296410 = null;
    view2131296411.setOnClickListener(null);
    view2131296411 = null;
    view2131296409.setOnClickListener(null);
    view2131296409 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
    view2131297297.setOnClickListener(null);
    view2131297297 = null;
    view2131297299.setOnClickListener(null);
    view2131297299 = null;
  }
}
