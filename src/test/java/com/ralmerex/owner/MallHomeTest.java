/*
 * Drives the car owner app's mall home, discovery tab, articles, promotion web pages, lucky draw,
 * flash sale and price comparison screens end to end under Robolectric, checking what each screen
 * shows and which screen it starts next. Most tests log in through the login screen, switch the
 * main screen's tab host to a tab, and wait for the page's content before clicking on it. Web
 * pages are never rendered: their HTML is fetched straight from the backend with fetch, a link is
 * cut out of it with link, and that URL is handed to the screen's own WebViewClient through
 * intercept or override so the app's routing runs. Counts from BackendProcess.answered, read
 * before and after an action, show that a request went out. Several tests depend on the accounts
 * differing, for example one phone having a default car and another having none.
 */
package com.ralmerex.owner;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calrilor.adapter.RecyclerArrayAdapter;
import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.HotCarProductEntity;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.ui.AdvertisingActivity;
import com.ralmerex.owner.ui.HotCarProductActivity;
import com.ralmerex.owner.ui.LuckDrawWebviewActivity;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.NewWebViewActivity;
import com.ralmerex.owner.ui.SplashActivity;
import com.ralmerex.owner.ui.WebViewActivity;
import com.ralmerex.owner.ui.archive.CarDossierActivity;
import com.ralmerex.owner.ui.coupons.CouponsActivity;
import com.ralmerex.owner.ui.garage.PickBrandActivity;
import com.ralmerex.owner.ui.headline.HeadLineActivity;
import com.ralmerex.owner.ui.hotshop.GoodsDetailActivity;
import com.ralmerex.owner.ui.hotshop.GoodsListActivity;
import com.ralmerex.owner.ui.information.InformationDetailActivity;
import com.ralmerex.owner.ui.information.PriceRatioDetailActivity;
import com.ralmerex.owner.ui.information.RecommendActivityListActivity;
import com.ralmerex.owner.ui.information.StrategyActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.login.RegistActivity;
import com.ralmerex.owner.ui.order.OrderActivity;
import com.ralmerex.owner.ui.parity.ParityActivity;
import com.ralmerex.owner.ui.seckill.SecKillActivity;
import com.ralmerex.owner.utils.PhoneUtils;
import com.ralmerex.owner.utils.SharedPreferencesUtils;
import com.ralmerex.owner.widget.SplashView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The helpers open, next, waitUntil, texts, click, app, tabTitles, waitForToast, shareWith and
 * register come from AppTestCase; the private helpers at the bottom build on them.
 */
public class MallHomeTest extends AppTestCase {

