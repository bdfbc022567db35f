/*
 * Runs the final-payment screen for a work order. It loads the outstanding amount and store
 * balance from the server, lets the user apply a coupon, an amount hung on account and the store
 * balance, and then submits the payment. The handlers share balanceMoney, couponMoney, billAmount
 * and storeBalance, and changes to these re-derive realityPaid, isUseStoreBalance and
 * isAllBillAmount before views and checkboxes are updated. The confirm button either submits
 * directly or first verifies the pay password. A submission reply either closes the order at once
 * or hands a payload to Alipay or WeChat, and outcomes come back through mHandler or an RxBus
 * event.
 */
package com.ralmerex.owner.ui.workorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralmerex.owner.R;
import com.ralmerex.owner.alipay.PayResult;
import com.ralmerex.owner.api.OrderCouponApi;
import com.ralmerex.owner.api.PaymentCancleApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.OrderCouponsListModel;
import com.ralmerex.owner.entity.PrePayBalancePaymentModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.order.PicCouponActivity;
import com.ralmerex.owner.ui.setting.ForgetPaidPasswordActivity;
import com.ralmerex.owner.utils.DecimalUtil;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.MoneyEditText;
import com.ralmerex.owner.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.cyrilor.password.ui.InputPwdView;
import com.cyrilor.password.ui.MyInputPwdUtil;
import com.cyrilor.password.ui.PaidErrorDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Expects the extras orderNumber, userOrderId and storeId. isMessage only changes where success
 * navigates, and isbespoke only changes the amount label.
 */
