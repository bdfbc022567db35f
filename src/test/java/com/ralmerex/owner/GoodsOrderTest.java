/*
 * Robolectric tests that drive the owner app's order screens from login through paying,
 * cancelling, deleting, receipt, installation, order detail, shipment tracking, reviews, chat,
 * refund requests and the WeChat payment result page. Most tests follow one path: login opens the
 * 我的 tab, myOrders clicks an entry there to get an OrderActivity, and rows or row read a ViewPager
 * tab's adapter and return its data or a laid-out row view. find and clickText walk a view tree by
 * exact visible text to press buttons in rows and dialogs. Orders and refund requests are fixed
 * ids whose state changes persist in the backend, and other tests' orders are listed ahead of
 * them.
 */
package com.ralmerex.owner;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsSpinner;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.entity.GetCommentModel;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.entity.ReturnOrderModel;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.message.ChatActivity;
import com.ralmerex.owner.ui.order.BackPaidSuccessActivity;
import com.ralmerex.owner.ui.order.EvaluateActivity;
import com.ralmerex.owner.ui.order.LogisticsActivity;
import com.ralmerex.owner.ui.order.OrderActivity;
import com.ralmerex.owner.ui.order.OrderDetailActivity;
import com.ralmerex.owner.ui.order.OrderPaidActivity;
import com.ralmerex.owner.ui.order.RefundActivity;
import com.ralmerex.owner.ui.order.ReturnOrderDetail;
import com.ralmerex.owner.ui.order.SeeEvaluateActivity;

import com.ralmerex.owner.wxapi.WXPayEntryActivity;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAdapterView;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Registers the empty AbsSpinner shadow for every test here, so spinners such as the refund reason
 * spinner, whose selected item is read below, report selection as on a device.
 */
@Config(shadows = GoodsOrderTest.RealAbsSpinner.class)
public class GoodsOrderTest extends AppTestCase {

    /**
     * Robolectric's AbsSpinner shadow tells the selection listener at once on every setSelection,
     * so a listener that selects again recurses; this empty shadow lets the framework's real
     * AbsSpinner run, which tells it on the next layout when the selection changed, as on a device.
     */
    @Implements(AbsSpinner.class)
    public static class RealAbsSpinner extends ShadowAdapterView {
    }

    /**
     * Page indexes of OrderActivity's ViewPager, passed both to setCurrentItem and to the
     * adapter's getItem; the REFUND page's adapter holds ReturnOrderModel rows, not
     * OrdersListModel rows.
     */
    private static final int ALL = 0, WAIT_PAY = 1, RECEIVE = 2, INSTALL = 3, EVALUATE = 4, REFUND = 5;

    @Test
    public void eachStatusTabListsMyOrdersOfThatStatus() {
        OrderActivity orders = myOrders(login(), R.id.relative_all_order);
        // The all-orders tab also lists cancelled orders, which no status tab covers.
        assertTrue(statuses(rows(orders, ALL)).contains("cancelled"));

        // Indexed by tab number, so slot 0 (ALL) is null and unused by the loop; for example, a
        // row on tab 2 with status "waitDelivery" fails the equality but passes through the
        // RECEIVE exception.
        String[] tabStatus = {null, "waitPay", "delivery", "toInstall", "completed"};
        for (int tab = WAIT_PAY; tab <= EVALUATE; tab++) {
            List<String> statuses = statuses(rows(orders, tab));
            for (String status : statuses) {
                assertTrue(status, status.equals(tabStatus[tab]) || (tab == RECEIVE && status.equals("waitDelivery")));
            }
        }
    }

    @Test
    public void leavingMyOrdersAtOnceGoesBackToMyPage() {
        MainActivity main = login();
        // The 我的 page's view is kept now so it can be checked as shown again after the order
        // screen is destroyed.
        View mine = main.getSupportFragmentManager().findFragmentByTag("我的").getView();
        assertTrue(mine.findViewById(R.id.relative_all_order).performClick());
        // Builds the order screen from the intent the click started; setup takes it through
        // create, start and resume.
        ActivityController<OrderActivity> orders = Robolectric.buildActivity(OrderActivity.class, shadowOf(app()).getNextStartedActivity()).setup();
        // Back before the tabs' first load, which each tab queues for a second later; the system then ends the screen.
        orders.get().onBackPressed();
        assertTrue(orders.get().isFinishing());
        // The screen is taken all the way to destroy before the looper advances, so the queued
        // loads run against a dead screen.
        orders.pause().stop().destroy();
        // Two seconds is past the one-second delay, so every load queued at startup has run before
        // the 我的 page is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(mine.isShown());
    }