    @Test
    public void theMallHomeShowsTheHeadlineZonesStrategiesAndSpecialZones() {
        View home = mallHome("13800000001");

        // The headline is the first thing waited for, and the three zone labels after it are
        // asserted with no wait of their own, so they must already be showing once the headline
        // is.
        waitUntil("the headline", () -> text(home, R.id.tv_ds_head_line).equals("天天爱车商城全新上线"));
        assertEquals("转盘抽奖", text(home, R.id.tv_ferris_wheel));
        assertEquals("一口价", text(home, R.id.tv_price_ratio));
        assertEquals("比价更放心", text(home, R.id.tv_price_ratio_sub));
        // One wait covers texts that come from several lists: hot categories, strategies and
        // special zones.
        waitUntil("the hot categories, strategies and special zones", () -> texts(home).containsAll(Arrays.asList("轿车轮胎", "行车记录仪", "冬季用车攻略", "轮胎", "新品专区")));
        // A zone that is switched off on the backend must not appear anywhere on the page.
        assertFalse(texts(home).contains("已停用专区"));
        View banner = home.findViewById(R.id.icv_shopping_banner);
        assertTrue(banner.findViewById(R.id.adv_pager).isShown());
        // The indicator row is hidden even though it holds seven children.
        assertFalse(banner.findViewById(R.id.viewGroup).isShown());
        assertEquals(7, ((ViewGroup) banner.findViewById(R.id.viewGroup)).getChildCount());
        ((ViewGroup) banner.findViewById(R.id.adv_pager)).getChildAt(0).performClick();
        assertEquals("转盘抽奖", param(next(LuckDrawWebviewActivity.class)).getTitle());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void hotRecommendationsShowTheirLoadedPictures() {
        View home = mallHome("13800000001");
        waitUntil("a hot recommendation's picture", () -> {
            ImageView picture = home.findViewById(R.id.iv_category_img);
            // A non-null drawable is not enough; the wait lasts until the drawable's class has the
            // simple name ReusableBitmapDrawable.
            return picture != null && picture.getDrawable() != null && picture.getDrawable().getClass().getSimpleName().equals("ReusableBitmapDrawable");
        });
    }

    @Test
    public void aHeadlineOpensFromTheMallHomeAndShowsItsArticle() {
        View home = mallHome("13800000001");
        // Only a non-empty headline is needed here, not its exact text.
        waitUntil("the headline", () -> text(home, R.id.tv_ds_head_line).length() > 0);
        home.findViewById(R.id.ll_ds_head_line).performClick();

        HeadLineActivity headlines = next(HeadLineActivity.class);
        RecyclerView list = recycler(headlines.getWindow().getDecorView());
        // The first row is only looked up to show the list loaded; the second one is clicked.
        item(list, "双十一养车狂欢节开始啦");
        item(list, "门店洗车服务升级").performClick();

        InformationDetailActivity detail = next(InformationDetailActivity.class);
        assertEquals("天天爱车头条详情", detail.getToolbarTitle().getText().toString());
        // The article body is fetched from the backend with the infoId the detail screen was
        // started with, because the WebView does not render it.
        assertTrue(fetch("http://api.carowner.example/own/info/infoContent", "infoId=" + detail.getIntent().getIntExtra("infoId", 0))
                .contains("合作门店洗车服务全面升级"));
    }

    @Test
    public void theLaunchAdOpensItsPromotionAndThenTheMainScreen() {
        // Seeds the stored version code with the current one before the splash screen opens.
        SharedPreferencesUtils.setParam(app(), "czy_owner_sp_file_version_code", PhoneUtils.getVersionCode(app()));
        open(SplashActivity.class);
        // A non-empty advertisement key in the preferences shows the splash has stored the ad
        // config.
        waitUntil("the advertisement config", () -> !"".equals(SharedPreferencesUtils.getParam(app(), "czy_owner_sp_file_advertisement_key", "")));
        // Moves the main looper's clock two seconds on, so work the splash posted with a delay
        // runs before next looks for the ad screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        AdvertisingActivity ad = next(AdvertisingActivity.class);
        // A one-element array lets the lambda hand the found view back out, since a lambda cannot
        // assign a local variable.
        View[] splash = new View[1];
        waitUntil("the ad", () -> (splash[0] = splashImage(ad.getWindow().getDecorView())) != null);
        splash[0].performClick();

        WebViewActivity promotion = next(WebViewActivity.class);
        assertEquals("新车主保养特惠", promotion.getToolbarTitle().getText().toString());
        assertTrue(fetch(param(promotion).getUrl(), null).contains("机油比价：商城一口价更实惠"));
        // Returns RESULT_OK to the ad screen for the activity it started for a result; after that
        // the ad screen must go on to MainActivity.
        shadowOf(ad).receiveResult(shadowOf(ad).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        next(MainActivity.class);
    }

    @Test
    public void theMallHomeOffersToAddACarOrShowsMyCar() {
        // This account has no default car, so the entry offers to add one.
        View home = mallHome("13800000003");
        waitUntil("the car entry", () -> text(home, R.id.tv_add_car).equals("添加我的爱车"));
        home.findViewById(R.id.ll_add_car).performClick();

        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(PickBrandActivity.class.getName(), started.getComponent().getClassName());
        // The -1 default makes the assert fail if the start_flag extra is missing altogether.
        assertEquals(0, started.getIntExtra("start_flag", -1));

        // A second login with an account that has a car; the wait needs both the default car
        // loaded and its licence number shown.
        View mine = mallHome("13800000001");
        waitUntil("my car", () -> UserHelper.getInstance().getDefaultCar() != null
                && text(mine, R.id.tv_add_car).equals(UserHelper.getInstance().getDefaultCar().getLicenseNumber()));
        mine.findViewById(R.id.ll_add_car).performClick();
        next(CarDossierActivity.class);
    }

    @Test
    public void aNewOwnerSeesTheNewcomerCashPopupAndOpensTheCoupons() {
        // A phone number no other test here uses, registered below so the account is a new owner.
        String phone = "13900000701";
        RegistActivity regist = open(RegistActivity.class);
        register(regist, phone);
        MainActivity main = next(MainActivity.class);
        tab(main, "商城");

        waitUntil("the popup", () -> main.findViewById(R.id.tv_discount_money) != null);
        // The newcomer amount is shown with two decimals.
        assertEquals("20.00", text(main.getWindow().getDecorView(), R.id.tv_discount_money));
        click(main, R.id.img_look);
        CouponsActivity coupons = next(CouponsActivity.class);
        item(coupons.getWindow().getDecorView(), "新人现金券");
    }

    @Test
    public void theNewcomerGiftBagAsksForLoginOrABoundStore() {
        // Built directly with no one logged in, so claiming the gift must lead to the login
        // screen.
        NewWebViewActivity gift = giftBag();
        override(gift, link(fetch(param(gift).getUrl(), null), "[^\"]*own/receive"));
        next(LoginActivity.class);

        // This account is logged in but, as the dialog checked below shows, has no bound store.
        loginToMain("13800000003");
        NewWebViewActivity unbound = giftBag();
        override(unbound, link(fetch(param(unbound).getUrl(), null), "[^\"]*own/receive"));
        // The latest dialog must ask the user to bind a store before claiming.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("请先绑定门店才能领取大礼包"));
    }

    @Test
    public void shareAReviewOpensMyOrdersToReview() {
        View home = mallHome("13800000001");
        home.findViewById(R.id.iv_shopping_experience).performClick();
        NewWebViewActivity page = next(NewWebViewActivity.class);
        // The page's comment link must open my orders on the tab with currentId 4.
        override(page, link(fetch(param(page).getUrl(), null), "[^\"]*own/toComment"));

        assertEquals(4, next(OrderActivity.class).getIntent().getIntExtra("currentId", 0));
    }

    @Test
    public void theLuckyDrawAsksALoggedOutUserToLogIn() {
        // Built while no one is logged in, so the session in its params is whatever UserHelper
        // returns at that point.
        LuckDrawWebviewActivity draw = Robolectric.buildActivity(LuckDrawWebviewActivity.class,
                new Intent(app(), LuckDrawWebviewActivity.class).putExtra("czy_ownertransmission_content", luckDrawParam())).setup().get();
        String html = fetch(luckDrawParam().getUrl(), luckDrawParam().getParams());
        // The page served for that session must not offer the start-draw button.
        assertFalse(html.contains("开始抽奖"));
        WebView webView = draw.findViewById(R.id.webview);
        // The client must claim the login link as handled by returning true, and then start the
        // login screen.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link(html, "[^\"]*own/login")));
        next(LoginActivity.class);
    }

    @Test
    public void theDiscoveryTabShowsNewsActivitiesAndStrategiesAndOpensAnArticle() {
        View discovery = tab(loginToMain("13800000001"), "发现");
        waitUntil("the banner and strategy topics", () -> texts(discovery).containsAll(Arrays.asList("年检新规解读", "保养攻略", "用车技巧")));
        // The activity strip is a separate list, so the lookup starts at its view.
        item(discovery.findViewById(R.id.recycler_view_head_activity), "特惠商品");
        item(discovery, "轮胎多久换一次？看这三点").performClick();

        InformationDetailActivity detail = next(InformationDetailActivity.class);
        assertEquals("资讯详情", detail.getToolbarTitle().getText().toString());
        // The clicked article has infoId 13, so its body is fetched by that id directly.
        assertTrue(fetch("http://api.carowner.example/own/info/infoContent", "infoId=13").contains("看花纹深度"));
    }

    @Test
    public void anArticleIsCollectedShownCollectedWhenOpenedAgainAndUncollected() {
        loginToMain("13800000001");
        // Count of answered collect-state requests before the article opens; the wait below needs
        // it to grow, so the menu click comes after the screen has its answer.
        int asked = BackendProcess.answered("POST /own/info/userInfoIsCollect 200");
        InformationDetailActivity detail = openArticle(14, "carInfo");
        waitUntil("the collect state", () -> BackendProcess.answered("POST /own/info/userInfoIsCollect 200") > asked);
        shadowOf(detail).clickMenuItem(R.id.img_collection);
        waitForToast("收藏成功");

        InformationDetailActivity again = openArticle(14, "carInfo");
        // A fresh screen for the same article must show the collected icon once its state request
        // answers.
        waitUntil("shown as collected", () -> collectedIcon(again));
        shadowOf(again).clickMenuItem(R.id.img_collection);
        waitForToast("取消成功");
        // After uncollecting, a third fresh screen is checked at once, with no wait.
        assertFalse(collectedIcon(openArticle(14, "carInfo")));
    }

    @Test
    public void collectingAnArticleAsksALoggedOutUserToLogIn() {
        // No one is logged in, so the collect menu item must send the user to log in.
        InformationDetailActivity detail = openArticle(14, "carInfo");
        shadowOf(detail).clickMenuItem(R.id.img_collection);

        next(LoginActivity.class);
    }

    @Test
    public void anArticleIsSharedThroughTheShareSheet() {
        InformationDetailActivity detail = openArticle(21, "strategy");
        shadowOf(detail).clickMenuItem(R.id.icon_share);

        // The share dialog's first entry starts a system chooser, which wraps the actual send
        // intent under EXTRA_INTENT.
        Intent chooser = chooseShare();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text must carry the public article link for infoId 21.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("pub/infoContent?infoId=21"));
    }

    @Test
    public void recommendedActivitiesOpenFromDiscoveryAndShowAnActivity() {
        View discovery = tab(loginToMain("13800000001"), "发现");
        // The more link opens the full list of recommended activities.
        discovery.findViewById(R.id.tv_more_activity).performClick();

        RecommendActivityListActivity activities = next(RecommendActivityListActivity.class);
        // The list is searched for inside the easy_recycleview view, which may wrap the
        // RecyclerView.
        RecyclerView list = recycler(activities.findViewById(R.id.easy_recycleview));
        item(list, "晒评价,领现金券");
        item(list, "车主自驾游报名").performClick();
        InformationDetailActivity detail = next(InformationDetailActivity.class);
        assertEquals("活动详情", detail.getToolbarTitle().getText().toString());
        // The clicked activity has activityId 6; its body is fetched by that id.
        assertTrue(fetch("http://api.carowner.example/own/info/activity", "activityId=6").contains("千岛湖"));
    }

    @Test
    public void theStrategiesOfATopicOpenFromDiscovery() {
        View discovery = tab(loginToMain("13800000001"), "发现");
        waitUntil("the topics", () -> texts(discovery).contains("用车技巧"));
        // The lookup starts at the strategy list, so the same topic text elsewhere on the page is
        // not clicked.
        item(discovery.findViewById(R.id.recycleview_strategy), "用车技巧").performClick();

        StrategyActivity strategies = next(StrategyActivity.class);
        RecyclerView list = recycler(strategies.getWindow().getDecorView());
        item(list, "高速爆胎怎么办");
        item(list, "省油驾驶的五个习惯");
        // The topic's list must hold exactly the two strategies found above.
        assertEquals(2, ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount());
    }

    @Test
    public void thePriceRatioZoneOpensItsPageWhoseLinksOpenAnArticleAndTheComparison() {
        View home = mallHome("13800000001");
        waitUntil("the zones", () -> text(home, R.id.tv_price_ratio).length() > 0);
        home.findViewById(R.id.iv_price_ratio).performClick();
        WebViewActivity page = next(WebViewActivity.class);
        String html = fetch(param(page).getUrl(), null);

        // Count of answered infoData requests before the article link is handed over.
        int read = BackendProcess.answered("POST /own/info/infoData 200");
        intercept(page, link(html, "own/shop/priceRatio/info\\?infoId=\\d+"));
        PriceRatioDetailActivity article = next(PriceRatioDetailActivity.class);
        // The article screen must itself request its data; the growing count shows it did.
        waitUntil("the article's data", () -> BackendProcess.answered("POST /own/info/infoData 200") > read);
        assertTrue(fetch("http://api.carowner.example/own/info/infoContent", "infoId=" + article.getIntent().getIntExtra("infoId", 0))
                .contains("商城一口价"));
        // The same fetched page also holds the comparison link, which is handed to the same
        // screen.
        intercept(page, link(html, "own/shop/priceRatio\\?joinType=[^\"]*"));
        // goodsActivityId arrives as the string "2", not an int.
        assertEquals("2", next(ParityActivity.class).getIntent().getStringExtra("goodsActivityId"));
    }

    @Test
    public void aStoreActivityOnAPromotionPageAsksToLogInOrToBindTheStore() {
        WebViewActivity page = promotion("doubleEleven");
        // The page is fetched with an empty session and flag=false, and the link cut from it is
        // reused later for the logged-in case.
        String store = link(fetch(param(page).getUrl(), "session=&flag=false"), "sto/store\\?storeId=\\d+");
        intercept(page, store);
        // Confirming the first dialog must send a logged-out user to log in.
        clickDialogButton("确定");
        next(LoginActivity.class);

        loginToMain("13800000003");
        WebViewActivity again = promotion("doubleEleven");
        intercept(again, store);
        // Logged in without a bound store, the dialog now asks to bind the store.
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("绑定该门店参与门店活动"));
        clickDialogButton("确定");
        // Confirming must finish the page and leave the link's storeId, 1001, in the static
        // bindStoreId.
        assertTrue(again.isFinishing());
        assertEquals(1001, WebViewActivity.bindStoreId);
    }

