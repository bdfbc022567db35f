/*
 * Pays a store an amount the user types, using the store balance, Alipay, WeChat, or the balance
 * plus one of the two. On start it registers for payment events and fetches the store balance,
 * which decides whether the balance box is usable and how much is left to pay. When the user
 * confirms, a checked balance box opens a password dialog whose verification leads to payAmount;
 * otherwise payAmount runs at once. The server's answer either completes the order or returns data
 * that goes to the Alipay SDK on a background thread or to the WeChat entry activity.
 * paidSuccessInfo posts PAYMENT_SECCESS, and onPaymentSuccess receives that event and closes the
 * screen.
 */
package com.ralmerex.owner.ui.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ralmerex.owner.utils.CashierInputFilter;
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
 * 支付定金
 */
public class PaidActivity extends BaseActivity {

    @BindView(R.id.et_jine)
    EditText etJine;
    @BindView(R.id.img_cancle)
    ImageView imgCancle;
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
     * The message code that mHandler matches to recognise Alipay results.
     */
    private static final int SDK_PAY_FLAG = 1;
    private MyInputPwdUtil myInputPwdUtil;

    /**
     * Starts as aliPay, and only the Alipay and WeChat box handlers change it. It picks the SDK
     * that payAmount uses and the payType that is sent.
     */
    private String seletPaidType = "aliPay";
    //输入的支付金额
    private String paidJinE = "0";
    //实际需要第三方支付的金额
    private double realityPaid=0.000;
    //店铺余额
    private double storeBalance=0.000;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_paid;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        // Registration happens here so that onPaymentSuccess can receive the success event;
        // onDestroy removes it.
        getToolbarTitle().setText(R.string.package_paid);
        //注册支付成功通知
        RxBus.getDefault().register(this);
        etJine.addTextChangedListener(new EditChangedListener());

        etJine.setSelection(etJine.getText().toString().length());
        // setFilters replaces any filters from the layout. LengthFilter caps the text at 9
        // characters.
        InputFilter[] filters={new CashierInputFilter(9),new InputFilter.LengthFilter(9)};
        etJine.setFilters(filters);
        myInputPwdUtil=new MyInputPwdUtil(this);
        myInputPwdUtil.getMyInputDialogBuilder().setAnimStyle(R.style.ActionSheetDialogAnimation);
        // The password dialog reports three outcomes: close, forgotten password, and a finished
        // password that goes to server verification.
        myInputPwdUtil.setListener(new InputPwdView.InputPwdListener() {
            @Override
            public void hide() {
                myInputPwdUtil.hide();
            }

            @Override
            public void forgetPwd() {
                startActivity(new Intent(PaidActivity.this,ForgetPaidPasswordActivity.class));
            }

            @Override
            public void finishPwd(String psw) {
                bannceVerifyPayPassword(psw);
            }
        });

