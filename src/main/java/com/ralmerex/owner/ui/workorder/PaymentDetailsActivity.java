/*
 * Shows the deposit and final-payment breakdown of one work order, read from a serialized
 * WorkOrderDetailsModel passed in the launching Intent. initInjector pulls the model and the
 * header texts out of the Intent. initViews then uses the order status to pick which sections
 * apply, calling setServiceData for the deposit part and, for completed or commented orders,
 * setBanData for the final payment. Both helpers read the single model field, hide rows that have
 * no amount, and fill the rest with ¥-prefixed formatted numbers. A later step can undo visibility
 * set by an earlier one, so the order of these calls matters.
 */
package com.ralmerex.owner.ui.workorder;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ralmerex.owner.R;
import com.ralmerex.owner.entity.WorkOrderDetailsModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.StatusBarUtil;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.utils.TimeUtils;

/**
 * 支付详情页面
 */
public class PaymentDetailsActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_order_all_money)
    TextView tvOrderAllMoney;
    @BindView(R.id.relat_order_coupon)
    RelativeLayout relatOrderCoupon;
    @BindView(R.id.tv_order_coupon_money)
    TextView tvOrderCouponMoney;
    @BindView(R.id.linear_start_other_title)
    TextView linearStartOtherTitle;
    @BindView(R.id.linear_start_other_money)
    TextView linearStartOtherMoney;
    @BindView(R.id.relat_order_depoist)
    LinearLayout relatOrderDepoist;
    @BindView(R.id.tv_deposit_all_money)
    TextView tvDepositAllMoney;
    @BindView(R.id.tv_depoist_time)
    TextView tvDepoistTime;
    @BindView(R.id.linear_start_balance)
    LinearLayout linearStartBalance;
    @BindView(R.id.tv_start_balance)
    TextView tvStartBalance;
    @BindView(R.id.linear_start_other)
    LinearLayout linearStartOther;
    @BindView(R.id.linear_deposit_bill)
    LinearLayout linearDepositBill;
    @BindView(R.id.tv_deposit_bill_money)
    TextView tvDepositBillMoney;
    @BindView(R.id.linear_cancle_other)
    LinearLayout linearCancleOther;
    @BindView(R.id.linear_cancle_type)
    LinearLayout linearCancleType;
    @BindView(R.id.relat_order_balance)
    LinearLayout relatOrderBalance;
    @BindView(R.id.tv_balance_all_money)
    TextView tvBalanceAllMoney;
    @BindView(R.id.tv_balance_time)
    TextView tvBalanceTime;
    @BindView(R.id.linear_balance_bill)
    LinearLayout linearBalanceBill;
    @BindView(R.id.tv_balance_bill_money)
    TextView tvBalanceBillMoney;
    @BindView(R.id.linear_balance_end)
    LinearLayout linearBalanceEnd;
    @BindView(R.id.tv_balance_end_money)
    TextView tvBalanceEndMoney;
    @BindView(R.id.relat_order_all_money)
    RelativeLayout relatOrderAllMoney;
    @BindView(R.id.relat_order_discount)
    RelativeLayout relatOrderDiscount;
    @BindView(R.id.tv_order_discount_money)
    TextView tvOrderDiscountmoney;
    @BindView(R.id.linear_end_other)
    LinearLayout linearEndOther;
    @BindView(R.id.tv_end_other_title)
    TextView tvEndOtherTitle;
    @BindView(R.id.linear_end_other_money)
    TextView linearEndOtherMoney;
    @BindView(R.id.linear_end_other_wx)
    LinearLayout linearEndOtherWx;
    @BindView(R.id.tv_end_other_title_wx)
    TextView tvEndOtherTitleWx;
    @BindView(R.id.linear_end_other_money_wx)
    TextView linearEndOtherMoneyWx;
    @BindView(R.id.linear_end_other_card)
    LinearLayout linearEndOtherCard;
    @BindView(R.id.tv_end_other_title_card)
    TextView tvEndOtherTitleCard;
    @BindView(R.id.linear_end_other_money_card)
    TextView linearEndOtherMoneyCard;
    @BindView(R.id.linear_end_other_cash)
    LinearLayout linearEndOtherCash;
    @BindView(R.id.tv_end_other_title_cash)
    TextView tvEndOtherTitleCash;
    @BindView(R.id.linear_end_other_money_cash)
    TextView linearEndOtherMoneyCash;
    @BindView(R.id.linear_end_other_coupon)
    LinearLayout linearEndOtherCoupon;
    @BindView(R.id.tv_end_coupon_money)
    TextView tvEndCouponMoney;
    @BindView(R.id.linear_end_other_person_hang)
    LinearLayout linearEndOtherPersonHang;
    @BindView(R.id.tv_end_other_title_person_hang)
    TextView tvEndOtherTitlePersonHang;
    @BindView(R.id.linear_end_other_money_person_hang)
    TextView linearEndOtherMoneyPersonHang;
    @BindView(R.id.tv_coupon_minimum)
    TextView tvCouponMinimum;
    @BindView(R.id.tv_cancle_type)
    TextView tvCancleType;
    @BindView(R.id.tv_cancle_time)
    TextView tvCancleTime;
    @BindView(R.id.view_cancle)
    View viewCancle;
    @BindView(R.id.view_line_software)
    View viewLineSoftware;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.tv_balance_end_title)
    TextView tvBalanceEndTitle;
    @BindView(R.id.view_balance_top)
    View viewBalanceTop;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;
    @BindView(R.id.tv_balance_content)
    TextView tvBalanceContent;
    @BindView(R.id.relat_balance_content)
    RelativeLayout relatbalancecontent;
    /**
     * Shared by initViews, setServiceData and setBanData, and assigned only in initInjector; it is
     * null if the "orderDetails" extra is missing, and initViews would then throw.
     */
    private WorkOrderDetailsModel workOrderDetailsModel;
    /**
     * Starts as "1" but is overwritten by the "type" extra, which becomes null when the Intent
     * lacks it.
     */
    private String type="1";
    @Override
    protected void initInjector() {

        workOrderDetailsModel = (WorkOrderDetailsModel) getIntent().getSerializableExtra("orderDetails");
        type=getIntent().getStringExtra("type");
        // The "titleMoney" extra is required, because replace is called on it directly; for
        // example "¥120.00" is shown as "120.00", since the currency is carried by the title's
        // "(元)" suffix instead.
        tvOrderNum.setText(getIntent().getStringExtra("titleMoney").replace("¥", ""));
        tvMoneyTitle.setText(getIntent().getStringExtra("titleText") + "(元)");

    }

    @Override
    protected void setStatusBar() {
        //顶部状态栏
        StatusBarUtil.setColor(this, getResources().getColor(R.color.white));
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // bind looks the views up in the activity's content view, so it must run after
        // super.onCreate and before any bound field is used.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        // Layout id handed to BaseActivity; every bound id above must exist in this layout.
        return R.layout.activity_payment_details;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        // Title and toolbar colours are set in code, matching the white status bar from
        // setStatusBar.
        toolbarTitle.setText("支付详情");
        toolbarTitle.setTextColor(getResources().getColor(R.color.appThemeTitleColor));

        tvOrderAllMoney.setText("¥" + workOrderDetailsModel.getTotalPrice()  );//订单总额
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.mipmap.icon_skin_previous);

        // Waiting for service: there is never a final payment yet, so only the deposit section can
        // appear.
        if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.WAITSERVICE)) {//待服务
            relatOrderBalance.setVisibility(View.GONE);
            // This check reads the model's own paid deposit, while setServiceData checks the
            // deposit detail's amount. isEmpty runs first so an empty string is never parsed, but
            // any other non-numeric text makes parseDouble throw; "0.00" parses to 0 and hides the
            // deposit.
            if (StringUtils.isEmpty(workOrderDetailsModel.getPayedDepositAmount()) || Double.parseDouble(workOrderDetailsModel.getPayedDepositAmount()) == 0) {
                relatOrderDepoist.setVisibility(View.GONE);
            } else {
                setServiceData();
            }

        } else if ((workOrderDetailsModel.getOrderStatus().equals("inInspection") || workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.INSERVICE)) && !StringUtils.isEmpty(workOrderDetailsModel.getStoreBookingNumber())) {//服务中，查看中
            relatOrderBalance.setVisibility(View.GONE);
            if (StringUtils.isEmpty(workOrderDetailsModel.getPayedDepositAmount()) || Double.parseDouble(workOrderDetailsModel.getPayedDepositAmount()) == 0) {
                relatOrderDepoist.setVisibility(View.GONE);
            } else {
                setServiceData();
            }
        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.INSETTLEMENT)) {//待结算
            relatOrderBalance.setVisibility(View.GONE);
            // Awaiting settlement also hides the deposit when there is no store booking number,
            // even if a deposit was paid.
            if (StringUtils.isEmpty(workOrderDetailsModel.getPayedDepositAmount()) || Double.parseDouble(workOrderDetailsModel.getPayedDepositAmount()) == 0 || (StringUtils.isEmpty(workOrderDetailsModel.getStoreBookingNumber()))) {
                relatOrderDepoist.setVisibility(View.GONE);
            } else {
                setServiceData();
            }

        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.COMPLETED)) {//已结束
            // Completed orders fill both stages; setBanData may still hide the balance section
            // when its actual amount is zero.
            setServiceData();
            setBanData();
        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.COMMENTED)) {//已评论
            setServiceData();
            setBanData();
        } else if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.CANCELLED)) {//已取消
            // Cancelled orders show the cancellation rows and never the final payment or coupon;
            // setServiceData below then shows the refunded deposit.
            relatOrderCoupon.setVisibility(View.GONE);
            relatOrderBalance.setVisibility(View.GONE);
            linearCancleOther.setVisibility(View.VISIBLE);
            linearCancleType.setVisibility(View.VISIBLE);
            viewLineSoftware.setVisibility(View.GONE);
            // The refund time is only written when a deposit detail exists; otherwise the text is
            // left as the layout sets it.
            if (workOrderDetailsModel.getDepositPayDetail() != null)
                tvCancleTime.setText(TimeUtils.timeStamp2Date(workOrderDetailsModel.getDepositPayDetail().getRefundTime(), "yyyy-MM-dd HH:mm"));
            setServiceData();
        }
        // Runs after every branch and overrides it, so without a store booking number the deposit
        // section is hidden even if setServiceData filled it.
        if (StringUtils.isEmpty(workOrderDetailsModel.getStoreBookingNumber())) {
            relatOrderDepoist.setVisibility(View.GONE);
        }
        tvOrderAllMoney.setText("¥" + workOrderDetailsModel.getTotalPrice());

    }


    //服务阶段（定金）的支付信息
    public void setServiceData() {
        // Every status stops here when there is no deposit detail. Cancelled orders with a detail
        // pass so the refund can be shown; other statuses stop when the paid deposit parses to zero.
        if (workOrderDetailsModel.getDepositPayDetail() == null || (Double.parseDouble(StringUtils.getString(workOrderDetailsModel.getDepositPayDetail().getPayedDepositAmount(), "0")) == 0 && !workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.CANCELLED))) {
            relatOrderDepoist.setVisibility(View.GONE);
            return;
        } else {
            // A cancelled order shows the refunded amount in the deposit total, and any other
            // status shows the paid amount.
            if (workOrderDetailsModel.getOrderStatus().equals(OrderDetailsActivity3.CANCELLED)) {//取消订单
                tvDepositAllMoney.setText("¥" + DecimalUtil.formatNum(workOrderDetailsModel.getDepositPayDetail().getDepositRefund()));//定金总额
            } else {
                tvDepositAllMoney.setText("¥" + DecimalUtil.formatNum(workOrderDetailsModel.getDepositPayDetail().getPayedDepositAmount()));//定金总额
            }
            if (workOrderDetailsModel.getDepositPayDetail() != null)
                tvDepoistTime.setText(TimeUtils.timeStamp2Date(workOrderDetailsModel.getDepositPayDetail().getPayTime(), "yyyy-MM-dd HH:mm"));
            // With no balance payment, the row is hidden and its text reset to ¥0.00.
            if (StringUtils.isEmpty(workOrderDetailsModel.getDepositPayDetail().getBalancePay())) {
                tvStartBalance.setText("¥0.00");
                linearStartBalance.setVisibility(View.GONE);
            } else {
                tvStartBalance.setText("¥" +DecimalUtil.formatNum(  workOrderDetailsModel.getDepositPayDetail().getBalancePay()));
            }
            // The deposit "hang" row is shown only when that amount is non-empty.
            if (StringUtils.isEmpty(workOrderDetailsModel.getDepositPayDetail().getHang())) {
                linearDepositBill.setVisibility(View.GONE);
            } else {
                tvDepositBillMoney.setText("¥" +DecimalUtil.formatNum( workOrderDetailsModel.getDepositPayDetail().getHang()));
            }

            // Alipay and WeChat write the same two views, so when both are present the WeChat
            // amount and label win because they are written second. Deposit payments are always
            // labeled online.
            if (!StringUtils.isEmpty(workOrderDetailsModel.getDepositPayDetail().getAliPay())) {
                linearStartOtherTitle.setText("支付宝(线上)：");
                linearStartOtherMoney.setText("¥" + DecimalUtil.formatNum( workOrderDetailsModel.getDepositPayDetail().getAliPay()));
            }
            if (!StringUtils.isEmpty(workOrderDetailsModel.getDepositPayDetail().getWxPay())) {
                linearStartOtherTitle.setText("微信(线上)：");
                linearStartOtherMoney.setText("¥" +DecimalUtil.formatNum(  workOrderDetailsModel.getDepositPayDetail().getWxPay()));
            }
            // Relies on the amount text still being empty when neither branch above wrote it; that
            // empty text is what hides the row.
            if (StringUtils.isEmpty(linearStartOtherMoney.getText().toString())) {
                linearStartOther.setVisibility(View.GONE);
            }
        }


    }

    //结束阶段（尾款）的支付信息
    public void setBanData() {
        // Exits when there is no balance detail or the actual amount parses to zero. A missing
        // actual amount is read as "0", so it also hides the whole final-payment section.
        if (workOrderDetailsModel.getBalancePayDetail() == null || Double.parseDouble(StringUtils.getString(workOrderDetailsModel.getBalancePayDetail().getActualAmount(), "0")) == 0) {
            relatOrderBalance.setVisibility(View.GONE);
            return;
        } else {
            if (workOrderDetailsModel.getBalancePayDetail() == null) {
                return;
            } else {
                if (workOrderDetailsModel.getBalancePayDetail() != null)
                    tvBalanceTime.setText(TimeUtils.timeStamp2Date(workOrderDetailsModel.getBalancePayDetail().getPayTime(), "yyyy-MM-dd HH:mm"));
                // Built with DecimalUtil.sub from the actual amount and DecimalUtil.add of the
                // coupon and the order discount. For example, actual 300, coupon 20 and discount
                // 30 give 250. The coupon falls back to "0" but the discount is passed as it is.
                tvBalanceAllMoney.setText("¥" +DecimalUtil.sub(StringUtils.getString(workOrderDetailsModel.getBalancePayDetail().getActualAmount(), "0"),
                        DecimalUtil.add(StringUtils.getString(workOrderDetailsModel.getBalancePayDetail().getCouponsPay(), "0"),
                                workOrderDetailsModel.getDiscountAmountMoney())));

                // Fills the coupon row with its threshold built from raw values; for example,
                // minimum 200 and coupon 20 read "(满200-20)".
                if (!StringUtils.isEmpty(workOrderDetailsModel.getBalancePayDetail().getCouponsPay())) {
                    relatOrderCoupon.setVisibility(View.VISIBLE);
                    tvOrderCouponMoney.setText("¥" +DecimalUtil.formatNum( workOrderDetailsModel.getBalancePayDetail().getCouponsPay()));
                    tvCouponMinimum.setText("(满" + workOrderDetailsModel.getBalancePayDetail().getMinimum() + "-" + workOrderDetailsModel.getBalancePayDetail().getCouponsPay() + ")");
                }
                // The discount row needs text that parses to a nonzero number; a value of "0"
                // leaves it as it was.
                if (!StringUtils.isEmpty(workOrderDetailsModel.getDiscountAmountMoney()) && Double.parseDouble(workOrderDetailsModel.getDiscountAmountMoney()) != 0) {
                    relatOrderDiscount.setVisibility(View.VISIBLE);
                    tvOrderDiscountmoney.setText("¥" + DecimalUtil.formatNum( workOrderDetailsModel.getDiscountAmountMoney() ));
                }

                // Must run after both rows above are decided. The separator is hidden only when
                // neither the coupon row nor the discount row is shown.
                if (relatOrderCoupon.getVisibility() == View.GONE && relatOrderDiscount.getVisibility() == View.GONE) {
                    viewLineSoftware.setVisibility(View.GONE);
                }

                // The final-payment "hang" row is hidden when it has no amount.
                if (StringUtils.isEmpty(workOrderDetailsModel.getBalancePayDetail().getHang())) {
                    linearBalanceBill.setVisibility(View.GONE);
                } else {
                    tvBalanceBillMoney.setText("¥" +DecimalUtil.formatNum( workOrderDetailsModel.getBalancePayDetail().getHang()) );
                }
                // With no balance payment, the row is hidden and its text reset to ¥0.00, the same
                // as in the deposit stage.
                if (StringUtils.isEmpty(workOrderDetailsModel.getBalancePayDetail().getBalancePay())) {
                    linearBalanceEnd.setVisibility(View.GONE);
                    tvBalanceEndMoney.setText("¥0.00");
                } else {
                    tvBalanceEndMoney.setText("¥" + DecimalUtil.formatNum( workOrderDetailsModel.getBalancePayDetail().getBalancePay() ));
                    // When a friend member is attached, the balance was paid from that member's
                    // account. The title changes to the borrowed-balance label, and the lender's
                    // note name and phone are shown below it.
                    if (workOrderDetailsModel.getFriendMember() != null) {
                        tvCost.setVisibility(View.VISIBLE);
                        tvBalanceEndTitle.setText("余额支付（借）：");
                        tvCost.setText("被借人：" + workOrderDetailsModel.getFriendMember().getNoteName() + " " + workOrderDetailsModel.getFriendMember().getPhone());
                    }
                }
                // Without a store booking number, the balance content row is hidden and the top
                // strip is turned white.
                if (StringUtils.isEmpty(workOrderDetailsModel.getStoreBookingNumber())){
                    relatbalancecontent.setVisibility(View.GONE);
                    viewBalanceTop.setBackgroundColor(getResources().getColor(R.color.white));
                }

                // Unlike the deposit stage, each of Alipay and WeChat has its own row here. The
                // single isOfflinePay flag picks the offline or online label for both rows.
                if (!StringUtils.isEmpty(workOrderDetailsModel.getBalancePayDetail().getAliPay())) {
                    if (workOrderDetailsModel.getBalancePayDetail().isOfflinePay()) {
                        tvEndOtherTitle.setText("支付宝(线下)：");
                    } else {
                        tvEndOtherTitle.setText("支付宝(线上)：");
                    }
                    linearEndOtherMoney.setText("¥" + DecimalUtil.formatNum( workOrderDetailsModel.getBalancePayDetail().getAliPay() ));
                    linearEndOther.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(workOrderDetailsModel.getBalancePayDetail().getWxPay())) {
                    if (workOrderDetailsModel.getBalancePayDetail().isOfflinePay()) {
                        tvEndOtherTitleWx.setText("微信(线下)：");
                    } else {
                        tvEndOtherTitleWx.setText("微信(线上)：");
                    }
                    linearEndOtherMoneyWx.setText("¥" + DecimalUtil.formatNum( workOrderDetailsModel.getBalancePayDetail().getWxPay()) );
                    linearEndOtherWx.setVisibility(View.VISIBLE);
                }
                // Bank card, cash and person-hang rows are made visible here only when their
                // amount is non-empty; otherwise they keep the layout's visibility.
                if (!StringUtils.isEmpty(workOrderDetailsModel.getBalancePayDetail().getCreditCard())) {
                    tvEndOtherTitleCard.setText("银行卡：");
                    linearEndOtherMoneyCard.setText("¥" + DecimalUtil.formatNum( workOrderDetailsModel.getBalancePayDetail().getCreditCard()));
                    linearEndOtherCard.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(workOrderDetailsModel.getBalancePayDetail().getCash())) {
                    tvEndOtherTitleCash.setText("现金：");
                    linearEndOtherMoneyCash.setText("¥" + DecimalUtil.formatNum( workOrderDetailsModel.getBalancePayDetail().getCash()) );
                    linearEndOtherCash.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isEmpty(workOrderDetailsModel.getBalancePayDetail().getPersonHang())) {
                    linearEndOtherMoneyPersonHang.setText("¥" +DecimalUtil.formatNum( workOrderDetailsModel.getBalancePayDetail().getPersonHang() ));
                    linearEndOtherPersonHang.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