public class PaidEndOfPaymentActivity2 extends BaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.et_service_despost_price)
    MoneyEditText etServiceDespostPrice;
    @BindView(R.id.tv_use_yue_error)
    TextView tvUseYueError;
    @BindView(R.id.tv_end_of_payment)
    TextView tvEndOfPayment;
    @BindView(R.id.relative_discount_coupon)
    RelativeLayout relativeDiscountCoupon;
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhiFuBao;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeiXin;
    @BindView(R.id.cb_yue)
    CheckBox cbYue;
    @BindView(R.id.tv_money_title)
    TextView tvMoneyTitle;
    @BindView(R.id.tv_use_yue)
    TextView tvUseYue;
    @BindView(R.id.tv_project_card)
    TextView tvProjectCard;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.img_right_coupon)
    ImageView imgRightCoupon;
    @BindView(R.id.relat_bill)
    RelativeLayout relatBill;
    @BindView(R.id.linear_three_payment)
    LinearLayout linearThreePayment;
    @BindView(R.id.tv_sdk_paid_tip)
    TextView tvSdkPaidTip;
    @BindView(R.id.tv_actual_payment)
    TextView tvActualPayment;
    @BindView(R.id.relat_balance)
    RelativeLayout relatBalance;
    @BindView(R.id.relat_select_payment)
    RelativeLayout relatSelectPayment;

    //商户余额
    private double storeBalance;
    /**
     * Discount from the chosen coupon. onActivityResult clamps it to at most balanceMoney and
     * resets it to 0 when no coupon is picked.
     */
    private double couponMoney;
    /**
     * Amount hung on account, typed into etServiceDespostPrice. When it is above zero,
     * payEndOfPayMent sends it as hangAmount.
     */
    private double billAmount;
    /**
     * balanceMoney minus storeBalance, coupon and bill, rounded by DecimalUtil.formatDoubleNum. A
     * positive value means the balance falls short, e.g. 400 − (150 + 50 + 100) = 100 still due by
     * a third party.
     */
    private double realityPaid;
    //待支付尾款
    private double balanceMoney;
    private String orderNumber;
    private int storeId = 0;
    /**
     * Written by the Alipay and WeChat handlers. payEndOfPayMent reads the checkboxes themselves
     * when choosing payType.
     */
    private String selectedPaidType = "aliPay";
    /**
     * True when realityPaid is at most zero, meaning the balance alone settles the rest. In that
     * case btnSureOnClick asks for the password without needing a third-party method.
     */
    private boolean isUseStoreBalance = false;
    private PrePayBalancePaymentModel paymentData = null;
    private List<OrderCouponsListModel> couponsList = new ArrayList<>();
    private OrderCouponsListModel orderCouponsListModel;
    /**
     * Index of the chosen coupon, passed to PicCouponActivity to preselect it and read back from
     * its result. -1 stands for no coupon.
     */
    private int isPosition = -1;
    /**
     * Decides how updataUserInfo reports success: false sends a broadcast, true starts
     * SubscribeOrdelActivity2.
     */
    private boolean isMessage;
    /**
     * Message code used for Alipay results posted to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;
    /**
     * Request code matched in onActivityResult for the coupon picker.
     */
    private static final int COUPONS_LIST = 1111;
    private static final int CARDS_LIST = 18;
    /**
     * Set only when the order has a positive companyId and companyCarId. onActivityResult re-shows
     * the bill row only when this is true.
     */
    private boolean isAllowBill;
    private boolean isbespoke;
    private String tvAllJine;
    private String userOrderId;
    /**
     * Password sheet built in initViews. Its finishPwd callback starts bannceVerifyPayPassword, so
     * it must exist before btnSureOnClick can show it.
     */
    private MyInputPwdUtil myInputPwdUtil;
    /**
     * True when the hung amount covers everything left after the coupon. Then the balance and
     * third-party rows are hidden, no password is asked, and the request carries useStoreBalance
     * false and no payType.
     */
    private boolean isAllBillAmount;


    /**
     * Built with the activity on the main thread, so handleMessage runs there and can touch views
     * even though the Alipay call returns on a worker thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // msg.obj is the result map returned by PayTask.payV2 in aliPayPaid.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        updataUserInfo();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity2.this, "支付取消");
                        getPaymentCancle();
                    } else {
                        getPaymentCancle();
                        PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity2.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }

    };

    @Override
    protected void initViews() {
        // Undone in onDestroy. It lets eventPaidSuccess receive PAID_SUCCESS_ENDOF_PAYMENT events.
        RxBus.getDefault().register(this);
        isMessage = getIntent().getBooleanExtra("isMessage", false);
        orderNumber = getIntent().getStringExtra("orderNumber");
        userOrderId = getIntent().getStringExtra("userOrderId");
        // Defaults to true, which picks the 待付尾款 label when the extra is absent.
        isbespoke = getIntent().getBooleanExtra("isbespoke", true);
        toolbarTitle.setText("支付");
        if (isbespoke) {
            tvMoneyTitle.setText("待付尾款");
        } else {
            tvMoneyTitle.setText("待付金额");
        }
        storeId = getIntent().getIntExtra("storeId", 0);
        etServiceDespostPrice.setOnEtitClickLinear(new MoneyEditText.OnEtitClickLinear() {
            @Override
            public void editClick(String jine) {
                // Double.parseDouble throws NumberFormatException if jine is not numeric text.
                billAmount = Double.parseDouble(jine);
                // Example: with balance 400 and coupon 50, typing 350 or more counts as billing
                // everything and hides the balance and third-party rows.
                if (Double.parseDouble(jine) >= DecimalUtil.formatDoubleNum(balanceMoney - couponMoney)) {
                    isAllBillAmount = true;
                    relatBalance.setVisibility(View.GONE);
                    linearThreePayment.setVisibility(View.GONE);
                    tvSdkPaidTip.setVisibility(View.GONE);
                } else {
                    isAllBillAmount = false;
                    relatBalance.setVisibility(View.VISIBLE);
                    linearThreePayment.setVisibility(View.VISIBLE);
                    // Recomputed only when something is left to pay. When the bill covers
                    // everything, realityPaid keeps its old value, but btnSureOnClick then skips
                    // every check that reads it.
                    realityPaid = DecimalUtil.formatDoubleNum(balanceMoney - (storeBalance + couponMoney + billAmount));
                    MyLog.e("hep", realityPaid + "----");
                    if (realityPaid > 0) {
                        isUseStoreBalance = false;
                        tvUseYueError.setVisibility(View.VISIBLE);
                    } else {
                        isUseStoreBalance = true;
                        tvUseYueError.setVisibility(View.GONE);
                    }
                    // Re-applies the balance checkbox rules so the tip and the other boxes match
                    // the new realityPaid.
                    setPaymentText();
                }
                // Set in both branches, e.g. 400 − (50 + 100) = 250. setPaymentNum then colours
                // the amount.
                tvActualPayment.setText("(实际支付¥" + DecimalUtil.formatNum("" + (balanceMoney - (couponMoney + billAmount))) + ")");
                setPaymentNum();
            }
        });
        // Payment data and coupons are requested together without waiting on each other. The
        // coupon picker opens only after getCoupons has filled couponsList.
        userPayInfoData();
        getCoupons();
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.ActionSheetDialogAnimation);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                startActivity(new Intent(PaidEndOfPaymentActivity2.this, ForgetPaidPasswordActivity.class));
            }

            @Override
            public void finishPwd(String pwd) {
                // The typed password goes to the server; payment is submitted only if the server
                // accepts it.
                bannceVerifyPayPassword(pwd);
            }
        });
    }

    /**
     * Does anything only while the balance box is checked. If the balance now covers everything,
     * the third-party boxes are cleared first; cbYuEOnClick then refreshes the tips as if the
     * balance box had been clicked.
     */
    public void setPaymentText() {
        if (cbYue.isChecked()) {
            if (isUseStoreBalance) {
                cbZhiFuBao.setChecked(false);
                cbWeiXin.setChecked(false);
            }
            cbYuEOnClick(cbYue);
        }
    }

    /**
     * Shows the method picker unless nothing remains after coupon and bill, then colours the
     * amount inside tvActualPayment.
     */
    public void setPaymentNum() {
        // The method picker is hidden only when the remainder is zero to the cent.
        if (DecimalUtil.formatDoubleNum(balanceMoney - (couponMoney + billAmount)) == 0) {
            relatSelectPayment.setVisibility(View.GONE);
        } else {
            relatSelectPayment.setVisibility(View.VISIBLE);
        }
        SpannableString sps = new SpannableString(tvActualPayment.getText().toString());
        // The span runs from the ¥ sign up to the last character, leaving the closing bracket
        // uncoloured. The text must contain ¥, because indexOf returns -1 otherwise and setSpan
        // throws.
        sps.setSpan(new ForegroundColorSpan(Color.parseColor("#07a7ad")), tvActualPayment.getText().toString().indexOf("¥"), sps.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvActualPayment.setText(sps);
    }

    /**
     * Posts the session, password and user id. The reply decides whether payEndOfPayMent runs or
     * an error dialog appears.
     */
    private void bannceVerifyPayPassword(String payPwd) {
        // 调用接口
        RequestParams params = new RequestParams("https://api.carowner.example/own/VerifyPayPassword");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("payPassword", payPwd);//支付密码
        params.addBodyParameter("userId", UserHelper.getInstance().getUserInfoModel(PaidEndOfPaymentActivity2.this).getUserId() + "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // On a network failure the sheet closes and nothing is submitted.
                myInputPwdUtil.hide();
                PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity2.this, "网络异常，请稍后重试");
            }

            @Override
            public void onFinished() {
            }


            @Override
            public void onSuccess(String result) {
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                // data is read even when flag is true, but it is only used on failure.
                int data = JsonUtil.getJsonValuesInt(result, "data");
                if (flag) {
                    myInputPwdUtil.hide();
                    payEndOfPayMent();
                } else {
                    // data 1 and 2 both show the password error dialog, which is given the sheet
                    // for re-entry. 3 and -1 show paid30AfterDialog with the server's exp text.
                    // Any other code only toasts and leaves the sheet open.
                    if (data != -1) {
                        switch (data) {
                            case 1:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(PaidEndOfPaymentActivity2.this, myInputPwdUtil);
                                break;
                            case 2:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(PaidEndOfPaymentActivity2.this, myInputPwdUtil);
                                break;
                            case 3:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paid30AfterDialog(PaidEndOfPaymentActivity2.this, exp);
                                break;
                            default:
                                PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity2.this, "服务器连接失败");
                                break;
                        }
                    } else {
                        myInputPwdUtil.hide();
                        PaidErrorDialog.paid30AfterDialog(PaidEndOfPaymentActivity2.this, exp);
                    }
                }
            }
        });
    }

    /**
     * Loads coupons usable for this order.
     */
    private void getCoupons() {
        OrderCouponApi api = new OrderCouponApi(new HttpOnNextListener<List<OrderCouponsListModel>>() {
            @Override
            public void onNext(List<OrderCouponsListModel> itemEntity) {
                // A null or empty reply leaves couponsList unchanged and does not show the arrow,
                // so discountCouponOnClick stays inert.
                if (itemEntity == null || itemEntity.size() == 0) {
                    tvCoupon.setText("无可用");
                } else {
                    couponsList.clear();
                    // Cleared before refilling so a repeated reply cannot duplicate entries.
                    couponsList.addAll(itemEntity);
                    imgRightCoupon.setVisibility(View.VISIBLE);
                    tvCoupon.setText("有" + itemEntity.size() + "个可用");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                Toast.makeText(PaidEndOfPaymentActivity2.this, "获取优惠券失败", Toast.LENGTH_SHORT).show();
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setStoreId(storeId + "");
        api.setUserOrderId(userOrderId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Fetches the order's amounts and store balance, sets up the derived values and resets the
     * checkboxes. A network error closes the screen, since the amounts are needed to pay.
     */
    private void userPayInfoData() {
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.carowner.example/own/order/prePayBalancePayment");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");
        params.addBodyParameter("orderNumber", orderNumber);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity2.this, "获取支付信息失败");
                finish();
            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }

            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "支付尾款==" + result);
                String flagData = PhoneUtils.checkResponseFlag(PaidEndOfPaymentActivity2.this, result);
                // A null result from the flag check stops here; the loader still closes in
                // onFinished.
                if (flagData == null) {
                    return;
                } else {
                    try {
                        paymentData = new Gson().fromJson(flagData, PrePayBalancePaymentModel.class);
                        storeBalance = paymentData.getStoreBalance();
                        tvAllJine = paymentData.getTotalPrice() + "";
                        // Written with the "¥ " prefix and a space, which is the exact form
                        // checkEndOfPayment compares against.
                        tvEndOfPayment.setText("¥ " + String.format("%.2f", (paymentData.getTotalPrice() - paymentData.getPayedDepositAmount())));
                        tvUseYue.setText("¥ " + String.format("%.2f", storeBalance));
                        //待支付尾款
                        balanceMoney = Double.parseDouble(DecimalUtil.sub(paymentData.getTotalPrice() + "", paymentData.getPayedDepositAmount() + ""));
                        if (storeBalance < balanceMoney) {
                            tvUseYueError.setVisibility(View.VISIBLE);
                        }
                        paymentData.setTailAmount(paymentData.getTotalPrice() - paymentData.getPayedDepositAmount());
                        Double companyId = JsonUtil.getJsonValuesDouble(flagData, "companyId");
                        Double jsonValuesDouble = Double.valueOf(JsonUtil.getJsonValuesDouble(flagData, "companyCarId"));
                        // Billing on account is offered only when both ids are positive. The edit
                        // field is then capped at the full remainder.
                        if (jsonValuesDouble > 0 && companyId > 0) {
                            relatBill.setVisibility(View.VISIBLE);
                            isAllowBill = true;
                            etServiceDespostPrice.setShowMessage("挂账金额不能大于实际支付金额");
                            etServiceDespostPrice.setMaxMoney(balanceMoney);
                        }
                        relatSelectPayment.setVisibility(View.VISIBLE);
                        // Resets the boxes: when the remainder reads zero all are disabled,
                        // otherwise Alipay is preselected.
                        checkEndOfPayment();
                        // Before any coupon or bill is applied this is balanceMoney −
                        // storeBalance, e.g. 400 − 150 = 250 > 0, so the balance counts as
                        // insufficient.
                        realityPaid = DecimalUtil.formatDoubleNum(balanceMoney - (storeBalance + couponMoney + billAmount));
                        tvActualPayment.setText("(实际支付¥" + DecimalUtil.formatNum("" + (paymentData.getTailAmount())) + ")");
                        setPaymentNum();
                        // Runs after checkEndOfPayment, which may have made the box clickable, so
                        // a zero balance still ends up unclickable.
                        if (storeBalance == 0) {
                            cbYue.setClickable(false);
                        } else {
                            cbYue.setClickable(true);
                        }
                        if (realityPaid > 0) {
                            isUseStoreBalance = false;
                        } else {
                            isUseStoreBalance = true;
                        }
                    } catch (Exception e) {
                        Log.e("King", "解析失败!");
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @OnClick(R.id.cb_yue)
    public void cbYuEOnClick(View view) {
        if (!cbWeiXin.isChecked() && !cbZhiFuBao.isChecked() && !cbYue.isChecked()) {
            cbYue.setChecked(true);
        } else {
            if (cbYue.isChecked()) {
                // When the balance covers everything it becomes the only method. Otherwise the tip
                // shows the split, e.g. balance 150 and ¥100.00 still due by a third party.
                if (realityPaid <= 0) {
                    cbZhiFuBao.setChecked(false);
                    cbWeiXin.setChecked(false);
                    cbYue.setChecked(true);
                    tvSdkPaidTip.setVisibility(View.GONE);
                    tvUseYueError.setVisibility(View.GONE);
                } else {
                    tvUseYueError.setVisibility(View.VISIBLE);
                    tvSdkPaidTip.setVisibility(View.VISIBLE);
                    tvSdkPaidTip.setText("余额可支付¥" + String.format("%.2f", storeBalance) + ",还需第三方支付¥" + String.format("%.2f", Math.abs(realityPaid)));
                }
            } else {
                tvSdkPaidTip.setVisibility(View.GONE);
            }
        }
    }


    @OnClick(R.id.cb_zhifubao)
    public void cbZhiFuBaoOnClick(View view) {
        if (!cbWeiXin.isChecked() && !cbZhiFuBao.isChecked() && !cbYue.isChecked()) {
            cbZhiFuBao.setChecked(true);
        } else {
            if (tvSdkPaidTip.getVisibility() == View.VISIBLE) {
                if (!cbWeiXin.isChecked()) {
                    cbZhiFuBao.setChecked(true); // 用户不能点击取消，没有这个必要
                    return;
                }
            }
            if (cbZhiFuBao.isChecked()) {
                cbWeiXin.setChecked(false);
                selectedPaidType = "aliPay";
                // If the balance alone would settle the order, picking Alipay drops the balance
                // box instead of combining the two.
                if (realityPaid <= 0 && cbYue.isChecked()) {
                    cbYue.setChecked(false);
                    tvSdkPaidTip.setVisibility(View.GONE);
                }
            } else {
                selectedPaidType = "11";
            }
        }
    }

    @OnClick(R.id.cb_weixin)
    public void cbWeiXinOnClick(View view) {
        if (!cbWeiXin.isChecked() && !cbZhiFuBao.isChecked() && !cbYue.isChecked()) {
            cbWeiXin.setChecked(true);
        } else {
            if (tvSdkPaidTip.getVisibility() == View.VISIBLE) {
                if (!cbZhiFuBao.isChecked()) {
                    cbWeiXin.setChecked(true); // 用户不能点击取消，没有这个必要
                    return;
                }
            }
            if (cbWeiXin.isChecked()) {
                cbZhiFuBao.setChecked(false);
                selectedPaidType = "wxPay";
                if (realityPaid <= 0 && cbYue.isChecked()) {
                    cbYue.setChecked(false);
                    tvSdkPaidTip.setVisibility(View.GONE);
                }
            } else {
                selectedPaidType = "22";
            }
        }
    }

    @OnClick(R.id.btn_sure)
    public void btnSureOnClick(View view) {
        if (isAllBillAmount) {
            payEndOfPayMent();
        } else {
            if (cbYue.isChecked()) {
                if (isUseStoreBalance || cbZhiFuBao.isChecked() || cbWeiXin.isChecked()) {
                    myInputPwdUtil.show();
                } else {
                    PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity2.this, "你还需要选择一种其他支付方式");
                }
            } else {
                payEndOfPayMent();
            }
        }
    }

    /**
     * 支付尾款
     */
    private void payEndOfPayMent() {
        // Alipay takes precedence if both third-party boxes are checked. A fully billed order
        // sends no payType.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.carowner.example/own/order/payBalancePayment");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");
        params.addBodyParameter("orderNumber", orderNumber);
        if (cbZhiFuBao.isChecked() && !isAllBillAmount) {
            params.addBodyParameter("payType", "aliPay");
        } else if (cbWeiXin.isChecked() && !isAllBillAmount) {
            params.addBodyParameter("payType", "wxPay");
        }
        // Coupon fields go only when the picker returned a model. discountAmount is the clamped
        // couponMoney, not necessarily the coupon's own amount.
        if (orderCouponsListModel != null) {
            params.addBodyParameter("couponsId", orderCouponsListModel.getCouponsId() + "");
            params.addBodyParameter("discountAmount", "" + couponMoney);
        }
        // A fully billed order always sends false, whatever the balance box shows.
        params.addBodyParameter("useStoreBalance", isAllBillAmount ? String.valueOf(false) : cbYue.isChecked() + "");
        if (billAmount > 0) {
            params.addBodyParameter("hangAmount", billAmount + "");
        }

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onCancelled(Callback.CancelledException arg0) {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity2.this, "支付失败");
            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }

            @Override
            public void onSuccess(String result) {
                String flagData = PhoneUtils.checkResponseFlag(PaidEndOfPaymentActivity2.this, result);
                // flag is read from the raw reply, and a false flag ends the handler.
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                if (!flag) {
                    return;
                }
                // When the data field is empty, no SDK step follows and the success path runs at
                // once. Otherwise the payload goes to whichever third-party box is checked.
                if (flagData.equals("")) {
                    updataUserInfo();
                } else {
                    if (cbZhiFuBao.isChecked()) {
                        aliPayPaid(flagData);
                    } else if (cbWeiXin.isChecked()) {
                        // Without a usable WeChat client only a toast appears, and the order stays
                        // unpaid.
                        if (isWXAppInstalledAndSupported()) {
                            WXPayEntryActivity.wxPayPaidStart(PaidEndOfPaymentActivity2.this, flagData, "支付尾款成功");
                        } else {
                            PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity2.this, getString(R.string.isInstallwx));
                        }
                    }
                }
            }
        });
    }

    /**
     * 判断微信客户端是否存在及版本是否支持
     *
     * @return true存在且版本支持，false不存在或版本过低
     */
    public boolean isWXAppInstalledAndSupported() {
        // Creates a fresh IWXAPI and registers the app id on it before asking whether WeChat is
        // installed and supports the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        boolean isPaySupported = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return isPaySupported;
    }

    private void aliPayPaid(final String data) {
        // PayTask.payV2 blocks until the Alipay flow ends, so it runs on its own thread and hands
        // the result map to mHandler.
        Runnable payRunnable = () -> {
            PayTask alipay = new PayTask(PaidEndOfPaymentActivity2.this);
            Map<String, String> resultPay = alipay.payV2(data, true);
            Message msg = new Message();
            msg.what = SDK_PAY_FLAG;
            msg.obj = resultPay;
            mHandler.sendMessage(msg);
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @OnClick(R.id.relative_discount_coupon)
    public void discountCouponOnClick(View view) {
        // Opens the picker only when coupons exist, passing the list and the current selection.
        // The result returns in onActivityResult under COUPONS_LIST.
        if (couponsList.size() == 0) {
            return;
        } else {
            Intent intent = new Intent(this, PicCouponActivity.class);
            intent.putExtra("couponList", (Serializable) couponsList);
            intent.putExtra("isPosition", isPosition);
            startActivityForResult(intent, COUPONS_LIST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Data is read only on RESULT_OK, so leaving the picker any other way changes nothing. The
        // amounts are then re-derived in order: clamp coupon, clamp bill, cap the field, recompute
        // realityPaid, refresh rows and boxes.
        if (requestCode == COUPONS_LIST && resultCode == RESULT_OK) {
            orderCouponsListModel = (OrderCouponsListModel) data.getSerializableExtra("couponsModel");
            isPosition = data.getIntExtra("isPosition", -1);
            if (isPosition == -1) {
                tvCoupon.setText("有" + couponsList.size() + "个可用");
                couponMoney = 0.00;
            } else {
                // A coupon larger than the remainder is clamped, e.g. a 50 coupon on 30 due sets
                // couponMoney to 30.
                if (balanceMoney >= Double.parseDouble(orderCouponsListModel.getDiscountAmount())) {
                    tvCoupon.setText("-¥" + orderCouponsListModel.getDiscountAmount());
                    couponMoney = Double.parseDouble(orderCouponsListModel.getDiscountAmount());
                } else {
                    tvCoupon.setText("-¥" + balanceMoney);
                    couponMoney = balanceMoney;
                }
            }
            // Trims the bill so coupon plus bill never exceed the remainder, e.g. bill 380 with
            // balance 400 and coupon 50 becomes 350.
            if (billAmount > (balanceMoney - couponMoney)) {
                etServiceDespostPrice.setText("" + (balanceMoney - couponMoney));
                billAmount = (balanceMoney - couponMoney);
            }
            // The bill row hides when the coupon clears everything, and comes back only if the
            // order allows billing.
            if (balanceMoney - couponMoney == 0) {
                relatBill.setVisibility(View.GONE);
            } else {
                if (relatBill.getVisibility() == View.GONE) {
                    if (isAllowBill) {
                        relatBill.setVisibility(View.VISIBLE);
                    }
                }
            }
            etServiceDespostPrice.setMaxMoney(balanceMoney - couponMoney);
            realityPaid = DecimalUtil.formatDoubleNum(balanceMoney - (storeBalance + couponMoney + billAmount));
            tvActualPayment.setText("(实际支付¥" + DecimalUtil.formatNum("" + (balanceMoney - (couponMoney + billAmount))) + ")");
            setPaymentNum();
            if (realityPaid > 0) {
                isUseStoreBalance = false;
                tvUseYueError.setVisibility(View.VISIBLE);
                tvSdkPaidTip.setVisibility(View.VISIBLE);
            } else {
                isUseStoreBalance = true;
                tvUseYueError.setVisibility(View.GONE);
                tvSdkPaidTip.setVisibility(View.GONE);
            }
            // Same test as the edit listener but on unrounded values: nothing left after coupon
            // and bill means the order is fully billed.
            if ((balanceMoney - couponMoney - billAmount) > 0) {
                isAllBillAmount = false;
                relatBalance.setVisibility(View.VISIBLE);
                linearThreePayment.setVisibility(View.VISIBLE);
            } else {
                isAllBillAmount = true;
                relatBalance.setVisibility(View.GONE);
                linearThreePayment.setVisibility(View.GONE);
            }
            // The tip follows realityPaid only while the balance box is checked. Otherwise only
            // the error line shows whether the balance would fall short.
            if (cbYue.isChecked()) {
                if (realityPaid > 0) {
                    tvSdkPaidTip.setVisibility(View.VISIBLE);
                    tvUseYueError.setVisibility(View.VISIBLE);
                } else {
                    if (cbYue.isChecked()) {
                        cbZhiFuBao.setChecked(false);
                        cbWeiXin.setChecked(false);
                    }
                    tvSdkPaidTip.setVisibility(View.GONE);
                    tvUseYueError.setVisibility(View.GONE);
                }
                if (tvSdkPaidTip.getVisibility() == View.VISIBLE) {
                    tvSdkPaidTip.setText("余额可支付¥" + String.format("%.2f", storeBalance) + ",还需第三方支付¥" + String.format("%.2f", Math.abs(realityPaid)));
                }
            } else {
                tvSdkPaidTip.setVisibility(View.GONE);
                if (realityPaid > 0) {
                    tvUseYueError.setVisibility(View.VISIBLE);
                } else {
                    tvUseYueError.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Recomputes the remainder as total minus deposit minus the amounts shown in tvProjectCard and
     * tvCoupon. Each amount is parsed from its text after the first two characters when it
     * contains ￥, and the result is floored at 0.00 before the boxes are reset.
     */
    private void showEndOnPayment() {
        MyLog.e("yang", "尾款==" + paymentData.getTailAmount());
        double jine = paymentData.getTotalPrice() - paymentData.getPayedDepositAmount();
        double cardStoreJine = 0.00;
        double couponsJine = 0.00;
        if (!tvProjectCard.getText().toString().contains("￥")) {
            cardStoreJine = 0.00;
        } else {
            String cardStore = tvProjectCard.getText().toString().trim();
            // Example: "-￥100" yields 100, so 400 due with no coupon shows ￥300.00.
            cardStoreJine = Double.parseDouble(cardStore.substring(2, cardStore.length()));
        }
        if (!tvCoupon.getText().toString().contains("￥")) {
            couponsJine = 0.00;
        } else {
            String coupons = tvCoupon.getText().toString().trim();
            couponsJine = Double.parseDouble(coupons.substring(2, coupons.length()));
        }
        if (jine <= (cardStoreJine + couponsJine)) {
            tvEndOfPayment.setText("￥0.00");
        } else {
            tvEndOfPayment.setText("￥" + String.format("%.2f", (jine - cardStoreJine - couponsJine)));
        }
        checkEndOfPayment();
    }

    /**
     * Shared success path. It either broadcasts orderAction or opens SubscribeOrdelActivity2, with
     * currentId 4 in both cases, then posts an RxBus event, toasts and closes.
     */
    private void updataUserInfo() {
        if (!isMessage) {
            Intent intent = new Intent();
            intent.setAction(SubscribeOrdelActivity.orderAction);
            intent.putExtra("currentId", 4);
            sendBroadcast(intent);
        } else {
            startActivity(new Intent(this, SubscribeOrdelActivity2.class).putExtra("currentId", 4));
        }
        RxBus.getDefault().post(new CommonEvent("详情尾款支付成功"));
        PhoneUtils.ShowToastMessage(this, "支付成功");
        finish();
    }

    //支付取消
    public void getPaymentCancle() {
        // Tells the server a third-party payment for this order was cancelled or failed. The reply
        // is ignored.
        PaymentCancleApi api = new PaymentCancleApi(new HttpOnNextListener() {
            @Override
            public void onNext(Object SessionInfoModel) {
            }
        }, this);
        api.setSession(UserHelper.getInstance().getSession(this));
        api.setUserOrderId(userOrderId);
        api.setStoreId(storeId + "");
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * Runs on the main thread. Types cancle and error lead to the cancel request; any other type
     * is treated as success.
     */
    @Subscribe(code = Constants.PAID_SUCCESS_ENDOF_PAYMENT, threadMode = ThreadMode.MAIN)
    public void eventPaidSuccess(CommonEvent event) {
        if ("cancle".equals(StringUtils.getString(event.getType()))) {
            getPaymentCancle();
        } else if ("error".equals(StringUtils.getString(event.getType()))) {
            getPaymentCancle();
        } else {
            updataUserInfo();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViews so the bus stops delivering events to this
        // activity.
        RxBus.getDefault().unRegister(this);
    }

    private void checkEndOfPayment() {
        // Matches both the "¥ 0.00" form from userPayInfoData and the ￥0.00 form from
        // showEndOnPayment. Every call unchecks the balance and WeChat boxes.
        if (tvEndOfPayment.getText().toString().equals("¥ 0.00") || tvEndOfPayment.getText().toString().equals("￥0.00")) {
            cbYue.setChecked(false);
            cbYue.setClickable(false);
            cbZhiFuBao.setChecked(false);
            cbZhiFuBao.setClickable(false);
            cbWeiXin.setChecked(false);
            cbWeiXin.setClickable(false);
        } else {
            cbYue.setChecked(false);
            cbYue.setClickable(true);
            cbZhiFuBao.setChecked(true);
            cbZhiFuBao.setClickable(true);
            cbWeiXin.setChecked(false);
            cbWeiXin.setClickable(true);
        }
    }


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_paid_endof_payment2;
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the layout from attachLayoutRes.
        ButterKnife.bind(this);
    }

    @Override
    protected void initInjector() {

    }
}