    @Test
    public void aStoresGoodsLinkOnThePromotionPageOpensThatStoresGoods() {
        loginToMain("13800000003");
        WebViewActivity page = promotion("doubleEleven");
        // Only a link for store 1001 matches, so the goods list must belong to that store.
        intercept(page, link(fetch(param(page).getUrl(), "flag=false"), "own/shop/getStoreGoodsList\\?storeId=1001[^\"]*"));
        GoodsListActivity goods = next(GoodsListActivity.class);
        assertEquals("城西汽车服务中心", ((TextView) goods.findViewById(R.id.tv_page_title_center)).getText().toString());
        // The goods list receives goodsActivityId as the string "4".
        assertEquals("4", goods.getIntent().getStringExtra("goodsActivityId"));
        item(goods.findViewById(R.id.rv_goods_list), "龟牌 冬季玻璃水 -25℃");
    }

    @Test
    public void theDoubleElevenPageIsSharedAndOpensHotCarProducts() {
        WebViewActivity page = promotion("doubleEleven");
        shadowOf(page).clickMenuItem(R.id.icon_share);
        Intent send = chooseShare().getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared link asks for flag=true, while the page's own fetches here send flag=false.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("own/shop/doubleEleven?flag=true"));

        // The hot goods link is found by its path ending, whatever comes before it.
        intercept(page, link(fetch(param(page).getUrl(), "flag=false"), "[^\"]*hot/goodsList"));
        next(HotCarProductActivity.class);
    }

