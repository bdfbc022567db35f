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

import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.packagecardproject.BuyStorePackageActivity;
import com.ralmerex.owner.ui.packagecardproject.MyPackageCardDetailActivity;
import com.ralmerex.owner.ui.packagecardproject.MyPackageCardProjectActivity;
import com.ralmerex.owner.ui.packagecardproject.PackageCardDetailActivity;
import com.ralmerex.owner.ui.packagecardproject.PackageCardProjectActivity;
import com.ralmerex.owner.ui.packagecardproject.PunchRecordActivity;

import com.ralmerex.owner.ui.accountbalance.StoreBalanceActivity;
import com.ralmerex.owner.widget.timersection.TimerSectionDialog;
import com.jzxiang.pickerview.wheel.WheelView;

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
        assertTrue(shown.toString(), shown.contains("洗车年卡"));
        assertTrue(shown.contains("小保养套餐"));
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
        assertEquals("￥299.00", ((TextView) packages.findViewById(R.id.tv_total_price)).getText().toString());
        click(packages, R.id.tv_select_ok);

        BuyStorePackageActivity buy = next(BuyStorePackageActivity.class);
        waitUntil("the balance row", () -> buy.findViewById(R.id.linear_account_bannce).isShown());
        waitForText(buy, String.format("¥ %.2f", before));
        click(buy, R.id.cb_yue);
        click(buy, R.id.btn_sure_paid);
        pressKeys("123456");
        toast("购买该套餐成功");
        assertTrue(buy.isFinishing());

        assertEquals(before - 299 + 20, balanceAt("城西汽车服务中心"), 0.001);
        assertEquals(owned + 1, rowsShowing(myPackages(), "精洗打蜡卡"));
    }

    @Test
    public void aZeroPricePackageIsTakenAtOnce() {
        int owned = rowsShowing(myPackages(), "新人体验卡");
        PackageCardProjectActivity packages = storePackages();
        row(packages, "新人体验卡").findViewById(R.id.cb_store_package).performClick();
        click(packages, R.id.tv_select_ok);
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
        click(buy, R.id.btn_sure_paid);
        toast("支付失败");
        click(buy, R.id.cb_weixin);
        click(buy, R.id.btn_sure_paid);
        toast(buy.getString(R.string.isInstallwx));

        assertFalse(buy.isFinishing());
        assertEquals(before, balanceAt("城西汽车服务中心"), 0.001);
    }

    @Test
    public void buyingRefusesAnEmptyChoiceAndAWrongPaymentPassword() {
        PackageCardProjectActivity packages = storePackages();
        click(packages, R.id.tv_select_ok);
        toast("请至少选择一个套餐");

        row(packages, "精洗打蜡卡").findViewById(R.id.cb_store_package).performClick();
        click(packages, R.id.tv_select_ok);
        BuyStorePackageActivity buy = next(BuyStorePackageActivity.class);
        waitUntil("the balance row", () -> buy.findViewById(R.id.linear_account_bannce).isShown());
        shadowOf(Looper.getMainLooper()).idle();
        click(buy, R.id.cb_yue);
        click(buy, R.id.btn_sure_paid);
        int dialogs = ShadowDialog.getShownDialogs().size();
        pressKeys("654321");
        waitUntil("the wrong password dialog", () -> ShadowDialog.getShownDialogs().size() > dialogs);
        assertFalse(buy.isFinishing());
    }

    @Test
    public void myPackagesShowWhatIsLeftAndTheirUsesInADateRange() {
        MyPackageCardProjectActivity mine = myPackages();
        row(mine, "精洗打蜡卡").findViewById(R.id.layout_content).performClick();

        MyPackageCardDetailActivity detail = next(MyPackageCardDetailActivity.class);
        waitForText(detail, "精致洗车");
        click(detail, R.id.toolbar_subtitle);

        PunchRecordActivity records = next(PunchRecordActivity.class);
        waitForText(records, "订单号: WO202403100002");
        assertTrue(texts(records.getWindow().getDecorView()).contains("订单号: WO202401150001"));

        shadowOf(records).clickMenuItem(R.id.img_canader);
        shadowOf(Looper.getMainLooper()).idle();
        TimerSectionDialog picker = (TimerSectionDialog) records.getSupportFragmentManager().findFragmentByTag("year_month_day");
        View range = picker.getDialog().getWindow().getDecorView();
        WheelView year = range.findViewById(R.id.start_year);
        year.setCurrentItem(year.getCurrentItem() - (Calendar.getInstance().get(Calendar.YEAR) - 2024));
        ((WheelView) range.findViewById(R.id.start_month)).setCurrentItem(2);
        ((WheelView) range.findViewById(R.id.start_day)).setCurrentItem(0);
        range.findViewById(R.id.tv_sure).performClick();

        waitUntil("the records from March 2024", () -> !texts(records.getWindow().getDecorView()).contains("订单号: WO202401150001"));
        assertTrue(texts(records.getWindow().getDecorView()).contains("订单号: WO202403100002"));
    }

    @Test
    public void anExpiredPackageCanBeDeleted() {
        MyPackageCardProjectActivity mine = myPackages();
        RecyclerView list = find(mine.getWindow().getDecorView(), RecyclerView.class, null);
        int rows = list.getAdapter().getItemCount();
        row(mine, "滨江店洗车10次卡").findViewById(R.id.tv_delete).performClick();
        tapInDialog("确定");

        waitUntil("the row to go", () -> list.getAdapter().getItemCount() == rows - 1);
        assertEquals(0, rowsShowing(myPackages(), "滨江店洗车10次卡"));
    }

    // helpers

    /** The owner's balance at a store as StoreBalanceActivity shows it (opened from 我的 → 店铺余额). */
    private static double balanceAt(String storeName) {
        View me = tab(loginAs("13800000001"), "我的");
        assertTrue(me.findViewById(R.id.line_store_bannce).performClick());
        StoreBalanceActivity balances = next(StoreBalanceActivity.class);
        waitForText(balances, storeName);
        return Double.parseDouble(((TextView) row(balances, storeName).findViewById(R.id.tv_store_balance)).getText().toString());
    }

    /** How many rows of the screen's list show this text (scrolling through the whole list). */
    private static int rowsShowing(Activity activity, String text) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        int count = 0;
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = scrollTo(list, position);
            if (holder != null && texts(holder.itemView).contains(text)) {
                count++;
            }
        }
        return count;
    }

    private static RecyclerView.ViewHolder scrollTo(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return list.findViewHolderForAdapterPosition(position);
    }

    /** Waits for a toast with this text (other screens left open may toast after it). */
    private static void toast(String text) {
        waitUntil("toast " + text, () -> ShadowToast.showedToast(text));
    }

    /** Types the payment password on the keys of the password dialog. */
    private static void pressKeys(String digits) {
        for (char digit : digits.toCharArray()) {
            tapInDialog(String.valueOf(digit));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    // helpers

    private static MainActivity loginAs(String phone) {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        return next(MainActivity.class);
    }

    private static View tab(MainActivity main, String tag) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        host.setCurrentTabByTag(tag);
        waitUntil(tag + " page", () -> {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag(tag);
            return page != null && page.getView() != null && page.getView().isShown();
        });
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
        waitForText(mine, "洗车年卡");
        return mine;
    }

    private static void waitForText(Activity activity, String text) {
        try {
            waitUntil(text, () -> texts(activity.getWindow().getDecorView()).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(text + " not in " + texts(activity.getWindow().getDecorView()), e);
        }
    }

    /** The row of the screen's list that shows this text, scrolled into view. */
    private static View row(Activity activity, String text) {
        RecyclerView list = find(activity.getWindow().getDecorView(), RecyclerView.class, null);
        for (int position = 0; position < list.getAdapter().getItemCount(); position++) {
            RecyclerView.ViewHolder holder = scrollTo(list, position);
            if (holder != null && texts(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(list));
    }

    private static <T extends View> T find(View view, Class<T> type, String text) {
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
        return null;
    }

    /** Taps the view of the latest dialog that shows this text. */
    private static void tapInDialog(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        TextView view = find(dialog.getWindow().getDecorView(), TextView.class, text);
        assertNotNull(text, view);
        assertTrue(view.performClick());
    }
}
