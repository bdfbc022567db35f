/*
 * Sets a payment password for the first time after SMS verification. The user enters a phone
 * number, a code and a six-digit password twice; unlike the reset screen, the phone is not
 * pre-filled. The code request and the final post use the same endpoints and parameters as
 * ForgetPaidPasswordActivity. Both requests send the session from UserHelper and keep the shared
 * loading view up until xUtils calls onFinished. A successful code request starts a 60-second
 * countdown on the code button, and onDestroy cancels it. A successful set marks the cached user
 * info as having a pay password, returns RESULT_OK and finishes.
 */
package com.ralmerex.owner.ui.setting;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.UserInfoModel;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.MyEditText;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ContentView;
import org.xutils.x;

/**
 * 设置支付密码
 */
@ContentView(R.layout.activity_set_paid_password)
public class SetPaidPasswordActivity extends BaseActivity {

    /**
     * These fields are filled by SetPaidPasswordActivity_ViewBinding; the code field comes from
     * the et_paid_code id.
     */
    @BindView(R.id.et_piad_phone)
    MyEditText etPiadPhone;
    @BindView(R.id.et_paid_code)
    EditText etPiadCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_piad_psw)
    MyEditText etPiadPsw;
    @BindView(R.id.et_paid_psw_again)
    MyEditText etPiadPswAgain;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_set_paid_password;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.set_paid_password);
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onDestroy() {
        // Stopping the timer before the activity is torn down prevents ticks from touching
        // tvGetCode afterwards.
        timer.cancel();
        super.onDestroy();
    }

    @OnClick(R.id.tv_get_code)
    public void tvGetGodeOnClick(View view) {
        // Validation order: network, then empty phone, then phone format. A failure shows one
        // toast and sends nothing.
        String phone = etPiadPhone.getText().toString().trim();
        if (!PhoneUtils.isNetworkConnected(this)) {
            PhoneUtils.ShowToastMessage(this, "网络连接错误!");
        } else if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error_null));
        } else if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error));
        } else {
            // The loading view is hidden in onFinished, which runs after both success and error.
            mLoadView.ShowLoadView();
            RequestParams params = new RequestParams("https://api.owner-service.example/own/reqSmsCodePayPasswd");
            params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
            params.addBodyParameter("phone", phone);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Only a non-null flag result starts the countdown; otherwise the button stays
                    // usable at once.
                    if (PhoneUtils.checkResponseFlag(SetPaidPasswordActivity.this, result) != null) {
                        timer.start();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A transport error keeps the button clickable, since the timer was never
                    // started.
                    PhoneUtils.ShowToastMessage(SetPaidPasswordActivity.this, "验证码获取失败，请稍后重试");
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {
                    mLoadView.CancleLoadView();
                }
            });
        }
    }

    @OnClick(R.id.btn_sure_set)
    public void btnSureOnClick(View view) {
        // All four inputs are trimmed before validation, so surrounding spaces neither count
        // toward the six characters nor break the match.
        String phone = etPiadPhone.getText().toString().trim();
        String code = etPiadCode.getText().toString().trim();
        String psw = etPiadPsw.getText().toString().trim();
        String pswAgain = etPiadPswAgain.getText().toString().trim();


        // Each later branch shows a toast and focuses the first field that fails, checking top to
        // bottom.
        if (!PhoneUtils.isNetworkConnected(this)) {
            // no network: do nothing
        } else if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error_null));
            etPiadPhone.requestFocus();
        } else if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error));
            etPiadPhone.requestFocus();
        } else if (TextUtils.isEmpty(code)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.code_error_null));
            etPiadCode.requestFocus();
        } else if (TextUtils.isEmpty(psw)) {
            PhoneUtils.ShowToastMessage(this, "支付密码不能为空");
            etPiadPsw.requestFocus();
        } else if (psw.length() != 6) {
            PhoneUtils.ShowToastMessage(this, "支付密码必须是6位");
            etPiadPsw.requestFocus();
        } else if (TextUtils.isEmpty(pswAgain)) {
            PhoneUtils.ShowToastMessage(this, "再次输入密码也不能为空");
            etPiadPswAgain.requestFocus();
        } else if (pswAgain.length() != 6) {
            PhoneUtils.ShowToastMessage(this, "再次输入密码必须是6位");
            etPiadPswAgain.requestFocus();
        } else if (!psw.equals(pswAgain)) {
            PhoneUtils.ShowToastMessage(this, "两次输入的支付密码不一致");
            etPiadPswAgain.requestFocus();
        } else {
            sureGetApi(phone, code, psw);
        }
    }

    /**
     * Sends the session, the stringified user id, the phone, the SMS code and the password as body
     * parameters.
     */
    private void sureGetApi(String phone, String code, String psw) {
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.owner-service.example/own/setPayPasswd");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("userId", UserHelper.getInstance().getUserInfoModel(this).getUserId() + "");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", code);
        params.addBodyParameter("payPassword", psw);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                if (PhoneUtils.checkResponseFlag(SetPaidPasswordActivity.this, result) != null) {
                    // 记下已设置支付密码（不存密码本身），设置页再打开时进入支付密码管理
                    UserInfoModel userInfoModel = UserHelper.getInstance().getUserInfoModel(SetPaidPasswordActivity.this);
                    // Only the fixed placeholder is written into the cached model; the real
                    // password never reaches it.
                    userInfoModel.setPayPasswd("******");
                    UserHelper.getInstance().setUserInfoModel(SetPaidPasswordActivity.this, userInfoModel);
                    PhoneUtils.ShowToastMessage(SetPaidPasswordActivity.this, "支付密码设置成功");
                    // RESULT_OK tells a caller that used startActivityForResult that the password
                    // was set; error paths leave the default cancelled result.
                    setResult(RESULT_OK);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                MyLog.e("yang", "onError==" + ex.toString());
                PhoneUtils.ShowToastMessage(SetPaidPasswordActivity.this, "支付密码设置失败，请稍后重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }

    /**
     * Runs 60 seconds with 1-second ticks. Each tick shows the truncated seconds left, e.g. 30400
     * ms shows 30 before the send_again text.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + getString(R.string.send_again));
            tvGetCode.setTextColor(getResources().getColor(R.color.appTipColor));
        }

        @Override
        public void onFinish() {
            // Resets the label, clickability and colour so that another code can be requested.
            tvGetCode.setText(getResources().getString(R.string.get_yanzhengma));
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
    };
}
