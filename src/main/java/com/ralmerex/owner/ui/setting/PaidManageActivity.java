/*
 * Payment-password menu screen. It sets the toolbar title, binds no fields, and opens the reset
 * screen or the update screen from its two rows, each with a plain intent that carries no extras
 * and expects no result.
 */
package com.ralmerex.owner.ui.setting;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.ralmerex.owner.R;
import com.ralmerex.owner.ui.BaseActivity;

/**
 * 支付密码管理页面
 */
public class PaidManageActivity extends BaseActivity {


    @Override
    protected int attachLayoutRes() {
        return R.layout.activity_paid_manage;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.paid_manage);
    }

    @Override
    protected void updateViews() {

    }


    @OnClick(R.id.rel_forget_paid_psw)
    public void forgetPaidPswOnClick(View view) {
        startActivity(new Intent(this, ForgetPaidPasswordActivity.class));
    }

    @OnClick(R.id.rel_update_paid_psw)
    public void uodatePaidPswOnClick(View view) {
        startActivity(new Intent(this, UpdatePaidPasswordActivity.class));
    }


}