    @Test
    public void payingWithTheStoreBalanceAndPasswordMovesTheOrderToDelivery() {
        MainActivity main = login();
        // Order 30012 is asserted to cost 25.00 on the next lines.
        OrderPaidActivity pay = pay(myOrders(main, R.id.tv_stay_payment), 30012);
        // Read before paying, as the reference for the balance check at the end.
        double before = balance(pay);
        assertEquals("付款金额(元): 25.00", text(pay, R.id.tv_payment));
        click(pay, R.id.cb_yue);
        click(pay, R.id.btn_sure_paid);
        // Digits go into the keypad dialog that the confirm button opened.
        typePassword("123456");

        BackPaidSuccessActivity success = next(BackPaidSuccessActivity.class);
        // The password check must have reached the backend at least once over https.
        assertTrue(BackendProcess.answered("POST /own/VerifyPayPassword 200 https") > 0);
        assertEquals("收货人: 张伟", text(success, R.id.tv_receiver_people));
        assertEquals("总价: ￥25.00", text(success, R.id.tv_total_price));
        click(success, R.id.tv_bottom_back);
        assertTrue(success.isFinishing());

        // A fresh order screen proves the paid order moved to the receipt tab on the backend, not
        // just in this screen.
        assertTrue(ids(rows(myOrders(main, R.id.tv_stay_goods_receivers), RECEIVE)).contains(30012));
        // 30012 is no longer payable, so the balance is read from another unpaid order's pay
        // screen; for example a balance of 100.00 before must now read 75.00, within 0.001.
        assertEquals(before - 25.00, balance(pay(myOrders(main, R.id.tv_stay_payment), 30001)), 0.001);
    }

    @Test
    public void aWrongPaymentPasswordOpensTheErrorDialogAndPaysNothing() {
        MainActivity main = login();
        OrderPaidActivity pay = pay(myOrders(main, R.id.tv_stay_payment), 30001);
        double before = balance(pay);
        click(pay, R.id.cb_yue);
        click(pay, R.id.btn_sure_paid);
        typePassword("654321");

        // The dialog's text is matched with the newlines it is shown with.
        waitUntil("the error dialog", () -> texts(dialog()).contains("\n支付密码不正确\n"));
        assertFalse(pay.isFinishing());
        // The balance is reread from a new pay screen and must equal the earlier value within
        // 0.001.
        assertEquals(before, balance(pay(myOrders(main, R.id.tv_stay_payment), 30001)), 0.001);
    }

    @Test
    public void alipayAndWechatAnswerUnpaidAndTheOrderStaysUnpaid() {
        MainActivity main = login();
        OrderPaidActivity pay = pay(myOrders(main, R.id.tv_stay_payment), 30003);
        // The store-balance option is hidden for this order, so only the third-party methods are
        // tried.
        assertEquals(View.GONE, pay.findViewById(R.id.rel_store_bannce).getVisibility());
        click(pay, R.id.cb_zhifubao);
        click(pay, R.id.btn_sure_paid);
        waitForToast("支付失败");

        click(pay, R.id.cb_weixin);
        click(pay, R.id.btn_sure_paid);
        // The expected toast comes from the app's own string resource, so the check follows its
        // wording.
        waitForToast(pay.getString(R.string.isInstallwx));
        // Neither method moved the order: a fresh list still shows it as unpaid.
        assertTrue(ids(rows(myOrders(main, R.id.tv_stay_payment), WAIT_PAY)).contains(30003));
    }

