/*
 * Starts a WeChat payment and displays its result. The static wxPayPaidStart() reads the payment
 * parameters from a JSON string, sends a PayReq, and stores the caller's event label in the static
 * mRxBusEvent. When the payment app returns, this activity passes the incoming intent to the SDK
 * in initViews() or onNewIntent(), and the SDK calls onResp(). onResp() shows the outcome and
 * posts an RxBus event chosen by the stored label, then finishes. mRxBusEvent is the only link
 * between the start call and the result, so wxPayPaidStart() must run first, and its value lasts
 * until the next call.
 */
package com.ralmerex.owner.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.rxbus.RxBus;
import com.ralmerex.owner.rxbus.event.CommonEvent;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.order.BackPaidSuccessActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 微信支付作对结果返回界面
 */
public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler {

    @BindView(R.id.tv_paid_status)
    TextView tvPaidStatus;
    private IWXAPI api;
    private String result;

    /**
     * Posts only when the stored label matches the final-payment success label. It reuses that
     * success channel with type "error", so subscribers must check the type to tell failure from
     * success.
     */
    public void ErrorPayment() {
        if (mRxBusEvent.equals("支付尾款成功")) {
            CommonEvent commonEvent = new CommonEvent("支付尾款成功");
            commonEvent.setType("error");
            RxBus.getDefault().post(Constants.PAID_SUCCESS_ENDOF_PAYMENT, commonEvent);
        }
    }

    /**
     * Same pattern as ErrorPayment(), but the event type is "cancle".
     */
    public void CanclePayment() {
        if (mRxBusEvent.equals("支付尾款成功")) {
            CommonEvent commonEvent = new CommonEvent("支付尾款成功");
            commonEvent.setType("cancle");
            RxBus.getDefault().post(Constants.PAID_SUCCESS_ENDOF_PAYMENT, commonEvent);
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_wx_pay_result;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.record_detail);
        // handleIntent() parses the launching intent and calls back onReq() or onResp() on this
        // handler.
        api = WXAPIFactory.createWXAPI(this, APP_ID);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent() keeps getIntent() current when a later result arrives at this instance, and
        // the intent is handled the same way as at creation.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only pay responses are handled. Success posts the event and finishes through
        // updataUserInfo(), while cancel and a general error show a toast, post the failure event
        // and finish. Any other error code leaves the page open with its text unchanged.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                result = "支付成功";
                tvPaidStatus.setText(result);
                updataUserInfo();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                result = "取消支付";
                tvPaidStatus.setText(result);
                PhoneUtils.ShowToastMessage(this, result);
                CanclePayment();
                finish();
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_COMM) {
                result = "支付失败";
                tvPaidStatus.setText(result);
                PhoneUtils.ShowToastMessage(this, result);
                ErrorPayment();
                finish();
            }

        }
    }

    /**
     * Static, so it outlives the activity that called wxPayPaidStart(). Its empty starting value
     * matches no label, so nothing is posted if no payment was started.
     */
    private static String mRxBusEvent = "";

    /**
     * Used both to create each API instance and to register the app before sending.
     */
    public static final String APP_ID = "YOUR_WX_APP_ID";

    /**
     * Closes the page without posting an event.
     */
    @OnClick(R.id.btn_wx_paid_complete)
    public void wxCompleteOnClick(View view) {
        finish();
    }

    /**
     * Each PayReq field is read from resultInfo by its JSON key. The app is registered before
     * sendReq() so the request is accepted. For example, passing "充值成功" as rxBusEvent makes a
     * later success post RECHARGE_SUCCESS_CODE.
     */
    public static void wxPayPaidStart(Activity activity, String resultInfo, String rxBusEvent) {
        mRxBusEvent = rxBusEvent;
        IWXAPI msgApi = WXAPIFactory.createWXAPI(activity, APP_ID);
        PayReq request = new PayReq();
        String packageValue = JsonUtil.getJsonValuesString(resultInfo, "package");
        String appId = JsonUtil.getJsonValuesString(resultInfo, "appid");
        String sign = JsonUtil.getJsonValuesString(resultInfo, "sign");
        String partId = JsonUtil.getJsonValuesString(resultInfo, "partnerid");
        String prePayId = JsonUtil.getJsonValuesString(resultInfo, "prepayid");
        String nonceStr = JsonUtil.getJsonValuesString(resultInfo, "noncestr");
        String timeStamp = JsonUtil.getJsonValuesString(resultInfo, "timestamp");
        request.packageValue = packageValue;
        request.appId = appId;
        request.sign = sign;
        request.partnerId = partId;
        request.prepayId = prePayId;
        request.nonceStr = nonceStr;
        request.timeStamp = timeStamp;
        msgApi.registerApp(APP_ID);
        msgApi.sendReq(request);
    }

    /**
     * 按支付来源发送对应的支付成功事件并关闭页面
     */
    private void updataUserInfo() {
        // Each label is checked on its own and at most one can match. An unknown label posts
        // nothing, but the page still finishes.
        if (mRxBusEvent.equals("充值成功")) {
            RxBus.getDefault().post(Constants.RECHARGE_SUCCESS_CODE, new CommonEvent("充值成功"));
        }
        if (mRxBusEvent.equals("购买套餐")) {
            RxBus.getDefault().post(Constants.BUY_PACKAGE_SUCCESS_CODE, new CommonEvent("购买套餐"));
        }
        if (mRxBusEvent.equals("付款成功"))
            RxBus.getDefault().post(Constants.PAYMENT_SECCESS, new CommonEvent("付款成功"));
        if (mRxBusEvent.equals("订单付款成功")) {
            // Only the order-payment label also opens a success screen before its event is posted.
            startActivity(new Intent(WXPayEntryActivity.this, BackPaidSuccessActivity.class));
            RxBus.getDefault().post(Constants.ORDER_PAYMENT_SECCESS_CODE, new CommonEvent("订单付款成功"));
        }
        if (mRxBusEvent.equals("支付定金成功")) {
            RxBus.getDefault().post(Constants.ORDER_PAID_SUCCESS, new CommonEvent("支付定金成功"));
        }
        if (mRxBusEvent.equals("支付尾款成功")) {
            RxBus.getDefault().post(Constants.PAID_SUCCESS_ENDOF_PAYMENT, new CommonEvent("支付尾款成功"));
        }

        WXPayEntryActivity.this.finish();
    }
}
