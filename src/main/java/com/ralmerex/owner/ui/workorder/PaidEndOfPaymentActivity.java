/*
 * Lets the user pay the remaining balance of a work order after the deposit. It loads the order's
 * totals, cards and coupons from the server and shows the deposit, the total and the amount still
 * due. The user can open picker screens to choose cards and coupons, and each result recomputes
 * the amount due. Payment then goes through store balance (after the pay password is verified),
 * Alipay or WeChat. State is shared through paymentData (its tailAmount and picked flags), the
 * selection lists and the label texts, which are parsed back into amounts. paymentData must be
 * loaded before the pickers open, and a successful payment broadcasts a refresh and finishes the
 * screen.
 */
package com.ralmerex.owner.ui.workorder;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralmerex.owner.R;
import com.ralmerex.owner.alipay.PayResult;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.PickCardEntity;
import com.ralmerex.owner.entity.PrePayBalancePaymentModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.setting.ForgetPaidPasswordActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.wxapi.WXPayEntryActivity;
import com.google.gson.Gson;
import com.cyrilor.password.ui.InputPwdView;
import com.cyrilor.password.ui.MyInputPwdUtil;
import com.cyrilor.password.ui.PaidErrorDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Description：支付尾款
 */
public class PaidEndOfPaymentActivity extends BaseActivity {
    /**
     * Request codes for PickCardActivity (18) and PickCouponActivity (17); the click handlers and
     * onActivityResult use the matching literals.
     */
    private static final int CARDS_LIST = 18;
    private static final int COUPONS_LIST = 17;
    /**
     * text展示已付定金
     */
    @BindView(R.id.tv_had_paid_dingjin)
    TextView tvHadPaidDingJin;
    /**
     * text展示全部金额
     */
    @BindView(R.id.tv_all_jine)
    TextView tvAllJine;
    /**
     * 展示卡项可用几张
     */
    @BindView(R.id.tv_project_card)
    TextView tvProjectCard;
    /**
     * 优惠券
     */
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    /**
     * text展示本次尾款金额
     */
    @BindView(R.id.tv_end_of_payment)
    TextView tvEndOfPayment;

    //余额
    @BindView(R.id.cb_yue)
    CheckBox cbYue;
    // 支付宝支付
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhiFuBao;
    //微信支付
    @BindView(R.id.cb_weixin)
    CheckBox cbWeiXin;
    @BindView(R.id.cb_online_paid)
    CheckBox cbOnlinePaid;
    //余额
    @BindView(R.id.tv_use_yue)
    TextView tvUseYue;
    //账户余额不足
    @BindView(R.id.tv_sdk_paid_tip)
    TextView tvSdkPaidTip;
    /**
     * Password sheet shown before a store-balance payment; its finishPwd callback starts
     * server-side verification.
     */
    private MyInputPwdUtil myInputPwdUtil;
    /**
     * Read from the launching intent in initViews and sent with every order request; storeId falls
     * back to 0 when the extra is absent.
     */
    private String orderNumber;
    private double storeBalance;//门店余额
    private int storeId = 0;// 门店ID
    /**
     * Starts as "aliPay", matching checkEndOfPayment, which checks the Alipay box by default; only
     * "aliPay" or "wxPay" is ever sent as payType.
     */
    private String selectedPaidType = "aliPay";
    /**
     * Balance minus amount due, computed once after loading; e.g. balance 50 and due 80 gives -30.
     */
    private double realityPaid;// 余额与尾款之差
    /**
     * True when the store balance alone covers the amount due at load time.
     */
    private boolean isUseStoreBalance = false;// 是否使用门店余额
    /**
     * Null until loading succeeds, and reset to null on a parse failure. Its tailAmount holds the
     * amount due after card deductions but before the coupon, and showCount compares coupon
     * minimums against it.
     */
    private PrePayBalancePaymentModel paymentData = null;// 全部数据

    /**
     * Wallet ids, as strings, returned by the card picker; cardChecked copies them into the picked
     * flags.
     */
    private ArrayList<String> cardList = new ArrayList<>();//选中的卡
    /**
     * Coupon wallet ids from the coupon picker; only the first element is used for the deduction
     * and the request.
     */
    private ArrayList<String> couponList = new ArrayList<>();//选中的优惠券

