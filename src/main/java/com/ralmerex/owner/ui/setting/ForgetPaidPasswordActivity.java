/*
 * Resets the payment password through an SMS code. The phone field is pre-filled from stored
 * preferences, the code button asks the server to send a code, and the confirm button posts the
 * phone, the code and a six-digit new password. Both requests carry the current session from
 * UserHelper, and each shows the shared loading view until the xUtils callback's onFinished hides
 * it. A successful code request starts a 60-second CountDownTimer that locks the code button, and
 * onDestroy cancels that timer. A successful reset shows a toast and closes the screen.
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
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.MyEditText;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 忘记支付密码
 */
public class ForgetPaidPasswordActivity extends BaseActivity {

    /**
     * These fields are assigned from the layout ids by ForgetPaidPasswordActivity_ViewBinding and
     * are set back to null by its unbind.
     */
    @BindView(R.id.et_piad_phone)
    MyEditText etPiadPhone;
    @BindView(R.id.et_piad_code)
    EditText etPiadCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;
    @BindView(R.id.et_piad_psw)
    MyEditText etPiadPsw;
    @BindView(R.id.et_paid_psw_again)
    MyEditText etPiadPswAgain;


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_paid_password;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.forget_paid_psw);
        // The key's stored value is cast to String, and an empty string is the default when
        // nothing has been saved.
        String phone = (String) SharedPreferencesUtils.getParam(this, "czy_owner_sp_file_phone", "");
        etPiadPhone.setText(phone);
        etPiadPhone.setSelection(etPiadPhone.getText().toString().length());//光标移到末尾

    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.tv_get_code)
    public void tvGetGodeOnClick(View view) {
        // Checks run in a fixed order: network, then empty phone, then phone format. The first
        // failure shows one toast, and no request is sent.
        String phone = etPiadPhone.getText().toString().trim();
        if (!PhoneUtils.isNetworkConnected(this)) {
            PhoneUtils.ShowToastMessage(this, "网络连接错误!");
        } else if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error_null));
        } else if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error));
        } else {
            // xUtils calls onFinished after success and after error alike, so this loading view is
            // always hidden there.
            mLoadView.ShowLoadView();
            RequestParams params = new RequestParams("https://api.owner-service.example/own/reqSmsCodePayPasswd");
            params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
            params.addBodyParameter("phone", phone);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    // Only a non-null result from checkResponseFlag starts the countdown, so a
                    // rejected request leaves the button free for an immediate retry.
                    if (PhoneUtils.checkResponseFlag(ForgetPaidPasswordActivity.this, result) != null) {
                        timer.start();
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    PhoneUtils.ShowToastMessage(ForgetPaidPasswordActivity.this, "网络连接错误!");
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
        // Every input is trimmed before it is checked, so " 123456 " is treated as 123456 and
        // passes the length test.
        String phone = etPiadPhone.getText().toString().trim();
        String code = etPiadCode.getText().toString().trim();
        String psw = etPiadPsw.getText().toString().trim();
        String pswAgain = etPiadPswAgain.getText().toString().trim();

        // Each later branch shows a toast and moves focus to the field that failed, so the user
        // lands on the first problem in top-to-bottom order.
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
            PhoneUtils.ShowToastMessage(this, "新的支付密码不能为空");
            etPiadPsw.requestFocus();
        } else if (psw.length() != 6) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.paid_psw_length));
            etPiadPsw.requestFocus();
        } else if (TextUtils.isEmpty(pswAgain)) {
            PhoneUtils.ShowToastMessage(this, "再次输入密码不能为空");
            etPiadPswAgain.requestFocus();
        } else if (pswAgain.length() != 6) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.paid_psw_length_again));
            etPiadPswAgain.requestFocus();
        } else if (!psw.equals(pswAgain)) {
            PhoneUtils.ShowToastMessage(this, "两次输入的支付密码不一致");
            etPiadPswAgain.requestFocus();
        } else {
            sureGetApi(phone, code, psw);
        }
    }

    /**
     * Posts the session, the user id (turned into a string by concatenation), the phone, the SMS
     * code and the new password as body parameters.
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
                if (PhoneUtils.checkResponseFlag(ForgetPaidPasswordActivity.this, result) != null) {
                    PhoneUtils.ShowToastMessage(ForgetPaidPasswordActivity.this, "支付密码重置成功");
                    // The activity closes only on a positive flag; otherwise the form stays open
                    // with the entries kept.
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PhoneUtils.ShowToastMessage(ForgetPaidPasswordActivity.this, "网络连接错误!");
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
     * Counts down 60 seconds in 1-second ticks and is started only after a code request succeeds.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            // Integer division truncates the time left, e.g. 45800 ms shows 45 followed by the
            // send_again text.
            tvGetCode.setText(millisUntilFinished / 1000 + getString(R.string.send_again));
            tvGetCode.setTextColor(getResources().getColor(R.color.appTipColor));
        }

        @Override
        public void onFinish() {
            tvGetCode.setText(getResources().getString(R.string.get_yanzhengma));
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from updating tvGetCode after the
        // screen is gone.
        timer.cancel();
        super.onDestroy();
    }

}
