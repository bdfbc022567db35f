/*
 * Lets the user change a six-character payment password. The confirm button's handler checks the
 * three input fields in a fixed order and, only if every check passes, posts the old and new
 * passwords with the stored session and user id to the server through xUtils. A loading view stays
 * up for the length of the request, and a success response closes the screen.
 */
package com.ralmerex.owner.ui.setting;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.utils.MyLog;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.widget.MyEditText;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdatePaidPasswordActivity extends BaseActivity {
    @BindView(R.id.et_paid_old_psw)
    MyEditText etPaidOldPsw;
    @BindView(R.id.et_piad_new_psw)
    MyEditText etPaidNewPsw;
    @BindView(R.id.et_paid_psw_again)
    MyEditText etPaidPswAgain;

    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_update_paid_password;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.update_paid_psw);
    }

    @Override
    protected void updateViews() {

    }

    /**
     * Checks run in order: old password, new password, repeat, then match. The first failure shows
     * a toast, focuses that field and returns, so one tap shows at most one message. Values are
     * trimmed first, so "12345 " becomes "12345", has length 5 and fails the length check.
     */
    @OnClick(R.id.btn_sure)
    public void sureOnClick(View v){
        String tvOldPsw = etPaidOldPsw.getText().toString().trim();
        String tvNewPsw = etPaidNewPsw.getText().toString().trim();
        String tvPswAgain = etPaidPswAgain.getText().toString().trim();
        if (TextUtils.isEmpty(tvOldPsw)){
            PhoneUtils.ShowToastMessage(this, "旧的支付密码不能为空");
            etPaidOldPsw.requestFocus();
            return;
        }
        // Only the length is checked, so any six characters pass, whether or not they are digits.
        if (tvOldPsw.length()!=6){
            PhoneUtils.ShowToastMessage(this, "旧的支付密码必须是6位");
            etPaidOldPsw.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(tvNewPsw)){
            PhoneUtils.ShowToastMessage(this, "新的支付密码不能为空");
            etPaidNewPsw.requestFocus();
            return;
        }
        if (tvNewPsw.length()!=6){
            PhoneUtils.ShowToastMessage(this, "新的支付密码必须是6位");
            etPaidNewPsw.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(tvPswAgain)){
            PhoneUtils.ShowToastMessage(this, "再次输入的密码不能为空");
            etPaidPswAgain.requestFocus();
            return;
        }
        if (tvPswAgain.length()!=6){
            PhoneUtils.ShowToastMessage(this, "再次输入的密码必须是6位");
            etPaidPswAgain.requestFocus();
            return;
        }
        // This runs after both length checks, so a mismatch here means two six-character strings
        // differ.
        if (!tvNewPsw.equals(tvPswAgain)){
            PhoneUtils.ShowToastMessage(this, "两次输入的新密码不一致");
            etPaidPswAgain.requestFocus();
            return;
        }

        getUpdatePaidApi(tvOldPsw, tvNewPsw);
    }
    /**
    * 修改支付密码的接口
    */
    private void getUpdatePaidApi(String tvOldPsw, String tvNewPsw){
        // The load view opened here is closed in onFinished, which xUtils calls after success,
        // error or cancel alike.
        mLoadView.ShowLoadView();
        String url = "https://api.service.example/own/updatePayPassword";
        RequestParams params = new RequestParams(url);

        // The session and user id come from the models UserHelper keeps for this context. Both are
        // sent as form body fields together with the two passwords.
        params.addBodyParameter("session", UserHelper.getInstance().getSessionInfoModel(this).getSession());
        params.addBodyParameter("userId", "" + UserHelper.getInstance().getUserInfoModel(this).getUserId());
        params.addBodyParameter("oldPassword", tvOldPsw);
        params.addBodyParameter("newPassword", tvNewPsw);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String o) {
                MyLog.e("yang", "onSuccess===" + o);
                // The toast and finish happen only when checkResponseFlag returns non-null.
                // Otherwise the screen stays open and checkResponseFlag decides how that response
                // is handled.
                if (PhoneUtils.checkResponseFlag(UpdatePaidPasswordActivity.this, o) != null) {
                    PhoneUtils.ShowToastMessage(UpdatePaidPasswordActivity.this, "支付密码修改成功");
                    finish();
                }
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                MyLog.e("yang", "onError===" + throwable.toString());
                // Request failures only show a toast. The fields keep their values, so the user
                // can tap confirm again.
                PhoneUtils.ShowToastMessage(UpdatePaidPasswordActivity.this, "支付密码修改请求失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {

            }

            @Override
            public void onFinished() {
                mLoadView.CancleLoadView();
            }
        });
    }
}
