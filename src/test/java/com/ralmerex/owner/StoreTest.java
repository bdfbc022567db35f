/*
 * Drives the 门店 (store) tab and the screens it opens, against the backend replacement: a bound
 * owner's store home, switching to another store of the chain, binding a store as a new owner
 * (nearest, scanned, from the list, found by name), registering with a store code, the store's
 * introduction, more, activities, bulletins and cases, counter payment, services by category, and
 * buying packages. Each test reaches the tab through storeTab (log in) or newOwnerStoreTab
 * (register), which set the main field that openStoreTab reads. A screen that finishes with a
 * result is handed back to its caller by returnResult, and lookups by text wait on waitUntil,
 * since pages fill in from backend replies.
 */
package com.ralmerex.owner;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Editable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.business.BusinessScopeActivity;
import com.ralmerex.owner.ui.caseshow.CaseShowActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.login.RegistActivity;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.ui.packagecardproject.BuyStorePackageActivity;
import com.ralmerex.owner.ui.packagecardproject.MyPackageCardProjectActivity;
import com.ralmerex.owner.ui.store.BindStoreDetailActivity;
import com.ralmerex.owner.ui.store.BulletinListActivity;
import com.ralmerex.owner.ui.store.GPSNaviActivity;
import com.ralmerex.owner.ui.store.NoBindStoreDetailActivity;
import com.ralmerex.owner.ui.store.PaidActivity;
import com.ralmerex.owner.ui.store.StoreActivity;
import com.ralmerex.owner.ui.store.StoreListActivity;
import com.ralmerex.owner.ui.store.StoreMoreActivity;
import com.ralmerex.owner.ui.store.StoreSearchActivity;
import com.zxing.library.CaptureActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StoreTest extends AppTestCase {

    /**
     * The current main screen; storeTab, newOwnerStoreTab and some tests set it, and openStoreTab
     * and returnResult calls rely on it, so it must be set before the store tab is opened.
     */
    private MainActivity main;

    @Before
    public void grantCameraAndCalls() {
        // Runs before each test, so scanning and the call buttons go ahead without a permission
        // request.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
    }

    @Test
    public void theStoreTabShowsMyStoresHome() {
        View tab = storeTab("13800000001");
        // The name comes from a backend reply, so it is waited for; a direct check right after
        // opening the tab could see an empty field.
        waitUntil("the store's name", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_store_name)));
        waitUntil("the newest bulletin", () -> texts(tab).contains("元旦营业时间调整"));
        waitUntil("the packages", () -> texts(tab.findViewById(R.id.rv_store_package)).equals(Arrays.asList("洗车年卡", "小保养套餐", "新人体验卡", "精洗打蜡卡")));
        View packageRow = itemWithText(tab.findViewById(R.id.rv_store_package), "洗车年卡").findViewById(R.id.rel);
        // The package name must start exactly at the row's left padding, with nothing placed in
        // front of it.
        assertEquals(packageRow.getPaddingLeft(), packageRow.findViewById(R.id.tv_package_name).getLeft());
        ViewGroup bannerDots = tab.findViewById(R.id.img_store_view).findViewById(R.id.viewGroup);
        // One indicator dot per banner; three are expected.
        waitUntil("the banners", () -> bannerDots.getChildCount() == 3);
        assertTrue(tab.findViewById(R.id.img_store_view).findViewById(R.id.adv_pager).isShown());
        waitUntil("the recommended goods", () -> texts(tab).contains("龟牌 冬季玻璃水 -25℃") && texts(tab).contains("壳牌 喜力 半合成机油 4L"));
    }

    @Test
    public void iSwitchToAnotherStoreOfMyChain() {
        View tab = storeTab("13800000001");
        waitUntil("the store's home", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_store_name)) && texts(tab).contains("元旦营业时间调整"));
        waitUntil("the chain's stores", () -> {
            // The click sits inside the wait and is repeated on each check until a showing popup
            // appears.
            tab.findViewById(R.id.line_home_popupwindow).performClick();
            PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
            return popup != null && popup.isShowing();
        });
        View stores = shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.poprecyclerView);
        waitUntil("the chain's stores", () -> texts(stores).equals(Arrays.asList("城西汽车服务中心", "城西汽车服务中心(滨江店)")));
        itemWithText(stores, "城西汽车服务中心(滨江店)").performClick();

        // Picking a store closes the popup and renames the tab at once, before any reply is waited
        // for.
        assertTrue(!shadowOf(app()).getLatestPopupWindow().isShowing());
        assertEquals("城西汽车服务中心(滨江店)", text(tab, R.id.tv_store_name));
        waitUntil("that store's bulletins", () -> texts(tab).contains("滨江店精洗预约开放"));
        tab.findViewById(R.id.ll_store_more).performClick();
        itemWithText(next(StoreMoreActivity.class).findViewById(R.id.rv_store_more), "门店简介").performClick();
        BindStoreDetailActivity intro = next(BindStoreDetailActivity.class);
        waitUntil("that store's info", () -> "城西汽车服务中心(滨江店)".equals(text(intro, R.id.tv_title_company_name)));
    }

    @Test
    public void aNewOwnerBindsTheNearestStoreFromTheStoreTab() {
        View tab = newOwnerStoreTab("13900001001");
        waitUntil("the nearest store", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_unbind_store_name)));
        // Only the whole kilometres are fixed: "距离 3.42km" matches, while "距离 4.1km" or "距离 3km"
        // do not.
        assertTrue(text(tab, R.id.tv_distance), text(tab, R.id.tv_distance).matches("距离 3\\.\\d+km"));

        tab.findViewById(R.id.ll_bind_store).performClick();
        confirmDialog();
        waitForToast("绑定成功");
        waitUntil("the store's home", () -> tab.findViewById(R.id.ll_bind_view).isShown() && texts(tab).contains("元旦营业时间调整"));

        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), "13900001001", "123456");
        next(MainActivity.class);
        // A second login reloads the owner's info, which must now name store 1001 as bound.
        assertEquals(1001, UserHelper.getInstance().getOwnerInfoModel(app()).getBindStoreId());
    }

    @Test
    public void aScannedStoreOpensItsDetailWhereItIsCalledNavigatedToAndBound() {
        View tab = newOwnerStoreTab("13900001002");
        waitUntil("the nearest store", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_unbind_store_name)));
        tab.findViewById(R.id.img_unbind_scan).performClick();
        scan(main, "http://api.carowner.example/store?storeId=1002");

        NoBindStoreDetailActivity detail = next(NoBindStoreDetailActivity.class);
        assertEquals("城东汽车养护店", text(detail, R.id.tv_title_company_name));
        assertEquals("地址: 杭州市江干区新塘路66号", text(detail, R.id.tv_store_adress));
        click(detail, R.id.img_store_number);
        confirmDialog();
        // The call intent is taken from the started activities rather than through next, and must
        // be ACTION_CALL with the store's tel: number.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057188001002", call.getDataString());
        click(detail, R.id.img_navigation);
        GPSNaviActivity navi = next(GPSNaviActivity.class);
        waitUntil("the route", () -> text(navi, R.id.tv_navi_info).startsWith("驾车约5."));

        click(detail, R.id.floatinImgBtn);
        confirmDialog();
        waitForToast("绑定成功");
        // The detail screen finished with its result; handing it to the main screen is what makes
        // the tab switch to the bound store's home.
        returnResult(main, detail);
        waitUntil("the store's home", () -> tab.findViewById(R.id.ll_bind_view).isShown() && texts(tab).contains("钣金喷漆九折"));
    }

    @Test
    public void aScanThatNamesNoStoreIsRefused() {
        View tab = newOwnerStoreTab("13900001003");
        waitUntil("the nearest store", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_unbind_store_name)));
        tab.findViewById(R.id.img_unbind_scan).performClick();
        // An unknown store id and a text that is no store code are refused with different toasts.
        scan(main, "http://api.carowner.example/store?storeId=9999");
        waitForToast("门店不存在");
        tab.findViewById(R.id.img_unbind_scan).performClick();
        scan(main, "hello");
        waitForToast("请扫描好店长Pro门店二维码");
    }

    @Test
    public void registeringWithAScannedStoreCodeOpensThatStoresHome() {
        String phone = "13900001004";
        RegistActivity regist = open(RegistActivity.class);
        click(regist, R.id.img_saoyisao);
        scan(regist, "http://api.carowner.example/store?storeId=1003");
        // The scanned store id fills the service-number field before registering.
        assertEquals("1003", text(regist, R.id.et_regist_fuwuhao));
        register(regist, phone);

        main = next(MainActivity.class);
        View tab = openStoreTab();
        waitUntil("the store's home", () -> "城西汽车服务中心(滨江店)".equals(text(tab, R.id.tv_store_name)) && texts(tab).contains("滨江店精洗预约开放"));
    }

    @Test
    public void aLoggedOutOwnerIsSentToLogInOrRegisterThenBindsTheStore() {
        main = laterStart();
        View tab = openStoreTab();
        waitUntil("the nearest store", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_unbind_store_name)));
        assertTrue(tab.findViewById(R.id.rl_no_login_tip).isShown());
        tab.findViewById(R.id.ll_bind_store).performClick();
        // From the login page the owner follows its register link instead of logging in.
        AccountTest.page(next(LoginActivity.class), AccountLoginFragment.class).findViewById(R.id.tv_now_regist).performClick();
        register(next(RegistActivity.class), "13900001009");

        main = next(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        // After registering, the new main screen is expected to open on the 门店 tab by itself.
        waitUntil("the store tab", () -> "门店".equals(host.getCurrentTabTag()));
        View storeTab = openStoreTab();
        // The bind question appears without any click, so the test waits for a showing dialog
        // before confirming it.
        waitUntil("the bind question", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        confirmDialog();
        waitForToast("绑定成功");
        waitUntil("the store's home", () -> "城西汽车服务中心".equals(text(storeTab, R.id.tv_store_name)) && texts(storeTab).contains("元旦营业时间调整"));
    }

    @Test
    public void registeringRefusesAScanThatIsNoStoreCodeAndAnUnknownStore() {
        RegistActivity regist = open(RegistActivity.class);
        click(regist, R.id.img_saoyisao);
        scan(regist, "hello");
        waitForToast("请扫描好店长Pro门店二维码");
        click(regist, R.id.img_saoyisao);
        scan(regist, "http://api.carowner.example/store?storeId=9999");
        register(regist, "13900001008");
        waitForToast("门店服务号不存在");
        // The refused registration leaves the screen open.
        assertTrue(!regist.isFinishing());
    }

    @Test
    public void aNearbyStoreIsBoundFromTheStoreList() {
        View tab = newOwnerStoreTab("13900001005");
        waitUntil("the nearest store", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_unbind_store_name)));
        tab.findViewById(R.id.tv_enter_near_store).performClick();

        StoreListActivity list = next(StoreListActivity.class);
        itemWithText(list.findViewById(R.id.rv_store_list), "城西汽车服务中心(滨江店)").performClick();
        assertEquals("城西汽车服务中心(滨江店)", text(next(NoBindStoreDetailActivity.class), R.id.tv_title_company_name));
        View row = itemWithText(list.findViewById(R.id.rv_store_list), "城东汽车养护店");
        assertTrue(texts(list.findViewById(R.id.rv_store_list)).toString(),
                texts(list.findViewById(R.id.rv_store_list)).indexOf("城西汽车服务中心") < texts(list.findViewById(R.id.rv_store_list)).indexOf("城东汽车养护店"));
        row.findViewById(R.id.ll_bind_store).performClick();
        confirmDialog();
        waitForToast("绑定成功");
        // Binding from a list row finishes the list, whose result then reaches the main screen.
        assertTrue(list.isFinishing());
        returnResult(main, list);
        waitUntil("the store's home", () -> "城东汽车养护店".equals(text(tab, R.id.tv_store_name)) && texts(tab).contains("钣金喷漆九折"));
    }

    @Test
    public void aStoreFoundByNameIsBound() {
        View tab = newOwnerStoreTab("13900001006");
        waitUntil("the nearest store", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_unbind_store_name)));
        tab.findViewById(R.id.tv_enter_near_store).performClick();
        StoreListActivity list = next(StoreListActivity.class);
        click(list, R.id.ll_search_store_name);

        StoreSearchActivity search = next(StoreSearchActivity.class);
        // Enter on an empty field is refused with a toast before any search is run.
        search.findViewById(R.id.et_store_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitForToast("输入的内容不能为空");
        type(search, R.id.et_store_search, "滨江");
        search.findViewById(R.id.et_store_search).dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        View results = search.findViewById(R.id.recyclerView);
        waitUntil("the store found", () -> texts(results).contains("城西汽车服务中心(滨江店)"));
        // The search narrows the results: the other store must not be listed.
        assertTrue(texts(results).toString(), !texts(results).contains("城东汽车养护店"));
        itemWithText(results, "城西汽车服务中心(滨江店)").findViewById(R.id.ll_bind_store).performClick();
        confirmDialog();
        waitForToast("绑定成功");
        // Results go back in stack order: search to list first, then list to the main screen.
        returnResult(list, search);
        returnResult(main, list);
        waitUntil("the store's home", () -> "城西汽车服务中心(滨江店)".equals(text(tab, R.id.tv_store_name)));
    }

    @Test
    public void myStoresIntroductionShowsItsInfoCallsItAndNavigatesThere() {
        StoreMoreActivity more = storeMore();
        itemWithText(more.findViewById(R.id.rv_store_more), "门店简介").performClick();

        BindStoreDetailActivity intro = next(BindStoreDetailActivity.class);
        waitUntil("the store's info", () -> "城西汽车服务中心".equals(text(intro, R.id.tv_title_company_name)));
        assertEquals("洗车、保养、美容、轮胎一站式服务", text(intro, R.id.tv_store_describe));
        assertEquals("电话: 057188001001", text(intro, R.id.tv_store_number));
        assertEquals("地址: 杭州市西湖区文一西路88号", text(intro, R.id.tv_store_adress));
        click(intro, R.id.img_store_number);
        confirmDialog();
        assertEquals("tel:057188001001", shadowOf(app()).getNextStartedActivity().getDataString());
        click(intro, R.id.img_navigation);
        GPSNaviActivity navi = next(GPSNaviActivity.class);
        waitUntil("the route", () -> text(navi, R.id.tv_navi_info).startsWith("驾车约3."));
    }

    @Test
    public void theMoreScreenShowsTheWifiPasswordCallsTheStoreAndNavigatesThere() {
        StoreMoreActivity more = storeMore();
        View grid = more.findViewById(R.id.rv_store_more);
        // The grid's items read this field; clicking them before it is loaded would have nothing
        // to show.
        waitUntil("the store's info", () -> ReflectionHelpers.getField(more, "infoModel") != null);
        itemWithText(grid, "WIFI密码").performClick();
        assertEquals(Arrays.asList("嘻嘻!被你发现了,尽情享用吧!", "账号一store1001\n密码一12345678", "好的"),
                texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));

        itemWithText(grid, "一键拨号").performClick();
        assertEquals("门店客服:057188001001", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).get(0));
        confirmDialog();
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057188001001", call.getDataString());

        itemWithText(grid, "导航去店").performClick();
        GPSNaviActivity navi = next(GPSNaviActivity.class);
        waitUntil("the route", () -> text(navi, R.id.tv_navi_info).startsWith("驾车约3."));
    }

    @Test
    public void myStoresActivitiesAreListedNewestFirstAndOpen() {
        StoreMoreActivity more = storeMore();
        itemWithText(more.findViewById(R.id.rv_store_more), "门店活动").performClick();

        StoreActivity activities = next(StoreActivity.class);
        View list = activities.findViewById(R.id.easy_recycleview);
        waitUntil("the activities", () -> texts(list).contains("冬季免费检测"));
        // Smaller index means higher in the list, and the activity of the other store (滨江店) must
        // not appear.
        assertTrue(texts(list).toString(), texts(list).indexOf("会员日洗车五折") < texts(list).indexOf("冬季免费检测"));
        assertTrue(!texts(list).contains("滨江店开业送精洗"));
        itemWithText(list, "冬季免费检测").performClick();

        InformationDetailActivity detail = next(InformationDetailActivity.class);
        assertEquals("活动详情", detail.getToolbarTitle().getText().toString());
        assertTrue(webPage(detail).contains("冬季到店免费检测电瓶、轮胎和防冻液。"));
    }

    @Test
    public void myStoresBulletinsAreListedAndRead() {
        View tab = storeTab("13800000001");
        waitUntil("the bulletins", () -> texts(tab).contains("元旦营业时间调整"));
        tab.findViewById(R.id.ll_store_title).performClick();

        BulletinListActivity bulletins = next(BulletinListActivity.class);
        View list = bulletins.findViewById(R.id.recyclerView);
        waitUntil("the bulletins", () -> texts(list).contains("城西店开业公告"));
        // Only the first four rows are compared, in this order.
        assertEquals(Arrays.asList("元旦营业时间调整", "每周三会员日洗车五折", "冬季保养套餐上线", "城西店开业公告"), texts(list).subList(0, 4));
        itemWithText(list, "冬季保养套餐上线").performClick();
        ProjectDetailsWebviewActivity page = next(ProjectDetailsWebviewActivity.class);
        assertEquals("公告", page.getToolbarTitle().getText().toString());
        assertTrue(webPage(page).contains("冬季保养套餐含机油、机滤和全车检查，到店即可办理。"));
    }

    @Test
    public void aBulletinOpensFromTheStoreTabsMarquee() {
        View tab = storeTab("13800000001");
        waitUntil("the bulletins", () -> texts(tab).contains("元旦营业时间调整"));
        // The marquee item is found by its text and clicked directly.
        find(tab, "元旦营业时间调整").performClick();

        ProjectDetailsWebviewActivity page = next(ProjectDetailsWebviewActivity.class);
        assertTrue(webPage(page).contains("元旦当天营业时间为09:00至17:00。"));
    }

    @Test
    public void myStoresCasesAreListedLikedOnceAndRead() {
        StoreMoreActivity more = storeMore();
        itemWithText(more.findViewById(R.id.rv_store_more), "案例").performClick();
        CaseShowActivity cases = next(CaseShowActivity.class);
        View list = cases.findViewById(R.id.easy_recycleview);
        waitUntil("the cases", () -> titles(list).contains("奥迪A4L全车镀晶"));
        assertEquals(Arrays.asList("奥迪A4L全车镀晶", "大众朗逸更换刹车片"), titles(list).subList(0, 2));
        assertTrue(!texts(list).contains("丰田凯美瑞四轮定位"));
        View row = itemWithText(list, "奥迪A4L全车镀晶");
        assertEquals("点赞", text(row, R.id.tv_like));
        row.findViewById(R.id.line_like).performClick();
        waitUntil("the like", () -> "已赞".equals(text(row, R.id.tv_like)));
        // Rebinds the rows, so the liked state must also survive a fresh bind, not only in the
        // clicked view.
        rows(list).getAdapter().notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("已赞", text(itemWithText(list, "奥迪A4L全车镀晶"), R.id.tv_like));

        // A new case screen loads the list again, so its liked state must come from the backend.
        CaseShowActivity again = open(CaseShowActivity.class);
        waitUntil("the cases", () -> titles(again.findViewById(R.id.easy_recycleview)).contains("奥迪A4L全车镀晶"));
        View liked = itemWithText(again.findViewById(R.id.easy_recycleview), "奥迪A4L全车镀晶");
        assertEquals("已赞", text(liked, R.id.tv_like));
        liked.performClick();
        InformationDetailActivity detail = next(InformationDetailActivity.class);
        assertEquals("案例展示详情", detail.getToolbarTitle().getText().toString());
        assertTrue(webPage(detail).contains("全车抛光后镀晶，漆面亮度明显提升。"));
    }

    @Test
    public void iPayMyStoreAtTheCounterFromMyBalance() {
        PaidActivity paid = counter();
        double before = balance(paid);
        // Pays 12.5 from the balance; a new payment screen then shows the balance reduced by that
        // much, so 100.00 would become 87.50, within 0.001.
        type(paid, R.id.et_jine, "12.5");
        click(paid, R.id.cb_yue);
        assertTrue(((CheckBox) paid.findViewById(R.id.cb_yue)).isChecked());
        click(paid, R.id.btn_sure_paid);
        enterPassword("123456");
        waitForToast("付款成功");
        assertTrue(paid.isFinishing());

        assertEquals(before - 12.5, balanceOfNewScreen(), 0.001);
    }

    @Test
    public void theCounterAmountIsTypedOverASelectionAndKeepsOnePoint() {
        PaidActivity paid = counter();
        type(paid, R.id.et_jine, "12");
        Editable amount = ((EditText) paid.findViewById(R.id.et_jine)).getText();
        // Replacing characters 0 to 2 of "12" with "3" leaves "3"; appending ".2" gives "3.2"; the
        // final "3.2" shows that appending "1.5", which would add a second point, changed nothing.
        amount.replace(0, 2, "3");
        amount.append(".2");
        amount.append("1.5");
        assertEquals("3.2", amount.toString());
    }

    @Test
    public void counterPaymentRefusesNoAmountAWrongPasswordAndReportsAFailedAlipay() {
        PaidActivity paid = counter();
        double before = balance(paid);
        // Paying with no amount is refused with a toast.
        click(paid, R.id.btn_sure_paid);
        waitForToast("请输入付款金额");

        type(paid, R.id.et_jine, "8");
        click(paid, R.id.cb_yue);
        click(paid, R.id.btn_sure_paid);
        enterPassword("654321");
        // A wrong password brings a dialog whose text, with its surrounding newlines, is matched
        // exactly.
        waitUntil("the wrong password dialog", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("\n支付密码不正确\n"));

        type(paid, R.id.et_jine, "9");
        // Checks which method is selected before the Alipay attempt, which must fail with a toast.
        assertTrue(((CheckBox) paid.findViewById(R.id.cb_zhifubao)).isChecked());
        click(paid, R.id.cb_zhifubao);
        click(paid, R.id.btn_sure_paid);
        waitForToast("支付失败");
        assertTrue(!paid.isFinishing());
        // None of the refused or failed attempts may have changed the balance.
        assertEquals(before, balanceOfNewScreen(), 0.001);
    }

    @Test
    public void myStoresServicesAreBrowsedByCategoryAndOpen() {
        StoreMoreActivity more = storeMore();
        itemWithText(more.findViewById(R.id.rv_store_more), "业务范围").performClick();
        BusinessScopeActivity scope = next(BusinessScopeActivity.class);
        TabLayout tabs = scope.findViewById(R.id.tl_business);
        waitUntil("the categories", () -> tabs.getTabCount() == 4);
        // The tab texts, in order, are the category names.
        assertEquals(Arrays.asList("所有分类", "洗车美容", "保养维修", "轮胎服务"), texts(tabs));
        View all = page(scope, 0);
        waitUntil("all services", () -> texts(all).contains("精致洗车") && texts(all).contains("小保养"));

        tabs.getTabAt(2).select();
        View care = page(scope, 2);
        waitUntil("the upkeep services", () -> texts(care).contains("小保养") && texts(care).contains("空调清洗"));
        assertTrue(!texts(care).contains("精致洗车"));
        itemWithText(care.findViewById(R.id.rv_child_cate), "空调").performClick();
        // Picking the child category filters the content list, so an upkeep item outside it (小保养)
        // disappears.
        waitUntil("the air-conditioning services", () -> !texts(care.findViewById(R.id.rv_content)).contains("小保养"));
        itemWithText(care.findViewById(R.id.rv_content), "空调清洗").performClick();

        ProjectDetailsWebviewActivity detail = next(ProjectDetailsWebviewActivity.class);
        assertEquals("服务详情", detail.getToolbarTitle().getText().toString());
        assertTrue(webPage(detail).contains("蒸发箱泡沫清洗与杀菌"));
    }

    @Test
    public void aZeroPricePackageIsTakenFromTheStoreTabAndAnyOtherOpensItsPurchase() {
        String phone = "13900001007";
        RegistActivity regist = open(RegistActivity.class);
        type(regist, R.id.et_regist_fuwuhao, "057188001003");
        register(regist, phone);
        main = next(MainActivity.class);
        View tab = openStoreTab();
        View packages = tab.findViewById(R.id.rv_store_package);
        itemWithText(packages, "滨江店免费检测").findViewById(R.id.rel).performClick();
        // The zero-price package shows 0.00 once its card opens; buying it asks for confirmation
        // and gives it at once.
        waitUntil("the package's card", () -> texts(packages).contains("0.00"));
        itemWithText(packages, "0.00").findViewById(R.id.tv_buy).performClick();
        confirmDialog();
        waitForToast("购买该套餐成功");
        MyPackageCardProjectActivity mine = open(MyPackageCardProjectActivity.class);
        waitUntil("my package", () -> texts(mine.getWindow().getDecorView()).contains("滨江店免费检测"));

        itemWithText(packages, "滨江店洗车10次卡").findViewById(R.id.rel).performClick();
        itemWithText(packages, "200.00").findViewById(R.id.tv_buy).performClick();
        BuyStorePackageActivity buy = next(BuyStorePackageActivity.class);
        // A priced package opens the purchase screen with its price passed as totalPrice.
        assertEquals(200.0, buy.getIntent().getDoubleExtra("totalPrice", 0), 0.001);
    }

    /** 13800000001's store tab, then 更多. */
    private StoreMoreActivity storeMore() {
        View tab = storeTab("13800000001");
        waitUntil("the store's home", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_store_name)));
        tab.findViewById(R.id.ll_store_more).performClick();
        return next(StoreMoreActivity.class);
    }

    /** 13800000001's store tab, then 买单, with the balance shown. */
    private PaidActivity counter() {
        View tab = storeTab("13800000001");
        waitUntil("the store's home", () -> "城西汽车服务中心".equals(text(tab, R.id.tv_store_name)));
        tab.findViewById(R.id.ll_store_payment).performClick();
        PaidActivity paid = next(PaidActivity.class);
        // A positive balance shows the payment screen has received its reply; before that the text
        // does not parse.
        waitUntil("the balance", () -> balance(paid) > 0);
        return paid;
    }

    /** The balance a counter payment screen opened now shows (above 0 at 13800000001's store). */
    private static double balanceOfNewScreen() {
        // A freshly opened screen, so the balance shown is the one now held by the backend, not a
        // value left on an older screen.
        PaidActivity paid = open(PaidActivity.class);
        waitUntil("the balance", () -> balance(paid) > 0);
        return balance(paid);
    }

    private static double balance(PaidActivity paid) {
        // The first character of the text precedes the number and is dropped before parsing.
        return Double.parseDouble(text(paid, R.id.tv_use_yue).substring(1));
    }

    /** Types the payment password on the password dialog's keys. */
    private static void enterPassword(String password) {
        View keyboard = ShadowDialog.getLatestDialog().findViewById(R.id.ll_pwd_keyboard);
        for (char digit : password.toCharArray()) {
            // Each digit is pressed by finding the key that shows it.
            find(keyboard, String.valueOf(digit)).performClick();
        }
        // Lets the dialog handle the last key before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page that the screen's WebView loads (its URL and the form it posts), as the backend answers it. */
    private static String webPage(Activity screen) {
        try {
            String url;
            String form;
            // The URL and form come from the intent extra when the screen got one; otherwise from
            // the screen's url and postDate fields.
            WebViewRequestParam param = (WebViewRequestParam) screen.getIntent().getSerializableExtra("czy_ownertransmission_content");
            if (param != null) {
                url = param.getUrl();
                form = param.getParams();
            } else {
                // A screen with neither the extra nor these fields throws here, which ends as an
                // AssertionError.
                java.lang.reflect.Field urlField = screen.getClass().getDeclaredField("url");
                java.lang.reflect.Field formField = screen.getClass().getDeclaredField("postDate");
                urlField.setAccessible(true);
                formField.setAccessible(true);
                url = (String) urlField.get(screen);
                form = (String) formField.get(screen);
            }
            // Posts the form to the URL directly, as the WebView would, so the page is checked
            // without rendering it.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
                // A delimiter of \A makes next() return the whole body in one piece.
                return in.useDelimiter("\\A").next();
            }
        } catch (Exception e) {
            // Any network or reflection failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** The page of a business-scope tab. */
    private static View page(BusinessScopeActivity scope, int index) {
        ViewPager pager = scope.findViewById(R.id.view_pager_business);
        Fragment[] page = new Fragment[1];
        // The lambda stores the fragment in the array so it can be returned after the wait.
        waitUntil("page " + index, () -> (page[0] = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index)).getView() != null);
        return page[0].getView();
    }

    /** The titles of the case rows, from the top of the list. */
    private static List<String> titles(View list) {
        // Scrolls to the top and lets layout run, so the first rows are bound before their texts
        // are read.
        rows(list).scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        List<String> titles = new ArrayList<>();
        for (String text : texts(list)) {
            // A text counts as a title only if the first view found showing it is a case title
            // view.
            if (find(list, text).getId() == R.id.tv_case_show_title) {
                titles.add(text);
            }
        }
        return titles;
    }

    /** Logs in and opens the 门店 tab; its page. */
    private View storeTab(String phone) {
        // Logs in with the password shared by the test accounts; the main screen reached becomes
        // main.
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        main = next(MainActivity.class);
        return openStoreTab();
    }

    /** Registers a new account, which lands on the main screen, and opens the 门店 tab. */
    private View newOwnerStoreTab(String phone) {
        register(open(RegistActivity.class), phone);
        main = next(MainActivity.class);
        return openStoreTab();
    }

    private View openStoreTab() {
        return MallGoodsTest.page(main, "门店");
    }


    /** The scanner that the caller opened reads this text and hands it back. */
    private static void scan(Activity caller, String code) {
        // The scanner's manual input field stands in for the camera: the code is typed and
        // confirmed.
        CaptureActivity capture = next(CaptureActivity.class);
        type(capture, R.id.zxing_scan_input, code);
        click(capture, R.id.zxing_scan_confirm);
        returnResult(caller, capture);
    }

    /** Hands a finished screen's result back to the screen that started it. */
    private static void returnResult(Activity caller, Activity finished) {
        // Only a screen that has finished has a result to hand back.
        assertTrue(finished.isFinishing());
        // Passes the finished screen's own intent, result code and data to the caller's
        // onActivityResult.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Runs the work the result posts on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Presses the dialog's positive button, then lets what it starts run.
        dialog.findViewById(R.id.btn_pos).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The list row (a child of the list's RecyclerView) that shows this text. */
    private static View itemWithText(View list, String text) {
        waitUntil(text + " in the list", () -> texts(list).contains(text));
        // Climbs from the view with the text until reaching a direct child of a RecyclerView,
        // which is the row.
        for (View view = find(list, text); view != null; view = (View) view.getParent()) {
            if (view.getParent() instanceof android.support.v7.widget.RecyclerView) {
                return view;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    private static View find(View view, String text) {
        // Depth-first, parent before children, so the first matching view in layout order wins;
        // null when none shows the text.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
