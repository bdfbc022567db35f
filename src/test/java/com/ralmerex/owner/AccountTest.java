/*
 * Drives the account screens end to end against the backend replacement: registration, the user
 * agreement, password and SMS login, password reset, the logged-out redirect from the messages
 * tab, and the tabs that a bound store produces. Each test opens a screen, fills and clicks its
 * views, and waits for the activity the app starts next. It then checks the session that
 * UserHelper holds or the backend's request log. page and login are shared with ChatTest, which
 * logs in through the same form.
 */
package com.ralmerex.owner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.AgreeMentActivity;
import com.ralmerex.owner.ui.login.ForgetPasswordActivity;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.login.LoginBySmsFragment;
import com.ralmerex.owner.ui.login.RegistActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AccountTest extends AppTestCase {

    @Test
    public void registerWithAnSmsCodeThenLogsIn() {
        String phone = "13900000101";
        RegistActivity regist = open(RegistActivity.class);
        // With this service number, the owner is expected to end up bound to store 1003, as
        // checked below.
        type(regist, R.id.et_regist_fuwuhao, "057188001003");
        register(regist, phone);

        // Registration logs the new user in and goes straight to the main screen.
        next(MainActivity.class);
        assertTrue(UserHelper.getInstance().isLogined());
        assertEquals(phone, UserHelper.getInstance().getUserInfoModel(app()).getPhone());
        assertEquals(1003, UserHelper.getInstance().getOwnerInfoModel(app()).getBindStoreId());
    }

    @Test
    public void theUserAgreementOpensFromRegistration() {
        click(open(RegistActivity.class), R.id.tv_regist_xieyi);

        AgreeMentActivity agreement = next(AgreeMentActivity.class);
        assertEquals(app().getString(R.string.user_agreement), agreement.getToolbarTitle().getText().toString());
    }

    @Test
    public void passwordLoginRefusesAWrongPasswordAndAnUnknownPhone() {
        View form = page(open(LoginActivity.class), AccountLoginFragment.class);
        // Both refusals keep the user on the login screen with a toast, so the same form is reused
        // for the correct password afterwards.
        login(form, "13800000001", "wrong99");
        waitForToast("密码错误");
        login(form, "13900000999", "123456");
        waitForToast("该手机号未注册");

        login(form, "13800000001", "123456");
        next(MainActivity.class);
        assertTrue(UserHelper.getInstance().isLogined());
        assertEquals("13800000001", UserHelper.getInstance().getUserInfoModel(app()).getPhone());
    }

    @Test
    public void smsLoginLogsIn() {
        String phone = "13800000003";
        View form = page(open(LoginActivity.class), LoginBySmsFragment.class);
        ((TextView) form.findViewById(R.id.et_login_phone)).setText(phone);
        form.findViewById(R.id.tv_login_get_verify).performClick();
        // The code is read from the backend replacement, which keeps the last code sent to each
        // phone, so no real SMS is needed.
        waitUntil("the SMS code", () -> BackendProcess.lastSmsCode(phone) != null);
        ((TextView) form.findViewById(R.id.et_login_verify_code)).setText(BackendProcess.lastSmsCode(phone));
        form.findViewById(R.id.btn_now_login).performClick();

        next(MainActivity.class);
        assertEquals(phone, UserHelper.getInstance().getUserInfoModel(app()).getPhone());
        // Checks that the backend log has an entry for the SMS login request answered with 200
        // over https.
        assertTrue(BackendProcess.answered("POST /own/smsLogin 200 https") > 0);
    }

    @Test
    public void aResetPasswordLogsInAndTheOldOneNoLonger() {
        String phone = "13800000004";
        ForgetPasswordActivity forget = open(ForgetPasswordActivity.class);
        type(forget, R.id.et_wangji_psw_input_phone, phone);
        click(forget, R.id.tv_get_yanzhengma);
        waitUntil("the SMS code", () -> BackendProcess.lastSmsCode(phone) != null);
        type(forget, R.id.et_input_yanzhangma, BackendProcess.lastSmsCode(phone));
        type(forget, R.id.et_reset_psw, "newpass2");
        type(forget, R.id.et_reset_psw_again, "newpass2");
        click(forget, R.id.btn_next);

        View form = page(next(LoginActivity.class), AccountLoginFragment.class);
        // The reset returns the user to the login screen; the old password 123456 is then refused
        // and the new one logs in.
        assertTrue(BackendProcess.answered("POST /own/resetPasswdSms 200 https") > 0);
        login(form, phone, "123456");
        waitForToast("密码错误");
        login(form, phone, "newpass2");
        next(MainActivity.class);
    }

    @Test
    public void aLoggedOutUserIsSentToTheLoginScreenFromMessages() {
        // No one has logged in during this test, so the session is empty and the messages tab
        // requires a login.
        MainActivity main = laterStart();
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        // Waits for the tabs to be built before switching to one of them.
        tabTitles(main);
        host.setCurrentTabByTag("消息");

        next(LoginActivity.class);
        // The tab host falls back to the mall tab, and the main screen stays open beneath the
        // login screen.
        assertEquals("商城", host.getCurrentTabTag());
        assertFalse(main.isFinishing());
    }

    @Test
    public void withTheBoundStoresMallClosedTheTabsAreStoreMessagesArchiveAndMe() {
        // This account's bound store has its mall closed, and no mall tab appears.
        login(page(open(LoginActivity.class), AccountLoginFragment.class), "13800000002", "123456");

        assertEquals(Arrays.asList("门店", "消息", "车档案", "我的"), tabTitles(next(MainActivity.class)));
    }

    /**
     * Finds the login page of the given fragment type among those LoginActivity holds and returns
     * its view, or fails the test when none matches. The activity must already be set up so that
     * its fragments exist.
     */
    static View page(LoginActivity login, Class<? extends Fragment> type) {
        for (Fragment fragment : login.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " page");
    }

    /**
     * Fills the phone and password of a password-login form and clicks login without waiting, so
     * callers follow it with next or waitForToast.
     */
    static void login(View form, String phone, String password) {
        ((TextView) form.findViewById(R.id.et_login_phone)).setText(phone);
        ((TextView) form.findViewById(R.id.et_login_password)).setText(password);
        form.findViewById(R.id.btn_now_login).performClick();
    }
}