    @Test
    public void sharingTheLuckyDrawWithAnAppGivesOneMoreDrawOnceADay() throws Exception {
        View home = mallHome("13800000001");
        waitUntil("the zones", () -> text(home, R.id.tv_ferris_wheel).length() > 0);
        home.findViewById(R.id.iv_ferris_wheel).performClick();
        LuckDrawWebviewActivity draw = next(LuckDrawWebviewActivity.class);
        WebViewRequestParam param = param(draw);
        // The draw screen's POST body carries the logged-in session.
        assertEquals("session=" + UserHelper.getInstance().getSession(app()), param.getParams());
        String html = fetch(param.getUrl(), param.getParams());
        // A fresh day starts with one draw left, read from the page's left counter.
        assertEquals(1, drawsLeft(html));

        // Toast count before the first share; it must not change when no app is chosen.
        int toasts = ShadowToast.shownToastCount();
        override(draw, link(html, "[^\"]*own/share"));
        chooseShare();
        // One second on the main looper's clock gives any delayed toast time to show before the
        // count is compared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("the share sheet closed with no app chosen", toasts, ShadowToast.shownToastCount());

        override(draw, link(html, "[^\"]*own/share"));
        shareWith(chooseShare(), "com.example.messenger");
        waitForToast("分享成功");
        // The extra draw is read back from a fresh fetch of the page; the cached html still holds
        // the share link.
        waitUntil("the extra draw", () -> drawsLeft(fetch(param.getUrl(), param.getParams())) == 2);

        override(draw, link(html, "[^\"]*own/share"));
        shareWith(chooseShare(), "com.example.messenger");
        // A second share on the same day is refused and the count stays at two.
        waitForToast("今天已分享得到过抽奖机会，明天再来吧");
        assertEquals(2, drawsLeft(fetch(param.getUrl(), param.getParams())));
    }

