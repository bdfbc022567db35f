/*
 * Shows two payment-password dialogs built on UniversalDialog, and each has a "forgot password"
 * negative button that starts ForgetPaidPasswordActivity from the given activity. The first
 * reports a wrong payment password, and its positive button reopens the caller's MyInputPwdUtil so
 * the user can retry. The second shows a caller-supplied message, and its positive button has an
 * empty click handler.
 */
package com.cyrilor.password.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ralmerex.owner.ui.setting.ForgetPaidPasswordActivity;
import com.ralmerex.owner.widget.UniversalDialog;

public class PaidErrorDialog {

    /**
     * 支付密码错误的Dialog
     */
    public static void paidPswErrorDialog(final Activity activity, final MyInputPwdUtil myInputPwdUtil){
        new UniversalDialog(activity)
                .builder()
                .setMsg("\n支付密码不正确\n")
                .setPositiveButton("重新输入", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reuses the same input helper the caller passed in, so a retry goes back
                        // through the caller's existing password flow.
                        myInputPwdUtil.show();
                    }
                })
                .setNegativeButton("忘记密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, ForgetPaidPasswordActivity.class));
                    }
                }).show();
    }

    /**
     * 显示指定提示信息的Dialog
     */
    public static void paid30AfterDialog(final Activity activity, String msg){
        new UniversalDialog(activity)
                .builder()
                .setMsg("\n" + msg + "\n")
                .setPositiveButton("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                })
                .setNegativeButton("忘记密码", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(activity, ForgetPaidPasswordActivity.class));
                    }
                }).show();
    }
}
