/*
 * Binds a payment activity's views with Butter Knife. The constructor finds each view by id under
 * a root view and stores it in the activity's fields. The checkboxes and the confirm button also
 * get debouncing click listeners that call handler methods on the activity. The views that have
 * listeners are kept here so that unbind() can detach those listeners. unbind() then clears the
 * activity's fields and works only once per binding.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;
import com.ralmerex.owner.widget.MoneyEditText;

public class PaidSubscriptionActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(). unbind() treats null as meaning the bindings are
   * already cleared.
   */
  private PaidSubscriptionActivity target;

  /**
   * These views are kept only so unbind() can remove their click listeners. The confirm button has
   * no field on the activity, so this is the only reference to it.
   */
  private View cbYueView;

  private View cbZhiFuBaoView;

  private View cbWeiXinView;

  private View btnSurePaidView;

  @UiThread
  public PaidSubscriptionActivity_ViewBinding(PaidSubscriptionActivity target) {
    // Uses the window's decor view as the root, so every id is looked up across the activity's
    // whole view hierarchy.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaidSubscriptionActivity_ViewBinding(final PaidSubscriptionActivity target, View source) {
    this.target = target;

    // Reused for each view that needs both a field assignment and a listener, or only a listener.
    View view;
    // A required lookup fails if the id is absent or the view is not a TextView. The quoted text
    // names the field in that failure's message.
    target.tvPaidDingjin = Utils.findRequiredViewAsType(source, R.id.tv_paid_dingjin, "field 'tvPaidDingjin'", TextView.class);
    target.tvUseYueError = Utils.findRequiredViewAsType(source, R.id.tv_use_yue_error, "field 'tvUseYueError'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    target.tvUseYue = Utils.findRequiredViewAsType(source, R.id.tv_use_yue, "field 'tvUseYue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.cb_yue, "field 'cbYue' and method 'cbYuEOnClick'");
    target.cbYue = Utils.castView(view, R.id.cb_yue, "field 'cbYue'", CheckBox.class);
    cbYueView = view;
    // The debouncing listener ignores further clicks until the main thread has processed the first
    // one. A rapid double tap therefore calls cbYuEOnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbYuEOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_zhifubao, "field 'cbZhiFuBao' and method 'cbZhiFuBaoOnClick'");
    target.cbZhiFuBao = Utils.castView(view, R.id.cb_zhifubao, "field 'cbZhiFuBao'", CheckBox.class);
    cbZhiFuBaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbZhiFuBaoOnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_weixin, "field 'cbWeiXin' and method 'cbWeiXinOnClick'");
    target.cbWeiXin = Utils.castView(view, R.id.cb_weixin, "field 'cbWeiXin'", CheckBox.class);
    cbWeiXinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cbWeiXinOnClick(p0);
      }
    });
    target.tvSdkPaidTip = Utils.findRequiredViewAsType(source, R.id.tv_sdk_paid_tip, "field 'tvSdkPaidTip'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.etServiceDespostPrice = Utils.findRequiredViewAsType(source, R.id.et_service_despost_price, "field 'etServiceDespostPrice'", MoneyEditText.class);
    target.relatBill = Utils.findRequiredViewAsType(source, R.id.relat_bill, "field 'relatBill'", RelativeLayout.class);
    target.relatBalance = Utils.findRequiredViewAsType(source, R.id.relat_balance, "field 'relatBalance'", RelativeLayout.class);
    target.linearThreePayment = Utils.findRequiredViewAsType(source, R.id.linear_three_payment, "field 'linearThreePayment'", LinearLayout.class);
    // Only a listener is attached here, since the activity has no field for this button.
    view = Utils.findRequiredView(source, R.id.btn_sure_paid, "method 'btnSureOnClick'");
    btnSurePaidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.btnSureOnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaidSubscriptionActivity target = this.target;
    // A second call throws here, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding counts as released from this point.
    this.target = null;

    target.tvPaidDingjin = null;
    target.tvUseYueError = null;
    target.tvCoupon = null;
    target.tvUseYue = null;
    target.cbYue = null;
    target.cbZhiFuBao = null;
    target.cbWeiXin = null;
    target.tvSdkPaidTip = null;
    target.toolbar = null;
    target.toolbarTitle = null;
    target.etServiceDespostPrice = null;
    target.relatBill = null;
    target.relatBalance = null;
    target.linearThreePayment = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable.
    cbYueView.setOnClickListener(null);
    cbYueView = null;
    cbZhiFuBaoView.setOnClickListener(null);
    cbZhiFuBaoView = null;
    cbWeiXinView.setOnClickListener(null);
    cbWeiXinView = null;
    btnSurePaidView.setOnClickListener(null);
    btnSurePaidView = null;
  }
}