    @Test
    public void cancellingAnUnpaidOrderMovesItToCancelledAndDeletingItRemovesIt() {
        MainActivity main = login();
        OrderActivity orders = myOrders(main, R.id.tv_stay_payment);
        clickText(row(orders, WAIT_PAY, 30002), "取消订单");
        clickText(dialog(), "确定");
        // data is used, not rows, because rows waits for a non-empty tab and would never pass if
        // the cancelled order was the tab's last.
        waitUntil("the row to go", () -> !ids(data(orders, WAIT_PAY)).contains(30002));

        // A second, fresh order screen shows the backend's state rather than this screen's
        // adapter.
        OrderActivity all = myOrders(main, R.id.relative_all_order);
        View cancelled = row(all, ALL, 30002);
        assertEquals("已取消", text(cancelled, R.id.tv_pay_status));
        clickText(cancelled, "删除订单");
        clickText(dialog(), "确定");
        waitUntil("the row to go", () -> !ids(data(all, ALL)).contains(30002));
        // Rechecked on a new screen so a local-only removal from the adapter would not pass.
        assertFalse(ids(rows(myOrders(main, R.id.relative_all_order), ALL)).contains(30002));
    }

    @Test
    public void confirmingReceiptMovesAnOrderToReviewOrToInstallation() {
        MainActivity main = login();
        OrderActivity orders = myOrders(main, R.id.tv_stay_goods_receivers);
        clickText(row(orders, RECEIVE, 30005), "确认收货");
        clickText(dialog(), "确定");
        // Confirming receipt of this order makes the screen switch its pager to the review tab.
        waitUntil("the review tab", () -> ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem() == EVALUATE);
        assertTrue(ids(rows(myOrders(main, R.id.tv_stay_evaluate), EVALUATE)).contains(30005));
    }

    @Test
    public void confirmingInstallationCompletesTheOrder() {
        MainActivity main = login();
        OrderActivity orders = myOrders(main, R.id.tv_stay_install);
        View row = row(orders, INSTALL, 30007);
        // Before installation is confirmed the row reads as received by the buyer.
        assertEquals("买家已收货", text(row, R.id.tv_pay_status));
        clickText(row, "确认安装");
        clickText(dialog(), "确定");
        // data again, so the wait also passes if 30007 was the install tab's last order.
        waitUntil("the row to go", () -> !ids(data(orders, INSTALL)).contains(30007));
        assertTrue(ids(rows(myOrders(main, R.id.tv_stay_evaluate), EVALUATE)).contains(30007));
    }

    @Test
    public void anOrdersDetailShowsItsStatusReceiverAndAmounts() {
        OrderActivity orders = myOrders(login(), R.id.relative_all_order);
        row(orders, ALL, 30006).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // The detail fills in after it opens, so the order number is awaited before the other
        // fields are read.
        waitUntil("the order", () -> text(detail, R.id.tv_order_detail_number).contains("G2026030006"));
        assertEquals("卖家已发货", text(detail, R.id.tv_order_top_status));
        assertEquals("收货人:张伟", text(detail, R.id.tv_receiver_people));
        assertEquals("￥84.00", text(detail, R.id.tv_order_detail_actual_payment));
        assertEquals("平台自营", text(detail, R.id.tv_store_name));
    }

