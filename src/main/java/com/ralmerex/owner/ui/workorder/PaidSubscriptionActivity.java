/*
 * Lets the user pay an order's booking deposit by combining an on-account (bill) amount, the store
 * balance and a third-party method, Alipay or WeChat. On start it reads storeId, orderNumber,
 * userOrderId and type from the intent and asks the server for the deposit and the balance. The
 * bill editor and the checkbox handlers keep realityPaid, isUseStoreBalance and isAllBillAmount in
 * step. The confirm button pays directly or first verifies the pay password, and every success
 * path ends in updataUserInfo, which notifies other screens and shows the order in a dialog.
 */
package com.ralmerex.owner.ui.workorder;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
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
import com.ralmerex.owner.api.OrderDetalisApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.SelectOrderDetailsModel;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.Subscribe;
import com.ralmerex.owner.rxbus.ThreadMode;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.setting.ForgetPaidPasswordActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.StringUtils;
import com.ralmerex.owner.widget.MoneyEditText;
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
 * 类描述：意向定金支付
 */

public class PaidSubscriptionActivity extends BaseActivity {
    /**
     * Message code that the Alipay worker thread sends to mHandler; handleMessage acts on no other
     * value.
     */
    private static final int SDK_PAY_FLAG = 1;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_paid_dingjin)
    TextView tvPaidDingjin;
    @BindView(R.id.tv_use_yue)
    TextView tvUseYue;
    @BindView(R.id.tv_use_yue_error)
    TextView tvUseYueError;
    @BindView(R.id.tv_coupon)
    TextView tvCoupon;
    @BindView(R.id.cb_zhifubao)
    CheckBox cbZhiFuBao;
    @BindView(R.id.cb_weixin)
    CheckBox cbWeiXin;
    @BindView(R.id.cb_yue)
    CheckBox cbYue;
    @BindView(R.id.tv_sdk_paid_tip)
    TextView tvSdkPaidTip;
    @BindView(R.id.et_service_despost_price)
    MoneyEditText etServiceDespostPrice;
    @BindView(R.id.relat_balance)
    RelativeLayout relatBalance;
    @BindView(R.id.relat_bill)
    RelativeLayout relatBill;
    @BindView(R.id.linear_three_payment)
    LinearLayout linearThreePayment;
    private MyInputPwdUtil myInputPwdUtil;
    /**
     * Balance left after covering the deposit: storeBalance - actualDepositAmount at load, and
     * storeBalance + billAmount - actualDepositAmount after a bill entry. A negative value is the
     * shortfall, e.g. balance 30, bill 50, deposit 100 gives -20.
     */
    private double realityPaid;
    private double storeBalance;
    private double actualDepositAmount;
    private String seletPaidType = "aliPay";
    private int storeId = 0;
    private String orderNumber;
    private String userOrderId;
    /**
     * When this is "1", leaving the screen or confirming the success dialog also opens
     * SubscribeOrdelActivity2.
     */
    private String type;
    /**
     * Amount typed into the bill editor; payDepositAmount sends it as hangAmount only when it is
     * above zero.
     */
    private double billAmount;
    /**
     * True when realityPaid >= 0, meaning the balance (plus any bill amount) covers the deposit
     * without a third-party payment.
     */
    private boolean isUseStoreBalance = false;
    /**
     * True once the bill amount reaches the deposit; the balance and third-party rows are then
     * hidden and payment needs no password, payType or balance.
     */
    private boolean isAllBillAmount;

    /**
     * Uses the custom toolbar as the action bar with an up arrow, and blanks the default title
     * because toolbarTitle shows the heading.
     */
    @Override
    protected void initInjector() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up arrow and back key behave alike: with type "1" they reopen SubscribeOrdelActivity2 on
        // tab 1 before finishing, and returning true stops default handling.
        if (item.getItemId() == android.R.id.home) {
            if ("1".equals(type)) {
                startActivity(new Intent(this, SubscribeOrdelActivity2.class).putExtra("currentId", 1));
            }
            this.finish();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Mirrors the up-arrow handling so hardware back follows the same route.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if ("1".equals(type)) {
                startActivity(new Intent(this, SubscribeOrdelActivity2.class).putExtra("currentId", 1));
            }
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to this activity's views.
        ButterKnife.bind(this);
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_paid_subscription;
    }

    @Override
    protected void initViews() {
        toolbarTitle.setText("支付");
        // Registration lets eventPaidSuccess receive ORDER_PAID_SUCCESS; onDestroy undoes it.
        RxBus.getDefault().register(this);
        // storeId falls back to 0 when the intent carries none.
        storeId = getIntent().getIntExtra("storeId", 0);
        orderNumber = getIntent().getStringExtra("orderNumber");
        userOrderId = getIntent().getStringExtra("userOrderId");
        type = getIntent().getStringExtra("type");
        // Example with deposit 100 and balance 30: entering 100 sets isAllBillAmount and hides the
        // payment rows; entering 50 gives realityPaid 30+50-100 = -20, so isUseStoreBalance is
        // false and the balance error shows.
        etServiceDespostPrice.setOnEtitClickLinear(new MoneyEditText.OnEtitClickLinear() {
            @Override
            public void editClick(String s) {
                // parseDouble throws NumberFormatException on a non-numeric string, so this relies
                // on the editor passing a number.
                billAmount = Double.parseDouble(s);
                if (Double.parseDouble(s) >= actualDepositAmount) {
                    isAllBillAmount = true;
                    relatBalance.setVisibility(View.GONE);
                    linearThreePayment.setVisibility(View.GONE);
                    tvSdkPaidTip.setVisibility(View.GONE);
                } else {
                    isAllBillAmount = false;
                    relatBalance.setVisibility(View.VISIBLE);
                    linearThreePayment.setVisibility(View.VISIBLE);
                    realityPaid = storeBalance + billAmount - actualDepositAmount;
                    if (realityPaid >= 0) {
                        isUseStoreBalance = true;
                        tvUseYueError.setVisibility(View.GONE);
                    } else {
                        isUseStoreBalance = false;
                        tvUseYueError.setVisibility(View.VISIBLE);
                    }
                    // Reapplies the checkbox and tip state, since the new realityPaid can change
                    // whether balance alone suffices.
                    setPaymentText();
                }
            }
        });
        userPayInfoData();
        // Password sheet for balance payments: a completed entry goes to server verification, and
        // forgetPwd opens the reset screen.
        myInputPwdUtil = new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.ActionSheetDialogAnimation);
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                startActivity(new Intent(PaidSubscriptionActivity.this, ForgetPaidPasswordActivity.class));
            }

            @Override
            public void finishPwd(String pwd) {
                bannceVerifyPayPassword(pwd);
            }
        });

    }

    /**
     * Only acts while the balance box is checked; when the balance now covers the deposit it
     * clears both third-party boxes, then reruns cbYuEOnClick to refresh the tip and error text.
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
     * Posts the password with session and userId; a true flag closes the sheet and continues to
     * payDepositAmount. Otherwise data picks the dialog: -1 and 3 show paid30AfterDialog with the
     * server's exp text, 1 and 2 show paidPswErrorDialog, and any other value leaves the sheet
     * open with no message.
     */
    private void bannceVerifyPayPassword(String pwd) {
        final RequestParams params = new RequestParams("https://api.carowner.example/own/VerifyPayPassword");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("payPassword", pwd);
        params.addBodyParameter("userId", UserHelper.getInstance().getUserInfoModel(this).getUserId() + "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                int data = JsonUtil.getJsonValuesInt(result, "data");
                if (flag) {
                    myInputPwdUtil.hide();
                    payDepositAmount();
                } else {
                    if (data == -1) {
                        myInputPwdUtil.hide();
                        PaidErrorDialog.paid30AfterDialog(PaidSubscriptionActivity.this, exp);
                    } else
                        switch (data) {
                            case 1:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(PaidSubscriptionActivity.this, myInputPwdUtil);
                                break;
                            case 2:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(PaidSubscriptionActivity.this, myInputPwdUtil);
                                break;
                            case 3:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paid30AfterDialog(PaidSubscriptionActivity.this, exp);
                                break;
                        }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                myInputPwdUtil.hide();
                PhoneUtils.ShowToastMessage(PaidSubscriptionActivity.this, "网络异常，请稍后重试");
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
     * Shows the loader and fetches deposit and balance for storeId and orderNumber; onFinished
     * hides the loader on success and on failure alike.
     */
    private void userPayInfoData() {
        mLoadView.ShowLoadView();
        final RequestParams params = new RequestParams("https://api.carowner.example/own/order/prePayDepositAmount");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");
        params.addBodyParameter("orderNumber", orderNumber);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A null result from checkResponseFlag skips every field and view update below.
                String json = PhoneUtils.checkResponseFlag(PaidSubscriptionActivity.this, result);
                MyLog.e("hep", result);
                if (json != null) {
                    // An exception while reading the payload ends the update quietly, keeping
                    // whatever fields were already set.
                    try {
                        storeBalance = JsonUtil.getJsonValuesDouble(json, "storeBalance");
                        actualDepositAmount = JsonUtil.getJsonValuesDouble(json, "actualDepositAmount");
                        Double companyId = JsonUtil.getJsonValuesDouble(json, "companyId");
                        Double companyCarId = JsonUtil.getJsonValuesDouble(json, "companyCarId");
                        // The bill row appears only when both companyId and companyCarId are
                        // positive.
                        if (companyCarId > 0 && companyId > 0) {
                            relatBill.setVisibility(View.VISIBLE);
                        }
                        tvPaidDingjin.setText("¥ " + String.format("%.2f", actualDepositAmount));
                        tvUseYue.setText("¥ " + String.format("%.2f", storeBalance));
                        // Caps the bill editor at the deposit, with the message shown when input
                        // goes above it.
                        etServiceDespostPrice.setMaxMoney(actualDepositAmount);
                        etServiceDespostPrice.setShowMessage("挂账金额不能大于订金");
                        if (storeBalance < actualDepositAmount) {
                            tvUseYueError.setVisibility(View.VISIBLE);
                        }
                        // Only an exact zero balance makes the balance box unclickable.
                        if (storeBalance == 0) {
                            cbYue.setClickable(false);
                        } else {
                            cbYue.setClickable(true);
                        }

                        // Example: balance 120 and deposit 100 give 20, so balance alone can pay;
                        // balance 30 gives -70 and needs a third party.
                        realityPaid = storeBalance - actualDepositAmount;
                        if (realityPaid >= 0) {
                            isUseStoreBalance = true;
                        } else {
                            isUseStoreBalance = false;
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {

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
     * Also called from setPaymentText. Unchecking the last method re-checks balance, so one method
     * always stays selected. When balance covers the deposit it becomes the only choice; otherwise
     * the tip shows the split, e.g. balance 30 and realityPaid -70 read
     * "余额可支付¥30.0,还需第三方支付¥70.00", since storeBalance is concatenated while the shortfall is
     * formatted to two decimals.
     */
    @OnClick(R.id.cb_yue)
    public void cbYuEOnClick(View view) {
        if (!cbWeiXin.isChecked() && !cbZhiFuBao.isChecked() && !cbYue.isChecked()) {
            cbYue.setChecked(true);
            return;
        }

        if (cbYue.isChecked()) {
            if (isUseStoreBalance) { //不需要第三方支付
                cbZhiFuBao.setChecked(false);
                cbWeiXin.setChecked(false);
                cbYue.setChecked(true);
                tvSdkPaidTip.setVisibility(View.GONE);
                tvUseYueError.setVisibility(View.GONE);
            } else {
                tvSdkPaidTip.setVisibility(View.VISIBLE);
                tvUseYueError.setVisibility(View.VISIBLE);

                tvSdkPaidTip.setText("余额可支付¥"+storeBalance+",还需第三方支付¥"+String.format("%.2f", Math.abs(realityPaid)));
            }
        } else {
            tvSdkPaidTip.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps at least one method selected, and while the split tip is visible Alipay cannot be
     * unchecked unless WeChat is checked, so a partial balance payment always keeps a third party.
     * Checking it clears WeChat, and drops balance when balance alone would cover the deposit.
     */
    @OnClick(R.id.cb_zhifubao)
    public void cbZhiFuBaoOnClick(View view) {
        if (!cbWeiXin.isChecked() && !cbZhiFuBao.isChecked() && !cbYue.isChecked()) {
            cbZhiFuBao.setChecked(true);
            return;
        }

        if (tvSdkPaidTip.getVisibility() == View.VISIBLE && !cbWeiXin.isChecked()) {
            cbZhiFuBao.setChecked(true);
            return;
        }

        if (cbZhiFuBao.isChecked()) {
            cbWeiXin.setChecked(false);
            seletPaidType = "aliPay";
            if (realityPaid >= 0 && cbYue.isChecked()) {
                cbYue.setChecked(false);
            }
        } else seletPaidType = "11";
    }

    /**
     * Same rules as the Alipay handler with the two third-party boxes swapped.
     */
    @OnClick(R.id.cb_weixin)
    public void cbWeiXinOnClick(View view) {

        if (!cbWeiXin.isChecked() && !cbZhiFuBao.isChecked() && !cbYue.isChecked()) {
            cbWeiXin.setChecked(true);
            return;
        }

        if (tvSdkPaidTip.getVisibility() == View.VISIBLE && !cbZhiFuBao.isChecked()) {
            cbWeiXin.setChecked(true);
            return;
        }

        if (cbWeiXin.isChecked()) {
            cbZhiFuBao.setChecked(false);
            seletPaidType = "wxPay";
            if (realityPaid >= 0 && cbYue.isChecked()) {
                cbYue.setChecked(false);
            }
        } else seletPaidType = "22";
    }

    /**
     * Three routes: a full bill amount pays at once without a password; a checked balance needs
     * the password, but only when balance covers the deposit or a third party is also checked,
     * else a toast asks for one; with no balance it pays straight through the third party.
     */
    @OnClick(R.id.btn_sure)
    public void btnSureOnClick(View view) {

        if (isAllBillAmount) { //挂帐订金足够支付订单
            payDepositAmount();
        } else {
            if (cbYue.isChecked()) { //选择了余额
                if (isUseStoreBalance || cbZhiFuBao.isChecked() || cbWeiXin.isChecked()) { //余额足够支付 || 给第三方付款
                    myInputPwdUtil.show();
                } else {
                    PhoneUtils.ShowToastMessage(this, "您还需选择一种三方支付");
                }
            } else {
                payDepositAmount();
            }
        }
    }

    /**
     * Sends the payment choice; onFinished always hides the loader started here.
     */
    private void payDepositAmount() {
        mLoadView.ShowLoadView();
        final RequestParams params = new RequestParams("https://api.carowner.example/own/order/payDepositAmount");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId", storeId + "");
        params.addBodyParameter("orderNumber", orderNumber);

        // payType is sent only when the bill does not cover everything; the handlers keep Alipay
        // and WeChat from both being checked.
        if (cbZhiFuBao.isChecked() && !isAllBillAmount) {
            params.addBodyParameter("payType", "aliPay");
        } else if (cbWeiXin.isChecked() && !isAllBillAmount) {
            params.addBodyParameter("payType", "wxPay");
        }

        // Balance use is forced to false when the bill covers the whole deposit.
        params.addBodyParameter("useStoreBalance", isAllBillAmount ? String.valueOf(false) : cbYue.isChecked() + "");

        if (billAmount > 0) {
            params.addBodyParameter("hangAmount", billAmount + "");
        }
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("hep", result);
                // payInfo, the checked payload, becomes the order info for the Alipay or WeChat
                // SDK; a false flag in the raw result stops here.
                String payInfo = PhoneUtils.checkResponseFlag(PaidSubscriptionActivity.this, result);
                boolean flag = JsonUtil.getJsonValuesBoolean(result, "flag");
                if (!flag)
                    return;

                if (isAllBillAmount) {  //挂帐订金足够支付订单
                    updataUserInfo();
                } else {
                    // The route follows the checkboxes as they stand when the response arrives:
                    // balance alone finishes at once, otherwise the checked third party takes
                    // over.
                    if (cbYue.isChecked() && !cbWeiXin.isChecked() && !cbZhiFuBao.isChecked()) { // 只使用余额支付订单
                        updataUserInfo();
                    } else if (cbZhiFuBao.isChecked()) { //支付宝付款
                        aliPayPaid(payInfo);
                    } else if (cbWeiXin.isChecked()) {//微信付款
                        // Without an installed WeChat app that supports the API, only a toast is
                        // shown and no payment starts.
                        if (isWXAppInstalledAndSupported()) {
                            WXPayEntryActivity.wxPayPaidStart(PaidSubscriptionActivity.this, payInfo, "支付定金成功");
                        } else {
                            PhoneUtils.ShowToastMessage(PaidSubscriptionActivity.this, getString(R.string.isInstallwx));
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PhoneUtils.ShowToastMessage(PaidSubscriptionActivity.this, "支付失败，请稍后重试");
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
     * Builds and registers the WeChat API on each call; the result is true only when the app is
     * installed and supports the API.
     */
    public boolean isWXAppInstalledAndSupported() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");
        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // Only status "9000" leads to the success path; every other status shows a
                    // failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        updataUserInfo();
                    } else {
                        PhoneUtils.ShowToastMessage(PaidSubscriptionActivity.this, "支付失败");
                    }
                    break;
            }
        }
    };

    /**
     * payV2 blocks until the user leaves the Alipay flow, so it runs on a new thread; true asks
     * the SDK to show its loading indicator.
     */
    private void aliPayPaid(final String data) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaidSubscriptionActivity.this);
                Map<String, String> result = alipay.payV2(data, true);
                // The result map travels back to the main thread as msg.obj, tagged with
                // SDK_PAY_FLAG.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Shared success path for bill-only, balance-only, Alipay and the ORDER_PAID_SUCCESS event.
     * The broadcast carries currentId 2 only when SubscribeOrdelActivity.currentId() is 0 or 1 and
     * goes without the extra otherwise; then an RxBus event is posted and the order details are
     * loaded.
     */
    private void updataUserInfo() {
        Intent intent = new Intent();
        intent.setAction(SubscribeOrdelActivity.orderAction);
        if (SubscribeOrdelActivity.currentId() == 0) {
            intent.putExtra("currentId", 2);
        } else if (SubscribeOrdelActivity.currentId() == 1) {
            intent.putExtra("currentId", 2);
        }
        sendBroadcast(intent);
        RxBus.getDefault().post(new CommonEvent("详情定金支付成功"));
        getOrderSuccess();
    }

    /**
     * Loads the paid order by storeId and userOrderId; success opens the summary dialog, while an
     * error only toasts and leaves this screen open.
     */
    private void getOrderSuccess() {
        HttpOnNextListener<SelectOrderDetailsModel> listener = new HttpOnNextListener<SelectOrderDetailsModel>() {
            @Override
            public void onNext(SelectOrderDetailsModel model) {
                showDateSuccessDialog(model);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                Toast.makeText(PaidSubscriptionActivity.this, "支付成功获取订单信息异常", Toast.LENGTH_SHORT).show();
            }
        };
        OrderDetalisApi api = new OrderDetalisApi(listener, this);
        api.setSession(UserHelper.getInstance().getSessionInfoModel(this).getSession());
        api.setStoreId(storeId + "");
        api.setUserOrderId(userOrderId);
        HttpManager.getInstance().doHttpDeal(api);
    }

    /**
     * The dialog cannot be cancelled, so its button is the only way out: it opens
     * SubscribeOrdelActivity2 on tab 2 when type is "1", dismisses and finishes.
     */
    private void showDateSuccessDialog(final SelectOrderDetailsModel model) {
        WindowManager windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        final Dialog mDateSuccessDialog = new Dialog(this, R.style.AlertDialogStyle);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_order_submit_success, null);
        TextView tvOrderNum = (TextView) view.findViewById(R.id.tv_order_num);
        TextView tvCarNum = (TextView) view.findViewById(R.id.tv_car_num);
        TextView tvTime = (TextView) view.findViewById(R.id.tv_time);
        TextView tvDetails = (TextView) view.findViewById(R.id.tv_details);
        Button btnSure = (Button) view.findViewById(R.id.btn_sure);
        mDateSuccessDialog.setContentView(view);
        tvOrderNum.setText(StringUtils.getNum(model.getStoreBookingNumber()));
        tvCarNum.setText(model.getLicenseNumber());
        tvDetails.setText(model.getItemName());
        tvTime.setText(model.getConvertServiceTime());
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("1".equals(type)) {
                    startActivity(new Intent(PaidSubscriptionActivity.this, SubscribeOrdelActivity2.class).putExtra("currentId", 2));
                }
                mDateSuccessDialog.dismiss();
                PaidSubscriptionActivity.this.finish();
            }
        });

        Window dialogWindow = mDateSuccessDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Width is 86% of the display, truncated: a 1080 px wide display gives 928.8, stored as
        // 928.
        lp.width = (int) (display.getWidth() * 0.86); // 宽度
        dialogWindow.setAttributes(lp);
        mDateSuccessDialog.setCancelable(false);
        mDateSuccessDialog.show();
    }

    /**
     * Delivered on the main thread and takes the same success path as a finished payment here.
     */
    @Subscribe(code = Constants.ORDER_PAID_SUCCESS, threadMode = ThreadMode.MAIN)
    public void eventPaidSuccess(CommonEvent msg) {
        updataUserInfo();
    }

    @Override
    protected void updateViews() {
    }

    /**
     * Unregisters from RxBus so events stop reaching the destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBus.getDefault().unRegister(this);
    }
}
