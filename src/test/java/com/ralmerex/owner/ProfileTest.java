/*
 * Robolectric UI tests for the owner app's 我的 tab and the screens reached from it: profile fields,
 * growth level and level coupons, feedback, avatar upload, the push switch, payment and login
 * passwords, cache clearing, update check, logout and collections. Each test gets a MainActivity
 * from login for a fixed account or from newUser for a freshly registered one, opens the 我的 page
 * with meTab, then drives screens by clicks and typing and picks up each started screen with next.
 * BackendProcess is read for the SMS codes it sent and for how many requests of a kind it
 * answered; tests take such a count before acting and compare after. The static users counter
 * keeps phone numbers from newUser distinct within a run.
 */
package com.ralmerex.owner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.calrilor.EasyRecyclerView;
import com.easemob.cases.MessageHelper;
import com.hyphenate.chat.EMClient;
import com.ralmerex.backend.BackendProcess;
import com.ralmerex.otherlib.wheelview.widget.WheelView;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.WebViewActivity;
import com.ralmerex.owner.ui.bottom.PersonFragment;
import com.ralmerex.owner.ui.collection.CollectionActivity;
import com.ralmerex.owner.ui.coupons.CouponsActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.login.RegistActivity;
import com.ralmerex.owner.ui.message.ChatActivity;
import com.ralmerex.owner.ui.order.OrderActivity;
import com.ralmerex.owner.ui.setting.ForgetPaidPasswordActivity;
import com.ralmerex.owner.ui.setting.PaidManageActivity;
import com.ralmerex.owner.ui.setting.SetPaidPasswordActivity;
import com.ralmerex.owner.ui.setting.SettingActivity;
import com.ralmerex.owner.ui.setting.UpdateLoginPasswordActivity;
import com.ralmerex.owner.ui.setting.UpdatePaidPasswordActivity;
import com.ralmerex.owner.ui.store.PaidActivity;
import com.ralmerex.owner.ui.store.StoreMoreActivity;
import com.ralmerex.owner.ui.userinfo.AboutUsActivity;
import com.ralmerex.owner.ui.userinfo.FeedBackActivity;
import com.ralmerex.owner.ui.userinfo.GrowthValueActivity;
import com.ralmerex.owner.ui.userinfo.GrowthValueListActivity;
import com.ralmerex.owner.ui.userinfo.UpdateUserAdressActivity;
import com.ralmerex.owner.ui.userinfo.UpdateUserNameActivity;
import com.ralmerex.owner.ui.userinfo.UpdateUserPhone;
import com.ralmerex.owner.ui.userinfo.UserInfoActivity;
import com.ralmerex.owner.utils.glide.GlideCacheUtil;
import com.ralmerex.owner.widget.SwitchView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AppTestCase {

    /**
     * Counts the accounts made by newUser; it is incremented before use, so the first number is
     * 13913000001, and aNewPhoneNeedsItsSmsCodeAndThenANewLogin reuses the current value for its
     * second number.
     */
    private static int users;

    @Test
    public void theMeTabShowsMyNameGrowthAndBalance() {
        View me = meTab(login("13800000001"));

        // The profile arrives after the page is shown, so the nickname is awaited; the view with
        // id tv_user_phone is expected to hold the nickname, not the phone number.
        waitUntil("the profile", () -> "张先生".equals(text(me, R.id.tv_user_phone)));
        assertEquals("成长值:  120", text(me, R.id.tv_user_group));
        waitUntil("the balance", () -> text(me, R.id.tv_store_bannce).endsWith("元"));
        // Both badges must be visible before their text is parsed; while hidden their text may not
        // be a number and parseInt would throw.
        waitUntil("the order and cart counts", () -> me.findViewById(R.id.tv_tip_stay_payment).getVisibility() == View.VISIBLE
                && me.findViewById(R.id.tv_tip_car_count).getVisibility() == View.VISIBLE);
        assertTrue(Integer.parseInt(text(me, R.id.tv_tip_stay_payment)) > 0);
        assertTrue(Integer.parseInt(text(me, R.id.tv_tip_car_count)) > 0);
    }

    @Test
    public void aNewAccountHasNoBalanceNoCardsAndNoOrders() {
        // newUser registers and logs in, and the two-argument next also checks that the stored
        // account is that phone.
        View me = meTab(next(MainActivity.class, newUser()));

        waitUntil("the balance", () -> "0.00元".equals(text(me, R.id.tv_store_bannce)));
        assertEquals("0", text(me, R.id.tv_card_package));
        // A new account has no unpaid orders, so the badge is expected to stay hidden rather than
        // show 0.
        assertTrue(me.findViewById(R.id.tv_tip_stay_payment).getVisibility() != View.VISIBLE);
    }

    @Test
    public void customerServiceOpensTheChatWithThePlatformService() {
        View me = meTab(login("13800000001"));
        // clickItem waits until a row with this text is bound, since the list fills after the page
        // opens.
        clickItem(me.findViewById(R.id.person_rv_list), "联系客服");

        assertEquals("adm10000", next(ChatActivity.class).getIntent().getStringExtra("userId"));
    }

    @Test
    public void anOrderStatusOpensMyOrdersOnThatTab() {
        View me = meTab(login("13800000001"));
        me.findViewById(R.id.tv_stay_payment).performClick();

        // The default of -1 makes a missing extra fail instead of matching tab 1.
        assertEquals(1, next(OrderActivity.class).getIntent().getIntExtra("currentId", -1));
    }

    @Test
    public void myProfileShowsMyFields() {
        View root = userInfo(meTab(login("13800000001"))).getWindow().getDecorView();

        assertEquals("张先生", text(root, R.id.tv_user_name_value));
        assertEquals("13800000001", text(root, R.id.tv_user_phone_value));
        assertEquals("男", text(root, R.id.tv_user_sex_value));
        assertEquals("杭州市西湖区文三路100号", text(root, R.id.tv_user_detail_adress_value));
    }

    @Test
    public void aNewNicknameAndAddressShowAfterANewStart() throws Exception {
        UserInfoActivity info = userInfo(meTab(next(MainActivity.class, newUser())));
        click(info, R.id.relative_user_name);
        UpdateUserNameActivity name = next(UpdateUserNameActivity.class);
        // A nickname of only spaces is rejected with a toast and the screen stays open, so the
        // same screen is used for the second try.
        type(name, R.id.et_name_adress, "  ");
        click(name, R.id.toolbar_subtitle);
        waitForToast("昵称不能为空");
        type(name, R.id.et_name_adress, "新昵称");
        click(name, R.id.toolbar_subtitle);
        // The finished edit screen's result is handed back by hand, and only then is the success
        // toast awaited.
        returnResult(info, name);
        waitForToast("修改成功");
        click(info, R.id.relative_user_detail_adress);
        UpdateUserAdressActivity address = next(UpdateUserAdressActivity.class);
        type(address, R.id.et_name_adress, "杭州市滨江区网商路599号");
        click(address, R.id.toolbar_subtitle);
        returnResult(info, address);
        waitForToast("修改成功");

        // After freshProcess and laterStart the values must come back from a new start, so they
        // cannot be held only in memory.
        freshProcess();
        View me = meTab(laterStart());
        waitUntil("the new nickname", () -> "新昵称".equals(text(me, R.id.tv_user_phone)));
        UserInfoActivity again = userInfo(me);
        assertEquals("杭州市滨江区网商路599号", text(again.getWindow().getDecorView(), R.id.tv_user_detail_adress_value));
    }

    @Test
    public void aBirthdayAndSexAreKept() {
        String phone = newUser();
        UserInfoActivity info = userInfo(meTab(next(MainActivity.class, phone)));
        click(info, R.id.relative_user_sex);
        // The sex is chosen from a dialog by the text of its option.
        clickInDialog("女");
        waitForToast("修改成功");
        // Both edits show the same 修改成功 text, so the first toast is cleared to keep it from
        // satisfying the second wait.
        ShadowToast.reset();
        click(info, R.id.relative_user_birtchday);
        Dialog dates = ShadowDialog.getLatestDialog();
        ((WheelView) dates.findViewById(R.id.wv_archive_date_year)).setCurrentItem(30);
        dates.findViewById(R.id.btn_sure).performClick();
        waitForToast("修改成功");
        String birthday = text(info.getWindow().getDecorView(), R.id.tv_user_birthday);
        // The first four characters of the shown birthday are its year.
        assertEquals(Calendar.getInstance().get(Calendar.YEAR) - 30 + "", birthday.substring(0, 4));

        // A new login reads the profile again, so sex and birthday are checked as kept for the
        // account and not just on the open screen.
        View again = userInfo(meTab(login(phone))).getWindow().getDecorView();
        assertEquals("女", text(again, R.id.tv_user_sex_value));
        assertEquals(birthday, text(again, R.id.tv_user_birthday));
    }

    @Test
    public void aNewPhoneNeedsItsSmsCodeAndThenANewLogin() {
        String phone = newUser();
        // Uses the same counter value as the account just made, e.g. users 3 gives 13913000003 and
        // 13913990003, so the two numbers differ.
        String newPhone = String.format("1391399%04d", users);
        UserInfoActivity info = userInfo(meTab(next(MainActivity.class, phone)));
        click(info, R.id.relative_user_phone);
        UpdateUserPhone change = next(UpdateUserPhone.class);
        type(change, R.id.et_phone, newPhone);
        click(change, R.id.tv_get_code);
        // The code is sent in the background, so the test waits until BackendProcess has one for
        // the new number.
        waitUntil("the SMS code", () -> BackendProcess.lastSmsCode(newPhone) != null);
        // Picks a code that cannot match: 111111 when the real code is 000000, otherwise 000000.
        type(change, R.id.et_code, "000000".equals(BackendProcess.lastSmsCode(newPhone)) ? "111111" : "000000");
        click(change, R.id.toolbar_subtitle);
        waitForToast("验证码错误");
        type(change, R.id.et_code, BackendProcess.lastSmsCode(newPhone));
        click(change, R.id.toolbar_subtitle);

        // A successful change leaves the account logged out on the login screen.
        View form = AccountTest.page(next(LoginActivity.class), AccountLoginFragment.class);
        assertFalse(UserHelper.getInstance().isLogined());
        // The old number is no longer registered, so logging in with it fails.
        AccountTest.login(form, phone, "123456");
        waitForToast("该手机号未注册");
        AccountTest.login(form, newPhone, "123456");
        next(MainActivity.class);
        assertEquals(newPhone, UserHelper.getInstance().getUserInfoModel(app()).getPhone());
    }

    @Test
    public void myGrowthShowsMyLevelItsRulesAndHistory() {
        View me = meTab(login("13800000001"));
        waitUntil("the profile", () -> "张先生".equals(text(me, R.id.tv_user_phone)));
        me.findViewById(R.id.linear_user_group).performClick();

        GrowthValueActivity growth = next(GrowthValueActivity.class);
        View root = growth.getWindow().getDecorView();
        // The level comes from the backend, so it is awaited before the value and the other fields
        // are read.
        waitUntil("the level", () -> "青铜会员".equals(text(root, R.id.tv_current_member)));
        String value = text(root, R.id.tv_user_group);
        assertEquals("白银会员", text(root, R.id.tv_next_member));
        // The gap is 200 minus the current value, e.g. a value of 120 gives 离升级白银会员还差80点成长值.
        assertEquals("离升级白银会员还差" + (200 - Integer.parseInt(value)) + "点成长值", text(root, R.id.tv_disparity));

        click(growth, R.id.linear_tab_left);
        WebViewActivity rules = next(WebViewActivity.class);
        assertEquals("升级规则", rules.getToolbarTitle().getText().toString());
        // The rules page is a WebViewActivity whose request parameter, under the extra key
        // czy_ownertransmission_content, points at the growth rule path.
        assertTrue(((WebViewRequestParam) rules.getIntent().getSerializableExtra("czy_ownertransmission_content")).getUrl().endsWith("/own/ownerGrowthValueRule"));

        click(growth, R.id.linear_tab_right);
        GrowthValueListActivity history = next(GrowthValueListActivity.class);
        // rows is handed the EasyRecyclerView and gives the RecyclerView whose first row is
        // checked.
        RecyclerView list = rows(history.findViewById(R.id.easy_recylerview_list));
        waitUntil("the history", () -> list.getChildCount() > 0 && texts(list.getChildAt(0)).contains("服务评价"));
    }

    @Test
    public void theCouponOfMyLevelIsClaimedOnceAndShowsUnderMyCoupons() {
        View me = meTab(next(MainActivity.class, newUser()));
        // A new account's growth line is expected to end in 0, which also shows the profile has
        // loaded.
        waitUntil("the profile", () -> text(me, R.id.tv_user_group).endsWith("0"));
        me.findViewById(R.id.linear_user_group).performClick();
        GrowthValueActivity growth = next(GrowthValueActivity.class);
        View root = growth.getWindow().getDecorView();
        waitUntil("the level", () -> "青铜会员".equals(text(root, R.id.tv_current_member)));
        RecyclerView coupons = growth.findViewById(R.id.recycler_view_list);
        // Exactly one coupon is offered for the level.
        waitUntil("the level coupon", () -> coupons.getChildCount() == 1);
        coupons.getChildAt(0).findViewById(R.id.tv_click).performClick();

        waitForToast("领取优惠券成功");
        // After the claim the list is expected to empty and show its empty view.
        waitUntil("the claimed coupon gone", () -> growth.findViewById(R.id.linear_coupon_empty).getVisibility() == View.VISIBLE);
        me.findViewById(R.id.tv_coupons).performClick();
        View mine = next(CouponsActivity.class).getWindow().getDecorView();
        waitUntil("the coupon under my coupons", () -> texts(mine).contains("平台通用券"));
    }

    @Test
    public void aMallClosedAccountIsOfferedNoPlatformCouponOfItsLevel() {
        // Account 13800000002 reaches the same level but is offered no coupon.
        View me = meTab(login("13800000002"));
        me.findViewById(R.id.linear_user_group).performClick();
        GrowthValueActivity growth = next(GrowthValueActivity.class);
        View root = growth.getWindow().getDecorView();
        waitUntil("the level", () -> "青铜会员".equals(text(root, R.id.tv_current_member)));
        assertEquals(View.VISIBLE, growth.findViewById(R.id.linear_coupon_empty).getVisibility());
        // The list itself is GONE, not just empty.
        assertEquals(View.GONE, growth.findViewById(R.id.recycler_view_list).getVisibility());
    }

    @Test
    public void feedbackWithAPhotoGoesToThePlatform() {
        View me = meTab(login("13800000001"));
        clickItem(me.findViewById(R.id.person_rv_list), "意见反馈");
        FeedBackActivity feedback = next(FeedBackActivity.class);
        // Counted before the upload so that exactly one new feedback request can be checked at the
        // end.
        int sent = BackendProcess.answered("POST /own/feedbackSystem 200");

        RecyclerView photos = feedback.findViewById(R.id.recycler);
        // The first cell of the photo list opens the choice dialog.
        photos.getChildAt(0).performClick();
        clickInDialog("拍照");
        // The camera intent must be the one the screen started for a result so receiveResult can
        // route the photo back.
        Intent camera = shadowOf(feedback).getNextStartedActivityForResult().intent;
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888));
        shadowOf(feedback).receiveResult(camera, Activity.RESULT_OK, photo);
        // The result is handled on the main looper, which is run before the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        // One photo added is expected to give two items in the adapter.
        assertEquals(2, photos.getAdapter().getItemCount());

        // A one-character text is rejected before any upload.
        type(feedback, R.id.et_feedback_content, "短");
        click(feedback, R.id.btn_sure_commit);
        waitForToast("你的问题描述太短...");
        type(feedback, R.id.et_feedback_content, "希望增加夜间洗车服务");
        click(feedback, R.id.btn_sure_commit);
        waitForToast("上传成功");
        // A successful upload finishes the screen.
        assertTrue(feedback.isFinishing());
        assertEquals(sent + 1, BackendProcess.answered("POST /own/feedbackSystem 200"));
    }

    @Test
    public void feedbackFromTheStoreScreensGoesToMyStore() {
        MainActivity main = login("13800000001");
        // The store tab is found by its tag 门店 in the tab host.
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        host.setCurrentTabByTag("门店");
        // A one-slot array lets the lambda keep the fragment it found; the wait ends only once the
        // fragment has a view.
        Fragment[] store = new Fragment[1];
        waitUntil("the 门店 page", () -> (store[0] = main.getSupportFragmentManager().findFragmentByTag("门店")) != null
                && store[0].getView() != null);
        store[0].getView().findViewById(R.id.ll_store_more).performClick();
        StoreMoreActivity more = next(StoreMoreActivity.class);
        clickItem(more.findViewById(R.id.rv_store_more), "门店反馈");

        FeedBackActivity feedback = next(FeedBackActivity.class);
        // The store route opens the same feedback screen with the store title.
        assertEquals(feedback.getString(R.string.feedback_store), feedback.getToolbarTitle().getText().toString());
        // Store feedback goes to its own endpoint, counted before sending so one new request can
        // be checked.
        int sent = BackendProcess.answered("POST /own/feedbackStore 200");
        type(feedback, R.id.et_feedback_content, "前台接待很热情，洗车很干净");
        click(feedback, R.id.btn_sure_commit);
        waitForToast("上传成功");
        assertEquals(sent + 1, BackendProcess.answered("POST /own/feedbackStore 200"));
    }

    @Test
    public void aboutUsShowsThePlatformPage() {
        View me = meTab(login("13800000001"));
        clickItem(me.findViewById(R.id.person_rv_list), "关于我们");

        AboutUsActivity about = next(AboutUsActivity.class);
        assertEquals(about.getString(R.string.about_us), about.getToolbarTitle().getText().toString());
    }

    @Test
    public void aNewAvatarFromTheAlbumIsUploadedAndShown() {
        // Storage and camera permissions are granted up front so the avatar flow does not stop to
        // ask.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        String phone = newUser();
        UserInfoActivity info = userInfo(meTab(next(MainActivity.class, phone)));
        click(info, R.id.relative_user_portrait);
        clickInDialog("相册");
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // 相册 starts a pick intent.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picked image comes back as a content URI, which starts the crop step.
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        Intent crop = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The cropped picture returns as a bitmap in the data extra, and its upload gives the
        // success toast.
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888)));
        waitForToast("修改成功");

        // The stored logo path contains /res/file/, and that part becomes the path of the GET
        // request counted below, e.g. a logo ending in res/file/a.png gives GET /res/file/a.png
        // 200.
        String logo = UserHelper.getInstance().getUserInfoModel(app()).getUserLogo();
        assertTrue(logo, logo.contains("/res/file/"));
        int shown = BackendProcess.answered("GET /" + logo.substring(logo.indexOf("res/file/")) + " 200");
        // Empties the app's queue of started activities so the picker and crop intents are not
        // taken for a later screen.
        while (shadowOf(app()).getNextStartedActivity() != null) {
            // the picker and the crop screen
        }
        meTab(login(phone));
        // Logging in again must fetch the new avatar once more, so its GET count has to rise above
        // the count taken before.
        waitUntil("the new avatar", () -> BackendProcess.answered("GET /" + logo.substring(logo.indexOf("res/file/")) + " 200") > shown);
    }

    @Test
    public void thePushSwitchStaysAsSet() {
        SettingActivity settings = settings(meTab(login("13800000001")));
        SwitchView push = settings.findViewById(R.id.swichview_is_notice);
        // This account starts with push on.
        assertEquals(SwitchView.STATE_SWITCH_ON, push.getState());
        // A gesture that ends in ACTION_CANCEL must leave the switch as it was.
        touch(push, MotionEvent.ACTION_CANCEL); // a scrolling parent takes the gesture
        assertEquals(SwitchView.STATE_SWITCH_ON, push.getState());
        // A full tap turns push off, and MessageHelper then blocks messages.
        touch(push);
        assertTrue(MessageHelper.getInstance().isBlockMessage());

        SettingActivity again = open(SettingActivity.class);
        SwitchView pushAgain = again.findViewById(R.id.swichview_is_notice);
        // A new settings screen reads the switch as off, so the state is kept beyond the screen.
        assertEquals(SwitchView.STATE_SWITCH_OFF, pushAgain.getState());
        // Turning it on again unblocks messages and leaves the account with push on.
        touch(pushAgain);
        assertFalse(MessageHelper.getInstance().isBlockMessage());
    }

    @Test
    public void thePushSwitchSetOffStillBlocksBulletinNoticesAfterARelaunch() throws Exception {
        SettingActivity settings = settings(meTab(login("13800000001")));
        touch(settings.findViewById(R.id.swichview_is_notice));

        // The process is restarted so the setting has to come from storage.
        freshProcess();
        // MessageHelper's static instance is cleared by reflection and the application's onCreate
        // is run again, so getInstance builds a fresh helper that must read the blocked flag
        // itself.
        Field helper = MessageHelper.class.getDeclaredField("instance");
        helper.setAccessible(true);
        helper.set(null, null);
        app().onCreate();
        MainActivity main = laterStart();
        assertTrue(MessageHelper.getInstance().isBlockMessage());
        SwitchView push = settings(meTab(main)).findViewById(R.id.swichview_is_notice);
        assertEquals(SwitchView.STATE_SWITCH_OFF, push.getState());
    }

    @Test
    public void theNoticeSwitchFollowsTheAccountThatLogsIn() throws Exception {
        // Account 13800000002 turns push off and logs out before account 13800000001 logs in.
        SettingActivity settings = settings(meTab(login("13800000002")));
        touch(settings.findViewById(R.id.swichview_is_notice));
        click(settings, R.id.btn_exit);
        clickInDialog("确定");
        next(MainActivity.class);

        MainActivity main = login("13800000001");
        ShadowNotificationManager notifications = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
        // A bulletin sent through ChatTest must raise exactly one notification, so the first
        // account's off switch does not carry over to the second.
        ChatTest.send("emp3001", "own10001", "Chat", "门店公告", ChatTest.BULLETIN);
        waitUntil("the bulletin's notice", () -> notifications.size() == 1);
    }

    @Test
    public void aFirstPaymentPasswordIsSetWithAnSmsCode() {
        String phone = newUser();
        SettingActivity settings = settings(meTab(next(MainActivity.class, phone)));
        // Before a payment password exists the row reads 设置支付密码.
        assertEquals("设置支付密码", text(settings.getWindow().getDecorView(), R.id.tv_paid_psw_manager));
        click(settings, R.id.line_update_paid_psw);
        SetPaidPasswordActivity set = next(SetPaidPasswordActivity.class);
        // A number other than the account's own is refused before any code is sent.
        type(set, R.id.et_piad_phone, "13800000001");
        click(set, R.id.tv_get_code);
        waitForToast("请输入本账号的手机号");
        // The code sent at registration is kept so newSmsCode waits for a newer one.
        String registered = BackendProcess.lastSmsCode(phone);
        type(set, R.id.et_piad_phone, phone);
        click(set, R.id.tv_get_code);
        type(set, R.id.et_paid_code, newSmsCode(phone, registered));
        type(set, R.id.et_piad_psw, "246810");
        type(set, R.id.et_paid_psw_again, "246811");
        click(set, R.id.btn_sure_set);
        waitForToast("两次输入的支付密码不一致");
        type(set, R.id.et_paid_psw_again, "246810");
        click(set, R.id.btn_sure_set);
        waitForToast("支付密码设置成功");
        // The stored value must not contain the plain password.
        assertFalse(UserHelper.getInstance().getUserInfoModel(app()).getPayPasswd().contains("246810"));

        // Once set, the row reads 支付密码管理.
        assertEquals("支付密码管理", text(open(SettingActivity.class).getWindow().getDecorView(), R.id.tv_paid_psw_manager));
        assertTrue(payPasswordAccepted("246810"));
    }

    @Test
    public void aPaymentPasswordIsChangedWithTheOldOne() {
        String phone = newUser();
        // setPayPassword starts from the main screen that newUser left, so it runs before the new
        // login.
        setPayPassword(phone, "135790");
        click(settings(meTab(login(phone))), R.id.line_update_paid_psw);
        click(next(PaidManageActivity.class), R.id.rel_update_paid_psw);
        UpdatePaidPasswordActivity update = next(UpdatePaidPasswordActivity.class);
        // A wrong old password is refused first; the new ones stay typed for the second try.
        type(update, R.id.et_paid_old_psw, "000000");
        type(update, R.id.et_piad_new_psw, "975310");
        type(update, R.id.et_paid_psw_again, "975310");
        click(update, R.id.btn_sure);
        waitForToast("原支付密码不正确");
        type(update, R.id.et_paid_old_psw, "135790");
        click(update, R.id.btn_sure);
        waitForToast("支付密码修改成功");

        // The old password must then fail and the new one pass.
        assertFalse(payPasswordAccepted("135790"));
        assertTrue(payPasswordAccepted("975310"));
    }

    @Test
    public void aForgottenPaymentPasswordIsResetBySms() {
        String phone = newUser();
        setPayPassword(phone, "112233");
        click(settings(meTab(login(phone))), R.id.line_update_paid_psw);
        click(next(PaidManageActivity.class), R.id.rel_forget_paid_psw);
        ForgetPaidPasswordActivity forget = next(ForgetPaidPasswordActivity.class);
        // The last code sent before the request, so newSmsCode waits for the new one.
        String sent = BackendProcess.lastSmsCode(phone);
        type(forget, R.id.et_piad_phone, phone);
        click(forget, R.id.tv_get_code);
        type(forget, R.id.et_piad_code, newSmsCode(phone, sent));
        type(forget, R.id.et_piad_psw, "445566");
        type(forget, R.id.et_paid_psw_again, "445566");
        click(forget, R.id.btn_sure_set);
        waitForToast("支付密码重置成功");

        assertTrue(payPasswordAccepted("445566"));
    }

    @Test
    public void aWrongPaymentPasswordOffersARetryOrAReset() {
        login("13800000001");
        // Starts a 1 yuan store-balance payment and leaves its password dialog open.
        PaidActivity pay = startPayment();
        typePassword("000000");
        // The wrong-password text is matched with its surrounding line breaks, as the dialog shows
        // it.
        waitUntil("the wrong password dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("\n支付密码不正确\n"));
        // 重新输入 leads to a showing dialog that has the keypad's 删除 key.
        clickInDialog("重新输入");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("删除"));
        // The keypad is closed and the payment started again for the second wrong try.
        ShadowDialog.getLatestDialog().dismiss();
        click(pay, R.id.btn_sure_paid);
        typePassword("000000");
        waitUntil("the wrong password dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("忘记密码"));
        // 忘记密码 must open the reset screen.
        clickInDialog("忘记密码");

        next(ForgetPaidPasswordActivity.class);
    }

    @Test
    public void aNewLoginPasswordNeedsTheOldOneAndANewLogin() {
        String phone = newUser();
        click(settings(meTab(next(MainActivity.class, phone))), R.id.line_update_login_psw);
        UpdateLoginPasswordActivity update = next(UpdateLoginPasswordActivity.class);
        // A wrong current password is refused; the new password fields stay filled for the second
        // try.
        type(update, R.id.et_current_password, "654321");
        type(update, R.id.et_new_password, "abcdef1");
        type(update, R.id.et_sure_new_password, "abcdef1");
        click(update, R.id.btn_sure_update);
        waitForToast("当前密码错误");
        type(update, R.id.et_current_password, "123456");
        click(update, R.id.btn_sure_update);

        // After a successful change the app is on the login screen.
        View form = AccountTest.page(next(LoginActivity.class), AccountLoginFragment.class);
        AccountTest.login(form, phone, "123456");
        // The old password no longer logs in; the new one does.
        waitForToast("密码错误");
        AccountTest.login(form, phone, "abcdef1");
        next(MainActivity.class);
    }

    @Test
    public void clearingTheCacheEmptiesIt() {
        MainActivity main = login("13800000001");
        View me = meTab(main);
        // The main screen's pictures go to the cache as they load; the cache is measured once they all have.
        String[] size = {"0.0KB"};
        // The time of the last change of the cache size; one-slot arrays let the lambda update
        // both values between polls.
        long[] changed = {System.currentTimeMillis()};
        waitUntil("the pictures in the cache", () -> {
            String now = GlideCacheUtil.getInstance().getCacheSize();
            if (!now.equals(size[0])) {
                size[0] = now;
                changed[0] = System.currentTimeMillis();
            }
            // Ends only when the size is not 0.0KB and has not changed for 3000 ms, e.g. readings
            // of 0.0KB, then 120KB, then 120KB for three seconds.
            return !"0.0KB".equals(now) && System.currentTimeMillis() - changed[0] > 3000;
        });
        SettingActivity settings = settings(me);
        // Settings must show the size that was last read.
        assertEquals(size[0], text(settings.getWindow().getDecorView(), R.id.tv_cache_size));
        click(settings, R.id.line_clean_cache);
        clickInDialog("确定");

        waitForToast("清理成功");
        assertEquals("0.0KB", text(settings.getWindow().getDecorView(), R.id.tv_cache_size));
        // A new settings screen also reads 0.0KB, so the cache is empty and not just the label.
        assertEquals("0.0KB", text(open(SettingActivity.class).getWindow().getDecorView(), R.id.tv_cache_size));
    }

    @Test
    public void anUpdateCheckTellsThisIsTheNewestVersion() {
        SettingActivity settings = settings(meTab(login("13800000001")));
        click(settings, R.id.line_check_verson);

        waitForToast("你已经是最新版了");
    }

    @Test
    public void logoutReturnsToTheMainScreenLoggedOut() {
        SettingActivity settings = settings(meTab(login("13800000001")));
        click(settings, R.id.btn_exit);
        clickInDialog("确定");

        MainActivity main = next(MainActivity.class);
        assertFalse(UserHelper.getInstance().isLogined());
        // Logout also disconnects the chat client.
        assertFalse(EMClient.getInstance().isConnected());
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        // Tapping 我的 while logged out must open the login screen.
        host.setCurrentTabByTag("我的");
        next(LoginActivity.class);
    }

    @Test
    public void myCollectionsListGoodsCarNewsAndStrategies() {
        View me = meTab(login("13800000001"));
        ViewPager pager = collections(me).findViewById(R.id.viewPager);
        // The pager has three pages: goods, car news and strategies.
        assertEquals(3, pager.getAdapter().getCount());

        waitUntil("the collected goods", () -> texts(pager).contains("壳牌 超凡喜力 全合成机油 5W-40"));
        // Each page loads when it is selected, so its text is awaited after switching.
        pager.setCurrentItem(1);
        waitUntil("the collected car news", () -> texts(pager).contains("新能源汽车冬季续航怎么保"));
        pager.setCurrentItem(2);
        waitUntil("the collected strategies", () -> texts(pager).contains("冬季用车攻略"));
    }

    @Test
    public void aGoodsCollectedOnItsPageIsListedAndRemoved() {
        View me = meTab(next(MainActivity.class, newUser()));
        // The goods page is built directly with goodsId 1003 instead of being reached through the
        // app.
        GoodsDetailActivity goods = Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(app(), GoodsDetailActivity.class).putExtra("goodsId", 1003)).setup().get();
        // The collect box is used only after the web page has loaded a URL.
        waitUntil("the goods", () -> shadowOf((WebView) goods.findViewById(R.id.webview)).getLastLoadedUrl() != null);
        ((CheckBox) goods.findViewById(R.id.cb_collection_normal)).setChecked(true);
        waitForToast("收藏成功");

        ViewPager pager = collections(me).findViewById(R.id.viewPager);
        waitUntil("the collected goods", () -> texts(pager).contains("360 行车记录仪 G300"));
        RecyclerView list = pager.findViewById(R.id.refresh_target);
        // Deletes the first row, which is the only goods a new account has collected.
        list.getChildAt(0).findViewById(R.id.tv_item_delete_btn).performClick();

        waitUntil("the goods removed", () -> !texts(pager).contains("360 行车记录仪 G300"));
        // A reopened collection screen must show its empty tip, so the removal was kept beyond the
        // screen.
        ViewPager again = collections(me).findViewById(R.id.viewPager);
        waitUntil("the empty list", () -> again.findViewById(R.id.ll_tip).getVisibility() == View.VISIBLE);
    }

    /** The SMS code sent to the phone after the one given. */
    static String newSmsCode(String phone, String before) {
        // Waits until the phone's last code exists and differs from before; with before null any
        // code will do, since equals of a non-null code with null is false.
        waitUntil("the SMS code", () -> BackendProcess.lastSmsCode(phone) != null && !BackendProcess.lastSmsCode(phone).equals(before));
        return BackendProcess.lastSmsCode(phone);
    }

    /** Opens the settings from the 我的 tab. */
    static SettingActivity settings(View me) {
        // The settings icon on the 我的 page opens the settings screen.
        me.findViewById(R.id.img_setting).performClick();
        return next(SettingActivity.class);
    }

    static void touch(View view) {
        // A tap: down and up at the same point.
        touch(view, MotionEvent.ACTION_UP);
    }

    /** A touch that ends with the given action: ACTION_UP for a tap, ACTION_CANCEL when a parent takes the gesture. */
    static void touch(View view, int end) {
        // Both events use the same down time and a point (5, 5) inside the view; the end event
        // comes 50 ms later.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, end, 5, 5, 0));
        // Runs main-thread work posted up to one second ahead so the switch's change is done
        // before the caller reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Sets the logged-in account's first payment password through the settings. */
    static void setPayPassword(String phone, String password) {
        // Expects to run right after newUser, since it takes the next MainActivity for that phone.
        SettingActivity settings = settings(meTab(next(MainActivity.class, phone)));
        click(settings, R.id.line_update_paid_psw);
        SetPaidPasswordActivity set = next(SetPaidPasswordActivity.class);
        // The code sent at registration, read before a new one is requested, so newSmsCode waits
        // for the new one.
        String registered = BackendProcess.lastSmsCode(phone);
        type(set, R.id.et_piad_phone, phone);
        click(set, R.id.tv_get_code);
        type(set, R.id.et_paid_code, newSmsCode(phone, registered));
        type(set, R.id.et_piad_psw, password);
        type(set, R.id.et_paid_psw_again, password);
        click(set, R.id.btn_sure_set);
        waitForToast("支付密码设置成功");
    }

    /** A store-balance payment of 1 yuan up to its payment password. */
    static PaidActivity startPayment() {
        // Opens PaidActivity, enters 1 as the amount, picks the balance option and confirms, which
        // leaves the password dialog to the caller.
        PaidActivity pay = open(PaidActivity.class);
        type(pay, R.id.et_jine, "1");
        click(pay, R.id.cb_yue);
        click(pay, R.id.btn_sure_paid);
        return pay;
    }

    static void typePassword(String password) {
        // Each digit is clicked as a key of the latest dialog, e.g. 246810 gives six clicks.
        for (char digit : password.toCharArray()) {
            clickInDialog(String.valueOf(digit));
        }
    }

    /** Whether the store payment takes this payment password (no wrong-password dialog). */
    static boolean payPasswordAccepted(String password) {
        startPayment();
        // The password dialog is taken before typing, since the check may open another dialog.
        Dialog input = ShadowDialog.getLatestDialog();
        typePassword(password);
        // Either answer of the check hides the password dialog.
        waitUntil("the password check", () -> !input.isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // True unless the latest dialog is showing the wrong-password text, so any other outcome
        // counts as accepted.
        return !(dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("\n支付密码不正确\n"));
    }

    /** Logs in with password 123456; the main screen. */
    static MainActivity login(String phone) {
        // All logins use password 123456, so this works only for accounts that still have it.
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        return next(MainActivity.class);
    }

    /** Registers a new account with password 123456 through the registration screen; it is then logged in. */
    static String newUser() {
        // The counter is padded to four digits, e.g. users 7 gives 13913000007.
        String phone = String.format("1391300%04d", ++users);
        register(open(RegistActivity.class), phone);
        return phone;
    }

    /** Opens the 我的 tab; its page. */
    static View meTab(MainActivity main) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        host.setCurrentTabByTag("我的");
        Fragment[] page = new Fragment[1];
        // The page exists only once the tab is selected, so the fragment is awaited until it has a
        // view that is shown.
        waitUntil("the 我的 page", () -> (page[0] = main.getSupportFragmentManager().findFragmentByTag("我的")) != null
                && page[0].getView() != null && page[0].getView().isShown());
        // The 我的 tab must hold a PersonFragment.
        assertTrue(page[0] instanceof PersonFragment);
        return page[0].getView();
    }

    static String text(View root, int id) {
        // Throws if the id is missing in root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the item of a list that shows this text. */
    static void clickItem(RecyclerView list, String text) {
        // Only bound rows are children of the list, so the wait lasts until a row with this text
        // has been laid out.
        waitUntil("the item " + text, () -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (texts(list.getChildAt(i)).contains(text)) {
                    return true;
                }
            }
            return false;
        });
        // Clicks the first matching row, then runs the main looper so the click's posted work is
        // done.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) {
                list.getChildAt(i).performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
    }

    /** Clicks the view that shows this text in the latest dialog. */
    static void clickInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Fails if the latest dialog is closed or has no shown view with this text that handled
        // the click.
        assertTrue(dialog.isShowing());
        assertTrue(clickText(dialog.getWindow().getDecorView(), text));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the view tree for a shown TextView, buttons included, whose text is
     * exactly this one.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.isShown()) {
            // The click's result is returned, so a match with no click listener returns false and
            // the search goes on to its siblings.
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Opens my collections from the 我的 tab. */
    static CollectionActivity collections(View me) {
        // The collection entry on the 我的 page opens the collection screen.
        me.findViewById(R.id.tv_collection).performClick();
        return next(CollectionActivity.class);
    }

    /** The screen the app starts next, once the phone's account has been logged in by newUser. */
    static <T extends Activity> T next(Class<T> type, String phone) {
        // The app must also hold this phone's account as the logged-in one.
        T screen = next(type);
        assertEquals(phone, UserHelper.getInstance().getUserInfoModel(app()).getPhone());
        return screen;
    }

    /** Hands the result that the finished screen set back to the screen that started it. */
    static void returnResult(Activity to, Activity finished) {
        // The finished screen must have called finish, otherwise its result would not be set.
        assertTrue(finished.isFinishing());
        // Its own start intent is passed so the starting screen finds the request it made; the
        // looper then runs the result handling.
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens my profile from the 我的 tab, once it has loaded. */
    static UserInfoActivity userInfo(View me) {
        me.findViewById(R.id.line_update_user_info).performClick();
        UserInfoActivity info = next(UserInfoActivity.class);
        // The profile fills in after opening, so the phone field is awaited until not empty.
        waitUntil("the profile", () -> !text(info.getWindow().getDecorView(), R.id.tv_user_phone_value).isEmpty());
        return info;
    }
}