    @Test
    public void theShipmentShowsOneTabPerPackageWithItsTraces() {
        OrderActivity orders = myOrders(login(), R.id.tv_stay_goods_receivers);
        clickText(row(orders, RECEIVE, 30006), "查看物流");
        LogisticsActivity logistics = next(LogisticsActivity.class);
        // The carrier line appears only once the shipment has loaded.
        waitUntil("the packages", () -> texts(logistics.getWindow().getDecorView()).contains("承运公司: 圆通速递"));
        List<String> shown = texts(logistics.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("包裹1") && shown.contains("包裹2") && shown.contains("运单编号: YT6600300061"));
        ((ViewPager) logistics.findViewById(R.id.viewPager)).setCurrentItem(1);
        waitUntil("the second package", () -> texts(logistics.getWindow().getDecorView()).contains("运单编号: ZT7800300062"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aCompletedOrderIsReviewedWithStarsAndTextAndTheReviewShows() {
        MainActivity main = login();
        OrderActivity orders = myOrders(main, R.id.tv_stay_evaluate);
        clickText(row(orders, EVALUATE, 30008), "去评价");
        EvaluateActivity evaluate = next(EvaluateActivity.class);
        View footer = find(evaluate.getWindow().getDecorView(), "发表评论");
        // Submitting before any stars are set must be refused with a toast.
        footer.performClick();
        waitForToast("请添加商品星级评价");

        ((RatingBar) evaluate.findViewById(R.id.ratingbar_evaluate)).setRating(4);
        ((TextView) evaluate.findViewById(R.id.et_evaluate_note)).setText("冬天不结冰，好用");
        ((RecyclerView) evaluate.findViewById(R.id.recycler)).getChildAt(0).performClick();
        clickText(dialog(), "拍照");
        // The camera request the dialog started is taken so it can be answered.
        Intent camera = shadowOf(evaluate).getNextStartedActivityForResult().intent;
        // Answers the camera with a 40×40 bitmap under the "data" extra, as the result of the
        // camera request.
        shadowOf(evaluate).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // A second photo, deleted again with its mark, is not sent.
        RecyclerView photos = evaluate.findViewById(R.id.recycler);
        // With one photo taken, the add cell has moved to position 1.
        shown(photos, 1).performClick();
        clickText(dialog(), "拍照");
        shadowOf(evaluate).receiveResult(shadowOf(evaluate).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)));
        // The × mark on the second photo removes it before submitting.
        clickText(shown(photos, 1), "×");
        // Baseline for the upload route, so the check after submitting counts only this review's
        // uploads.
        int uploads = BackendProcess.answered("POST /res/upload 200");
        footer.performClick();
        waitForToast("评价成功");
        // Only the photo that was kept is uploaded: exactly one more answer on the upload route.
        assertEquals(uploads + 1, BackendProcess.answered("POST /res/upload 200"));

        View reviewed = row(myOrders(main, R.id.relative_all_order), ALL, 30008);
        assertEquals("已评价", text(reviewed, R.id.tv_pay_status));
        clickText(reviewed, "查看评价");
        SeeEvaluateActivity see = next(SeeEvaluateActivity.class);
        waitUntil("the review", () -> texts(see.getWindow().getDecorView()).contains("冬天不结冰，好用"));
        RecyclerView reviews = rows(see.findViewById(R.id.easy_recycleview));
        // The shown review holds one picture, matching the one upload.
        assertEquals(1, ((RecyclerArrayAdapter<GetCommentModel>) reviews.getAdapter()).getItem(0).getPics().size());
    }

    @Test
    public void myReviewsOfAnOrderShow() {
        OrderActivity orders = myOrders(login(), R.id.relative_all_order);
        clickText(row(orders, ALL, 30009), "查看评价");
        SeeEvaluateActivity see = next(SeeEvaluateActivity.class);
        waitUntil("the review", () -> texts(see.getWindow().getDecorView()).contains("机油不错，换完发动机安静多了"));
    }

    @Test
    public void contactingTheSellerOrTheServiceOpensAChat() {
        OrderActivity orders = myOrders(login(), R.id.tv_stay_payment);
        View row = row(orders, WAIT_PAY, 30001);
        clickText(row, "联系卖家");
        ChatActivity chat = next(ChatActivity.class);
        // The seller chat is opened with this order's seller id.
        assertEquals("emp3001", chat.getIntent().getStringExtra("userId"));

        clickText(row(orders, WAIT_PAY, 30003), "联系客服");
        // The service chat's user id starts with "adm".
        assertTrue(next(ChatActivity.class).getIntent().getStringExtra("userId").startsWith("adm"));
    }

    @Test
    public void aRefundIsAppliedForFromTheDetailAndShowsInTheRefundTab() {
        MainActivity main = login();
        row(myOrders(main, R.id.relative_all_order), ALL, 30014).performClick();
        OrderDetailActivity detail = next(OrderDetailActivity.class);
        // find returns null until the button is shown, which happens only once the detail has
        // loaded.
        waitUntil("the refund button", () -> find(detail.getWindow().getDecorView(), "申请退款") != null);
        find(detail.getWindow().getDecorView(), "申请退款").performClick();
        RefundActivity refund = next(RefundActivity.class);
        // An empty amount is refused with a toast before anything is sent.
        type(refund, R.id.et_refund_money, "");
        click(refund, R.id.btn_commit_apply);
        waitForToast("请输入退款金额");

        type(refund, R.id.et_refund_money, "299.00");
        type(refund, R.id.et_refund_note, "不想要了");
        click(refund, R.id.btn_commit_apply);
        waitForToast("提交成功,请等待");

        List<String> refunds = refundTexts(myOrders(main, R.id.tv_refund));
        // The new request appears on the refund tab under its goods name.
        assertTrue(refunds.toString(), refunds.contains("360 行车记录仪 G300"));
    }

    @Test
    public void aRefundRequestIsChangedAndThenWithdrawn() {
        MainActivity main = login();
        ReturnOrderDetail detail = openRefund(main, 40001);
        click(detail, R.id.tv_update_apply);
        Locale locale = Locale.getDefault();
        // Only the edit form runs under this locale; the finally block restores the old default
        // even if a step fails, so later tests keep their locale.
        Locale.setDefault(Locale.GERMANY); // a phone whose numbers take a decimal comma
        try {
            RefundActivity refund = next(RefundActivity.class);
            type(refund, R.id.et_refund_money, "30.00");
            click(refund, R.id.btn_commit_apply);
            waitForToast("提交成功,请等待");
        } finally {
            Locale.setDefault(locale);
        }

        ReturnOrderDetail changed = openRefund(main, 40001);
        // Reopened from the list, the changed amount reads with a decimal point despite the comma
        // locale it was typed under.
        assertEquals("退款金额: ￥30.00", text(changed, R.id.tv_return_order_money));
        click(changed, R.id.tv_revocation_apply);
        clickText(dialog(), "确定");
        waitForToast("撤销申请成功");
        // A withdrawn request stays listed, with the withdrawn status.
        assertTrue(refundTexts(myOrders(main, R.id.tv_refund)).contains("未收货退款————已撤销"));
    }

    @Test
    public void aRefusedRefundRequestIsAppliedForAgain() {
        MainActivity main = login();
        // Request 40002 starts out refused on the refund tab.
        assertTrue(refundTexts(myOrders(main, R.id.tv_refund)).contains("未收货退款————已拒绝"));
        ReturnOrderDetail detail = openRefund(main, 40002);
        assertEquals("卖家已拒绝", text(detail, R.id.tv_return_order_status));
        assertEquals("拒绝原因: 商品已打包出库", text(detail, R.id.tv_refuse_reason));
        click(detail, R.id.tv_update_apply);
        RefundActivity refund = next(RefundActivity.class);
        // The edit form preselects the reason of the refused request.
        assertEquals("未按约定时间发货", ((Spinner) refund.findViewById(R.id.spinner_refund_reason)).getSelectedItem());
        type(refund, R.id.et_refund_note, "请在发货前退款");
        click(refund, R.id.btn_commit_apply);
        waitForToast("提交成功,请等待");

        ReturnOrderDetail again = openRefund(main, 40002);
        // Applying again puts the request back to waiting for the seller, with the new note and
        // the kept reason.
        assertEquals("等待卖家处理", text(again, R.id.tv_return_order_status));
        assertEquals("退款说明: 请在发货前退款", text(again, R.id.tv_return_order_note));
        assertEquals("退款原因: 未按约定时间发货", text(again, R.id.tv_return_order_reason));
    }

    @Test
    public void wechatsReportOfACancelledOrFailedPaymentShowsOnItsResultPage() {
        WXPayEntryActivity cancelled = wechatReport(BaseResp.ErrCode.ERR_USER_CANCEL);
        // Cancelling is shown both as the page's status and as a toast, after which the page
        // finishes.
        assertEquals("取消支付", text(cancelled, R.id.tv_paid_status));
        waitForToast("取消支付");
        assertTrue(cancelled.isFinishing());

        WXPayEntryActivity failed = wechatReport(BaseResp.ErrCode.ERR_COMM);
        assertEquals("支付失败", text(failed, R.id.tv_paid_status));
        waitForToast("支付失败");
        assertTrue(failed.isFinishing());
    }

    /** WeChat opens the app's result page with its report of a payment. */
    private static WXPayEntryActivity wechatReport(int errCode) {
        // The page is built directly from an intent carrying a pay command and an error code under
        // these two extra keys; setup runs it through resume.
        Intent report = new Intent(app(), WXPayEntryActivity.class)
                .putExtra("wx_report_command", ConstantsAPI.COMMAND_PAY_BY_WX)
                .putExtra("wx_report_err_code", errCode);
        return Robolectric.buildActivity(WXPayEntryActivity.class, report).setup().get();
    }

    private static ReturnOrderDetail openRefund(MainActivity main, int refundsOrderId) {
        OrderActivity orders = myOrders(main, R.id.tv_refund);
        // Waits for the refund requests to load and lays out each row once before the wanted row
        // is looked up by id.
        refundTexts(orders);
        refundRow(orders, refundsOrderId).performClick();
        ReturnOrderDetail detail = next(ReturnOrderDetail.class);
        // The reason line is awaited because it gets its "退款原因" prefix only once the request has
        // loaded.
        waitUntil("the request", () -> text(detail, R.id.tv_return_order_reason).startsWith("退款原因"));
        return detail;
    }

    /** Logs in as 13800000001 and shows 我的. */
    static MainActivity login() {
        // Signs in through the account-login page of the login screen with this phone number and
        // password.
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), "13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        // Switches the tab host to the 我的 tab, which holds the order entries myOrders clicks.
        host.setCurrentTabByTag("我的");
        // The fragment, its view and its being shown are checked in turn, since each can lag
        // behind the tab switch.
        waitUntil("我的 page", () -> {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("我的");
            return page != null && page.getView() != null && page.getView().isShown();
        });
        return main;
    }