    @Test
    public void theNewcomerGiftBagIsClaimedOnceAndItsEntryHides() {
        View home = mallHome("13800000001");
        // The entry must be shown before it is clicked, since it hides once the gift is claimed.
        waitUntil("the gift entry", () -> home.findViewById(R.id.iv_newborn_zone).isShown());
        home.findViewById(R.id.iv_newborn_zone).performClick();
        NewWebViewActivity gift = next(NewWebViewActivity.class);
        String html = fetch(param(gift).getUrl(), null);

        override(gift, link(html, "[^\"]*own/receive"));
        waitForToast("领取成功");
        // A refetch of the same page must now show it as claimed.
        assertTrue(fetch(param(gift).getUrl(), null).contains("已领取"));
        // The home page must hide its entry without being reopened.
        waitUntil("the gift entry hidden", () -> !home.findViewById(R.id.iv_newborn_zone).isShown());
        // The link from the first fetch is reused; the second claim must be refused.
        override(gift, link(html, "[^\"]*own/receive"));
        waitForToast("您已领取过新人大礼包");
        // The claimed gift must show up as a coupon.
        item(open(CouponsActivity.class).getWindow().getDecorView(), "新人大礼包·机油券");
    }

    @Test
    public void theSignInEntryOpensTheSignInPageWithTheOwnersSession() {
        View home = mallHome("13800000001");
        home.findViewById(R.id.iv_sign_in).performClick();
        NewWebViewActivity signIn = next(NewWebViewActivity.class);
        WebViewRequestParam param = param(signIn);
        assertTrue(texts(signIn.getWindow().getDecorView()).contains("签到有礼"));
        assertTrue(param.getUrl().endsWith("own/signInH5"));
        // Same method code and same session body as luckDrawParam sets for the lucky draw.
        assertEquals(1, param.getRequestMethod());
        assertEquals("session=" + UserHelper.getInstance().getSession(app()), param.getParams());
    }

