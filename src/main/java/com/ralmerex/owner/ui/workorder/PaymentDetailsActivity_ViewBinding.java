/*
 * Looks up each view of the payment details screen by resource id and stores it in the matching
 * package-visible field of a PaymentDetailsActivity. unbind later sets all of those fields back to
 * null. The constructor does every lookup in one pass, so once it returns no bound field is null.
 * If the layout lacks one of these ids, or holds a view of another widget class, construction
 * throws instead of leaving a field empty. These two methods are the only places here that write
 * the activity's view fields.
 */
package com.ralmerex.owner.ui.workorder;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ralmerex.owner.R;

public class PaymentDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first thing in unbind, so a null value here means the
   * bindings have already been released.
   */
  private PaymentDetailsActivity target;

  /**
   * Entry point for an activity: the window's decor view is the root searched for every id, so the
   * content view must already be set or each required lookup fails.
   */
  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description such as "field 'toolbarTitle'", which ButterKnife puts into
   * the exception it throws when the id is missing or the view has the wrong class, so a broken
   * layout names the field at fault.
   */
  @UiThread
  public PaymentDetailsActivity_ViewBinding(PaymentDetailsActivity target, View source) {
    // Stored before any lookup so that unbind can reach the same activity later.
    this.target = target;

    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_all_money, "field 'tvOrderAllMoney'", TextView.class);
    target.relatOrderAllMoney = Utils.findRequiredViewAsType(source, R.id.relat_order_all_money, "field 'relatOrderAllMoney'", RelativeLayout.class);
    target.tvOrderCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_money, "field 'tvOrderCouponMoney'", TextView.class);
    target.relatOrderCoupon = Utils.findRequiredViewAsType(source, R.id.relat_order_coupon, "field 'relatOrderCoupon'", RelativeLayout.class);
    target.tvOrderDiscountmoney = Utils.findRequiredViewAsType(source, R.id.tv_order_discount_money, "field 'tvOrderDiscountmoney'", TextView.class);
    target.relatOrderDiscount = Utils.findRequiredViewAsType(source, R.id.relat_order_discount, "field 'relatOrderDiscount'", RelativeLayout.class);
    // The class asked for comes from the field's declared type, not its prefix: relatOrderBalance
    // and relatOrderDepoist are cast to LinearLayout, while the other relat fields above are
    // RelativeLayouts.
    target.relatOrderBalance = Utils.findRequiredViewAsType(source, R.id.relat_order_balance, "field 'relatOrderBalance'", LinearLayout.class);
    target.relatOrderDepoist = Utils.findRequiredViewAsType(source, R.id.relat_order_depoist, "field 'relatOrderDepoist'", LinearLayout.class);
    target.tvDepoistTime = Utils.findRequiredViewAsType(source, R.id.tv_depoist_time, "field 'tvDepoistTime'", TextView.class);
    target.tvBalanceTime = Utils.findRequiredViewAsType(source, R.id.tv_balance_time, "field 'tvBalanceTime'", TextView.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.tvStartBalance = Utils.findRequiredViewAsType(source, R.id.tv_start_balance, "field 'tvStartBalance'", TextView.class);
    target.linearStartBalance = Utils.findRequiredViewAsType(source, R.id.linear_start_balance, "field 'linearStartBalance'", LinearLayout.class);
    // linearStartOtherTitle and linearStartOtherMoney are TextViews despite their prefix; only
    // linearStartOther is a LinearLayout. The linearEndOtherMoney fields below follow the same
    // pattern.
    target.linearStartOtherTitle = Utils.findRequiredViewAsType(source, R.id.linear_start_other_title, "field 'linearStartOtherTitle'", TextView.class);
    target.linearStartOtherMoney = Utils.findRequiredViewAsType(source, R.id.linear_start_other_money, "field 'linearStartOtherMoney'", TextView.class);
    target.linearStartOther = Utils.findRequiredViewAsType(source, R.id.linear_start_other, "field 'linearStartOther'", LinearLayout.class);
    target.tvBalanceEndTitle = Utils.findRequiredViewAsType(source, R.id.tv_balance_end_title, "field 'tvBalanceEndTitle'", TextView.class);
    target.tvBalanceEndMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_end_money, "field 'tvBalanceEndMoney'", TextView.class);
    target.linearBalanceEnd = Utils.findRequiredViewAsType(source, R.id.linear_balance_end, "field 'linearBalanceEnd'", LinearLayout.class);
    target.tvEndOtherTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_other_title, "field 'tvEndOtherTitle'", TextView.class);
    target.linearEndOtherMoney = Utils.findRequiredViewAsType(source, R.id.linear_end_other_money, "field 'linearEndOtherMoney'", TextView.class);
    target.linearEndOther = Utils.findRequiredViewAsType(source, R.id.linear_end_other, "field 'linearEndOther'", LinearLayout.class);
    target.tvEndCouponMoney = Utils.findRequiredViewAsType(source, R.id.tv_end_coupon_money, "field 'tvEndCouponMoney'", TextView.class);
    target.linearEndOtherCoupon = Utils.findRequiredViewAsType(source, R.id.linear_end_other_coupon, "field 'linearEndOtherCoupon'", LinearLayout.class);
    target.tvCancleTime = Utils.findRequiredViewAsType(source, R.id.tv_cancle_time, "field 'tvCancleTime'", TextView.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    target.linearCancleOther = Utils.findRequiredViewAsType(source, R.id.linear_cancle_other, "field 'linearCancleOther'", LinearLayout.class);
    target.tvCost = Utils.findRequiredViewAsType(source, R.id.tv_cost, "field 'tvCost'", TextView.class);
    target.tvCancleType = Utils.findRequiredViewAsType(source, R.id.tv_cancle_type, "field 'tvCancleType'", TextView.class);
    target.linearCancleType = Utils.findRequiredViewAsType(source, R.id.linear_cancle_type, "field 'linearCancleType'", LinearLayout.class);
    // The Wx, Card, Cash and PersonHang groups each bind a title TextView, an amount TextView and
    // a LinearLayout row, in that order, like the tvEndOtherTitle group above.
    target.tvEndOtherTitleWx = Utils.findRequiredViewAsType(source, R.id.tv_end_other_title_wx, "field 'tvEndOtherTitleWx'", TextView.class);
    target.linearEndOtherMoneyWx = Utils.findRequiredViewAsType(source, R.id.linear_end_other_money_wx, "field 'linearEndOtherMoneyWx'", TextView.class);
    target.linearEndOtherWx = Utils.findRequiredViewAsType(source, R.id.linear_end_other_wx, "field 'linearEndOtherWx'", LinearLayout.class);
    target.tvEndOtherTitleCard = Utils.findRequiredViewAsType(source, R.id.tv_end_other_title_card, "field 'tvEndOtherTitleCard'", TextView.class);
    target.linearEndOtherMoneyCard = Utils.findRequiredViewAsType(source, R.id.linear_end_other_money_card, "field 'linearEndOtherMoneyCard'", TextView.class);
    target.linearEndOtherCard = Utils.findRequiredViewAsType(source, R.id.linear_end_other_card, "field 'linearEndOtherCard'", LinearLayout.class);
    target.tvEndOtherTitleCash = Utils.findRequiredViewAsType(source, R.id.tv_end_other_title_cash, "field 'tvEndOtherTitleCash'", TextView.class);
    target.linearEndOtherMoneyCash = Utils.findRequiredViewAsType(source, R.id.linear_end_other_money_cash, "field 'linearEndOtherMoneyCash'", TextView.class);
    target.linearEndOtherCash = Utils.findRequiredViewAsType(source, R.id.linear_end_other_cash, "field 'linearEndOtherCash'", LinearLayout.class);
    target.tvEndOtherTitlePersonHang = Utils.findRequiredViewAsType(source, R.id.tv_end_other_title_person_hang, "field 'tvEndOtherTitlePersonHang'", TextView.class);
    target.linearEndOtherMoneyPersonHang = Utils.findRequiredViewAsType(source, R.id.linear_end_other_money_person_hang, "field 'linearEndOtherMoneyPersonHang'", TextView.class);
    target.linearEndOtherPersonHang = Utils.findRequiredViewAsType(source, R.id.linear_end_other_person_hang, "field 'linearEndOtherPersonHang'", LinearLayout.class);
    // This is the support-library Toolbar, so the view with this id must be an
    // android.support.v7.widget.Toolbar or a subclass for the cast to succeed.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tvCouponMinimum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_minimum, "field 'tvCouponMinimum'", TextView.class);
    // findRequiredView with no class returns a plain View. viewLineSoftware, viewCancle and
    // viewBalanceTop are bound this way, so they only need to exist, whatever their widget type.
    target.viewLineSoftware = Utils.findRequiredView(source, R.id.view_line_software, "field 'viewLineSoftware'");
    target.tvBalanceContent = Utils.findRequiredViewAsType(source, R.id.tv_balance_content, "field 'tvBalanceContent'", TextView.class);
    // relatbalancecontent is written all in lower case, unlike the other fields, and must stay
    // spelled exactly like the activity's field.
    target.relatbalancecontent = Utils.findRequiredViewAsType(source, R.id.relat_balance_content, "field 'relatbalancecontent'", RelativeLayout.class);
    target.tvBalanceAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_all_money, "field 'tvBalanceAllMoney'", TextView.class);
    target.tvDepositAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_all_money, "field 'tvDepositAllMoney'", TextView.class);
    target.tvDepositBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_deposit_bill_money, "field 'tvDepositBillMoney'", TextView.class);
    target.linearDepositBill = Utils.findRequiredViewAsType(source, R.id.linear_deposit_bill, "field 'linearDepositBill'", LinearLayout.class);
    target.tvBalanceBillMoney = Utils.findRequiredViewAsType(source, R.id.tv_balance_bill_money, "field 'tvBalanceBillMoney'", TextView.class);
    target.linearBalanceBill = Utils.findRequiredViewAsType(source, R.id.linear_balance_bill, "field 'linearBalanceBill'", LinearLayout.class);
    target.viewCancle = Utils.findRequiredView(source, R.id.view_cancle, "field 'viewCancle'");
    target.viewBalanceTop = Utils.findRequiredView(source, R.id.view_balance_top, "field 'viewBalanceTop'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local before this.target is cleared, so the fields can still be nulled through
    // it.
    PaymentDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored target before touching any field makes every later unbind call fail
    // fast.
    this.target = null;

    // Each field assigned in the constructor is nulled here. A field added to one list must be
    // added to the other too, or it stays bound after unbind.
    target.toolbarTitle = null;
    target.tvOrderNum = null;
    target.tvOrderAllMoney = null;
    target.relatOrderAllMoney = null;
    target.tvOrderCouponMoney = null;
    target.relatOrderCoupon = null;
    target.tvOrderDiscountmoney = null;
    target.relatOrderDiscount = null;
    target.relatOrderBalance = null;
    target.relatOrderDepoist = null;
    target.tvDepoistTime = null;
    target.tvBalanceTime = null;
    target.tvMoneyTitle = null;
    target.tvStartBalance = null;
    target.linearStartBalance = null;
    target.linearStartOtherTitle = null;
    target.linearStartOtherMoney = null;
    target.linearStartOther = null;
    target.tvBalanceEndTitle = null;
    target.tvBalanceEndMoney = null;
    target.linearBalanceEnd = null;
    target.tvEndOtherTitle = null;
    target.linearEndOtherMoney = null;
    target.linearEndOther = null;
    target.tvEndCouponMoney = null;
    target.linearEndOtherCoupon = null;
    target.tvCancleTime = null;
    target.tvRemarks = null;
    target.linearCancleOther = null;
    target.tvCost = null;
    target.tvCancleType = null;
    target.linearCancleType = null;
    target.tvEndOtherTitleWx = null;
    target.linearEndOtherMoneyWx = null;
    target.linearEndOtherWx = null;
    target.tvEndOtherTitleCard = null;
    target.linearEndOtherMoneyCard = null;
    target.linearEndOtherCard = null;
    target.tvEndOtherTitleCash = null;
    target.linearEndOtherMoneyCash = null;
    target.linearEndOtherCash = null;
    target.tvEndOtherTitlePersonHang = null;
    target.linearEndOtherMoneyPersonHang = null;
    target.linearEndOtherPersonHang = null;
    target.toolbar = null;
    target.tvCouponMinimum = null;
    target.viewLineSoftware = null;
    target.tvBalanceContent = null;
    target.relatbalancecontent = null;
    target.tvBalanceAllMoney = null;
    target.tvDepositAllMoney = null;
    target.tvDepositBillMoney = null;
    target.linearDepositBill = null;
    target.tvBalanceBillMoney = null;
    target.linearBalanceBill = null;
    target.viewCancle = null;
    target.viewBalanceTop = null;
  }
}