    /** 我的 → the order entry with this id. */
    static OrderActivity myOrders(MainActivity main, int entryId) {
        // performClick returns true only when the entry has a click listener, so an entry that
        // cannot open anything fails here.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(entryId).performClick());
        return next(OrderActivity.class);
    }

    static RecyclerView list(OrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        // Selecting the page first makes the pager create it; the adapter's fragment for that tab
        // has a view only while the pager holds it.
        pager.setCurrentItem(tab);
        View page = ((FragmentPagerAdapter) pager.getAdapter()).getItem(tab).getView();
        return rows(page.findViewById(R.id.easy_recycleview));
    }

    @SuppressWarnings("unchecked")
    static List<OrdersListModel.ListBean> data(OrderActivity orders, int tab) {
        // A copy, so a caller's list stays fixed while the adapter keeps changing.
        return new ArrayList<>(((RecyclerArrayAdapter<OrdersListModel.ListBean>) list(orders, tab).getAdapter()).getAllData());
    }

    /** Shows the tab and waits for its first page of orders. */
    static List<OrdersListModel.ListBean> rows(OrderActivity orders, int tab) {
        // A tab that stays empty never passes this wait.
        waitUntil("orders of tab " + tab, () -> !data(orders, tab).isEmpty());
        return data(orders, tab);
    }

