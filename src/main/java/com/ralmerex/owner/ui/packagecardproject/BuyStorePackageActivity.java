/*
 * Runs the checkout screen for buying a store service package. It reads the store, price, package
 * ids and count from the launching Intent, then fetches the store balance and whether paying from
 * the balance is offered. The checkbox handlers keep the balance, Alipay and WeChat choices
 * consistent using realityPaid and isUseStoreBalance. The confirm button either opens a
 * payment-password dialog, whose server check leads to payDepositAmount, or calls payDepositAmount
 * directly. That request either reports success at once or hands the returned order string to
 * Alipay or WeChat, and success arrives over RxBus, which closes the screen.
 */
package com.ralmerex.owner.ui.packagecardproject;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.ralmerex.owner.R;
import com.ralmerex.owner.alipay.PayResult;
import com.ralmerex.owner.db.UserHelper;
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
import com.cyrilor.password.ui.InputPwdView;
import com.cyrilor.password.ui.MyInputPwdUtil;
import com.cyrilor.password.ui.PaidErrorDialog;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.util.Map;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 功能：购买门店套餐
 */

public class BuyStorePackageActivity extends BaseActivity {

    /**
     * Tag for the Message that carries the Alipay result from the worker thread in aliPayPaid to
     * mHandler; handleMessage acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.tv_paid_dingjin)
    TextView tvPaidDingjin;
    @BindView(R.id.tv_use_yue)
    TextView tvUseYue;
    @BindView(R.id.cb_yue)
    CheckBox cbYue;
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhiFuBao;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeiXin;
    @BindView(R.id.tv_sdk_paid_tip)
    TextView tvSdkPaidTip;
    @BindView(R.id.linear_account_bannce)
    LinearLayout linearAccountBannce;

    /**
     * Store whose balance and settings are fetched and for which the purchase is made; 0 when the
     * Intent lacks the extra.
     */
    private int storeId;
    /**
     * Only ever set to "aliPay" or "wxPay" by the checkbox handlers, and decides which SDK handles
     * the order string returned by buyPackage.
     */
    private String seletPaidType = "aliPay";//选择的支付类型
    /**
     * Set from the balance response: true only when the balance covers totalPrice in full, which
     * lets the balance box be the only method selected.
     */
    private boolean isUseStoreBalance = false; //是否使用了余额 true为是
    private double totalPrice = 0; //总的价钱
    private double storeBalance; //门店余额
    private String servicePackageId = "0"; //套餐id
    private int pushPackageId = 0; //推送的套餐id
    private String numbers = "1"; //套餐数
    private MyInputPwdUtil myInputPwdUtil;
    /**
     * Stays 0 until preBuyPackage answers, so the >= 0 checks treat the balance as covering the
     * price until then.
     */
    private double realityPaid;//余额减去总价，为负数时其绝对值为还需第三方支付的金额


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_buy_store_package;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initViews() {

        getToolbarTitle().setText(R.string.package_paid);

        // Registration is needed for eventBuyPackage to receive the purchase-success event, and it
        // is undone in onDestroy.
        RxBus.getDefault().register(this);

        storeId = getIntent().getIntExtra("storeId", 0);

        //套餐类型
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0);
        // getStringExtra gives null when the extra is absent, which replaces the "0" default;
        // numbers below keeps its "1" unless a non-empty value is passed.
        servicePackageId = getIntent().getStringExtra("servicePackageId");
        pushPackageId = getIntent().getIntExtra("pushPackageId", 0);
        if (!TextUtils.isEmpty(getIntent().getStringExtra("numbers"))) {
            numbers = getIntent().getStringExtra("numbers");
        }


        MyLog.e("yang", "购买pushPackageId==" + pushPackageId);

        // The two requests run at the same time, and each one shows and cancels the shared loading
        // view on its own.
        userPayInfoData();

        getStoreBuyPackageSetting();

