/*
 * Changes the account's phone number in two xUtils HTTP steps. tvGetGodeOnClick validates the
 * number and posts it with the session to request an SMS code, starting a 60-second resend
 * countdown on a successful response. complete validates both the number and the code and posts
 * them. On success it saves the new phone, removes the account's cached entries, clears the
 * in-memory models, finishes all activities, logs out of the chat client and opens the login
 * screen, so the user must sign in again.
 */
package com.ralmerex.owner.ui.userinfo;

import android.content.Intent;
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
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.MyEditText;
import com.hyphenate.chat.EMClient;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 设置手机
 */
public class UpdateUserPhone extends BaseActivity {
    @BindView(R.id.et_phone)
    MyEditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_get_code)
    TextView tvGetCode;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_user_phone;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText("手机号码更换");
        getSubTitle().setText("完成");
    }

    @Override
    protected void updateViews() {

    }

    @Override
    protected void onDestroy() {
        // Cancelling the timer stops ticks from touching tvGetCode after the activity is
        // destroyed.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * 验证码倒计时
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The button stays unclickable for the whole countdown; onFinish restores the label,
            // the colour and clickability.
            tvGetCode.setClickable(false);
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

    @OnClick(R.id.tv_get_code)
    public void tvGetGodeOnClick(View v) {
        String phone = etPhone.getText().toString().trim();
        // Uses the same two phone checks as complete, so no code is requested for an empty or
        // malformed number.
        if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error_null));
            etPhone.requestFocus();
            return;
        }
        if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error));
            etPhone.requestFocus();
            return;
        }
        // The loading view is hidden in onFinished, which runs after success, error or cancel.
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.owner-app.example/own/modifyPhoneSmsCode");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("phone", phone);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // A non-null result from checkResponseFlag counts as success. Only then does the
                // resend countdown start.
                if (!(PhoneUtils.checkResponseFlag(UpdateUserPhone.this, result) == null)) {
                    timer.start();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Covers a failure of the request itself; the button stays clickable because the
                // timer never started.
                PhoneUtils.ShowToastMessage(UpdateUserPhone.this, "验证码发送失败，请检查网络");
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
     * 完成
     */
    @OnClick(R.id.toolbar_subtitle)
    public void complete(View v) {
        // Final so the success callback can store this number.
        final String phone = etPhone.getText().toString().trim();
        String code = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error_null));
            etPhone.requestFocus();
            return;
        }
        if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(this, getString(R.string.phone_error));
            etPhone.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(code)) {
            PhoneUtils.ShowToastMessage(this, "验证码不能为空");
            etCode.requestFocus();
            return;
        }
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.owner-app.example/own/modifyPhone");
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", code);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                if (!(PhoneUtils.checkResponseFlag(UpdateUserPhone.this, result) == null)) {
                    // The new number is stored under a key without the account prefix. The entries
                    // removed next are all keyed by the account string plus a suffix.
                    SharedPreferencesUtils.setParam(UpdateUserPhone.this, "czy_owner_sp_file_phone", phone);
                    SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_auth_key");
                    SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_session_info_model");
                    SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_user_info_model");
                    SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_owner_info_model");
                    SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_chain_stores_model");
                    SharedPreferencesUtils.remove(UserHelper.getInstance().getUserAccount() + "czy_owner_sp_file_bindStoreId");
                    // Every activity tracked by ActivityHelper is finished before the login screen
                    // opens, so Back cannot return to a signed-in screen.
                    ActivityHelper.getInstance().finishAllActivity();
                    UserHelper.getInstance().setUserInfoModel(UpdateUserPhone.this, null);
                    UserHelper.getInstance().setSessionInfoModel(UpdateUserPhone.this, null);
                    UserHelper.getInstance().setOwnerInfoModel(UpdateUserPhone.this, null);
                    UserHelper.getInstance().setmChainStoresList(UpdateUserPhone.this, null);
                    // Clears the in-memory login state to match the removed cached entries.
                    UserHelper.getInstance().setIsLogined(false);

                    // Logs out of the Hyphenate chat session as well as the app account.
                    EMClient.getInstance().logout(true);
                    //跳转登录页面
                    Intent intent = new Intent(UpdateUserPhone.this, LoginActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors are only logged; onFinished still hides the loading view.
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
}