    /** The row of an order on the tab, scrolled into view. */
    static View row(OrderActivity orders, int tab, int userOrderId) {
        List<Integer> ids = ids(rows(orders, tab));
        // Orders other tests made come first; older ones are on the next pages, loaded at the end.
        for (int pages = 1; !ids.contains(userOrderId) && pages < 5; pages++) {
            // Held in a local so the wait's lambda can compare with it; for example, 20 loaded
            // rows means waiting for 21 or more.
            int loaded = ids.size();
            RecyclerView recycler = list(orders, tab);
            recycler.scrollToPosition(recycler.getAdapter().getItemCount() - 1);
            waitUntil("more orders", () -> data(orders, tab).size() > loaded);
            ids = ids(data(orders, tab));
        }
        // The position in the adapter is also the position in the RecyclerView, since both come
        // from the same data.
        int position = ids.indexOf(userOrderId);
        assertTrue("order " + userOrderId + " on tab " + tab, position >= 0);
        return shown(list(orders, tab), position);
    }

    static View shown(RecyclerView recycler, int position) {
        recycler.scrollToPosition(position);
        // findViewByPosition is null until the scrolled-to row has been laid out.
        waitUntil("row " + position, () -> recycler.getLayoutManager().findViewByPosition(position) != null);
        return recycler.getLayoutManager().findViewByPosition(position);
    }