        // The password dialog is created once here and reused. Its listener sends a completed
        // password to the server check and the forget link to the reset screen.
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.ActionSheetDialogAnimation);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                startActivity(new Intent(BuyStorePackageActivity.this, ForgetPaidPasswordActivity.class));
            }

            @Override
            public void finishPwd(String pwd) {
                bannceVerifyPayPassword(pwd);
            }
        });
    }

    /**
     * 余额验证支付密码是否正确
     *
     * @param pwd
     */
    private void bannceVerifyPayPassword(String pwd) {

        // Checks the entered payment password with the server before the balance is spent; only a
        // true flag goes on to payDepositAmount.
        RequestParams params = new RequestParams("https://api.carowner.example/own/VerifyPayPassword");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("payPassword", pwd);
        params.addBodyParameter("userId", UserHelper.getInstance().getUserInfoModel(this).getUserId() + "");

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "111111onSuccess==" + result);

                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                int data = JsonUtil.getJsonValuesInt(result, "data");

                // On success the dialog is closed before the purchase request starts.
                if (flag) {
                    myInputPwdUtil.hide();
                    payDepositAmount();

                } else if (data != -1) {
                    // Codes 1 and 2 both show the wrong-password dialog, which is given
                    // myInputPwdUtil. Code 3 shows a different dialog with the server's exp
                    // message.
                    switch (data) {
                        case 1:
                            myInputPwdUtil.hide();
                            PaidErrorDialog.paidPswErrorDialog(BuyStorePackageActivity.this, myInputPwdUtil);

                            break;
                        case 2:
                            myInputPwdUtil.hide();
                            PaidErrorDialog.paidPswErrorDialog(BuyStorePackageActivity.this, myInputPwdUtil);
                            break;

                        case 3:
                            myInputPwdUtil.hide();
                            PaidErrorDialog.paid30AfterDialog(BuyStorePackageActivity.this, exp);
                            break;
                    }
                } else {
                    // When data is -1 and the flag is false, the same dialog as code 3 is shown
                    // with exp.
                    myInputPwdUtil.hide();
                    PaidErrorDialog.paid30AfterDialog(BuyStorePackageActivity.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "onError==" + ex.toString());
                // A network failure closes the dialog, so the user must tap the confirm button
                // again to retry.
                myInputPwdUtil.hide();
                PhoneUtils.ShowToastMessage(BuyStorePackageActivity.this, "网络异常，请稍后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });

    }


    /**
     * 获取用户的支付信息
     */
    private void userPayInfoData() {
        // Shows the loading view; onFinished cancels it whether the request succeeded or failed.
        mLoadView.ShowLoadView();

        RequestParams params = new RequestParams("https://api.carowner.example/own/order/preBuyPackage");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");

        MyLog.e("yang", "storeId====" + storeId);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                MyLog.e("yang", "22222222onSuccess==" + result);

                // A null payload skips every update below, leaving the balance and realityPaid at
                // their defaults.
                String data = PhoneUtils.checkResponseFlag(BuyStorePackageActivity.this, result);

                if (data != null) {
                    try {
                        //获取商户账号余额
                        storeBalance = JsonUtil.getJsonValuesDouble(data, "storeBalance");

                        // The total comes from the Intent but is only displayed once the balance
                        // arrives. Both amounts are shown with two decimals, so 50 becomes "¥
                        // 50.00".
                        tvPaidDingjin.setText("¥ " + (String.format("%.2f", totalPrice)));
                        tvUseYue.setText("¥ " + String.format("%.2f", storeBalance));

                        // A zero balance makes the balance box unclickable, so it cannot be
                        // selected.
                        if (storeBalance == 0.0) {
                            cbYue.setClickable(false);
                        } else {
                            cbYue.setClickable(true);
                        }

                        //余额减去总价，大于等于0则余额可全额抵扣，不需要三方支付；小于0则为部分余额抵扣，还需选择三方支付
                        realityPaid = (storeBalance - totalPrice);

                        // Example: a balance of 80 and a total of 50 give realityPaid 30 and full
                        // coverage. A balance of 30 and a total of 50 give -20, so 20 must come
                        // from Alipay or WeChat.
                        isUseStoreBalance = realityPaid >= 0;


                    } catch (Exception e) {

                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // On failure the balance keeps its default of 0 and the labels are not filled in.
                MyLog.e("yang", "onError==" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });


    }

    /**
     * 获取账户余额支付是否开放
     */
    private void getStoreBuyPackageSetting() {
        mLoadView.ShowLoadView();

        RequestParams params = new RequestParams("https://api.carowner.example/pub/getStoreBuyPackageSetting");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");

        MyLog.e("hep", "storeId====" + storeId);

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                MyLog.e("hep", "22222222onSuccess==" + result);

                String data = PhoneUtils.checkResponseFlag(BuyStorePackageActivity.this, result);

                if (data != null) {
                    try {
                        // The balance section is made visible only when the payload is exactly the
                        // string "true".
                        if ("true".equals(data)) {
                            linearAccountBannce.setVisibility(View.VISIBLE);
                        }


                    } catch (Exception e) {

                    }

                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "onError==" + ex.toString());
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });

    }

    @OnClick(R.id.cb_yue)
    public void cbBannce(View view) {
        // A CheckBox toggles itself before its click listener runs, so isChecked here is the state
        // after the tap.
        if (cbYue.isChecked()) {
            // Full coverage: the balance becomes the only method, so both third-party boxes are
            // cleared and the tip is hidden.
            if (isUseStoreBalance) {
                cbZhiFuBao.setChecked(false);
                cbWeiXin.setChecked(false);

                cbYue.setChecked(true);

                tvSdkPaidTip.setVisibility(View.GONE);
            } else {
                // Partial coverage: the balance box stays checked alongside a third-party method,
                // and the tip shows the split. A balance of 30 and a total of 50 give
                // "余额可支付¥30.0,还需第三方支付¥20.00", with the balance printed unformatted.
                tvSdkPaidTip.setVisibility(View.VISIBLE);
                tvSdkPaidTip.setText("余额可支付¥" + storeBalance + ",还需第三方支付¥" + String.format("%.2f", Math.abs(realityPaid)));
            }


        } else {
            tvSdkPaidTip.setVisibility(View.GONE);
            // With full coverage, tapping the balance box cannot uncheck it; tapping Alipay or
            // WeChat is what clears it.
            if (realityPaid >= 0) {
                cbYue.setChecked(true);
            }
        }
    }


    @OnClick(R.id.cb_zhifubao)
    public void cbZhiFuBao(View view) {
        // While the split tip is shown, a third-party method must stay selected. If WeChat is not
        // checked, tapping Alipay only re-checks Alipay and returns before seletPaidType is set.
        if (tvSdkPaidTip.getVisibility() == View.VISIBLE && !cbWeiXin.isChecked()) {
            cbZhiFuBao.setChecked(true);
            return;
        }
        if (cbZhiFuBao.isChecked()) {
            // Alipay and WeChat are mutually exclusive, so checking one clears the other.
            cbWeiXin.setChecked(false);

            seletPaidType = "aliPay";
            //余额也选中的时候，支付宝点击，取消余额的选择，默认就选中了支付宝
            if ((realityPaid >= 0) && cbYue.isChecked()) {
                cbYue.setChecked(false);
            }
        } else {
            // Unchecking is undone, and seletPaidType stays Alipay to match the checked box.
            seletPaidType = "aliPay";
            cbZhiFuBao.setChecked(true);
        }
    }


    @OnClick(R.id.cb_weixin)
    public void cbWeiXin(View view) {
        // Mirrors cbZhiFuBao with the roles of the two boxes swapped.
        if (tvSdkPaidTip.getVisibility() == View.VISIBLE && !cbZhiFuBao.isChecked()) {
            cbWeiXin.setChecked(true);
            return;
        }
        if (cbWeiXin.isChecked()) {
            cbZhiFuBao.setChecked(false);

            seletPaidType = "wxPay";
            //余额也选中的时候，微信点击，取消余额的选择，默认就选中了微信
            if (realityPaid >= 0 && cbYue.isChecked()) {
                cbYue.setChecked(false);
            }

        } else {
            // Unchecking WeChat is undone the same way, so a tap never leaves WeChat unselected.
            seletPaidType = "wxPay";
            cbWeiXin.setChecked(true);
        }

    }

    @OnClick(R.id.btn_sure_paid)
    public void btnSurePaid(View view) {

        //使用余额且总价不为0的时候才需要输入支付密码 才走验证流程,其他直接调购买API
        if (cbYue.isChecked() && totalPrice != 0) {
            // The purchase then starts only after bannceVerifyPayPassword gets a true flag from
            // the server.
            myInputPwdUtil.show();
        } else {
            // When the balance box is unchecked, or the total is zero, no password is asked for.
            payDepositAmount();
        }
    }

    /**
     * 提交套餐购买：返回为空时直接通知购买成功，否则按所选方式调起支付宝或微信支付
     */
    private void payDepositAmount() {
        mLoadView.ShowLoadView();

        RequestParams params = new RequestParams("https://api.carowner.example/own/order/buyPackage");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");
        // seletPaidType takes only these two values in this class, so payType is sent on every
        // request, even when the balance pays in full.
        if (seletPaidType.equals("aliPay") || seletPaidType.equals("wxPay")) {
            params.addBodyParameter("payType", seletPaidType);
        }

        // The server is told whether to use the balance from the box state, not from
        // isUseStoreBalance.
        params.addBodyParameter("useStoreBalance", cbYue.isChecked() + "");
        params.addBodyParameter("servicePackageId", servicePackageId); //套餐Id
        params.addBodyParameter("pushPackageId", pushPackageId + ""); //推荐套餐id
        params.addBodyParameter("numbers", numbers); //套餐数量


        MyLog.e("yang", "params==" + params.getUri());

        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {

                MyLog.e("yang", "套餐付款onSuccess==" + result);

                String data = PhoneUtils.checkResponseFlag(BuyStorePackageActivity.this, result);

                if (data != null) {

                    // An empty payload means no third-party payment follows, so the success event
                    // is posted straight to eventBuyPackage.
                    if (data.equals("")) {
                        RxBus.getDefault().post(Constants.BUY_PACKAGE_SUCCESS_CODE, new CommonEvent("购买套餐"));

                    } else {
                        //支付宝支付
                        if (seletPaidType.equals("aliPay")) {
                            // A non-empty payload is the order string handed to the selected SDK.
                            aliPayPaid(data);
                        } else if (seletPaidType.equals("wxPay")) {
                            //微信支付
                            if (isWXAppInstalledAndSupported()) {
                                WXPayEntryActivity.wxPayPaidStart(BuyStorePackageActivity.this, data, "购买套餐");
                            } else {
                                // If WeChat is missing or does not support its API, only a toast
                                // is shown and the order is not paid.
                                PhoneUtils.ShowToastMessage(BuyStorePackageActivity.this, getString(R.string.isInstallwx));
                            }
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "套餐付款onError==" + ex.toString());
                PhoneUtils.ShowToastMessage(BuyStorePackageActivity.this, "购买该套餐失败");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // Runs after both success and error, so the loading view never stays up.
                mLoadView.CancleLoadView();
            }
        });

    }

    /**
     * 检查微信是否安装且支持支付
     */
    public boolean isWXAppInstalledAndSupported() {
        // Creates a new API object on each call and registers the app before querying. The check
        // needs WeChat to be installed and also to support its API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WECHAT_APP_ID"); // 将该app注册到微信
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled() && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    private void aliPayPaid(final String data) {
        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its result
        // map to mHandler for the main thread.
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(BuyStorePackageActivity.this);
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

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" posts the success event; any other status shows a failure
                    // toast and keeps the screen open.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        RxBus.getDefault().post(Constants.BUY_PACKAGE_SUCCESS_CODE, new CommonEvent("购买套餐"));
                    } else {
                        PhoneUtils.ShowToastMessage(BuyStorePackageActivity.this, "支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 购买套餐成功--关闭当前页面
     */
    @Subscribe(code = Constants.BUY_PACKAGE_SUCCESS_CODE, threadMode = ThreadMode.MAIN)
    public void eventBuyPackage(CommonEvent commonEvent) {
        // Reached from both the empty-payload path and an Alipay "9000" result; the screen closes
        // after the toast.
        PhoneUtils.ShowToastMessage(this, "购买该套餐成功");
        finish();
    }


    @Override
    protected void updateViews() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops RxBus from delivering further events to this finished activity.
        RxBus.getDefault().unRegister(this);
    }
}
