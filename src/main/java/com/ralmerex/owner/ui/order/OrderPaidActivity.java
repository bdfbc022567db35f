/*
 * Runs the payment screen for one order, which the user can pay from store balance, Alipay or
 * WeChat, with the order details read from the launching Intent. The three checkboxes behave as a
 * single choice, and that choice is mirrored in seletPaidType. The confirm button either opens the
 * password dialog or calls payAmount directly; a verified password also leads to payAmount.
 * payAmount posts the order to the server and, depending on the reply, opens the success screen,
 * runs the Alipay PayTask on a worker thread (its result returns through mHandler) or starts
 * WXPayEntryActivity. The activity registers with RxBus in initViews and unregisters in onDestroy,
 * so an order-payment-success event can close it.
 */
package com.ralmerex.owner.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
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
import com.ralmerex.owner.utils.SharedPreferencesUtils;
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
 * des:订单支付界面
 */
public class OrderPaidActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolbar;
    @BindView(R.id.tv_payment)
    TextView tvPayment;
    @BindView(R.id.rel_store_bannce)
    RelativeLayout relStoreBannce;
    @BindView(R.id.view_store_bannce)
    View viewStoreBannce;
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

    /**
     * Copied from the launching Intent in initViews; orderType must be non-null whenever storeId
     * is non-zero, because contains is called on it then.
     */
    private String orderNumber, name, contact, address, orderType;
    private double totalPrice;
    private int storeId;
    /**
     * "aliPay" and "wxPay" are sent to the server as payType, while the balance choice stores
     * "11", which payAmount leaves out of the request.
     */
    private String seletPaidType = "aliPay";
    /**
     * realityPaid is storeBalance minus totalPrice, set when the balance query answers; both stay
     * 0.00 until then, and a negative realityPaid means the balance cannot cover the order.
     */
    private double realityPaid = 0.00, storeBalance = 0.00;
    /**
     * Message.what that routes the Alipay result from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Built in initViews; btnSureOnClick shows it and the verification callbacks hide it.
     */
    private MyInputPwdUtil myInputPwdUtil;

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Reads the order, saves display values to preferences, shows the amount, decides on the
        // balance row and wires the password dialog and toolbar back button.
        getToolbarTitle().setText(R.string.package_paid);
        // Needed for onPaymentSuccess to receive events; paired with unRegister in onDestroy.
        RxBus.getDefault().register(this);
        // A missing extra gives storeId 0, which the check below treats as no store and so hides
        // the balance row.
        storeId = getIntent().getIntExtra("storeId", 0);
        totalPrice = getIntent().getDoubleExtra("totalPrice", 0.00);
        orderNumber = getIntent().getStringExtra("orderNumber");
        name = getIntent().getStringExtra("name");
        contact = getIntent().getStringExtra("contact");
        address = getIntent().getStringExtra("address");
        orderType = getIntent().getStringExtra("orderType");

        // Stored as a two-decimal string, e.g. 12.5 becomes "12.50"; String.format without a
        // locale uses the default locale for the separator.
        SharedPreferencesUtils.setParam(this, "czy_owner_sp_file_total_price", "" + (String.format("%.2f", totalPrice)));
        SharedPreferencesUtils.setParam(this, "czy_owner_sp_file_name", name);
        SharedPreferencesUtils.setParam(this, "czy_owner_sp_file_contact", contact);
        SharedPreferencesUtils.setParam(this, "czy_owner_sp_file_address", address);


        tvPayment.setText("付款金额(元): " + String.format("%.2f", totalPrice));

        MyLog.e("OrderPaid", "orderType==" + orderType);

        // The row is shown and queried only for a store order whose type contains neither "system"
        // nor "transfer": storeId 5 with type "normal" shows it, while storeId 0 or a type
        // containing "system" hides it.
        if (storeId != 0 && !orderType.contains("system") && !orderType.contains("transfer")) {
            viewStoreBannce.setVisibility(View.VISIBLE);
            relStoreBannce.setVisibility(View.VISIBLE);
            userStoreBalance();
        } else {
            viewStoreBannce.setVisibility(View.GONE);
            relStoreBannce.setVisibility(View.GONE);
        }

        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.ActionSheetDialogAnimation);
        // finishPwd receives the entered password and starts server verification; forgetPwd opens
        // the reset screen and leaves this one open.
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                startActivity(new Intent(OrderPaidActivity.this, ForgetPaidPasswordActivity.class));
            }

            @Override
            public void finishPwd(String s) {
                bannceVerifyPayPassword(s);
            }
        });


        // The toolbar arrow takes the same route as the hardware back key, through intentStart.
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intentStart();
            }
        });
    }

    @OnClick(R.id.cb_yue)
    public void cbYuEOnClick(View view) {
        // A tick clears the two SDK boxes and hides the SDK tip only when realityPaid is not
        // negative. realityPaid is 0.00 before the balance query answers, so the test passes then.
        if (cbYue.isChecked()) {
            if (realityPaid >= 0.00) {
                cbZhiFuBao.setChecked(false);
                cbWeiXin.setChecked(false);
                tvSdkPaidTip.setVisibility(View.GONE);
                /**
                 * 此处只是用来标识余额支付方式，没有任何含义
                 */
                seletPaidType = "11";
            }
        } else {
            // Unticking is undone, so a click can never leave this box empty.
            cbYue.setChecked(true);
        }
    }

    @OnClick(R.id.cb_zhifubao)
    public void cbZhiFuBaoOnClick(View view) {
        // Same single-choice pattern as the balance box: a tick clears the others and records
        // "aliPay", and an untick is reversed.
        if (cbZhiFuBao.isChecked()) {
            cbWeiXin.setChecked(false);
            cbYue.setChecked(false);
            seletPaidType = "aliPay";
        } else {
            cbZhiFuBao.setChecked(true);
        }
    }

    @OnClick(R.id.cb_weixin)
    public void cbWeiXinOnClick(View view) {
        // A tick clears the others and records "wxPay"; an untick is reversed.
        if (cbWeiXin.isChecked()) {
            cbZhiFuBao.setChecked(false);
            cbYue.setChecked(false);
            seletPaidType = "wxPay";
        } else {
            cbWeiXin.setChecked(true);
        }
    }


    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paidSuccessInfo();
                    } else {
                        // Any status other than the success status only shows a toast, and the
                        // screen stays open so payment can be tried again.
                        PhoneUtils.ShowToastMessage(OrderPaidActivity.this, "支付失败");
                    }
                    break;
                }

            }
        }
    };

    /**
     * 调起支付宝支付
     */
    private void aliPayPaid(final String data) {
        // payV2 blocks until the Alipay flow ends, so it runs on its own thread, and the result
        // map is passed back through mHandler.
        final Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPaidActivity.this);
                // data is the payload returned by payAmount's server call; the true argument asks
                // the SDK to show its loading view.
                final Map<String, String> result = alipay.payV2(data, true);
                MyLog.e("OrderPaid", "result==" + result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    @OnClick(R.id.btn_sure_paid)
    public void btnSureOnClick(View view) {

        // Balance payment needs the pay password first, so payAmount runs only after verification
        // succeeds; the SDK methods call it directly.
        if (cbYue.isChecked()) {
            myInputPwdUtil.show();
        } else {
            payAmount();
        }

    }


    /**
     * des:余额支付时校验支付密码
     */
    private void bannceVerifyPayPassword(final String payPassword) {

        // Posts the password with the session and user id. The reply's flag tells whether the
        // password passed, data selects the error dialog and exp is the text given to
        // paid30AfterDialog.
        RequestParams params = new RequestParams("https://api.carservice.example/own/VerifyPayPassword");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("payPassword", payPassword);
        params.addBodyParameter("userId", "" + UserHelper.getInstance().getUserInfoModel(this).getUserId());
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("OrderPaid", "onSuccess==" + result);
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                int data = JsonUtil.getJsonValuesInt(result, "data");
                // Passing hands off to payAmount; cbYue is still checked, so useStoreBalance is
                // sent as true.
                if (flag) {
                    myInputPwdUtil.hide();
                    payAmount();
                } else {
                    // data 1 and 2 show the wrong-password dialog with the input helper, 3 and -1
                    // show paid30AfterDialog with exp, and any other value leaves the dialog as it
                    // is.
                    if (data != -1) {
                        switch (data) {
                            case 1:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(OrderPaidActivity.this, myInputPwdUtil);
                                break;
                            case 2:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(OrderPaidActivity.this, myInputPwdUtil);
                                break;
                            case 3:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paid30AfterDialog(OrderPaidActivity.this, exp);
                                break;
                            default:

                                break;
                        }
                    } else {
                        myInputPwdUtil.hide();
                        PaidErrorDialog.paid30AfterDialog(OrderPaidActivity.this, exp);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("OrderPaid", "onError==" + ex.toString());
                // On a network failure the dialog closes, so the password has to be entered again.
                myInputPwdUtil.hide();
                PhoneUtils.ShowToastMessage(OrderPaidActivity.this, "网络异常，请稍后重试");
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
     * 查询用户能够使用的门店余额
     */
    private void userStoreBalance() {
        // Fetches the store balance the user may spend; checkResponseFlag returns the payload, and
        // a null result leaves the row unchanged.
        RequestParams params = new RequestParams("https://api.carservice.example/own/order/preQuickPayment");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", "" + storeId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String checkNoFlag = PhoneUtils.checkResponseFlag(OrderPaidActivity.this, result);

                if (checkNoFlag != null) {
                    storeBalance = JsonUtil.getJsonValuesDouble(checkNoFlag, "storeBalance");
                    tvUseYue.setText("¥" + String.format("%.2f", storeBalance));
                    // Balance 100.00 against a total of 80.00 gives 20.00, and the box stays
                    // clickable; balance 50.00 gives -30.00, and the box becomes unclickable, as
                    // does any zero balance.
                    realityPaid = storeBalance - totalPrice;
                    if (storeBalance == 0.00 || realityPaid < 0.00) {
                        cbYue.setClickable(false);
                    } else {
                        cbYue.setClickable(true);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Only logged, so storeBalance and realityPaid keep their 0.00 defaults.
                MyLog.e("OrderPaid", "onError==" + ex.toString());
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
     * 支付定金
     */
    private void payAmount() {
        // Shown here and hidden in onFinished, which xUtils calls after either success or error.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.carservice.example/own/orders/payment");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());

        if (cbYue.isChecked()) {
            // Balance payment sends the store id saved under the account-prefixed bound-store key
            // (default 0), not the storeId from the Intent.
            params.addBodyParameter("storeId", "" + SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId", 0));
        }

        params.addBodyParameter("orderNumber", orderNumber);
        // payType is sent only for the two SDK methods; the balance value "11" never reaches the
        // server.
        if (seletPaidType.equals("aliPay") || seletPaidType.equals("wxPay")) {
            params.addBodyParameter("payType", seletPaidType);
        }

        // Sent as the text "true" or "false".
        params.addBodyParameter("useStoreBalance", "" + cbYue.isChecked());

        MyLog.e("OrderPaid", "orderNumber==" + orderNumber);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("OrderPaid", "支付定金onSuccess==" + result);
                String checkNoFlag = PhoneUtils.checkResponseFlag(OrderPaidActivity.this, result);

                // An empty payload opens the success screen at once. A non-empty one is handed to
                // the SDK that matches seletPaidType, and with "11" nothing further happens.
                if ("".equals(checkNoFlag)) {
                    paidSuccessInfo();
                } else if (checkNoFlag != null) {
                    if (seletPaidType.equals("aliPay")) {
                        aliPayPaid(checkNoFlag);
                    } else if (seletPaidType.equals("wxPay")) {
                        //判断用户是否安装了微信
                        if (isWXAppInstalledAndSupported()) {
                            // Passes the server payload and the success text to
                            // WXPayEntryActivity.
                            WXPayEntryActivity.wxPayPaidStart(OrderPaidActivity.this, checkNoFlag, "订单付款成功");
                        } else {
                            PhoneUtils.ShowToastMessage(OrderPaidActivity.this, getString(R.string.isInstallwx));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Failures are only logged; onFinished still removes the loading view.
                MyLog.e("OrderPaid", "onError==" + ex.toString());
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
     * Creates a new IWXAPI on each call and returns true only when WeChat is installed and
     * supports the open API.
     */
    public boolean isWXAppInstalledAndSupported() {
        IWXAPI api = WXAPIFactory.createWXAPI(OrderPaidActivity.this, null);
        api.registerApp("YOUR_WX_APP_ID");
        return api.isWXAppInstalled() && api.isWXAppSupportAPI();
    }

    /**
     * 跳转支付成功的界面
     */
    private void paidSuccessInfo() {
        // finish removes this screen, so going back from the success screen does not return to
        // payment.
        startActivity(new Intent(this, BackPaidSuccessActivity.class));
        finish();
    }


    @Override
    protected void updateViews() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_order_paid;
    }


    /**
     * Posted through RxBus with ORDER_PAYMENT_SECCESS_CODE and delivered on the main thread;
     * closes the screen.
     */
    @Subscribe(code = Constants.ORDER_PAYMENT_SECCESS_CODE, threadMode = ThreadMode.MAIN)
    public void onPaymentSuccess(CommonEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the destroyed activity no longer receives bus events.
        RxBus.getDefault().unRegister(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key is redirected, and the event is still passed to super afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            intentStart();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void intentStart() {
        // When the flag is true, closing this screen is enough; otherwise OrderActivity is started
        // with currentId 1 before this screen closes.
        if (Constants.IS_START_ORDER_ACTIVITY) {
            finish();
        } else {
            Intent mIntent = new Intent(this, OrderActivity.class);
            mIntent.putExtra("currentId", 1);
            startActivity(mIntent);
            finish();
        }
    }
}
