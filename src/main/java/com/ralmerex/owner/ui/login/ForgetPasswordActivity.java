/*
 * Resets a forgotten password in two steps using an SMS code. Getting a code validates the phone
 * and asks the server to send one; a true flag starts a 60-second countdown that locks the
 * get-code text. The next button validates the phone, the code and the twice-typed new password.
 * It then builds a device id, after phone-state permission on API 23 and up, and posts the reset.
 * Success clears the activity stack and opens LoginActivity; the pid field carries the id into
 * UserForgetPswApi, and onDestroy stops the countdown.
 */
package com.ralmerex.owner.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.GetDeviceId;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.MyEditText;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 忘记密码界面
 */
public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.et_wangji_psw_input_phone)
    MyEditText etForgetPasswordInputPhone; //手机号
    @BindView(R.id.et_input_yanzhangma)
    EditText etInputCode; //验证码
    @BindView(R.id.et_reset_psw)
    MyEditText etResetPasssword; //输入新密码
    @BindView(R.id.et_reset_psw_again)
    MyEditText etResetPasswordAgain; //再次输入新密码
    @BindView(R.id.tv_get_yanzhengma)
    TextView tvGetCode; //获取验证码
    /**
     * Device id posted with the reset; assigned right before each UserForgetPswApi call.
     */
    public String pid = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_forget_password_msg_code;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.forget_psd);
    }

    @Override
    protected void updateViews() {
    }

    @OnClick(R.id.tv_get_yanzhengma)
    public void tvGetGodeOnClick(View view) {
        // Only the phone is needed to request a code; the same empty and format checks as the
        // reset step run first.
        String phone = etForgetPasswordInputPhone.getText().toString().trim();

        // With no connection the request stops here, and this method shows no message of its own.
        if (!PhoneUtils.isNetworkConnected(this)) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error_null));
            etForgetPasswordInputPhone.requestFocus();
            return;
        }

        if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error));
            etForgetPasswordInputPhone.requestFocus();
            return;
        }

        // No loading dialog is used for the code request; the reply alone decides whether the
        // countdown starts.
        RequestParams param = new RequestParams("https://api.carservice.example/own/reqSmsCodeReset");
        param.addBodyParameter("phone", phone);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                String flag = JsonUtil.getJsonValuesString(result, "flag");
                // Only a true flag starts the countdown, so after a rejection the user can ask
                // again at once; otherwise exp is shown.
                if (flag.equals("true")) {
                    timer.start();
                } else {
                    PhoneUtils.ShowToastMessage(ForgetPasswordActivity.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A request failure shows a retry toast and leaves the get-code text clickable.
                PhoneUtils.ShowToastMessage(ForgetPasswordActivity.this, "获取验证码失败，请重试");
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    @OnClick(R.id.btn_next)
    public void btnNextOnClick(View view) {
        // All four inputs are trimmed before any check.
        String code = etInputCode.getText().toString().trim();
        String phone = etForgetPasswordInputPhone.getText().toString().trim();
        String newPassword = etResetPasssword.getText().toString().trim();
        String new_psw_again = etResetPasswordAgain.getText().toString().trim();

        if (!PhoneUtils.isNetworkConnected(this)) {
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error_null));
            etForgetPasswordInputPhone.requestFocus();
            return;
        }

        if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error));
            etForgetPasswordInputPhone.requestFocus();
            return;
        }

        // Checks run in this order: phone empty, phone format, code empty, password empty, match,
        // length. Each one stops at the first failure.
        if (TextUtils.isEmpty(code)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.code_error_null));
            etInputCode.requestFocus();
            return;
        }

        if (TextUtils.isEmpty(newPassword)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.new_password_no));
            etResetPasssword.requestFocus();
            return;
        }

        // The match test comes before the length test: abc and abd give the mismatch message,
        // while abc typed twice gives the length message.
        if (!newPassword.equals(new_psw_again)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.twice_new_password_disagree));
            etResetPasswordAgain.requestFocus();
            return;
        }

        // Length must be 6 to 20 inclusive; unlike the other checks, this one leaves focus where
        // it is.
        if (newPassword.length() < 6 || newPassword.length() > 20) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.input_psd_length));
            return;
        }

        // From API 23, phone-state access must be granted at run time before the id is read; older
        // versions read it and post at once.
        if (Build.VERSION.SDK_INT >= 23) { //android 6.0 以上版本
            phoneStatePermissions(phone, newPassword, code);
        } else { // android 6.0 以下版本
            GetDeviceId getDeviceId = new GetDeviceId(this);
            pid = getDeviceId.getCombinedId();
            MyLog.e("yang", "忘记密码pid==" + pid);
            UserForgetPswApi(phone, newPassword, code);
        }
    }

    // 获取读取手机状态权限
    public void phoneStatePermissions( final String phone,final String resetPassword,final String code) {
        // The reset is posted only from onGranted; a denial shows a toast and stops.
        Acp.getInstance(this).request(new AcpOptions.Builder()
                .setPermissions("android.permission.READ_PHONE_STATE")
                .build(), new AcpListener() {
            @Override
            public void onGranted() {
                GetDeviceId getDeviceId = new GetDeviceId(ForgetPasswordActivity.this);
                pid = getDeviceId.getCombinedId();
                MyLog.e("yang", "忘记密码pid==" + pid);
                UserForgetPswApi(phone, resetPassword, code);
            }

            @Override
            public void onDenied(List<String> permissions) {
                PhoneUtils.ShowToastMessage(ForgetPasswordActivity.this, "获取手机权限拒绝");
            }
        });
    }

    private void UserForgetPswApi(String phone, String newPassword, String smsCode) {
        // The dialog is shown before the post and hidden in onFinished, which xUtils calls after
        // success, error or cancel, so every outcome clears it.
        mLoadView.ShowLoadView();
        RequestParams param = new RequestParams("https://api.carservice.example/own/resetPasswdSms");
        param.addBodyParameter("phone", phone);
        param.addBodyParameter("newPassword", newPassword);
        param.addBodyParameter("smsCode", smsCode);
        param.addBodyParameter("pid", pid);
        x.http().post(param, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                String flag = JsonUtil.getJsonValuesString(result, "flag");
                if (flag.equals("true")) {
                    // Success clears every activity and restarts at LoginActivity, so the user
                    // signs in again with the new password.
                    ActivityHelper.getInstance().finishAllActivity();
                    startActivity(new Intent(ForgetPasswordActivity.this, LoginActivity.class));
                    PhoneUtils.ShowToastMessage(ForgetPasswordActivity.this, "密码修改成功");
                } else {
                    // Otherwise the server's exp text explains the rejection.
                    PhoneUtils.ShowToastMessage(ForgetPasswordActivity.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // A request failure shows a generic retry message and the form stays filled.
                PhoneUtils.ShowToastMessage(ForgetPasswordActivity.this, "密码重置失败，请重试");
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

    //重新发送验证码
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Runs every 1000 ms over 60000 ms, disabling the get-code text and showing the whole
        // seconds left; for example, 45300 ms left shows 45 followed by the send-again string.
        public void onTick(long millisUntilFinished) {
            tvGetCode.setClickable(false);
            tvGetCode.setText(millisUntilFinished / 1000 + getString(R.string.send_again));
            tvGetCode.setTextColor(getResources().getColor(R.color.appTipColor));
        }

        // After the full 60 seconds the text, clickability and theme colour are restored, so a new
        // code can be requested.
        public void onFinish() {
            tvGetCode.setText(getResources().getString(R.string.get_yanzhengma));
            tvGetCode.setClickable(true);
            tvGetCode.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
    };

    @Override
    protected void onDestroy() {
        // Cancelled before teardown so that pending ticks do not update the views of a destroyed
        // activity.
        timer.cancel();
        super.onDestroy();
    }
}
