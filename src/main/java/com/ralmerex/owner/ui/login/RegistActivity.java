/*
 * Runs a phone-number sign-up screen: it validates the form, requests an SMS code, posts a
 * registration, then logs the new user in and opens the main screen. Four text fields share the
 * static counter EdtCheckEntity.checkNum through separate NewWatcher instances. That counter and
 * the agreement checkbox decide whether the register button is enabled. A register tap flows from
 * btnNowRegistOnClick through the READ_PHONE_STATE request on API 23+ to UserRegistApi, then
 * intoMainActivity, then the EMClient chat login, and finally MainActivity, with the device id
 * carried in pid. A scanner result fills the store number field, and onDestroy resets the shared
 * counter to zero.
 */
package com.ralmerex.owner.ui.login;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.EdtCheckEntity;
import com.ralmerex.owner.net.utils.JsonUtil;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.GetDeviceId;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.easemob.cases.MessageHelper;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.zxing.library.CaptureActivity;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class RegistActivity extends BaseActivity {
    @BindView(R.id.et_regist_phone)
    EditText etRegistPhone;
    @BindView(R.id.et_regist_psd)
    EditText etRegistPasssword;
    @BindView(R.id.et_regist_psd_again)
    EditText etRegistPassswordAgain;
    @BindView(R.id.et_regist_yanzhengma)
    EditText etRegistCode;
    @BindView(R.id.tv_regist_get_yanzhengma)
    TextView tvRegistGetCode;
    @BindView(R.id.et_regist_fuwuhao)
    EditText etRegistServiceNumber;
    @BindView(R.id.btn_now_regist)
    Button btnNowRegist;
    @BindView(R.id.cb_regist)
    CheckBox cbRegist;

    /**
     * Mirrors the agreement checkbox. It starts true, so the button can enable once all four
     * watched fields have text even before the box is touched.
     */
    private boolean ischeck = true;
    /**
     * Device id, read just before registering and sent with both the registration and the login
     * requests; it stays empty until a register tap passes validation.
     */
    public String pid = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_regist;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.regist);
        getSubTitle().setText(R.string.login);
        // Each field gets its own watcher so each keeps its own empty or non-empty state, while
        // all four update the shared checkNum. The service number field has no watcher, so it
        // plays no part in enabling the button.
        etRegistPhone.addTextChangedListener(new NewWatcher());
        etRegistPasssword.addTextChangedListener(new NewWatcher());
        etRegistPassswordAgain.addTextChangedListener(new NewWatcher());
        etRegistCode.addTextChangedListener(new NewWatcher());
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Requests an SMS code for the entered phone after the same network and format checks as
     * registration. Only a response flag of "true" starts the countdown; any other flag shows the
     * server's exp text.
     */
    @OnClick(R.id.tv_regist_get_yanzhengma)
    public void tvRegistGetCodeOnClick(View view) {
        if (!PhoneUtils.isNetworkConnected(this))
            return;
        final String phone = etRegistPhone.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            PhoneUtils.ShowToastMessage(RegistActivity.this, getString(R.string.phone_error_null));
            return;
        } else if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(RegistActivity.this, getString(R.string.phone_error));
            return;
        } else {
            RequestParams params = new RequestParams("https://api.shop.example/own/reqSmsCode");
            params.addBodyParameter("phone", phone);
            x.http().post(params, new Callback.CommonCallback<String>() {
                @Override
                public void onSuccess(String result) {
                    String exp = JsonUtil.getJsonValuesString(result, "exp");
                    String flag = JsonUtil.getJsonValuesString(result, "flag");
                    if (flag.equals("true")) {
                        timer.start();
                    } else {
                        PhoneUtils.ShowToastMessage(RegistActivity.this, exp);
                    }
                }

                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    PhoneUtils.ShowToastMessage(RegistActivity.this, getString(R.string.connect_service_error));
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
     * Runs for 60000 ms and ticks every 1000 ms. Each tick keeps the code link unclickable and
     * shows the whole seconds left, so 42000 ms remaining shows 42 followed by the send_again
     * text. onFinish restores the text, the colour and clickability.
     */
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            tvRegistGetCode.setClickable(false);
            tvRegistGetCode.setText(millisUntilFinished / 1000 + getString(R.string.send_again));
            tvRegistGetCode.setTextColor(getResources().getColor(R.color.appTipColor));
        }

        @Override
        public void onFinish() {
            tvRegistGetCode.setText(getResources().getString(R.string.get_yanzhengma));
            tvRegistGetCode.setClickable(true);
            tvRegistGetCode.setTextColor(getResources().getColor(R.color.appThemeColor));
        }
    };

    /**
     * Checks run in this order: network, phone format, password length from 6 to 20 after
     * trimming, then the repeat must match. For example, a 5-character password stops at the
     * length check and moves focus to the password field. The SMS code and service number are sent
     * as typed, only trimmed.
     */
    @OnClick(R.id.btn_now_regist)
    public void btnNowRegistOnClick(View view) {
        final String phone = etRegistPhone.getText().toString().trim();
        final String pwd = etRegistPasssword.getText().toString().trim();
        String pwdagain = etRegistPassswordAgain.getText().toString().trim();
        final String code = etRegistCode.getText().toString().trim();
        final String serviceNumber = etRegistServiceNumber.getText().toString().trim();

        if (!PhoneUtils.isNetworkConnected(this))
            return;
        if (!PhoneUtils.isMobileNO(phone)) {
            PhoneUtils.ShowToastMessage(RegistActivity.this, getString(R.string.phone_error));
            etRegistPhone.requestFocus();
            return;
        }
        if (pwd.length() < 6 || pwd.length() > 20) {
            PhoneUtils.ShowToastMessage(RegistActivity.this, getString(R.string.input_psd_length));
            etRegistPasssword.requestFocus();
            return;
        }
        if (!pwd.equals(pwdagain)) {
            PhoneUtils.ShowToastMessage(RegistActivity.this, getString(R.string.twice_password_disagree));
            etRegistPassswordAgain.requestFocus();
            return;
        }
        // On API 23 and later, READ_PHONE_STATE is requested at runtime before the device id is
        // read; older versions read it directly.
        if (Build.VERSION.SDK_INT >= 23) {
            phoneStatePermissions(phone, pwd, code, serviceNumber);
        } else {
            pid = new GetDeviceId(RegistActivity.this).getCombinedId();
            MyLog.e("Regist", "注册pid==" + pid);
            UserRegistApi(phone, pwd, code, serviceNumber);
        }
    }

    /**
     * Registration continues only from onGranted. On denial a toast is shown and no request is
     * sent.
     */
    public void phoneStatePermissions(final String phone, final String pwd, final String code, final String serviceNumber) {
        Acp.getInstance(RegistActivity.this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.READ_PHONE_STATE)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        GetDeviceId getDeviceId = new GetDeviceId(RegistActivity.this);
                        pid = getDeviceId.getCombinedId();
                        MyLog.e("Regist", "注册pid==" + pid);
                        UserRegistApi(phone, pwd, code, serviceNumber);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(RegistActivity.this, "获取手机权限拒绝");
                    }

                });
    }

    /**
     * Sends the pid field as it stands, so both callers set pid before calling this. The loading
     * view is shown before the post and hidden in onFinished, so it closes on success and on error
     * alike.
     */
    private void UserRegistApi(final String phone, final String pwd, String code, String serviceNumber) {

        RequestParams params = new RequestParams("https://api.shop.example/own/regist");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("smsCode", code);
        params.addBodyParameter("storeId", serviceNumber);
        params.addBodyParameter("pid", pid);

        mLoadView.ShowLoadView();

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                String flag = JsonUtil.getJsonValuesString(result, "flag");
                // A successful registration saves the phone in shared preferences, then logs in at
                // once with the same phone and password.
                if (flag.equals("true")) {

                    SharedPreferencesUtils.setParam(RegistActivity.this, "czy_owner_sp_file_phone", phone);
                    PhoneUtils.ShowToastMessage(RegistActivity.this, "注册成功");
                    intoMainActivity(phone, pwd);
                } else {
                    PhoneUtils.ShowToastMessage(RegistActivity.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PhoneUtils.ShowToastMessage(RegistActivity.this, getString(R.string.connect_service_error));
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
     * Logs in with the new credentials as the mobile androidOwn console. On a flag of "true" it
     * stores the credentials, the user info JSON from data and the logged-in state in UserHelper.
     * UserHelper then supplies the IM key and password for the chat login.
     */
    private void intoMainActivity(final String phone, final String pwd) {
        RequestParams params = new RequestParams("https://api.shop.example/own/login");
        params.addBodyParameter("phone", phone);
        params.addBodyParameter("password", pwd);
        params.addBodyParameter("consoleType", "mob");
        params.addBodyParameter("consoleSubType", "androidOwn");
        params.addBodyParameter("pid", pid);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                MyLog.e("Regist", "result==" + result);
                String exp = JsonUtil.getJsonValuesString(result, "exp");
                String flag = JsonUtil.getJsonValuesString(result, "flag");
                if (flag.equals("true")) {
                    String userInfoData = JsonUtil.getJsonValuesString(result, "data");
                    UserHelper.getInstance().saveUserAuth(phone, pwd, true);
                    UserHelper.getInstance().saveUserInfo(RegistActivity.this, userInfoData);
                    UserHelper.getInstance().setIsLogined(true);

                    MessageHelper.getInstance().reset();
                    // Whether the chat login succeeds or fails, the activities held by
                    // ActivityHelper are finished and MainActivity starts. Success first sets the
                    // chat profile and loads groups and conversations.
                    EMClient.getInstance().login(UserHelper.getInstance().getUserInfoModel(RegistActivity.this).getImKey(),
                            UserHelper.getInstance().getUserInfoModel(RegistActivity.this).getImPasswd(), new EMCallBack() {
                                @Override
                                public void onSuccess() {
                                    MessageHelper.getInstance().getUserProfileManager().setCurrentUser(
                                            UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getNickName(),
                                            UserHelper.getInstance().getUserInfoModel(getApplicationContext()).getUserLogo());
                                    EMClient.getInstance().groupManager().loadAllGroups();
                                    EMClient.getInstance().chatManager().loadAllConversations();
                                    MyLog.d("ImLogin", "登录聊天服务器成功！");
                                    ActivityHelper.getInstance().finishAllActivity();
                                    Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onError(final int code, final String message) {
                                    MyLog.d("ImLogin", "登录聊天服务器失败！" + code + "|" + message);
                                    ActivityHelper.getInstance().finishAllActivity();
                                    Intent intent = new Intent(RegistActivity.this, MainActivity.class);
                                    startActivity(intent);
                                }

                                @Override
                                public void onProgress(int progress, String status) {
                                }
                            });
                } else {
                    PhoneUtils.ShowToastMessage(RegistActivity.this, exp);
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PhoneUtils.ShowToastMessage(RegistActivity.this, getString(R.string.connect_service_error));
            }

            @Override
            public void onCancelled(CancelledException cex) {

            }

            @Override
            public void onFinished() {

            }
        });
    }

    /**
     * Opens CaptureActivity with request code 3, asking for CAMERA first on API 23 and later.
     */
    @OnClick(R.id.img_saoyisao)
    public void imgZxingOnClick(View view) {
        if (Build.VERSION.SDK_INT >= 23) {
            onClicCamera();
        } else {
            Intent intent = new Intent(RegistActivity.this, CaptureActivity.class);
            startActivityForResult(intent, 3);
        }
    }

    /**
     * Last scanned store id, which is also written into the service number field.
     */
    private String storeId;

    public void onClicCamera() {
        Acp.getInstance(this).request(new AcpOptions.Builder()
                        .setPermissions(Manifest.permission.CAMERA)
                        .build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        Intent intent = new Intent(RegistActivity.this, CaptureActivity.class);
                        startActivityForResult(intent, 3);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        PhoneUtils.ShowToastMessage(RegistActivity.this, permissions.toString() + "权限拒绝");
                    }

                });
    }

    /**
     * A null result intent shows the scan prompt whatever the request code. Only request code 3
     * with result code 3 is parsed, taking the text after the first '=' in ScanResult. For
     * example, "x=123" gives "123" and "a=b=c" gives "b". Text with no '=' throws inside the try
     * and shows the prompt.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            PhoneUtils.ShowToastMessage(RegistActivity.this, "请扫描好店长Pro门店二维码");
            return;
        }
        if (requestCode == 3 && resultCode == 3) {
            //扫描结果回调
            String result = data.getStringExtra("ScanResult");
            try {
                storeId = result.split("=")[1];
                etRegistServiceNumber.setText(storeId);
            } catch (Exception e) {
                PhoneUtils.ShowToastMessage(RegistActivity.this, "请扫描好店长Pro门店二维码");
            }
        }
    }

    /**
     * The button is enabled only when the box is checked and checkNum is exactly 4; any other
     * state disables it and swaps to the inactive background.
     */
    @OnClick(R.id.cb_regist)
    public void cbRegistOnClick(View view) {
        ischeck = cbRegist.isChecked();
        if (ischeck && EdtCheckEntity.checkNum == 4) {
            btnNowRegist.setEnabled(true);
            btnNowRegist.setBackgroundResource(R.drawable.selector_login_btn_commit);
        } else {
            btnNowRegist.setEnabled(false);
            btnNowRegist.setBackgroundResource(R.drawable.selector_no_register_btn);
        }

    }

    /**
     * The toolbar subtitle, set to the login text, simply closes this screen.
     */
    @OnClick(R.id.toolbar_subtitle)
    public void login(View view) {
        finish();
    }

    @OnClick(R.id.tv_regist_xieyi)
    public void tvRegistAgreementOnClick(View view) {
        Intent intent = new Intent(RegistActivity.this, AgreeMentActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        // Cancelling first stops onTick from touching views after the activity is gone.
        timer.cancel();
        super.onDestroy();
        // The counter is static, so without this reset it would carry over into the next instance
        // of this screen.
        EdtCheckEntity.checkNum = 0;
    }

    // Counts how many of the four required fields are non-empty and toggles the register button.
    public class NewWatcher implements TextWatcher {
        /**
         * Whether this field held text at the last change.
         */
        private boolean hasText = false;
        /**
         * True when this field is not yet counted in checkNum since it was last empty.
         */
        private boolean counted = true;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        /**
         * The first change from empty to non-empty adds one to checkNum; later edits that keep
         * text add nothing. Each call that sees empty text subtracts one and re-arms counted. For
         * example, typing "ab" into an empty field adds 1 at "a", and deleting both letters
         * subtracts 1 when it becomes empty. The button enables when the count reaches 4 and
         * ischeck is true.
         */
        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            if (s.length() > 0) {
                hasText = true;
            } else if (s.length() == 0) {
                counted = true;
                hasText = false;
            }


            if (hasText) {
                if (counted) {
                    EdtCheckEntity.checkNum++;
                    counted = false;
                    if (EdtCheckEntity.checkNum == 4 && ischeck) {
                        btnNowRegist.setEnabled(true);
                        btnNowRegist.setBackgroundResource(R.drawable.selector_login_btn_commit);
                    }
                }
            } else {
                EdtCheckEntity.checkNum--;
                if (EdtCheckEntity.checkNum < 4) {
                    btnNowRegist.setEnabled(false);
                    btnNowRegist.setBackgroundResource(R.drawable.selector_no_register_btn);
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
