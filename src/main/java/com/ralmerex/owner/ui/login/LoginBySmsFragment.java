/*
 * Handles SMS-code login. The verify button checks the typed phone number, asks the server to send
 * a code, and on a "true" flag starts a 60-second countdown that blocks the button. The login
 * button checks phone and code, reads a device id into pid (after asking for READ_PHONE_STATE on
 * API 23 and up), and posts all of it to the login endpoint. When login succeeds, the returned
 * user data, login state and phone are stored. It then logs into the EMClient chat server with the
 * stored credentials and opens MainActivity whether that chat login succeeds or fails.
 */
package com.ralmerex.owner.ui.login;

import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.net.utils.MyLoadView;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.GetDeviceId;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.MyEditText;
import com.easemob.cases.MessageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class LoginBySmsFragment extends BaseFragment {
    @BindView(R.id.et_login_phone)
    MyEditText etLoginPhone;
    @BindView(R.id.et_login_verify_code)
    EditText etLoginVerifyCode;
    @BindView(R.id.tv_login_get_verify)
    TextView tvLoginGetVerify;
    @BindView(R.id.btn_now_login)
    Button btnNowLogin;

    /**
     * Device id sent as "pid"; both login branches set it just before UserLoginApi, so it stays
     * empty only if that call is never reached.
     */
    public String pid = "";
    protected MyLoadView mLoadView;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_login_by_sms;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        mLoadView = new MyLoadView(getContext(), "正在加载", true, true);
        // Pre-fills the phone saved after the last successful login (empty on first run), then
        // puts the cursor at the end.
        etLoginPhone.setText((String) SharedPreferencesUtils.getParam(getActivity(), "czy_owner_sp_file_phone", ""));
        etLoginPhone.setSelection(etLoginPhone.getText().toString().length());
    }

    @Override
    protected void updateViews() {

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 立即注册
     */
    @OnClick(R.id.tv_now_regist)
    public void tvNowRegistOnClick(View v) {
        startActivity(new Intent(getActivity(), RegistActivity.class));
    }

    /**
     * 获取验证码
     */
    @OnClick(R.id.tv_login_get_verify)
    public void setTvLoginGetVerifyOnClick(View v) {
        // Checks run in order (network, empty, format); with no network nothing happens, and each
        // other failure shows a toast and refocuses the phone field.
        final String loginPhone = etLoginPhone.getText().toString().trim();
        if (!PhoneUtils.isNetworkConnected(getActivity())) {

        } else if (TextUtils.isEmpty(loginPhone)) {
            PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.phone_error_null));
            etLoginPhone.requestFocus();
        } else if (!PhoneUtils.isMobileNO(loginPhone)) {
            PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.phone_error));
            etLoginPhone.requestFocus();
        } else {
            RequestParams params = new RequestParams("https://api.owner-service.example/own/reqSmsCodeLogin");
            params.addBodyParameter("phone", etLoginPhone.getText().toString().trim());
            x.http().post(params, new Callback.CommonCallback<String>() {

                @Override
                public void onSuccess(String result) {
                    // The reply is JSON; only the exact string "true" in "flag" counts as sent,
                    // otherwise the server's "exp" message is shown.
                    String exp = JsonUtil.getJsonValuesString(result, "exp");
                    String flag = JsonUtil.getJsonValuesString(result, "flag");
                    if (flag.equals("true")) {
                        // The countdown, not this callback, blocks the button, so a failed request
                        // leaves it free for a retry.
                        timer.start();
                    } else {
                        PhoneUtils.ShowToastMessage(getActivity(), exp);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    // A transport or server error gets a generic message and starts no countdown.
                    PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.connect_service_error));
                }

                @Override
                public void onCancelled(CancelledException cex) {

                }

                @Override
                public void onFinished() {

                }
            });


        }
    }

    /**
     * 立即登录
     */
    @OnClick(R.id.btn_now_login)
    public void btnNowLoginOnClick(View v) {
        // Same checks as the code request, plus an empty code after trimming.
        final String loginPhone = etLoginPhone.getText().toString().trim();
        final String verCode = etLoginVerifyCode.getText().toString().trim();

        if (!PhoneUtils.isNetworkConnected(getActivity())) {

        } else if (TextUtils.isEmpty(loginPhone)) {
            PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.phone_error_null));
            etLoginPhone.requestFocus();
        } else if (!PhoneUtils.isMobileNO(loginPhone)) {
            PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.phone_error));
            etLoginPhone.requestFocus();
        } else if (verCode.length() == 0) {
            PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.input_yanzhengma));
            etLoginVerifyCode.requestFocus();
        } else {
            // API 23 brought runtime permissions; below it the permission is granted at install,
            // so the id is read directly.
            if (Build.VERSION.SDK_INT >= 23) {
                phoneStatePermissions(loginPhone, verCode);
            } else {
                pid = new GetDeviceId(getActivity()).getCombinedId();
                MyLog.e("yang", "快捷登陆pid==" + pid);
                UserLoginApi(loginPhone, verCode);
            }
        }
    }

    /**
     * 获取手机权限 6.0版本以上
     */
    public void phoneStatePermissions(final String phone, final String pwd) {
        // On grant the id is read and login proceeds; on denial only a toast appears, and since
        // the button is disabled inside UserLoginApi it stays usable.
        Acp.getInstance(getActivity()).request(new AcpOptions.Builder().setPermissions("android.permission.READ_PHONE_STATE").build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        GetDeviceId getDeviceId = new GetDeviceId(getActivity());
                        pid = getDeviceId.getCombinedId();
                        MyLog.e("yang", "快捷登陆pid==" + pid);
                        UserLoginApi(phone, pwd);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(getActivity(), "获取手机权限拒绝");
                    }
                });
    }

    /**
     * 短信登录接口
     */
    private void UserLoginApi(final String phone, final String pwd) {
        // Disabled for the whole request so another tap can't send a second login; every failure
        // path below enables it again.
        btnNowLogin.setEnabled(false);
        RequestParams params = new RequestParams("https://api.owner-service.example/own/smsLogin");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("smsCode", pwd);
        params.addBodyParameter("consoleType", "mob");
        params.addBodyParameter("consoleSubType", "androidOwn");
        params.addBodyParameter("pid", pid);
        mLoadView.ShowLoadView();
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                MyLog.e("yang", "onSuccess==" + result);
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                String flag = JsonUtil.getJsonValuesString(result, "flag");
                // On success the order is: save auth and the "data" user info, mark logged in,
                // store the phone and blank the saved password, reset chat state, then log into
                // chat with the IM key and password just saved.
                if (flag.equals("true")) {
                    String data = JsonUtil.getJsonValuesString(result, "data");
                    UserHelper.getInstance().saveUserAuth(phone, "123456", true);
                    UserHelper.getInstance().saveUserInfo(getActivity(), data);
                    // 设置登录状态
                    UserHelper.getInstance().setIsLogined(true);
                    //保存手机号和密码,连续登陆
                    SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_phone", phone);
                    // Reset comes before the chat login so data from an earlier session is cleared
                    // before the new user's groups and conversations load.
                    SharedPreferencesUtils.setParam(getActivity(), "czy_owner_sp_file_password", "");

                    //先清空环信数据，然后重从新登录环信获取数据
                    MessageHelper.getInstance().reset();
                    //登录环信服务器，成功后登录至MainActivity。
                    EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(getActivity()).getImKey(), UserHelper.getInstance().getUserInfoModel(getActivity()).getImPasswd(), new EMCallBack() {//回调
                        // Sets the chat profile from the saved nickname and logo and loads groups
                        // and conversations before leaving for MainActivity.
                        @Override
                        public void onSuccess() {
                            MessageHelper.getInstance().getUserProfileManager().setCurrentUser(UserHelper.getInstance().getUserInfoModel(getActivity()).getNickName(),
                                    UserHelper.getInstance().getUserInfoModel(getActivity()).getUserLogo());
                            EMClient.getInstance().groupManager().loadAllGroups();
                            EMClient.getInstance().chatManager().loadAllConversations();
                            MyLog.e("yang", "登录聊天服务器成功！");
                            // Closes every tracked activity, including this fragment's host, so
                            // MainActivity starts alone in a new task.
                            ActivityHelper.getInstance().finishAllActivity();
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//注意本行的FLAG设置
                            startActivity(intent);
                        }

                        @Override
                        public void onProgress(int progress, String status) {

                        }

                        // A failed chat login still enters MainActivity, without a chat session;
                        // the button change is posted to the UI thread because this callback may
                        // run off it.
                        @Override
                        public void onError(int code, String message) {
                            MyLog.e("yang", "登录聊天服务器失败！" + code + "|" + message);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    btnNowLogin.setEnabled(true);
                                }
                            });
                            ActivityHelper.getInstance().finishAllActivity();
                            Intent intent = new Intent(getActivity(), MainActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);//注意本行的FLAG设置
                            startActivity(intent);
                        }
                    });

                } else {
                    // Server rejection: show its message, re-enable the button and close the
                    // loading view.
                    PhoneUtils.ShowToastMessage(getActivity(), exp);
                    btnNowLogin.setEnabled(true);
                    mLoadView.CancleLoadView();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Transport failure gets the same recovery, with a generic message.
                PhoneUtils.ShowToastMessage(getActivity(), getString(R.string.connect_service_error));
                ex.printStackTrace();
                MyLog.e("yang", "ex====" + ex.toString());
                btnNowLogin.setEnabled(true);
                mLoadView.CancleLoadView();
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so no tick touches views after the fragment is gone.
        timer.cancel();
    }

    //倒计时60秒，一次1秒
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Ticks every 1000 ms for 60000 ms; 42,700 ms left shows 42 followed by the send_again
        // text, because of integer division.
        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Set on every tick; onFinish alone makes the button clickable again.
                tvLoginGetVerify.setClickable(false);
                tvLoginGetVerify.setText((millisUntilFinished / 1000) + getString(R.string.send_again));
                tvLoginGetVerify.setTextColor(getResources().getColor(R.color.appTipColor));
            } catch (Exception e) {
                // getString and getResources throw once the fragment is detached; the catch only
                // logs the error.
                Log.i("hep", e.toString());
            }
        }

        @Override
        public void onFinish() {
            tvLoginGetVerify.setText(getResources().getString(R.string.get_yanzhengma));
            tvLoginGetVerify.setClickable(true);
            tvLoginGetVerify.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
    };


}