    /**
     * Picked card entities; their prices are summed into the card deduction and their wallet ids
     * are submitted.
     */
    private List<PickCardEntity> pickCardEntityList = new ArrayList<>();//选中的卡

    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_paid_endof_payment;
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.paid_end_of_payment);
        // Registered first so eventPaidSuccess can receive the success event; onDestroy
        // unregisters.
        RxBus.getDefault().register(this);
        // Both extras must be read before userPayInfoData, because its request sends them.
        orderNumber = getIntent().getStringExtra("orderNumber");
        storeId = getIntent().getIntExtra("storeId", 0);
        userPayInfoData();
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.ActionSheetDialogAnimation);
        // The sheet's callbacks only hide it, open the reset-password screen, or pass the entered
        // password on for verification.
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                PaidEndOfPaymentActivity.this.startActivity(new Intent(PaidEndOfPaymentActivity.this, ForgetPaidPasswordActivity.class));
            }

            @Override
            public void finishPwd(final String password) {
                // A payment started with the balance box checked only reaches payEndOfPayMent
                // through this verification.
                bannceVerifyPayPassword(password);
            }
        });
    }


    /**
     * 验证支付密码
     */
    private void bannceVerifyPayPassword(String payPassword) {
        // Posts the password with the session and user id; a true flag hides the sheet and
        // proceeds straight to payment.
        final RequestParams params = new RequestParams("https://api.carservice.example/own/VerifyPayPassword");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(PaidEndOfPaymentActivity.this).getSession());
        params.addBodyParameter("payPassword", payPassword);
        params.addBodyParameter("userId", UserHelper.getInstance().getUserInfoModel(PaidEndOfPaymentActivity.this).getUserId() + "");
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                String exp = JsonUtil.getJsonValuesString(s, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(s, "flag");
                int data = JsonUtil.getJsonValuesInt(s, "data");

                if (flag) {
                    myInputPwdUtil.hide();
                    payEndOfPayMent();
                } else {
                    // Result codes: 1 and 2 show the password-error dialog; 3 and -1 show the
                    // other dialog with the server's exp text; 0 does nothing and leaves the sheet
                    // open.
                    if (data != -1) {
                        switch (data) {
                            case 0:
                                break;
                            case 1:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(PaidEndOfPaymentActivity.this, myInputPwdUtil);
                                break;
                            case 2:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(PaidEndOfPaymentActivity.this, myInputPwdUtil);
                                break;
                            case 3:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paid30AfterDialog(PaidEndOfPaymentActivity.this, exp);
                                break;
                        }
                    } else {
                        myInputPwdUtil.hide();
                        PaidErrorDialog.paid30AfterDialog(PaidEndOfPaymentActivity.this, exp);
                    }
                }
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                // A network failure hides the sheet, so the user must press confirm again to
                // retry.
                myInputPwdUtil.hide();
                PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }
        });
    }


    /**
     * Loads balances, cards and coupons for this order and fills every label; the loading view
     * stays up until onFinished.
     */
    private void userPayInfoData() {
        mLoadView.ShowLoadView();
        final RequestParams params = new RequestParams("https://api.carservice.example/own/order/prePayBalancePayment");// 余额支付尾款数据
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");
        params.addBodyParameter("orderNumber", orderNumber);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String s) {
                MyLog.e("yang", "支付尾款==" + s);
                // Only a non-null result from checkResponseFlag is parsed; otherwise nothing on
                // screen changes.
                String response = PhoneUtils.checkResponseFlag(PaidEndOfPaymentActivity.this, s);
                if (response != null) {
                    try {
                        Gson gson = new Gson();
                        paymentData = gson.fromJson(response, PrePayBalancePaymentModel.class);

                        // Sorts coupons by minimum spend, ascending; e.g. minimums 100, 30, 50
                        // become 30, 50, 100. Equal minimums compare as 0, so the stable sort
                        // keeps their server order.
                        Collections.sort(paymentData.getCouponsList(), new Comparator<PrePayBalancePaymentModel.CouponsListBean>() {
                            @Override
                            public int compare(PrePayBalancePaymentModel.CouponsListBean o1, PrePayBalancePaymentModel.CouponsListBean o2) {
                                if (o1.getMinimum() < o2.getMinimum()) {
                                    return -1;
                                }
                                if (o1.getMinimum() == o2.getMinimum()) {
                                    return 0;
                                }
                                return 1;
                            }
                        });


                        storeBalance = paymentData.getStoreBalance();
                        // These initial labels use "¥ " with a space, while later updates use "￥"
                        // without one; checkEndOfPayment accepts both zero forms.
                        tvAllJine.setText("¥ " + String.format("%.2f", paymentData.getTotalPrice()));
                        tvHadPaidDingJin.setText("¥ " + String.format("%.2f", paymentData.getPayedDepositAmount()));
                        // Amount due = total − deposit; e.g. 300 − 100 shows "¥ 200.00".
                        tvEndOfPayment.setText("¥ " + String.format("%.2f", paymentData.getTotalPrice() - paymentData.getPayedDepositAmount()));

                        //余额
                        tvUseYue.setText("¥ " + String.format("%.2f", storeBalance));
                        // Must be set before showCount(2), which compares it against each coupon's
                        // minimum.
                        paymentData.setTailAmount(paymentData.getTotalPrice() - paymentData.getPayedDepositAmount());

                        // Fills both the card and coupon labels and clears any coupon selection.
                        showCount(2);
                        // Reads the label set above: a zero amount disables all payment boxes,
                        // otherwise Alipay is checked.
                        checkEndOfPayment();

                        realityPaid = storeBalance - paymentData.getTailAmount();
                        // Runs after checkEndOfPayment, so a zero balance leaves the balance box
                        // unclickable even when an amount is due.
                        if (storeBalance == 0.0) {
                            cbYue.setClickable(false);
                        } else {
                            cbYue.setClickable(true);
                        }

                        if (realityPaid >= 0) {
                            isUseStoreBalance = true;
                        } else {
                            isUseStoreBalance = false;
                        }

                    } catch (Exception e) {
                        Log.e("King", "解析失败!");
                        e.printStackTrace();
                        // Nulling the data makes the card and coupon click handlers refuse to open
                        // pickers.
                        paymentData = null;
                        PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity.this, "订单数据加载失败!");
                    }
                }
            }

            @Override
            public void onFinished() {
                // Called after both success and error, so the loading view always closes.
                mLoadView.CancleLoadView();
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity.this, "订单数据加载失败,请检查网络!");
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }
        });
    }

    /**
     * Parses the amount due by dropping the first character; parseDouble ignores the leftover
     * space of "¥ 200.00". If the balance covers it, the Alipay and WeChat boxes are cleared;
     * otherwise a tip shows the split, e.g. balance 50 and due 80 gives
     * "余额可支付¥50.00,还需第三方支付¥30.00", while the third-party box stays checked.
     */
    @OnClick(R.id.cb_yue)
    public void cbYuEOnClick(View v) {
        if (cbYue.isChecked()) {
            String currnetEndPaid = tvEndOfPayment.getText().toString().trim();
            double doCurrnetEndPaid = Double.parseDouble(currnetEndPaid.substring(1, currnetEndPaid.length()));
            if (storeBalance - doCurrnetEndPaid >= 0) {
                //余额够
                cbZhiFuBao.setChecked(false);
                cbWeiXin.setChecked(false);
                cbYue.setChecked(true);
                tvSdkPaidTip.setVisibility(View.GONE);
            } else {
                tvSdkPaidTip.setVisibility(View.VISIBLE);
                tvSdkPaidTip.setText("余额可支付¥" + String.format("%.2f", storeBalance) + ",还需第三方支付¥" + String.format("%.2f", Math.abs(storeBalance - doCurrnetEndPaid)));
            }
        } else {
            // Unchecking the balance box hides the split tip.
            tvSdkPaidTip.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.cb_zhifubao)
    public void cbZhiFuBaoOnClick(View v) {
        // While the split tip shows, the balance covers only part of the amount. If WeChat is
        // unchecked, Alipay is the only third-party method, so the click is undone by re-checking
        // the box.
        if (tvSdkPaidTip.getVisibility() == View.VISIBLE && !cbWeiXin.isChecked()) {
            cbZhiFuBao.setChecked(true);
            return;
        }

        String currnetEndPaid = tvEndOfPayment.getText().toString().trim();
        double doCurrnetEndPaid = Double.parseDouble(currnetEndPaid.substring(1, currnetEndPaid.length()));
        // Checking Alipay clears WeChat; if the balance alone covers the amount, the balance box
        // is also cleared so that only one method pays.
        if (cbZhiFuBao.isChecked()) {
            cbWeiXin.setChecked(false);
            selectedPaidType = "aliPay";
            if (storeBalance - doCurrnetEndPaid >= 0) {
                if (cbYue.isChecked())
                    cbYue.setChecked(false);
            }
        } else {
            // A value other than "aliPay" or "wxPay" leaves payType out of the payment request.
            selectedPaidType = "11";
        }
    }

    @OnClick(R.id.cb_weixin)
    public void cbWeiXinOnClick(View v) {
        // Mirrors the Alipay handler: while the split tip shows and Alipay is unchecked, WeChat is
        // kept checked as the only third-party method.
        if (tvSdkPaidTip.getVisibility() == View.VISIBLE && !cbZhiFuBao.isChecked()) {
            cbWeiXin.setChecked(true);
            return;
        }

        String currnetEndPaid = tvEndOfPayment.getText().toString().trim();
        double doCurrnetEndPaid = Double.parseDouble(currnetEndPaid.substring(1, currnetEndPaid.length()));
        // Checking WeChat clears Alipay, and clears the balance box when the balance alone covers
        // the amount.
        if (cbWeiXin.isChecked()) {
            cbZhiFuBao.setChecked(false);
            selectedPaidType = "wxPay";
            if (storeBalance - doCurrnetEndPaid >= 0) {
                if (cbYue.isChecked())
                    cbYue.setChecked(false);
            }
        } else {
            // As with Alipay, this value leaves payType out of the request.
            selectedPaidType = "22";
        }
    }

    @OnClick(R.id.btn_sure)
    public void btnSureOnClick(View v) {
        // Balance payments go through the password sheet first; other payments submit at once.
        if (cbYue.isChecked()) {
            myInputPwdUtil.show();
        } else {
            payEndOfPayMent();
        }
    }

    /**
     * 支付尾款
     */
    private void payEndOfPayMent() {
        // Submits the payment with the selected method, card and coupon wallet ids, and the
        // balance flag.
        mLoadView.ShowLoadView();
        final RequestParams params = new RequestParams("https://api.carservice.example/own/order/payBalancePayment"); // 支付尾款
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");
        params.addBodyParameter("orderNumber", orderNumber);


        if (selectedPaidType.equals("aliPay") || selectedPaidType.equals("wxPay")) {
            params.addBodyParameter("payType", selectedPaidType);
        }
        //4,6,3,
        StringBuilder str = new StringBuilder();
        // Card ids are sent only while the card label shows a deducted amount (contains "￥"); each
        // is followed by a comma.
        if (tvProjectCard.getText().toString().trim().contains("￥") && pickCardEntityList != null && pickCardEntityList.size() > 0) {
            for (int i = 0; i < pickCardEntityList.size(); i++) {
                str.append(pickCardEntityList.get(i).getUserWalletId() + ",");
            }
        }
        String coupon = "";
        if (tvCoupon.getText().toString().trim().contains("￥") && couponList != null && couponList.size() > 0) {
            // Only the first chosen coupon is sent, after the card ids.
            coupon = couponList.get(0);
        }

        str.append(coupon);
        String walletIds = str.toString();
        // Drops the trailing comma; e.g. cards 4 and 6 with no coupon give "4,6," → "4,6", and
        // with coupon 3 the result is "4,6,3".
        if (walletIds.endsWith(",")) {
            walletIds = walletIds.substring(0, walletIds.length() - 1);
        }
        params.addBodyParameter("userWalletIds", walletIds);
        // Sent as the text "true" or "false", taken from the box state at submit time.
        params.addBodyParameter("useStoreBalance", cbYue.isChecked() + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                String response = PhoneUtils.checkResponseFlag(PaidEndOfPaymentActivity.this, s);
                if (response == null) {
                    return;
                }
                // An empty payload is treated as fully paid and goes straight to the
                // refresh-and-finish path. Otherwise the payload is the order string handed to the
                // SDK chosen by selectedPaidType.
                if (response.equals("")) {
                    updataUserInfo();
                } else {
                    if (selectedPaidType.equals("aliPay")) {
                        aliPayPaid(response);
                    } else if (selectedPaidType.equals("wxPay")) {
                        // Without a WeChat app that supports the API, only a toast is shown and no
                        // payment starts.
                        if (isWXAppInstalledAndSupported()) {
                            WXPayEntryActivity.wxPayPaidStart(PaidEndOfPaymentActivity.this, response, "支付尾款成功");
                        } else {
                            PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity.this, getString(R.string.isInstallwx));
                        }
                    }
                }
            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }

            @Override
            public void onError(Throwable arg0, boolean arg1) {
                PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity.this, "网络异常,请稍后重试!");
            }

            @Override
            public void onCancelled(CancelledException arg0) {
            }
        });
    }


    /**
     * Registers an API instance and reports true only when WeChat is both installed and supports
     * the open API.
     */
    public boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result map is
     * posted to mHandler, which handles it on the main thread.
     */
    private void aliPayPaid(final String data) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(PaidEndOfPaymentActivity.this);
                Map<String, String> result = alipay.payV2(data, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        updataUserInfo();
                    } else {
                        PhoneUtils.ShowToastMessage(PaidEndOfPaymentActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };


    @OnClick(R.id.tv_coupon)
    public void discountCouponOnClick(View v) {
        // Guards against opening the picker before loading succeeds or after a parse failure.
        if (paymentData == null) {
            PhoneUtils.ShowToastMessage(this, "订单数据加载中,请稍候再试!");
            return;
        }

        String couponCount = tvCoupon.getText().toString().trim();
        if (couponCount.equals("无可用优惠券")) {
            PhoneUtils.ShowToastMessage(this, "无可用优惠券!");
        } else {
            Intent intent = new Intent(this, PickCouponActivity.class);
            // Sends the whole model, including picked flags, so the picker can show the current
            // selection.
            intent.putExtra("czy_ownertransmission_content", paymentData);
            startActivityForResult(intent, 17);
        }
    }


    @OnClick(R.id.tv_project_card)
    public void projectCardOnClick(View v) {
        if (paymentData == null) {
            PhoneUtils.ShowToastMessage(this, "订单数据加载中,请稍候再试!");
            return;
        }

        // The text compared here is the exact label that showCount sets when no card qualifies.
        String couponCount = tvProjectCard.getText().toString().trim();
        if (couponCount.equals("无可用卡项")) {
            PhoneUtils.ShowToastMessage(this, "无可用卡项!");
        } else {
            Intent intent = new Intent(this, PickCardActivity.class);
            // Passes the same model, with the cards' picked flags set by cardChecked.
            intent.putExtra("czy_ownertransmission_content", paymentData);
            startActivityForResult(intent, 18);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Handles both picker results, then always calls showEndOnPayment, including for cancelled
        // or unrelated requests.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 18 && resultCode == RESULT_OK) {
            // String ids drive the picked flags, while the entities carry the prices.
            cardList = data.getStringArrayListExtra("PICK_RESULT");
            pickCardEntityList = (List<PickCardEntity>) data.getSerializableExtra("czy_ownertransmission_content");//更新本地数据
            // With no cards, the amount due is reset to total − deposit and the card label is
            // refreshed. An applied coupon is recomputed against the new amount; otherwise the
            // coupon label is reset.
            if (pickCardEntityList == null || pickCardEntityList.size() == 0) {
                paymentData.setTailAmount(paymentData.getTotalPrice() - paymentData.getPayedDepositAmount());
                showCount(0);
                //退回卡项,查看优惠券
                if (tvCoupon.getText().toString().trim().contains("￥")) {
                    if (paymentData.getCouponsList().size() > 0) {
                        double c = 0;
                        for (int i = 0; i < paymentData.getCouponsList().size(); i++) {
                            if (paymentData.getCouponsList().get(i).getUserWalletId() == Integer.valueOf(couponList.get(0))) {
                                if (paymentData.getCouponsList().get(i).getCouponsType().equals("cashVoucher")) {
                                    c = paymentData.getCouponsList().get(i).getDenomination();
                                } else if (paymentData.getCouponsList().get(i).getCouponsType().equals("discountVoucher")) {
                                    // Discount deduction = amount − amount × disCount; e.g. amount
                                    // 200 with disCount 0.9 gives 20. A cash voucher deducts its
                                    // denomination.
                                    c = paymentData.getTailAmount() - paymentData.getTailAmount() * paymentData.getCouponsList().get(i).getDisCount();
                                }
                            }
                        }
                        tvCoupon.setText("-￥" + String.format("%.2f", c));
                    }
                } else {
                    showCount(1);
                }

            } else {
                // Sums the card prices; e.g. 30 + 50 shows "-￥80.00", and a due amount of 200
                // becomes 120.
                double cardPaid = 0;
                for (int i = 0; i < pickCardEntityList.size(); i++) {
                    cardPaid += pickCardEntityList.get(i).getPrice();
                }
                tvProjectCard.setText("-￥" + String.format("%.2f", cardPaid));

                double allpaid = paymentData.getTotalPrice() - paymentData.getPayedDepositAmount() - cardPaid;
                paymentData.setTailAmount(allpaid);
                // An existing coupon is kept only if the new amount still reaches its minimum;
                // e.g. minimum 100 keeps at 120 but resets at 90. If no id matches, amount stays 0
                // and the coupon is kept.
                if (couponList != null && couponList.size() > 0) {

                    if (paymentData.getCouponsList().size() > 0) {
                        double amount = 0;
                        double c = 0;
                        for (int i = 0; i < paymentData.getCouponsList().size(); i++) {
                            if (paymentData.getCouponsList().get(i).getUserWalletId() == Integer.valueOf(couponList.get(0))) {
                                amount = paymentData.getCouponsList().get(i).getMinimum();
                                if (paymentData.getCouponsList().get(i).getCouponsType().equals("cashVoucher")) {
                                    c = paymentData.getCouponsList().get(i).getDenomination();
                                } else if (paymentData.getCouponsList().get(i).getCouponsType().equals("discountVoucher")) {
                                    c = paymentData.getTailAmount() - paymentData.getTailAmount() * paymentData.getCouponsList().get(i).getDisCount();
                                }
                            }
                        }

                        if (tvCoupon.getText().toString().contains("￥") && allpaid >= amount) {
                            MyLog.e("yang", "重新计算");
                            tvCoupon.setText("-￥" + String.format("%.2f", c));
                        } else {
                            MyLog.e("yang", "重置");
                            // Resets the coupon label and clears couponList before the loop below
                            // runs over the picked flags.
                            showCount(1);

                            for (int i = 0; i < paymentData.getCouponsList().size(); i++) {
                                if (!paymentData.getCouponsList().get(i).getCouponsType().equals("serviceVoucher")) {
                                    if (couponList.contains(paymentData.getCouponsList().get(i).getUserWalletId() + "")) {
                                        paymentData.getCouponsList().get(i).setPicked(false);
                                    }
                                }
                            }
                        }
                    }


                } else {
                    showCount(1);
                }
            }

            // Syncs the cards' picked flags with cardList so the next picker opening shows this
            // selection.
            cardChecked();
        }


        if (requestCode == 17 && resultCode == RESULT_OK) {
            // Only the first id is used; an empty or null list resets the coupon label instead.
            couponList = data.getStringArrayListExtra("czy_ownertransmission_content");
            if (couponList != null && couponList.size() != 0) {

                double c = 0;
                for (int i = 0; i < paymentData.getCouponsList().size(); i++) {
                    if (paymentData.getCouponsList().get(i).getUserWalletId() == Integer.valueOf(couponList.get(0))) {
                        if (paymentData.getCouponsList().get(i).getCouponsType().equals("cashVoucher")) {
                            // Same rule as above: cash deducts its denomination, discount deducts
                            // amount × (1 − disCount).
                            c = paymentData.getCouponsList().get(i).getDenomination();
                        } else if (paymentData.getCouponsList().get(i).getCouponsType().equals("discountVoucher")) {
                            c = paymentData.getTailAmount() - paymentData.getTailAmount() * paymentData.getCouponsList().get(i).getDisCount();
                        }

                    }
                }
                tvCoupon.setText("-￥" + String.format("%.2f", c));

                // Card deduction parsed from the label by dropping the two-character "-￥" prefix.
                double pj = 0;
                if (tvProjectCard.getText().toString().contains("￥")) {
                    String projectStr = tvProjectCard.getText().toString().trim();
                    String amountStr = projectStr.substring(2, projectStr.length());
                    pj = Double.parseDouble(amountStr);
                }


                //计算总金额和尾款展示
                double allpaid = paymentData.getTotalPrice() - paymentData.getPayedDepositAmount() - pj;
                // tailAmount keeps only the card deduction, not the coupon, so later coupon
                // minimum checks use the amount before coupons.
                paymentData.setTailAmount(allpaid);
            } else {
                showCount(1);
            }


            // Marks the chosen non-service coupons as picked and clears all others.
            couponChecked();
        }


        // Recomputes the displayed amount due after any result.
        showEndOnPayment();
    }


    /**
     * Recomputes the amount due from the labels, not from tailAmount: total − deposit − card
     * amount − coupon amount. The result is clamped at zero; e.g. 200 − 150 − 80 shows "￥0.00",
     * and 200 − 80 − 20 shows "￥100.00".
     */
    private void showEndOnPayment() {
        MyLog.e("yang", "尾款==" + paymentData.getTailAmount());
        double all = paymentData.getTotalPrice() - paymentData.getPayedDepositAmount();
        double card = 0;
        if (tvProjectCard.getText().toString().contains("￥")) {
            String projectStr = tvProjectCard.getText().toString().trim();
            String amountStr = projectStr.substring(2, projectStr.length());
            card = Double.parseDouble(amountStr);
        }

        double coupon = 0;
        if (tvCoupon.getText().toString().contains("￥")) {
            String projectStr = tvCoupon.getText().toString().trim();
            String amountStr = projectStr.substring(2, projectStr.length());
            coupon = Double.parseDouble(amountStr);
        }

        if (all <= card + coupon) {
            tvEndOfPayment.setText("￥0.00");
        } else {
            tvEndOfPayment.setText("￥" + String.format("%.2f", all - card - coupon));
        }
        // Resets the payment boxes for the new amount, which also unchecks the balance box.
        checkEndOfPayment();
        // The split tip is hidden because the balance box was just unchecked.
        tvSdkPaidTip.setVisibility(View.GONE);
    }

    /**
     * 显示卡项和优惠券
     */
    private void showCount(int i) {
        // Service vouchers count as cards. Other coupons count only when tailAmount reaches their
        // minimum; e.g. due 120 with minimums 30, 50, 150 shows "2张优惠券可用". Mode 0 sets the card
        // label, 1 the coupon label, and 2 both.
        int cardCount = paymentData.getTimeCardList().size() + paymentData.getCycleCardList().size();
        int couponCount = 0;
        if (paymentData.getCouponsList().size() > 0) {
            for (int o = 0; o < paymentData.getCouponsList().size(); o++) {
                if (paymentData.getCouponsList().get(o).getCouponsType().equals("serviceVoucher")) {
                    cardCount += 1;
                } else {
                    if (paymentData.getTailAmount() >= paymentData.getCouponsList().get(o).getMinimum()) {
                        couponCount++;
                    }
                }
            }
        }

        switch (i) {
            case 0:
                if (cardCount == 0) {
                    tvProjectCard.setText("无可用卡项");
                } else {
                    tvProjectCard.setText(cardCount + "张卡可用");
                }
                break;
            case 1:
                // Clearing the selection before couponChecked unpicks every non-service coupon, so
                // the coupon label and flags reset together.
                couponList.clear();
                couponChecked();
                if (couponCount == 0) {
                    tvCoupon.setText("无可用优惠券");
                } else {
                    tvCoupon.setText(couponCount + "张优惠券可用");
                }
                break;
            case 2:
                if (cardCount == 0) {
                    tvProjectCard.setText("无可用卡项");
                } else {
                    tvProjectCard.setText(cardCount + "张卡可用");
                }
                couponList.clear();
                couponChecked();
                if (couponCount == 0) {
                    tvCoupon.setText("无可用优惠券");
                } else {
                    tvCoupon.setText(couponCount + "张优惠券可用");
                }
                break;
        }
    }


    /**
     * 刷新订单列表数据
     */
    private void updataUserInfo() {
        // Broadcasts the order-list refresh action; a current tab of 0 sends 0, 3 sends 4, and any
        // other tab sends no extra.
        Intent intent = new Intent();
        intent.setAction(SubscribeOrdelActivity.orderAction);
        if (SubscribeOrdelActivity.currentId() == 0) {
            intent.putExtra("currentId", 0);
        } else if (SubscribeOrdelActivity.currentId() == 3) {
            intent.putExtra("currentId", 4);
        }
        sendBroadcast(intent);

        // Posts the event code this activity also subscribes to, then finishes.
        RxBus.getDefault().post(Constants.PAID_SUCCESS_ENDOF_PAYMENT, new CommonEvent("详情尾款支付成功"));
        finish();
    }


    @Subscribe(code = Constants.PAID_SUCCESS_ENDOF_PAYMENT, threadMode = ThreadMode.MAIN)
    public void eventPaidSuccess(CommonEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so the bus stops delivering events to the destroyed activity.
        RxBus.getDefault().unRegister(this);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 检查尾款
     */
    private void checkEndOfPayment() {
        // Accepts both the initial "¥ 0.00" and the later "￥0.00" forms. A zero amount disables
        // and unchecks all three boxes; otherwise only Alipay is checked and all three are
        // clickable.
        if (tvEndOfPayment.getText().toString().equals("￥0.00") || tvEndOfPayment.getText().toString().equals("¥ 0.00")) {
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


    private void cardChecked() {
        // Sets each time and cycle card's picked flag from cardList, compared as strings.
        for (int z = 0; z < paymentData.getTimeCardList().size(); z++) {
            if (cardList.contains(paymentData.getTimeCardList().get(z).getUserWalletId() + "")) {
                paymentData.getTimeCardList().get(z).setPicked(true);
            } else {
                paymentData.getTimeCardList().get(z).setPicked(false);
            }
        }


        for (int z = 0; z < paymentData.getCycleCardList().size(); z++) {
            if (cardList.contains(paymentData.getCycleCardList().get(z).getUserWalletId() + "")) {
                paymentData.getCycleCardList().get(z).setPicked(true);
            } else {
                paymentData.getCycleCardList().get(z).setPicked(false);
            }
        }


        // Service vouchers are chosen in the card picker, so their flags follow cardList, not
        // couponList.
        for (int z = 0; z < paymentData.getCouponsList().size(); z++) {
            if (paymentData.getCouponsList().get(z).getCouponsType().equals("serviceVoucher")) {
                if (cardList.contains(paymentData.getCouponsList().get(z).getUserWalletId() + "")) {
                    paymentData.getCouponsList().get(z).setPicked(true);
                } else {
                    paymentData.getCouponsList().get(z).setPicked(false);
                }
            }
        }
    }

    private void couponChecked() {
        // Counterpart of cardChecked for non-service coupons, driven by couponList.
        for (int z = 0; z < paymentData.getCouponsList().size(); z++) {
            if (!paymentData.getCouponsList().get(z).getCouponsType().equals("serviceVoucher")) {
                if (couponList.contains(paymentData.getCouponsList().get(z).getUserWalletId() + "")) {
                    paymentData.getCouponsList().get(z).setPicked(true);
                } else {
                    paymentData.getCouponsList().get(z).setPicked(false);
                }
            }
        }
    }

}