    @Test
    public void moreGuessYouLikeGoodsLoadAtTheEndOfTheMallHome() {
        View home = mallHome("13800000001");
        RecyclerView list = recycler(home.findViewById(R.id.easy_recycleview_like));
        // A row from the first page of results.
        item(list, "公牛 车载充电器 双USB快充");
        // Count of answered guessYouLike requests once the first page is in.
        int pages = BackendProcess.answered("POST /own/shop/guessYouLike 200");

        // Finding this row scrolls the list through to its end; the count below must have grown by
        // the time it is clicked.
        item(list, "龟牌 洗车液 1L").performClick();
        assertTrue(BackendProcess.answered("POST /own/shop/guessYouLike 200") > pages);
        Intent started = shadowOf(app()).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), started.getComponent().getClassName());
        // Clicking starts the goods detail with goodsId 1006.
        assertEquals(1006, started.getIntExtra("goodsId", 0));
    }

    @Test
    public void theFlashSaleShowsEachDaysGoodsAndOpensOne() {
        View home = mallHome("13800000001");
        // The flash sale entry is waited for until it is shown.
        waitUntil("today's flash sale", () -> home.findViewById(R.id.ll_sec_kill).isShown());
        home.findViewById(R.id.ll_sec_kill).performClick();
        SecKillActivity sale = next(SecKillActivity.class);
        ViewPager days = sale.findViewById(R.id.viewPager);
        // Five day pages must be offered.
        waitUntil("the days", () -> days.getAdapter() != null && days.getAdapter().getCount() == 5);

        RecyclerView today = recycler(dayPage(sale, 0));
        item(today, "360 行车记录仪 G300");
        // The row's own texts, not the whole page's, must hold the price.
        assertTrue(texts(item(today, "壳牌 超凡喜力 全合成机油 5W-40 4L")).contains("199.00"));
        assertEquals(2, ((RecyclerArrayAdapter<?>) today.getAdapter()).getCount());
        // Switching to day 1 lets the pager create that day's page before it is searched.
        days.setCurrentItem(1);
        item(dayPage(sale, 1), "公牛 车载充电器 双USB快充 黑色");

        item(today, "壳牌 超凡喜力 全合成机油 5W-40 4L").performClick();
        GoodsDetailActivity detail = next(GoodsDetailActivity.class);
        // The clicked flash sale item carries its spec group key as a string.
        assertEquals("1001_2", detail.getIntent().getStringExtra("specGroupKey"));
        WebView goodsPage = detail.findViewById(R.id.webview);
        // The goods page URL is set after the screen starts, so it is waited for.
        waitUntil("the goods page", () -> shadowOf(goodsPage).getLastLoadedUrl() != null);
        assertTrue(shadowOf(goodsPage).getLastLoadedUrl().contains("goodsId=1001"));
    }

    @Test
    public void myStoresFlashSaleShowsItsOwnGoods() {
        loginToMain("13800000001");
        // The store tab's flash-sale entry opens the screen for the bound store.
        SecKillActivity sale = Robolectric.buildActivity(SecKillActivity.class,
                new Intent(app(), SecKillActivity.class).putExtra("fromType", 1)).setup().get();
        // Only the adapter's presence is waited for; dayPage then waits for the day's view.
        waitUntil("the days", () -> ((ViewPager) sale.findViewById(R.id.viewPager)).getAdapter() != null);
        RecyclerView today = recycler(dayPage(sale, 0));
        item(today, "龟牌 冬季玻璃水 -25℃");
        // The bound store's sale holds just this one item today.
        assertEquals(1, ((RecyclerArrayAdapter<?>) today.getAdapter()).getCount());
    }

    @Test
    public void priceComparisonFiltersByKeywordAndCategoryAndOpensTheGoods() {
        View home = mallHome("13800000001");
        waitUntil("the zones", () -> text(home, R.id.tv_price_ratio).length() > 0);
        home.findViewById(R.id.iv_price_ratio).performClick();
        WebViewActivity page = next(WebViewActivity.class);
        intercept(page, link(fetch(param(page).getUrl(), null), "own/shop/priceRatio\\?joinType=[^\"]*"));
        ParityActivity parity = next(ParityActivity.class);
        RecyclerView list = recycler(parity.findViewById(R.id.easy_recycleview));
        item(list, "公牛 车载充电器 双USB快充");

        TextView search = parity.findViewById(R.id.et_product_search);
        search.setText("米其林");
        // The IME search action runs the keyword filter as the keyboard's search key would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        item(list, "米其林 竞驰 215/60R16");
        // The filtered list must hold exactly two entries.
        assertEquals(2, ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount());

        // Opens the category drawer; item copes with the drawer still sliding open.
        click(parity, R.id.iv_drawer);
        item(parity.findViewById(R.id.rv_classify_left), "车载电器").performClick();
        item(parity.findViewById(R.id.rv_classify_right), "行车记录仪").performClick();
        item(list, "360 行车记录仪 G300").performClick();
        // After picking a left and a right category, the list must hold only one entry.
        assertEquals(1, ((RecyclerArrayAdapter<?>) list.getAdapter()).getCount());
        assertEquals(1003, next(GoodsDetailActivity.class).getIntent().getIntExtra("goodsId", 0));
    }

    @Test
    public void aPreferentialPageAndAnArticleOpenTheirGoods() {
        // The request param is built from "3", the same value as the mFromTypeId extra below.
        WebViewRequestParam param = new WebViewRequestParam("3");
        param.setRequestMethod(1);
        WebViewActivity page = Robolectric.buildActivity(WebViewActivity.class, new Intent(app(), WebViewActivity.class)
                .putExtra("czy_ownertransmission_content", param).putExtra("type", "preferential").putExtra("mFromTypeId", "3")).setup().get();
        // The preferential page is fetched by its goodsActivityId, 3, to get its goods links.
        String html = fetch("http://api.carshop.example/own/shop/preferential", "goodsActivityId=3");
        assertTrue(html.contains("美孚1号 全合成机油") && html.contains("特惠价 ¥49.0"));
        intercept(page, link(html, "pub/goodsView\\?goodsId=\\d+"));
        GoodsDetailActivity goods = next(GoodsDetailActivity.class);
        assertEquals(1002, goods.getIntent().getIntExtra("goodsId", 0));
        // A goods page opened from the preferential page carries mFromType "5".
        assertEquals("5", goods.getIntent().getStringExtra("mFromType"));

        InformationDetailActivity article = openArticle(21, "strategy");
        // A goods link inside the strategy article opens goods 1005.
        intercept(article, link(fetch("http://api.carowner.example/own/info/infoContent", "infoId=21"), "pub/goodsView\\?goodsId=\\d+"));
        assertEquals(1005, next(GoodsDetailActivity.class).getIntent().getIntExtra("goodsId", 0));
    }

    @Test
    public void hotCarProductsOpenFromThePromotionPageBestSoldFirst() {
        WebViewActivity page = promotion("doubleEleven");
        intercept(page, link(fetch(param(page).getUrl(), "flag=false"), "[^\"]*hot/goodsList"));
        HotCarProductActivity hot = next(HotCarProductActivity.class);
        RecyclerView list = recycler(hot.findViewById(R.id.easy_recycleview));

        item(list, "公牛 车载充电器 双USB快充").performClick();
        assertEquals(1004, next(GoodsDetailActivity.class).getIntent().getIntExtra("goodsId", 0));
        // The first adapter item must be the charger, as the best-selling goods come first.
        assertEquals("公牛 车载充电器 双USB快充", ((RecyclerArrayAdapter<HotCarProductEntity>) list.getAdapter()).getItem(0).getGoodsName());
    }

    // ---------------------------------------------------------------- helpers

    private static MainActivity loginToMain(String phone) {
        // Every helper login uses the same password; only the phone picks the account.
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        return next(MainActivity.class);
    }

    private static View mallHome(String phone) {
        return tab(loginToMain(phone), "商城");
    }

    private static View tab(MainActivity main, String title) {
        tabTitles(main);
        ((FragmentTabHost) main.findViewById(android.R.id.tabhost)).setCurrentTabByTag(title);
        Fragment[] page = new Fragment[1];
        // The fragment is looked up under the same tag, and the wait ends only when its view
        // exists and is on screen.
        waitUntil(title + " page", () -> (page[0] = main.getSupportFragmentManager().findFragmentByTag(title)) != null
                && page[0].getView() != null && page[0].getView().isShown());
        return page[0].getView();
    }

    private static View dayPage(SecKillActivity sale, int day) {
        ViewPager days = sale.findViewById(R.id.viewPager);
        Fragment[] page = new Fragment[1];
        // The condition calls getItem on each check and waits until the fragment it returns has a
        // view.
        waitUntil("day " + day, () -> (page[0] = ((FragmentStatePagerAdapter) days.getAdapter()).getItem(day)).getView() != null);
        return page[0].getView();
    }

    private static String text(View root, int id) {
        // Fails with an exception if the id is missing or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The first RecyclerView under root that holds items. */
    private static RecyclerView recycler(View root) {
        // Depth first, the root before its children and children in order; returns null when none
        // is found.
        if (root instanceof RecyclerView) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = recycler(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The item of the list that shows this text, scrolled into view once the list holds it. */
    private static View item(View root, String text) {
        View[] found = new View[1];
        // Waits for the row, reading it out through the array, since the lambda cannot assign a
        // local.
        waitUntil(text + " in a list", () -> (found[0] = find(root, text)) != null);
        return found[0];
    }

    /** The row showing this text in any list under root, scrolling each list through. */
    private static View find(View root, String text) {
        // For each adapter position the list is scrolled and then measured and laid out by hand,
        // so the rows for that position are bound before their texts are read.
        if (root instanceof RecyclerView && ((RecyclerView) root).getAdapter() != null) {
            RecyclerView list = (RecyclerView) root;
            for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
                list.scrollToPosition(position);
                // A list not yet laid out has zero size, so a 480 by 800 box stands in for its
                // bounds.
                int width = list.getWidth() > 0 ? list.getWidth() : 480;
                int height = list.getHeight() > 0 ? list.getHeight() : 800;
                list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
                list.layout(list.getLeft(), list.getTop(), list.getLeft() + width, list.getTop() + height);
                for (int i = 0; i < list.getChildCount(); i++) {
                    View child = list.getChildAt(i);
                    List<String> shown = rowTexts(child);
                    // Matching is by substring, so searching "A" also matches a row showing "A
                    // black". A child with twelve or more texts is passed over as too big to be a
                    // single row; a nested list inside it is still reached by the search below.
                    if (shown.stream().anyMatch(t -> t.contains(text)) && shown.size() < 12) {
                        return child;
                    }
                }
            }
        }
        // When no row of a list matched, its children are still searched, so lists nested inside
        // lists and lists inside plain groups are found too.
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = find(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The texts of a list row (the list may lie in a drawer that is still sliding open). */
    private static List<String> rowTexts(View row) {
        List<String> out = new ArrayList<>();
        // A row that is INVISIBLE or GONE gives no texts, and neither do its children.
        if (row.getVisibility() != View.VISIBLE) {
            return out;
        }
        // Empty texts are left out; a view's own text comes before its children's.
        if (row instanceof TextView && ((TextView) row).getText().length() > 0) {
            out.add(((TextView) row).getText().toString());
        }
        if (row instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
                out.addAll(rowTexts(((ViewGroup) row).getChildAt(i)));
            }
        }
        return out;
    }

    private static InformationDetailActivity openArticle(int infoId, String collectType) {
        // collectType picks the kind of item the collect menu acts on.
        Intent intent = new Intent(app(), InformationDetailActivity.class)
                .putExtra("infoId", infoId).putExtra("collectType", collectType).putExtra("title", "资讯");
        // setup takes the screen through create, start and resume before it is returned.
        return Robolectric.buildActivity(InformationDetailActivity.class, intent).setup().get();
    }

    private static boolean collectedIcon(Activity activity) {
        Drawable icon = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().findItem(R.id.img_collection).getIcon();
        // The menu icon is matched by the resource it was created from, so only the selected
        // collection icon counts as collected.
        return shadowOf(icon).getCreatedFromResId() == R.mipmap.icon_webview_collection_select;
    }

    /** The newcomer gift bag as the mall home's entry opens it. */
    private static NewWebViewActivity giftBag() {
        // The session goes in the query string here, with method code 2, unlike luckDrawParam,
        // which sends it as params with method code 1.
        WebViewRequestParam param = new WebViewRequestParam("http://api.carmall.example/own/shop/newGiftBag?session=" + UserHelper.getInstance().getSession(app()));
        param.setRequestMethod(2);
        param.setTitle("新人大礼包");
        return Robolectric.buildActivity(NewWebViewActivity.class, new Intent(app(), NewWebViewActivity.class)
                .putExtra("czy_ownertransmission_content", param)).setup().get();
    }

    /** The lucky draw as the discovery strip and the mall home open it. */
    private static WebViewRequestParam luckDrawParam() {
        // Shared by the logged-out draw test, which builds the screen and fetches the page from
        // the same param.
        WebViewRequestParam param = new WebViewRequestParam("https://api.shop.example/own/shop/luckDraw");
        param.setRequestMethod(1);
        param.setParams("session=" + UserHelper.getInstance().getSession(app()));
        param.setTitle("转盘抽奖");
        return param;
    }

    private static View splashImage(View root) {
        // The splash picture is a clickable ImageView whose direct parent is a SplashView.
        if (root instanceof ImageView && root.isClickable() && root.getParent() instanceof SplashView) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = splashImage(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A promotion page as the mall home's zones and banners open it. */
    private static WebViewActivity promotion(String type) {
        // The type names both the page's path and the type extra.
        WebViewRequestParam param = new WebViewRequestParam("http://api.carmall.example/own/shop/" + type);
        param.setRequestMethod(1);
        Intent intent = new Intent(app(), WebViewActivity.class).putExtra("czy_ownertransmission_content", param).putExtra("type", type);
        return Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
    }

    private static WebViewRequestParam param(Activity activity) {
        // Returns null when the screen was started without the param extra.
        return (WebViewRequestParam) activity.getIntent().getSerializableExtra("czy_ownertransmission_content");
    }

    /** Hands a link of the page to the screen's WebViewClient, as the WebView does when it is loaded. */
    private static void intercept(Activity activity, String url) {
        WebView webView = activity.findViewById(R.id.webview);
        // A stand-alone request shaped like a main-frame GET with a user gesture and no headers;
        // the client's return value is ignored, since the check is which screen it starts.
        shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return true;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return true;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return Collections.emptyMap();
            }
        });
        // Runs the work the client posted to the main looper before the caller looks for the next
        // screen.
        ShadowLooper.idleMainLooper();
    }

    /** Hands a tapped link of the page to the screen's WebViewClient. */
    private static void override(Activity activity, String url) {
        WebView webView = activity.findViewById(R.id.webview);
        // The returned flag is ignored here; the caller checks the screen that opens.
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        ShadowLooper.idleMainLooper();
    }

    /** The first link of the page that matches the pattern. */
    private static String link(String html, String pattern) {
        // The pattern must reach the closing quote, so it has to match the href's end, and the
        // leading [^\"]* lets any prefix come before it. For example, "own/receive" matches
        // href="/a/own/receive" but not href="/a/own/receive?x=1".
        Matcher matcher = Pattern.compile("href=\"([^\"]*" + pattern + ")\"").matcher(html);
        assertTrue("no link " + pattern + " in " + html, matcher.find());
        // HTML escapes & as &amp; inside attributes, so "?a=1&amp;b=2" comes back as "?a=1&b=2".
        return matcher.group(1).replace("&amp;", "&");
    }

    private static int drawsLeft(String html) {
        // Reads the draws-left counter from its span; a minus sign is allowed, and a page without
        // it fails the test.
        Matcher matcher = Pattern.compile("<span id=\"left\">(-?\\d+)</span>").matcher(html);
        assertTrue(html, matcher.find());
        return Integer.parseInt(matcher.group(1));
    }

    /** Picks the system share sheet in the share dialog and returns the chooser it starts. */
    private static Intent chooseShare() {
        // The share dialog may appear after a delay, so the wait needs an AlertDialog that is also
        // showing.
        waitUntil("the share dialog", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Clicks the dialog's first list entry, taken as the system share sheet.
        dialog.getListView().performItemClick(dialog.getListView().getChildAt(0), 0, 0);
        ShadowLooper.idleMainLooper();
        // The started activity must be a chooser, or the test fails here.
        Intent chooser = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser;
    }

    private static void clickDialogButton(String text) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case,
        // and the first of them is clicked.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        assertFalse("no button " + text, found.isEmpty());
        found.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Loads a page as the WebView does: a POST of body, or a GET when body is null. */
    private static String fetch(String url, String body) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            // With no body the connection stays a plain GET.
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                // The body is sent form-encoded, the same as the WebView's POST of params.
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(body.getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                int n;
                // read returns -1 at the end of the stream, which ends the loop.
                while ((n = in.read(buffer)) > 0) {
                    bytes.write(buffer, 0, n);
                }
                // The page is decoded as UTF-8 whatever charset the response declares.
                return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            // Any IOException, including the one getInputStream raises for an HTTP error status,
            // fails the test with the URL as its message.
            throw new AssertionError(url, e);
        }
    }
}
