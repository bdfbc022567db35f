/*
 * Robolectric tests that drive the owner app's package-card, store-balance, top-up and coupon
 * screens through their real views and check what those screens show. Most tests log in through
 * loginAs, open a screen from a main tab with tab, and follow each newly started activity with
 * next. Lists are read by scrolling a RecyclerView one position at a time and matching the texts
 * each bound row shows. Balances and row counts are read before and after an action from freshly
 * opened screens, so each effect is checked as the app displays it. Dialogs and toasts are reached
 * through ShadowDialog and ShadowToast, and the main looper is idled wherever queued work must run
 * first.
 */
package com.ralmerex.owner;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrilor.adapter.RecyclerArrayAdapter;
import com.jzxiang.pickerview.wheel.WheelView;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.accountbalance.RechargeActivity;
import com.ralmerex.owner.ui.accountbalance.StoreBalanceActivity;
import com.ralmerex.owner.ui.accountbalance.TransactionRecordActivity;
import com.ralmerex.owner.ui.coupons.AvailableFragment;
import com.ralmerex.owner.ui.coupons.CouponsActivity;
import com.ralmerex.owner.ui.coupons.GetCouponsCenterActivity;
import com.ralmerex.owner.ui.coupons.OverduFragment;
import com.ralmerex.owner.ui.coupons.UsedFragment;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.packagecardproject.BuyStorePackageActivity;
import com.ralmerex.owner.ui.packagecardproject.MyPackageCardDetailActivity;
import com.ralmerex.owner.ui.packagecardproject.MyPackageCardProjectActivity;
import com.ralmerex.owner.ui.packagecardproject.PackageCardDetailActivity;
import com.ralmerex.owner.ui.packagecardproject.PackageCardProjectActivity;
import com.ralmerex.owner.ui.packagecardproject.PunchRecordActivity;
import com.ralmerex.owner.widget.timersection.TimerSectionDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PackageBalanceTest extends AppTestCase {

    @Test
    public void theStoreTabListsTheStoresPackageCards() {
        PackageCardProjectActivity packages = storePackages();

        List<String> shown = texts(packages.getWindow().getDecorView());
        // The whole list of shown texts is the failure message, so a failed check shows what the
        // screen did contain.
        assertTrue(shown.toString(), shown.contains("洗车年卡"));
        assertTrue(shown.contains("小保养套餐"));
        // The store tab for this login must not list this card, though it appears under My
        // packages in anaExpiredPackageCanBeDeleted.
        assertFalse(shown.contains("滨江店洗车10次卡"));
    }

    @Test
    public void aPackageCardShowsItsGoodsAndServices() {
        PackageCardProjectActivity packages = storePackages();
        row(packages, "小保养套餐").performClick();

        PackageCardDetailActivity detail = next(PackageCardDetailActivity.class);
        waitForText(detail, "全合成机油 4L");
        List<String> shown = texts(detail.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("小保养套餐"));
        assertTrue(shown.contains("更换机油工时"));
    }

    @Test
    public void chosenPackagesPaidWithTheBalanceShowUnderMyPackages() {
        double before = balanceAt("城西汽车服务中心");
        int owned = rowsShowing(myPackages(), "精洗打蜡卡");
        PackageCardProjectActivity packages = storePackages();
        row(packages, "精洗打蜡卡").findViewById(R.id.cb_store_package).performClick();
        // Checking only this one card makes the total exactly its price. The fullwidth ￥ must
        // match the screen's text character for character.
        assertEquals("￥299.00", ((TextView) packages.findViewById(R.id.tv_total_price)).getText().toString());
        click(packages, R.id.tv_select_ok);

        BuyStorePackageActivity buy = next(BuyStorePackageActivity.class);
        // The balance row must be showing before its amount is looked for.
        waitUntil("the balance row", () -> buy.findViewById(R.id.linear_account_bannce).isShown());
        // String.format uses the default locale and the ASCII-style ¥ followed by a space. For
        // example, a balance of 500 gives "¥ 500.00".
        waitForText(buy, String.format("¥ %.2f", before));
        click(buy, R.id.cb_yue);
        click(buy, R.id.btn_sure_paid);
        // The same six digits as the login password are used as the payment password here.
        pressKeys("123456");
        toast("购买该套餐成功");
        assertTrue(buy.isFinishing());

        // The expected balance is the 299 price taken off and 20 added. For example, a balance of
        // 500.00 is expected to become 221.00, read from a new balance screen.
        assertEquals(before - 299 + 20, balanceAt("城西汽车服务中心"), 0.001);
        assertEquals(owned + 1, rowsShowing(myPackages(), "精洗打蜡卡"));
    }

    @Test
    public void aZeroPricePackageIsTakenAtOnce() {
        int owned = rowsShowing(myPackages(), "新人体验卡");
        PackageCardProjectActivity packages = storePackages();
        row(packages, "新人体验卡").findViewById(R.id.cb_store_package).performClick();
        click(packages, R.id.tv_select_ok);
        // No BuyStorePackageActivity follows here: confirming the dialog is enough, and the
        // package list itself must finish.
        tapInDialog("确定");

        toast("购买该套餐成功");
        assertTrue(packages.isFinishing());
        assertEquals(owned + 1, rowsShowing(myPackages(), "新人体验卡"));
    }

    @Test
    public void alipayAndWechatLeaveThePurchaseUnpaid() {
        double before = balanceAt("城西汽车服务中心");
        PackageCardProjectActivity packages = storePackages();
        row(packages, "小保养套餐").findViewById(R.id.cb_store_package).performClick();
        click(packages, R.id.tv_select_ok);

        BuyStorePackageActivity buy = next(BuyStorePackageActivity.class);
        waitForText(buy, "¥ 388.00");
        // Each payment checkbox is clicked twice before paying. The test requires a failure toast
        // and no finish either way.
        click(buy, R.id.cb_zhifubao);
        click(buy, R.id.cb_zhifubao);
        click(buy, R.id.btn_sure_paid);
        toast("支付失败");
        click(buy, R.id.cb_weixin);
        click(buy, R.id.cb_weixin);
        click(buy, R.id.btn_sure_paid);
        // The message is read from the string resource, so the check follows whatever text the app
        // defines for it.
        toast(buy.getString(R.string.isInstallwx));

        assertFalse(buy.isFinishing());
        // With the purchase left unpaid, the balance read from a new balance screen must not move.
        assertEquals(before, balanceAt("城西汽车服务中心"), 0.001);
    }

    @Test
    public void buyingRefusesAnEmptyChoiceAndAWrongPaymentPassword() {
        PackageCardProjectActivity packages = storePackages();
        // With nothing checked, confirming must only toast and must not start the buy screen.
        click(packages, R.id.tv_select_ok);
        toast("请至少选择一个套餐");

        row(packages, "精洗打蜡卡").findViewById(R.id.cb_store_package).performClick();
        click(packages, R.id.tv_select_ok);
        BuyStorePackageActivity buy = next(BuyStorePackageActivity.class);
        waitUntil("the balance row", () -> buy.findViewById(R.id.linear_account_bannce).isShown());
        // Runs the main thread's queued tasks so the buy screen has settled before the balance
        // checkbox is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        click(buy, R.id.cb_yue);
        click(buy, R.id.btn_sure_paid);
        pressKeys("654321");
        // texts matches whole entries, so the expected text must include the surrounding newlines
        // exactly as the dialog shows them.
        waitUntil("the wrong password dialog", () -> find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), TextView.class, "\n支付密码不正确\n") != null);
        assertFalse(buy.isFinishing());
    }

    @Test
    public void myPackagesShowWhatIsLeftAndTheirUsesInADateRange() {
        MyPackageCardProjectActivity mine = myPackages();
        row(mine, "洗车年卡").findViewById(R.id.layout_content).performClick();

        MyPackageCardDetailActivity detail = next(MyPackageCardDetailActivity.class);
        waitForText(detail, "内饰清洁");
        click(detail, R.id.toolbar_subtitle);

        PunchRecordActivity records = next(PunchRecordActivity.class);
        waitForText(records, "订单号: WO202403100002");
        // Before any date filter, both the March and the January orders are listed.
        assertTrue(texts(records.getWindow().getDecorView()).contains("订单号: WO202401150001"));

        shadowOf(records).clickMenuItem(R.id.img_canader);
        shadowOf(Looper.getMainLooper()).idle();
        // The date range picker is a dialog fragment found by its tag.
        TimerSectionDialog picker = (TimerSectionDialog) records.getSupportFragmentManager().findFragmentByTag("year_month_day");
        View range = picker.getDialog().getWindow().getDecorView();
        WheelView year = range.findViewById(R.id.start_year);
        // Moves the year wheel back by the years since 2024, so a wheel that starts on the current
        // year lands on 2024. For example, in 2026 the index drops by 2.
        year.setCurrentItem(year.getCurrentItem() - (Calendar.getInstance().get(Calendar.YEAR) - 2024));
        ((WheelView) range.findViewById(R.id.start_month)).setCurrentItem(2);
        ((WheelView) range.findViewById(R.id.start_day)).setCurrentItem(0);
        // The month index 2 and day index 0 above give the March 2024 start that the wait below
        // names.
        range.findViewById(R.id.tv_sure).performClick();

        // The January order must drop out of the list, while the March order stays.
        waitUntil("the records from March 2024", () -> !texts(records.getWindow().getDecorView()).contains("订单号: WO202401150001"));
        assertTrue(texts(records.getWindow().getDecorView()).contains("订单号: WO202403100002"));

        shadowOf(records).clickMenuItem(R.id.img_canader);
        shadowOf(Looper.getMainLooper()).idle();
        // There is no assertion after this; the test fails only if recreating the screen with the
        // picker open throws.
        records.recreate(); // the phone turns with the picker open
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anExpiredPackageCanBeDeleted() {
        MyPackageCardProjectActivity mine = myPackages();
        RecyclerView list = find(mine.getWindow().getDecorView(), RecyclerView.class, null);
        // The count is taken from the same adapter that is watched after the delete, so one
        // removal shows as rows - 1.
        int rows = list.getAdapter().getItemCount();
        row(mine, "滨江店洗车10次卡").findViewById(R.id.tv_delete).performClick();
        tapInDialog("确定");

        waitUntil("the row to go", () -> list.getAdapter().getItemCount() == rows - 1);
        // A freshly opened list must no longer show the card, so the delete did not just hide the
        // row locally.
        assertEquals(0, rowsShowing(myPackages(), "滨江店洗车10次卡"));
    }

    @Test
    public void myBalanceAtEachStoreShows() {
        StoreBalanceActivity balances = storeBalances();

        List<String> shown = texts(balances.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("城西汽车服务中心"));
        assertTrue(shown.contains("城西汽车服务中心(滨江店)"));
        // Only a non-negative number is required, because this store's amount is not fixed by the
        // test.
        assertTrue(balance(balances, "城西汽车服务中心(滨江店)") >= 0);
    }

    @Test
    public void aTopUpByPlanOrTypedAmountStaysUnpaidThroughAlipayAndWechat() {
        StoreBalanceActivity balances = storeBalances();
        double before = balance(balances, "城西汽车服务中心");
        row(balances, "城西汽车服务中心").findViewById(R.id.tv_recharge).performClick();

        RechargeActivity recharge = next(RechargeActivity.class);
        // The plan rows load asynchronously, so the 1000元 plan must be shown before it can be
        // clicked.
        waitForText(recharge, "1000元");
        row(recharge, "1000元").performClick();
        click(recharge, R.id.btn_sure_paid);
        toast("支付失败");

        // The plan row is clicked again before the custom amount row is chosen and 88 is typed.
        row(recharge, "1000元").performClick();
        row(recharge, "自定义金额").performClick();
        type(recharge, R.id.et_jine, "88");
        click(recharge, R.id.cb_weixin);
        click(recharge, R.id.btn_sure_paid);
        toast(recharge.getString(R.string.isInstallwx));

        // Neither failed payment may change the balance on a newly opened balance screen.
        assertEquals(before, balance(storeBalances(), "城西汽车服务中心"), 0.001);
    }

    @Test
    public void aTopUpNeedsAnAmountAndAStoreThatTakesTopUps() {
        StoreBalanceActivity balances = storeBalances();
        row(balances, "城西汽车服务中心").findViewById(R.id.tv_recharge).performClick();
        RechargeActivity recharge = next(RechargeActivity.class);
        waitForText(recharge, "1000元");
        // Paying with no plan or amount chosen must only toast.
        click(recharge, R.id.btn_sure_paid);
        toast("请选择或者输入正确的充值金额");

        // The earlier balance screen is still open and is reused to start a second top-up for the
        // other store.
        row(balances, "城西汽车服务中心(滨江店)").findViewById(R.id.tv_recharge).performClick();
        RechargeActivity other = next(RechargeActivity.class);
        waitForText(other, "300元");
        // This store's top-up screen shows plans but no custom amount row.
        assertFalse(texts(other.getWindow().getDecorView()).contains("自定义金额"));

        // A different account, whose store tab must refuse top-up with a toast instead of opening
        // a screen.
        tab(loginAs("13800000002"), "门店").findViewById(R.id.ll_store_recharge).performClick();
        toast("该门店暂未开通充值");
    }

    @Test
    public void myBalanceMovesAtAStoreAreListed() {
        StoreBalanceActivity balances = storeBalances();
        row(balances, "城西汽车服务中心").findViewById(R.id.tv_transaction_record).performClick();

        TransactionRecordActivity records = next(TransactionRecordActivity.class);
        waitForText(records, "工单结算");
        assertTrue(rowsShowing(records, "门店余额充值") > 0);
        assertTrue(rowsShowing(records, "-￥50.00") > 0);
    }

    @Test
    public void myCouponsShowAsUsableUsedAndExpired() {
        CouponsActivity coupons = myCoupons();

        // Both the used and expired pages are waited on together before the usable page is read
        // once. A coupon must appear on its own page and nowhere on the usable page.
        waitUntil("the used and expired coupons", () -> texts(page(coupons, UsedFragment.class)).contains("洗车抵用券")
                && texts(page(coupons, OverduFragment.class)).contains("滨江店美容券"));
        List<String> usable = texts(page(coupons, AvailableFragment.class));
        assertTrue(usable.toString(), usable.contains("平台通用券"));
        assertTrue(usable.contains("门店保养券"));
        assertFalse(usable.contains("洗车抵用券"));
        assertFalse(usable.contains("滨江店美容券"));
    }

    @Test
    public void aCouponClaimedInTheCouponCenterIsUsable() {
        // The count of usable copies is taken first, so the claim must add exactly one.
        int usable = rowsShowing(myCoupons(), "平台通用券");
        View store = tab(loginAs("13800000001"), "门店");
        assertTrue(store.findViewById(R.id.ll_store_coupon).performClick());

        GetCouponsCenterActivity center = next(GetCouponsCenterActivity.class);
        waitForText(center, "门店保养券");
        row(center, "平台通用券").findViewById(R.id.tv_get_conpons).performClick();
        toast("领取成功");

        assertEquals(usable + 1, rowsShowing(myCoupons(), "平台通用券"));
    }

    @Test
    public void theCouponCenterAsksForALoginAndForABoundStore() {
        GetCouponsCenterActivity center = platformCoupons(laterStart());
        // From the screen laterStart returns, the center lists no store coupon.
        assertFalse(texts(center.getWindow().getDecorView()).contains("门店保养券"));
        row(center, "平台通用券").findViewById(R.id.tv_get_conpons).performClick();
        // Claiming from there must start the login screen.
        next(LoginActivity.class);

        center = platformCoupons(loginAs("13800000003"));
        row(center, "平台新人券").findViewById(R.id.tv_get_conpons).performClick();
        // This account gets the bind-store prompt instead of a claim.
        waitForText(center, "该优惠券需绑定门店后才能领取，是否去绑定门店？");
        click(center, R.id.btn_sure);
        // Confirming the prompt must close the coupon center.
        assertTrue(center.isFinishing());
    }

    // helpers

    /** The coupon center from the mall tab's 优惠券 button: the platform's coupons. */
    private static GetCouponsCenterActivity platformCoupons(MainActivity main) {
        // performClick returns true only when a click listener handled the tap, so this asserts
        // that the button is wired.
        assertTrue(tab(main, "商城").findViewById(R.id.ll_home_coupons).performClick());
        GetCouponsCenterActivity center = next(GetCouponsCenterActivity.class);
        waitForText(center, "平台通用券");
        return center;
    }

    private static StoreBalanceActivity storeBalances() {
        // Logs in again on each call, so every call opens a new main screen and a freshly loaded
        // balance list.
        View me = tab(loginAs("13800000001"), "我的");
        assertTrue(me.findViewById(R.id.line_store_bannce).performClick());
        StoreBalanceActivity balances = next(StoreBalanceActivity.class);
        waitForText(balances, "城西汽车服务中心");
        return balances;
    }

    /** The owner's balance at a store as StoreBalanceActivity shows it. */
    private static double balance(StoreBalanceActivity balances, String storeName) {
        // The shown text must be a plain number. A currency sign or a grouping comma would make
        // parseDouble throw NumberFormatException.
        return Double.parseDouble(((TextView) row(balances, storeName).findViewById(R.id.tv_store_balance)).getText().toString());
    }

    private static double balanceAt(String storeName) {
        return balance(storeBalances(), storeName);
    }

    private static CouponsActivity myCoupons() {
        View me = tab(loginAs("13800000001"), "我的");
        assertTrue(me.findViewById(R.id.tv_coupons).performClick());
        CouponsActivity coupons = next(CouponsActivity.class);
        waitForText(coupons, "平台通用券");
        return coupons;
    }

    private static View page(CouponsActivity coupons, Class<? extends Fragment> type) {
        // Returns the view of the first attached fragment of the type. It fails with an
        // AssertionError when none is attached, rather than returning null.
        for (Fragment fragment : coupons.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** How many rows of the screen's list show this text (scrolling through the whole list). */
    private static int rowsShowing(Activity activity, String text) {
        // Takes the first RecyclerView in the view tree, so on a screen with several lists only
        // the first one is counted.
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        int count = 0;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = scrollTo(list, position);
            // A position whose holder is still unbound after the scroll counts as not showing the
            // text.
            if (holder != null && texts(holder.itemView).contains(text)) {
                count++;
            }
        }
        return count;
    }

    private static RecyclerView.ViewHolder scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        // Advances the main looper's clock by 50 ms so the scroll and its layout run. Until then,
        // findViewHolderForAdapterPosition may return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits for a toast with this text (other screens left open may toast after it). */
    private static void toast(String text) {
        // showedToast checks every toast shown since Robolectric last reset, not only the latest
        // one, so an earlier toast with the same text also passes.
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Types the payment password on the keys of the password dialog. */
    private static void pressKeys(String digits) {
        for (char digit : digits.toCharArray()) {
            // Each tap looks up the latest dialog again, in case a key press replaces the dialog.
            tapInDialog(String.valueOf(digit));
        }
        // Runs work posted by the final key tap before the caller checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // helpers

    private static MainActivity loginAs(String phone) {
        // Every caller logs in again with the fixed password "123456" and gets a newly started
        // MainActivity.
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        return next(MainActivity.class);
    }

    private static View tab(MainActivity main, String tag) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        // Tab tags are the shown tab labels, and the same tag finds the page's fragment below.
        host.setCurrentTabByTag(tag);
        waitUntil(tag + " page", () -> {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null && page.getView().isShown();
        });
        // The view is only fetched after the wait confirms that the fragment has a view that is
        // shown.
        return main.getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static PackageCardProjectActivity storePackages() {
        View store = tab(loginAs("13800000001"), "门店");
        assertTrue(store.findViewById(R.id.ll_store_package).performClick());
        PackageCardProjectActivity packages = next(PackageCardProjectActivity.class);
        waitForText(packages, "洗车年卡");
        return packages;
    }

    private static MyPackageCardProjectActivity myPackages() {
        View me = tab(loginAs("13800000001"), "我的");
        assertTrue(me.findViewById(R.id.line_card_package).performClick());
        MyPackageCardProjectActivity mine = next(MyPackageCardProjectActivity.class);
        RecyclerView list = find(mine.getWindow().getDecorView(), RecyclerView.class, null);
        // Waits until at least one package has loaded, so an account with no packages would time
        // out here.
        waitUntil("my packages", () -> ((RecyclerArrayAdapter) list.getAdapter()).getCount() > 0);
        return mine;
    }

    private static void waitForText(Activity activity, String text) {
        try {
            waitUntil(text, () -> texts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            // Rethrows with the texts shown at failure time, keeping the timeout as the cause.
            throw new AssertionError(text + " not in " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    /** The row of the screen's list that shows this text, scrolled into view. */
    private static View row(Activity activity, String text) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = scrollTo(list, position);
            // Returns the first matching row, so duplicated texts always resolve to the topmost
            // row.
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        // The message lists only the texts of rows still bound after scrolling.
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
        // Depth-first and parent before children, so with a null text the first view of the type
        // in tree order is returned.
        if (type.isInstance(view) && (text == null || texts(view).contains(text))) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null means no match anywhere below. Callers such as tapInDialog assert on it.
        return null;
    }

    /** Taps the view of the latest dialog that shows this text. */
    private static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        TextView view = find(dialog.getWindow().getDecorView(), TextView.class, text);
        assertNotNull(text, view);
        // Requires a click listener on the matched text view itself, not only on a parent.
        assertTrue(view.performClick());
    }
}