        //获取店铺余额
        userStoreBalance();
    }

    @Override
    protected void updateViews() {
    }

    /**
     * Runs on the main thread for any post of PAYMENT_SECCESS, including the one from
     * paidSuccessInfo, and closes the activity.
     */
    @Subscribe(code = Constants.PAYMENT_SECCESS, threadMode = ThreadMode.MAIN)
    public void onPaymentSuccess(CommonEvent event) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering keeps the bus from holding or calling into a destroyed activity.
        RxBus.getDefault().unRegister(this);
    }

    @OnClick(R.id.cb_yue)
    public void cbYuEOnClick(View view){
        // Stores the trimmed amount text and computes realityPaid from it. An empty amount
        // unchecks the box and stops here.
        paidJinE=etJine.getText().toString().trim();

        if (TextUtils.isEmpty(paidJinE)){
            PhoneUtils.ShowToastMessage(this,"请输入付款金额");
            cbYue.setChecked(false);
            return;
        }
        double amount=Double.valueOf(paidJinE);
        // A negative result is the part the balance cannot cover. With a balance of 50.00 and an
        // amount of 80, realityPaid is -30, so the tip below shows 50.00 from the balance and
        // 30.00 still owed to a third-party payment.
        realityPaid=storeBalance-amount;

        // The CheckBox has already toggled when this click handler runs, so isChecked is the new
        // state. If the balance covers the amount, both third-party boxes are cleared; otherwise
        // they stay as they are and the split tip appears.
        if (cbYue.isChecked()){
            if (realityPaid>=0){
                cbZhiFuBao.setChecked(false);
                cbWeiXin.setChecked(false);
                cbYue.setChecked(true);

                tvSdkPaidTip.setVisibility(View.GONE);
            }else {
                tvSdkPaidTip.setVisibility(View.VISIBLE);
                tvSdkPaidTip.setText("余额可支付¥"+String.format("%.2f",storeBalance)+",还需第三方支付¥"+String.format("%.2f", Math.abs(realityPaid)));
            }
        }else {
            // After unchecking, the tip is hidden. If the balance covers the amount, the box is
            // checked again, so a covering balance cannot be switched off by tapping it.
            tvSdkPaidTip.setVisibility(View.GONE);
            if (realityPaid>=0){
                cbYue.setChecked(true);
            }

        }
    }

    @OnClick(R.id.cb_zhifubao)
    public void cbZhiFuBaoOnClick(View view){
        //当选中使用余额时，不能去选中其他按钮
        if (tvSdkPaidTip.getVisibility()==View.VISIBLE && !cbWeiXin.isChecked()){
            // While a split payment is shown and WeChat is not chosen, Alipay is forced to stay
            // checked so one third-party method always remains picked.
            cbZhiFuBao.setChecked(true);
        }else {
            if (cbZhiFuBao.isChecked()){
                cbWeiXin.setChecked(false);
                seletPaidType="aliPay";

                // Choosing Alipay when the balance alone could pay drops the balance, so
                // balance-only and Alipay are not both selected.
                if (realityPaid>=0 && cbYue.isChecked()){
                    cbYue.setChecked(false);
                }

            }else {
                seletPaidType="aliPay";
                // Tapping a checked Alipay box unchecks it, so this puts the check back; the box
                // cannot be cleared by tapping it.
                cbZhiFuBao.setChecked(true);
            }
        }
    }
    /**
     * Mirrors the Alipay handler with the roles of the two boxes swapped.
     */
    @OnClick(R.id.cb_weixin)
    public void cbWeiXinOnClick(View view){
        //当选中使用余额时，不能去选中其他按钮
        if (tvSdkPaidTip.getVisibility()==View.VISIBLE && !cbZhiFuBao.isChecked()){
            cbWeiXin.setChecked(true);
        }else {
            if (cbWeiXin.isChecked()){
                cbZhiFuBao.setChecked(false);
                seletPaidType="wxPay";
                if (realityPaid>=0 && cbYue.isChecked()){
                    cbYue.setChecked(false);
                }

            }else {
                seletPaidType="wxPay";
                cbWeiXin.setChecked(true);
            }
        }


    }

    /**
     * payV2 returns only when the Alipay flow ends, so it runs on a new thread. Its result map is
     * sent to mHandler, which handles it on the main thread.
     */
    private void aliPayPaid(final String data){
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(PaidActivity.this);
                Map<String,String> result = alipay.payV2(data,true);
                MyLog.e("PaidActivity", "result==" + result.toString());

                Message msg=new Message();
                msg.what=SDK_PAY_FLAG;
                msg.obj=result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread=new Thread(payRunnable);
        payThread.start();
    }

    //支付宝支付
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        // The handler is created as a field during construction on the main thread, so messages
        // are handled there and can touch views.
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // Only result status 9000 leads to the success toast and event; any other
                    // status shows a payment-failure toast.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        paidSuccessInfo();
                    }else {
                        PhoneUtils.ShowToastMessage(PaidActivity.this,"支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        };
    };

    /**
     * Clearing the text also runs EditChangedListener, which hides this button and resets the
     * balance tip.
     */
    @OnClick(R.id.img_cancle)
    public void imgClearOnClick(View view){
        etJine.setText("");
    }

    @OnClick(R.id.btn_sure)
    public void btnSureOnClick(View view){
        String jinE=etJine.getText().toString().trim();

        if (TextUtils.isEmpty(jinE)){
            PhoneUtils.ShowToastMessage(this,"请输入付款金额");
        }else {
            // Using the balance needs the payment password first, so payAmount is reached through
            // the dialog and bannceVerifyPayPassword. Third-party payment goes straight to
            // payAmount.
            if (cbYue.isChecked()){
                myInputPwdUtil.show();
            }else {
                payAmount(jinE);
            }
        }
    }

    /**
     * 验证支付密码
     */
    private void bannceVerifyPayPassword(String pwd){
        // Sends the session, the entered password and the user id to the server. The response
        // fields flag, data and exp decide what happens next.
        RequestParams params=new RequestParams("https://api.carowner.example/own/VerifyPayPassword");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(PaidActivity.this).getSession());
        params.addBodyParameter("payPassword",pwd);
        params.addBodyParameter("userId",UserHelper.getInstance().getUserInfoModel(PaidActivity.this).getUserId()+"");

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("PaidActivity","onSuccess=="+result);
                String exp= JsonUtil.getJsonValuesString( result, "exp");
                boolean flag=JsonUtil.getJsonValuesBoolean(result, "flag");
                int dataNumber=JsonUtil.getJsonValuesInt(result, "data");
                // On success the amount is read again from the field at this moment, not from when
                // the dialog opened.
                if (flag){
                    String jinE=etJine.getText().toString().trim();
                    myInputPwdUtil.hide();
                    payAmount(jinE);
                }else {
                    // Data 1 and 2 both hide the dialog and show the password-error dialog, which
                    // is given the input utility. Data 3, or -1, shows the dialog that takes exp.
                    // Any other value changes nothing on screen.
                    if (dataNumber!=-1){
                        switch (dataNumber){
                            case 1:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(PaidActivity.this,myInputPwdUtil);
                                break;
                            case 2:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paidPswErrorDialog(PaidActivity.this,myInputPwdUtil);
                                break;
                            case 3:
                                myInputPwdUtil.hide();
                                PaidErrorDialog.paid30AfterDialog(PaidActivity.this,exp);
                            default:
                                break;
                        }

                    }else {
                        myInputPwdUtil.hide();
                        PaidErrorDialog.paid30AfterDialog(PaidActivity.this,exp);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("PaidActivity","onError=="+ex.toString());
                // On a network error the dialog closes, so the user must tap confirm again to
                // retry.
                myInputPwdUtil.hide();
                PhoneUtils.ShowToastMessage(PaidActivity.this,"网络异常，请稍后重试");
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
     * 获取商铺的余额
     */
    private void userStoreBalance(){
        // Loads storeBalance, which realityPaid and the balance box depend on.
        RequestParams params=new RequestParams("https://api.carowner.example/own/order/preQuickPayment");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        // The store id comes from preferences under a key built from the account name; 0 is used
        // when no value is saved.
        params.addBodyParameter("storeId",""+ SharedPreferencesUtils.getParam(this,UserHelper.getInstance().getUserAccount()+"czy_owner_sp_file_bindStoreId",0));

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
               String data= PhoneUtils.checkResponseFlag(PaidActivity.this,result);
                // A null result from checkResponseFlag skips the update, so storeBalance stays at
                // 0.
                if (data!=null){
                    storeBalance=JsonUtil.getJsonValuesDouble(data, "storeBalance");
                    tvUseYue.setText("¥"+String.format("%.2f",storeBalance));

                    //只有商铺余额大于0时，按钮才可以随意选择
                    if (storeBalance==0){
                        // A zero balance makes the balance box unclickable; any nonzero balance,
                        // including a negative one, leaves it clickable.
                        cbYue.setClickable(false);
                    }else {
                        cbYue.setClickable(true);
                    }
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("PaidActivity","onError=="+ex.toString());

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
     * 下单，并支付
     */
    private void payAmount(String jinE){
        // The loading view is closed in onFinished, which runs after success, error or cancel
        // alike.
        mLoadView.ShowLoadView();
        RequestParams params=new RequestParams("https://api.carowner.example/own/order/quickPayment");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("storeId",""+ SharedPreferencesUtils.getParam(this, UserHelper.getInstance().getUserAccount()+"czy_owner_sp_file_bindStoreId",0));
        params.addBodyParameter("payAmount",""+jinE);
        if (seletPaidType.equals("aliPay") || seletPaidType.equals("wxPay")){
            params.addBodyParameter("payType",seletPaidType);
        }
        // Sends the box state as the text "true" or "false", so the server decides how much of the
        // amount the balance covers.
        params.addBodyParameter("useStoreBalance",""+cbYue.isChecked());

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("PaidActivity","支付定金onSuccess=="+result);
                String dataStr=PhoneUtils.checkResponseFlag(PaidActivity.this,result);
                if (dataStr==null){
                    return;
                }
                // An empty data string means the server needs no third-party step, for example
                // when the balance covers everything, so success is announced at once.
                if (dataStr.equals("")){
                    paidSuccessInfo();
                }else {
                    // Otherwise the data is the payment request for the chosen SDK: Alipay gets it
                    // directly, and WeChat only if the app is installed and supports the API.
                    if (seletPaidType.equals("aliPay")){
                        aliPayPaid(dataStr);
                    }else if (seletPaidType.equals("wxPay")){
                        if (isWXAppInstalledAndSupported()){
                            WXPayEntryActivity.wxPayPaidStart(PaidActivity.this,dataStr,"付款成功");
                        }else {
                            PhoneUtils.ShowToastMessage(PaidActivity.this,getString(R.string.isInstallwx));
                        }
                    }
                }


            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("PaidActivity","onError=="+ex.toString());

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
     * Any edit makes the earlier realityPaid stale, so the watcher hides the split tip and moves a
     * checked balance box back to Alipay, and the user must pick the balance again.
     */
    class EditChangedListener implements TextWatcher{

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            if (tvSdkPaidTip.getVisibility()==View.VISIBLE){
                tvSdkPaidTip.setVisibility(View.GONE);
            }
            if (cbYue.isChecked()){
                cbYue.setChecked(false);
                cbZhiFuBao.setChecked(true);
            }
            // Shows the clear button only while the trimmed text is not empty.
            if (etJine.getText().toString().trim().length()>0){
                imgCancle.setVisibility(View.VISIBLE);
            }else {
                imgCancle.setVisibility(View.GONE);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            // When the field becomes empty while a split tip is showing, the tip is hidden and the
            // balance box is unchecked.
            paidJinE=etJine.getText().toString().trim();
            if (paidJinE.length()>0){
                imgCancle.setVisibility(View.VISIBLE);
            }else {
                imgCancle.setVisibility(View.GONE);
                if (tvSdkPaidTip.getVisibility()==View.VISIBLE){
                    tvSdkPaidTip.setVisibility(View.GONE);
                    if (cbYue.isChecked()){
                        cbYue.setChecked(false);
                    }
                }
            }
        }
    }

    /**
     * 判断微信是否安装
     * @return
     */
    public boolean isWXAppInstalledAndSupported() {
        // Creates and registers a WeChat API client on each call; the result is true only if the
        // app is installed and supports the API.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        msgApi.registerApp("YOUR_WX_APP_ID");

        boolean sIsWXAppInstalledAndSupported = msgApi.isWXAppInstalled()
                && msgApi.isWXAppSupportAPI();
        return sIsWXAppInstalledAndSupported;
    }

    /**
     * 支付成功时提示并发送支付成功通知
     */
    private void paidSuccessInfo(){
        // Shows the success toast, then posts the event that makes onPaymentSuccess finish this
        // activity.
        PhoneUtils.ShowToastMessage(PaidActivity.this,"付款成功");
        RxBus.getDefault().post(Constants.PAYMENT_SECCESS, new CommonEvent("付款成功"));
    }

}