    @SuppressWarnings("unchecked")
    static List<ReturnOrderModel.ListBean> refunds(OrderActivity orders) {
        return new ArrayList<>(((RecyclerArrayAdapter<ReturnOrderModel.ListBean>) list(orders, REFUND).getAdapter()).getAllData());
    }

    /** The refund tab's rows as the user reads them: goods names and "type————status" lines. */
    static List<String> refundTexts(OrderActivity orders) {
        // Waits for at least one request, then lays out each row in turn, since only laid-out rows
        // have views to read text from.
        waitUntil("refund requests", () -> !refunds(orders).isEmpty());
        List<String> out = new ArrayList<>();
        for (int i = 0; i < refunds(orders).size(); i++) {
            out.addAll(texts(shown(list(orders, REFUND), i)));
        }
        return out;
    }

    static View refundRow(OrderActivity orders, int refundsOrderId) {
        List<ReturnOrderModel.ListBean> rows = refunds(orders);
        for (int i = 0; i < rows.size(); i++) {
            // Matched on the request id, not the order id, and the first match is returned.
            if (rows.get(i).getRefundsOrderId() == refundsOrderId) {
                return shown(list(orders, REFUND), i);
            }
        }
        // Fails the test when no loaded request has the id.
        throw new AssertionError("no refund request " + refundsOrderId);
    }

    /** Pays the order from its row on the 待付款 tab. */
    static OrderPaidActivity pay(OrderActivity orders, int userOrderId) {
        // The row's 付款 button opens the payment screen.
        clickText(row(orders, WAIT_PAY, userOrderId), "付款");
        return next(OrderPaidActivity.class);
    }

    /** The store balance the payment screen offers. */
    static double balance(OrderPaidActivity pay) {
        // The label is empty or unprefixed until the balance has loaded; for example "¥100.00"
        // passes and parses to 100.0.
        waitUntil("the store balance", () -> text(pay, R.id.tv_use_yue).startsWith("¥"));
        return Double.parseDouble(text(pay, R.id.tv_use_yue).substring(1));
    }

    static void typePassword(String password) {
        View keyboard = dialog();
        for (char digit : password.toCharArray()) {
            // Each digit is pressed as the keypad button showing exactly that digit; "123456"
            // makes six clicks.
            find(keyboard, String.valueOf(digit)).performClick();
        }
        // Runs the main-thread work the last digit queued, so the password is acted on before the
        // caller checks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    static View dialog() {
        // The most recently shown dialog; its decor view is the root that find and typePassword
        // search.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a dialog", dialog);
        // Returns the decor view so callers search the dialog's whole window.
        return dialog.getWindow().getDecorView();
    }

    static List<Integer> ids(List<OrdersListModel.ListBean> rows) {
        // Keeps the adapter's order, so indexOf gives row positions.
        List<Integer> out = new ArrayList<>();
        for (OrdersListModel.ListBean row : rows) {
            out.add(row.getUserOrderId());
        }
        return out;
    }

    static List<String> statuses(List<OrdersListModel.ListBean> rows) {
        // One status per row, in row order.
        List<String> out = new ArrayList<>();
        for (OrdersListModel.ListBean row : rows) {
            out.add(row.getOrderStatus());
        }
        return out;
    }

    static String text(Activity activity, int id) {
        // Throws if the id is not a TextView on this screen.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown view with exactly this text, or null. */
    static View find(View view, String text) {
        // Hidden views and everything under them are skipped, so text in gone rows or closed
        // dialogs never matches.
        if (!view.isShown()) {
            return null;
        }
        // The match is on the whole text, not a substring, and the search is depth-first in child
        // order, returning the first hit.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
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

    static void clickText(View root, String text) {
        View view = find(root, text);
        // On failure the message lists every text under the root, to show what was on screen.
        assertNotNull("a button " + text + " in " + texts(root), view);
        assertTrue(view.performClick());
        // Runs the main-thread work the click queued, such as a dialog opening, before the caller
        // goes on.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
