/*
 * Lets the user change the login password. sureUpdateOnClick checks the three inputs in a fixed
 * order and stops at the first failure with a toast and, for most checks, moves focus to the
 * faulty field. It then gets a combined device id: on API 23 and above only after READ_PHONE_STATE
 * is granted, below that directly. updatePassword posts the phone, old password, new password and
 * device id. When the response check passes, all activities are finished and the login screen is
 * opened.
 */
package com.ralmerex.owner.ui.setting;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.permission.Acp;
import com.ralmerex.owner.permission.AcpListener;
import com.ralmerex.owner.permission.AcpOptions;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.utils.ActivityHelper;
import com.ralmerex.owner.utils.GetDeviceId;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.MyEditText;

import java.util.List;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateLoginPasswordActivity extends BaseActivity {
    @BindView(R.id.et_current_password)
    MyEditText etCurrentPassword;
    @BindView(R.id.et_new_password)
    MyEditText etNewPassword;
    @BindView(R.id.et_sure_new_password)
    MyEditText etSureNewPassword;
    /**
     * Holds the device id sent with the request. It starts empty and is set just before each call
     * to updatePassword.
     */
    public String pid = "";

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_login_password;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.update_login_password);

    }

    @Override
    protected void updateViews() {

    }

    @OnClick(R.id.btn_sure_update)
    public void sureUpdateOnClick(View view) {
        // Inputs are trimmed, so leading and trailing spaces never count toward the length limits
        // below.
        final String current_password = etCurrentPassword.getText().toString().trim();
        final String new_password = etNewPassword.getText().toString().trim();
        String twice_new_password = etSureNewPassword.getText().toString().trim();

        // With no network the method returns without a toast from this screen.
        if (!PhoneUtils.isNetworkConnected(UpdateLoginPasswordActivity.this)) {
            return;
        }
        if (TextUtils.isEmpty(current_password)) {// 判断当前密码是否为空
            PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, getString(R.string.current_password_no));
            etCurrentPassword.requestFocus();
            return;
        }
        // Lengths from 6 to 20 inclusive pass. For example, "abc12" (5 characters) is rejected,
        // and a 20-character password is accepted.
        if (current_password.length() < 6 || current_password.length() > 20) {
            PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, getString(R.string.input_psd_length));
            etCurrentPassword.requestFocus();
            return;

        }

        if (TextUtils.isEmpty(new_password)) {
            PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, getString(R.string.new_password_no));
            etNewPassword.requestFocus();
            return;
        }
        // An empty confirmation field shows the same message as an empty new password, but focus
        // moves to the confirmation field.
        if (TextUtils.isEmpty(twice_new_password)) {
            PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, getString(R.string.new_password_no));
            etSureNewPassword.requestFocus();
            return;
        }
        if (!new_password.equals(twice_new_password)) {
            PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, getString(R.string.twice_new_password_disagree));
            etSureNewPassword.requestFocus();
            return;
        }

        // At this point both new fields are equal, so comparing the confirmation with the current
        // password is the same as comparing the new one.
        if (twice_new_password.equals(current_password)) {
            PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, getString(R.string.new_password_and_current_error));
            return;
        }
        // The new-password length is checked last. For example, a 5-character new password that is
        // confirmed and differs from the current one gets this far and is rejected.
        if (new_password.length() < 6 || new_password.length() > 20) {
            PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, getString(R.string.input_psd_length));
            return;
        }
        // From API 23, READ_PHONE_STATE must be granted at run time before the device id is read.
        // Below that, the id is read at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            phoneStatePermissions(current_password, new_password);
        } else {
            pid = new GetDeviceId(this).getCombinedId();
            MyLog.e("yang", "修改密码pid==" + pid);
            updatePassword(current_password, new_password);
        }
    }

    /**
     * Shows the loading view and sends the values as POST body parameters. The phone number comes
     * from the stored user model, so that model must be present.
     */
    private void updatePassword(String current_password, String new_password) {
        mLoadView.ShowLoadView();
        RequestParams params = new RequestParams("https://api.owner-app.example/own/resetPasswd");
        params.addBodyParameter("phone", UserHelper.getInstance().getUserInfoModel(UpdateLoginPasswordActivity.this).getPhone());
        params.addBodyParameter("oldPassword", current_password);
        params.addBodyParameter("newPassword", new_password);
        params.addBodyParameter("pid", pid);
        x.http().post(params, new Callback.CommonCallback<String>() {

            @Override
            public void onSuccess(String result) {
                // A non-null result from checkResponseFlag counts as success. A null result leaves
                // the user on this screen.
                if (null != PhoneUtils.checkResponseFlag(UpdateLoginPasswordActivity.this, result)) {
                    // All activities are finished before the login screen is started, so the user
                    // has to sign in again with the new password.
                    ActivityHelper.getInstance().finishAllActivity();
                    startActivity(new Intent(UpdateLoginPasswordActivity.this, LoginActivity.class));
                    PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, "密码修改成功");
                }
            }

            // Errors show a message; cancellation shows nothing here. onFinished still hides the
            // loading view in every case.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, "密码修改请求失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                // onFinished follows success, error and cancellation alike, so the loading view is
                // always hidden here.
                mLoadView.CancleLoadView();
            }
        });
    }

    //    获取手机识别码
    public void phoneStatePermissions(final String current_password, final String new_password) {
        // Only READ_PHONE_STATE is requested.
        AcpOptions.Builder builder = new AcpOptions.Builder();
        builder.setPermissions(Manifest.permission.READ_PHONE_STATE);
        Acp.getInstance(UpdateLoginPasswordActivity.this).request(builder.build(),
                new AcpListener() {
                    @Override
                    public void onGranted() {
                        // Once granted, the id is read and the request is sent with the same
                        // validated passwords.
                        GetDeviceId id = new GetDeviceId(UpdateLoginPasswordActivity.this);
                        pid = id.getCombinedId();
                        MyLog.e("yang", "修改密码pid==" + pid);
                        updatePassword(current_password, new_password);

                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        // On denial no request is sent and the password stays unchanged.
                        PhoneUtils.ShowToastMessage(UpdateLoginPasswordActivity.this, "获取手机权限拒绝");
                    }
                });
    }
}
