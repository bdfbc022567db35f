/*
 * Robolectric UI tests that drive the car owner app's work-order and store-booking screens from
 * login onward, against a backend that answers the app's HTTP calls. Each test logs in, opens
 * either the work-order list from the 我的 tab or the booking screen from the 门店 tab, then books
 * services, pays deposits and balances, views details and payments, evaluates or deletes orders.
 * The helpers below find rows, buttons and dialogs by the text they show, searching the view tree
 * recursively, and poll with waitUntil because lists and detail pages fill in asynchronously. Some
 * tests change backend data that later reads depend on, such as a package item's remaining count
 * or an order's status. Screens that return a result need returnResult to pass it back to the
 * screen that opened them.
 */
package com.ralmerex.owner;

import android.Manifest;
import android.content.Intent;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.RatingBar;

import com.ralmerex.backend.BackendProcess;
import com.ralmerex.owner.entity.WebViewRequestParam;
import com.ralmerex.owner.ui.garage.MyGarageActivity;
import com.ralmerex.owner.ui.order.OrderProcedureActivity;
import com.ralmerex.owner.ui.order.PicCouponActivity;
import com.ralmerex.owner.ui.order.ProjectDetailsWebviewActivity;
import com.ralmerex.owner.ui.order.SelectSearchBespokeActivity;
import com.ralmerex.owner.ui.order.frament.SelectPackageFragment;
import com.ralmerex.owner.ui.store.PaidActivity;
import com.ralmerex.owner.ui.workorder.BesPeakDetailsActivity;
import com.ralmerex.owner.ui.workorder.EvaluateActivity2;
import com.ralmerex.owner.ui.workorder.OrderDetailsActivity3;
import com.ralmerex.owner.ui.workorder.PaidEndOfPaymentActivity2;
import com.ralmerex.owner.ui.workorder.PaidSubscriptionActivity;
import com.ralmerex.owner.ui.workorder.PaymentDetailsActivity;
import com.ralmerex.owner.ui.workorder.SeeEvaluateActivity2;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.ralmerex.owner.entity.WorkOrderModel;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.order.SelectBespokeActivity;
import com.ralmerex.owner.ui.order.frament.SelectBespokeFragment;
import com.ralmerex.owner.ui.store.OnLineOrderActivity2;
import com.ralmerex.owner.ui.workorder.OrderFragment;
import com.ralmerex.owner.ui.workorder.SubscribeOrdelActivity2;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Every helper is static, so it needs no test instance and works only from the activities passed
 * in.
 */
public class WorkOrderTest extends AppTestCase {

    @Test
    public void myWorkOrdersShowByStatus() {
        // The work-order list holds one OrderFragment per status tab, keyed by its "status"
        // argument; "" is the all-orders page and a comma-joined value such as
        // "waitPayDeposit,inSettlement" names a tab that combines statuses.
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));

        assertTrue(texts(row(orders, "", "W2026121500004")).contains("工单编号: W2026121500004"));
        assertTrue(texts(row(orders, "", "W2026112000010")).contains("工单编号: W2026112000010"));
        // A row on the to-pay tab is expected to show an amount-due label; the checks after it
        // show that an order in service appears on the in-service tab and not on the to-pay tab.
        assertTrue(texts(row(orders, "waitPayDeposit,inSettlement", "W2026121400006")).contains("待付金额"));
        assertFalse(orderNumbers(orders, "waitPayDeposit,inSettlement").contains("W2026121500004"));
        assertTrue(orderNumbers(orders, "inService,inInspection").contains("W2026121500004"));
    }

    @Test
    public void bookAStoreServiceFromTheStoreTab() {
        // book waits for the default car and submits with the first offered time, so the success
        // dialog should name that default plate.
        book(booking("四轮定位"));

        Dialog success = dialogWith("预约成功");
        assertTrue(texts(success.getWindow().getDecorView()).contains("浙A12345"));
        clickText(success, "确定");
        SubscribeOrdelActivity2 orders = next(SubscribeOrdelActivity2.class);
        // Confirming the success dialog opens the work-order list already turned to the view
        // pager's page at index 2.
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        boolean found = false;
        // found is OR-ed over every listed order, so the match may sit anywhere in the list; item
        // names read as "name x count".
        for (WorkOrderModel order : orders(orders, "waitService")) {
            found |= "四轮定位x1".equals(order.getOrderItemNameStr());
        }
        assertTrue(found);
    }

    @Test
    public void bookPackageItemsIBought() {
        SelectBespokeActivity select = bespoke(login("13800000001"));
        // The right tab of the booking screen lists package items the user has already bought, not
        // store services.
        click(select, R.id.tv_tab_right);
        View item = packageRow(select, "打蜡");
        // The stepper's + has no view of its own, so it is tapped by touch coordinates near the
        // stepper's right edge.
        tapPlus(item.findViewById(R.id.btn_anmi_shop));
        click(select, R.id.bt_confirm);

        OnLineOrderActivity2 booking = next(OnLineOrderActivity2.class);
        // The booking form's card count should reflect the single package item chosen.
        assertEquals("1", ((TextView) booking.findViewById(R.id.tv_select_card)).getText().toString());
        book(booking);
        clickText(dialogWith("预约成功"), "确定");
        boolean found = false;
        for (WorkOrderModel order : orders(next(SubscribeOrdelActivity2.class), "waitService")) {
            found |= "打蜡x1".equals(order.getOrderItemNameStr());
        }
        assertTrue(found);

        // A fresh login and booking screen read the package again from the backend; the item's
        // remaining count is expected to drop to zero, so this test consumes that item in the
        // shared data.
        SelectBespokeActivity again = bespoke(login("13800000001"));
        click(again, R.id.tv_tab_right);
        assertTrue(texts(packageRow(again, "打蜡")).contains("(剩余0)"));
    }

    @Test
    public void searchServicesToBook() {
        SelectBespokeActivity select = bespoke(login("13800000001"));
        // Waiting for a known service first makes sure the booking screen has loaded before the
        // search screen is opened.
        serviceRow(select, "精致洗车");
        click(select, R.id.linear_right_img);

        SelectSearchBespokeActivity search = next(SelectSearchBespokeActivity.class);
        type(search, R.id.et_search, "保养");
        click(search, R.id.img_search);
        EasyRecyclerView list = search.findViewById(R.id.recyler_select);
        // The search results should contain the maintenance service and not the car wash, so the
        // keyword filters the list rather than copying it.
        waitUntil("the found service", () -> findText(list, "小保养") != null);
        assertNull(findText(list, "精致洗车"));
    }

    @Test
    public void switchToTheBranchWhileBooking() throws Exception {
        SelectBespokeActivity select = bespoke(login("13800000001"));
        serviceRow(select, "精致洗车");
        // The store-switch icon is made visible once the chain's stores have loaded; clicking
        // earlier would open an empty list.
        waitUntil("the chain's stores", () -> select.findViewById(R.id.img_popuwindow_menu).getVisibility() == View.VISIBLE);
        click(select, R.id.relat_select_store);
        // The store list drops down in a popup window of its own.
        java.lang.reflect.Field field = SelectBespokeActivity.class.getDeclaredField("recyclerStore");
        // findViewById on the activity cannot reach a view inside a separate popup window, so the
        // activity's private recyclerStore field is read by reflection.
        field.setAccessible(true);
        RecyclerView stores = (RecyclerView) field.get(select);
        assertTrue(stores.isShown());
        View branch = findText(stores, "城西汽车服务中心(滨江店)");
        assertNotNull(branch);
        // The matching TextView is not itself the click target, so the loop climbs to the nearest
        // clickable ancestor, the store's row.
        while (!branch.isClickable()) {
            branch = (View) branch.getParent();
        }
        branch.performClick();

        // A service offered by the branch appearing confirms the service list reloaded for the new
        // store before the store label is checked.
        serviceRow(select, "内饰清洗");
        assertEquals("城西汽车服务中心(滨江店)", ((TextView) select.findViewById(R.id.tv_select_store)).getText().toString());
    }

    @Test
    public void aServicesDetailPageLeadsToBooking() throws Exception {
        SelectBespokeActivity select = bespoke(login("13800000001"));
        // Clicking the whole service row opens the service's detail page, whereas clicking its
        // linear_select_project area selects it for booking.
        serviceRow(select, "小保养").performClick();

        ProjectDetailsWebviewActivity detail = next(ProjectDetailsWebviewActivity.class);
        WebView web = detail.findViewById(R.id.webview);
        String url = shadowOf(web).getLastLoadedUrl();
        // Robolectric's WebView does not fetch or render pages, so the test reads the URL and form
        // parameters from the intent extra and posts them itself to get the page's HTML.
        WebViewRequestParam param = (WebViewRequestParam) detail.getIntent().getSerializableExtra("czy_ownertransmission_content");
        String page = post(param.getUrl(), param.getParams());
        assertTrue(page.contains("小保养"));
        // Group 1 captures the value of the first href whose URL carries a storeServiceId
        // parameter, which is the page's booking link.
        Matcher link = Pattern.compile("href=\"([^\"]*storeServiceId=[^\"]*)\"").matcher(page);
        assertTrue(link.find());
        // Passing the link to the page's WebViewClient stands in for a tap on it; the app is
        // expected to intercept it and open the booking screen.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        next(SelectBespokeActivity.class);
    }

    @Test
    public void changeTheCarWhileBooking() {
        OnLineOrderActivity2 booking = booking("精致洗车");
        // The default car loads asynchronously, so it is awaited first; otherwise it could
        // overwrite the car picked next.
        waitUntil("the default car", () -> "浙A12345".equals(((TextView) booking.findViewById(R.id.tv_car_id)).getText().toString()));
        pickCar(booking, "浙A8B888");
        assertEquals("浙A8B888", ((TextView) booking.findViewById(R.id.tv_car_id)).getText().toString());
    }

    @Test
    public void abandonABooking() {
        OnLineOrderActivity2 booking = booking("精致洗车");
        // The back key is sent straight to onKeyDown, where the booking form asks before leaving.
        booking.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Dialog ask = dialogWith("是否放弃当前预约服务?");
        clickText(ask, "继续预约");
        // Choosing to continue keeps the form open, while choosing to abandon finishes the
        // activity.
        assertFalse(booking.isFinishing());
        booking.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        clickText(dialogWith("是否放弃当前预约服务?"), "放弃预约");
        assertTrue(booking.isFinishing());
    }

    @Test
    public void bookingRefusesWithoutATime() {
        SelectBespokeActivity select = bespoke(login("13800000001"));
        // Confirming with nothing selected is refused with a toast and no form opens.
        click(select, R.id.bt_confirm);
        waitForToast("你还未选择商品或服务");
        serviceRow(select, "精致洗车").findViewById(R.id.linear_select_project).performClick();
        click(select, R.id.bt_confirm);
        OnLineOrderActivity2 booking = next(OnLineOrderActivity2.class);
        waitUntil("the default car", () -> "浙A12345".equals(((TextView) booking.findViewById(R.id.tv_car_id)).getText().toString()));
        // The car is awaited so that the only missing field is the time, which the form refuses
        // with its own toast.
        click(booking, R.id.btn_sure_order);
        waitForToast("你还未添加时间");
    }

    @Test
    public void aBookingsDetailAndACallToTheStore() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "", "W2026121600002").performClick();

        BesPeakDetailsActivity detail = next(BesPeakDetailsActivity.class);
        waitUntil("the booking", () -> texts(detail.getWindow().getDecorView()).contains("待服务"));
        List<String> seen = texts(detail.getWindow().getDecorView());
        assertTrue(seen.contains("浙A12345 速腾"));
        assertTrue(seen.contains("¥20.00"));

        // CALL_PHONE is granted up front so the call path is not stopped by the permission check.
        shadowOf(app()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(detail, R.id.linear_right_img);
        clickText(dialogWith("057188001001"), "呼叫");
        // The started intent is read from the shadow application; the dialog must have started an
        // ACTION_CALL to the store's phone number.
        Intent call = shadowOf(app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:057188001001", call.getDataString());
    }

    @Test
    public void cancelABooking() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "", "W2026121600003").performClick();
        BesPeakDetailsActivity detail = next(BesPeakDetailsActivity.class);
        waitUntil("the booking", () -> texts(detail.getWindow().getDecorView()).contains("待服务"));
        click(detail, R.id.btn_order_cancle);
        // 执意离去 is the dialog button that confirms the cancellation.
        clickText(dialogWith("确定取消预约？"), "执意离去");

        waitForToast("取消预约成功");
        // The status is read from the model behind the all-orders list and is polled because the
        // list refreshes after the toast.
        waitUntil("the list to show it cancelled", () -> "cancelled".equals(order(orders, "", "W2026121600003").getOrderStatus()));
    }

    @Test
    public void payABookingDepositFromTheStoreBalance() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        // btn_order_paid is one button whose role depends on the order's status: pay, evaluate,
        // see the evaluation or delete, as the tests below use it.
        row(orders, "waitPayDeposit,inSettlement", "W2026121700001").findViewById(R.id.btn_order_paid).performClick();

        PaidSubscriptionActivity pay = next(PaidSubscriptionActivity.class);
        // The pay screen shows amounts with a space after ¥, unlike the detail pages, which show
        // "¥50.00".
        waitUntil("the deposit", () -> "¥ 50.00".equals(((TextView) pay.findViewById(R.id.tv_paid_dingjin)).getText().toString()));
        click(pay, R.id.cb_yue);
        click(pay, R.id.btn_sure_paid);
        // Paying from the store balance asks for the payment password on the number pad.
        password("123456");
        clickText(dialogWith("预约成功"), "确定");

        // The list activity is still alive after the payment flow, so the same order is found
        // again on its all-orders page.
        row(orders, "", "W2026121700001").performClick();
        BesPeakDetailsActivity detail = next(BesPeakDetailsActivity.class);
        waitUntil("the paid deposit", () -> texts(detail.getWindow().getDecorView()).contains("实付订金"));
        assertTrue(texts(detail.getWindow().getDecorView()).contains("¥50.00"));
    }

    @Test
    public void payABookingDepositOnTheCompanysAccount() {
        OnLineOrderActivity2 booking = booking("小保养");
        waitUntil("the default car", () -> "浙A12345".equals(((TextView) booking.findViewById(R.id.tv_car_id)).getText().toString()));
        // The booking is made for the second car; with it the pay screen is expected to show the
        // bill section checked next.
        pickCar(booking, "浙A8B888");
        submit(booking);

        PaidSubscriptionActivity pay = next(PaidSubscriptionActivity.class);
        waitUntil("the deposit", () -> "¥ 50.00".equals(((TextView) pay.findViewById(R.id.tv_paid_dingjin)).getText().toString()));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.relat_bill).getVisibility());
        // The amount typed equals the 50.00 deposit shown above.
        type(pay, R.id.et_service_despost_price, "50");
        click(pay, R.id.btn_sure_paid);
        clickText(dialogWith("预约成功"), "确定");

        SubscribeOrdelActivity2 orders = next(SubscribeOrdelActivity2.class);
        String number = null;
        for (WorkOrderModel order : orders(orders, "waitService")) {
            // number keeps the first match only, because more than one waiting booking can share
            // this car and item.
            if (number == null && "浙A8B888".equals(order.getLicenseNumber()) && "小保养x1".equals(order.getOrderItemNameStr())) {
                number = order.getOrderNumber();
            }
        }
        assertNotNull(number);
        row(orders, "waitService", number).performClick();
        BesPeakDetailsActivity detail = next(BesPeakDetailsActivity.class);
        waitUntil("the booking", () -> texts(detail.getWindow().getDecorView()).contains("待服务"));
        // The deposit row on the booking detail opens the payment details, which should show the
        // 50.00 paid.
        click(detail, R.id.relat_order_deposit);
        PaymentDetailsActivity payments = next(PaymentDetailsActivity.class);
        assertEquals("¥50.00", ((TextView) payments.findViewById(R.id.tv_deposit_bill_money)).getText().toString());
    }

    @Test
    public void aDepositRefusesAWrongPasswordAndAnUnpaidAlipay() {
        book(booking("小保养"));

        PaidSubscriptionActivity pay = next(PaidSubscriptionActivity.class);
        waitUntil("the deposit", () -> "¥ 50.00".equals(((TextView) pay.findViewById(R.id.tv_paid_dingjin)).getText().toString()));
        click(pay, R.id.cb_yue);
        click(pay, R.id.btn_sure_paid);
        // A wrong password is refused with a dialog instead of completing the payment.
        password("654321");
        dialogWith("支付密码不正确");

        click(pay, R.id.cb_yue);
        click(pay, R.id.cb_zhifubao);
        click(pay, R.id.btn_sure_paid);
        // The Alipay payment is never completed in the test, so the app reports failure with a
        // toast.
        waitForToast("支付失败");
    }

    @Test
    public void aWorkOrdersDetailAndItsProcessSteps() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "", "W2026121500004").performClick();
        OrderDetailsActivity3 detail = next(OrderDetailsActivity3.class);
        waitUntil("the work order", () -> texts(detail.getWindow().getDecorView()).contains("服务中"));
        List<String> seen = texts(detail.getWindow().getDecorView());
        // containsAll checks the item, the part and the total together in whatever order they
        // show.
        assertTrue(seen.containsAll(java.util.Arrays.asList("小保养", "壳牌喜力HX7 5W-40 4L", "¥537.00")));

        click(detail, R.id.relat_order_procedure);
        OrderProcedureActivity steps = next(OrderProcedureActivity.class);
        List<String> stepTexts = texts(steps.getWindow().getDecorView());
        assertTrue(stepTexts.contains("浙A12345 速腾"));
        assertTrue(stepTexts.contains("1001004"));
    }

    @Test
    public void payAWorkOrdersBalanceWithACoupon() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "waitPayDeposit,inSettlement", "W2026121400005").findViewById(R.id.btn_order_paid).performClick();
        PaidEndOfPaymentActivity2 pay = next(PaidEndOfPaymentActivity2.class);
        // The coupon count and the balance due load separately, so each is awaited before the
        // coupon screen is opened.
        waitUntil("the coupons", () -> "有1个可用".equals(((TextView) pay.findViewById(R.id.tv_coupon)).getText().toString()));
        waitUntil("the balance due", () -> "¥ 310.00".equals(((TextView) pay.findViewById(R.id.tv_end_of_payment)).getText().toString()));

        click(pay, R.id.relative_discount_coupon);
        PicCouponActivity coupons = next(PicCouponActivity.class);
        RecyclerView list = coupons.findViewById(R.id.elv_coupon);
        View coupon = findText(list, "门店保养券");
        // The loop climbs from the coupon's title to the list's direct child, the item view that
        // takes the click.
        while (coupon.getParent() != list) {
            coupon = (View) coupon.getParent();
        }
        coupon.performClick();
        click(coupons, R.id.tv_sure);
        // Robolectric does not deliver activity results by itself, so the coupon screen's result
        // is handed back to the pay screen.
        returnResult(pay, coupons);
        // With the coupon chosen, the coupon line shows its discount instead of the count
        // available.
        assertEquals("-¥30", ((TextView) pay.findViewById(R.id.tv_coupon)).getText().toString());

        click(pay, R.id.cb_yue);
        click(pay, R.id.btn_sure_paid);
        password("123456");
        waitForToast("支付成功");
        // Once paid, the order is expected to move onto the completed tab.
        waitUntil("the list to show it paid", () -> orderNumbers(orders, "completed").contains("W2026121400005"));
    }

    @Test
    public void aBalanceRefusesAWrongPasswordAndAnUnpaidAlipay() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "waitPayDeposit,inSettlement", "W2026121400006").findViewById(R.id.btn_order_paid).performClick();
        PaidEndOfPaymentActivity2 pay = next(PaidEndOfPaymentActivity2.class);
        waitUntil("the balance due", () -> "¥ 133.00".equals(((TextView) pay.findViewById(R.id.tv_end_of_payment)).getText().toString()));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.relat_bill).getVisibility());
        TextView coupon = pay.findViewById(R.id.tv_coupon);
        waitUntil("no coupon to use", () -> "无可用".equals(coupon.getText().toString()));
        // A layout check: the left edge of the 无可用 value must lie at or right of the right edge of
        // the 优惠券 label, so the two do not overlap.
        assertTrue("无可用 drawn over 优惠券", coupon.getLeft() >= findText(pay.findViewById(R.id.relative_discount_coupon), "优惠券").getRight());

        click(pay, R.id.cb_yue);
        click(pay, R.id.btn_sure_paid);
        password("654321");
        dialogWith("支付密码不正确");

        click(pay, R.id.cb_zhifubao);
        click(pay, R.id.btn_sure_paid);
        waitForToast("支付失败");
        // BackendProcess.answered counts the backend's answers matching that request line; polling
        // until it is positive confirms the app reported the failed payment.
        waitUntil("the failed payment reported", () -> BackendProcess.answered("POST /own/order/onlinePayFailed 200") > 0);
        // After the failed payment the order is still on the to-pay tab.
        assertTrue(orderNumbers(orders, "waitPayDeposit,inSettlement").contains("W2026121400006"));
    }

    @Test
    public void aStoreBalanceEqualToTheBalanceDuePaysItAlone() {
        MainActivity main = login("13800000001");
        PaidActivity counter = open(PaidActivity.class);
        waitUntil("the balance", () -> yue(counter).startsWith("¥"));
        // spend leaves exactly 133 in the store balance; for example a balance of ¥500.00 gives
        // 500 − 133 = 367.00 spent, leaving 133.00, equal to the balance due on the order paid
        // below.
        double spend = Double.parseDouble(yue(counter).substring(1)) - 133;
        type(counter, R.id.et_jine, String.format("%.2f", spend));
        click(counter, R.id.cb_yue);
        click(counter, R.id.btn_sure_paid);
        password("123456");
        waitForToast("付款成功");

        SubscribeOrdelActivity2 orders = workOrders(main);
        row(orders, "waitPayDeposit,inSettlement", "W2026121400006").findViewById(R.id.btn_order_paid).performClick();
        PaidEndOfPaymentActivity2 pay = next(PaidEndOfPaymentActivity2.class);
        // The pay screen's store balance must equal the amount due, the case where the balance
        // alone covers the payment.
        waitUntil("the balance", () -> "¥ 133.00".equals(yue(pay)));
        click(pay, R.id.cb_yue);
        click(pay, R.id.btn_sure_paid);
        password("123456");
        waitForToast("支付成功");
    }

    @Test
    public void seeHowAWorkOrderWasPaid() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "", "W2026121000007").performClick();
        OrderDetailsActivity3 detail = next(OrderDetailsActivity3.class);
        // img_deposit becomes visible once the order detail has loaded, which is when its deposit
        // row can be clicked.
        waitUntil("the work order", () -> detail.findViewById(R.id.img_deposit).getVisibility() == View.VISIBLE);
        click(detail, R.id.relat_order_deposit);

        PaymentDetailsActivity payments = next(PaymentDetailsActivity.class);
        List<String> seen = texts(payments.getWindow().getDecorView());
        assertTrue(seen.contains("¥280.00"));
    }

    @Test
    public void evaluateAFinishedWorkOrder() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "completed", "W2026121000007").findViewById(R.id.btn_order_paid).performClick();
        EvaluateActivity2 evaluate = next(EvaluateActivity2.class);
        // Submitting with no ratings is refused; the toast names the first rating bar.
        click(evaluate, R.id.btn_commit);
        waitForToast("鼓励指数不能为空");

        // Each of the four rating bars is set to 4 stars before the text and the submit.
        for (int id : new int[]{R.id.ratingbar_big_encourage, R.id.ratingbar_intimate_index, R.id.ratingbar_benefit_index, R.id.ratingbar_efficiency_index}) {
            ((RatingBar) evaluate.findViewById(id)).setRating(4);
        }
        type(evaluate, R.id.et_evaluate_content, "洗得很干净");
        click(evaluate, R.id.btn_commit);
        waitForToast("评价成功");

        row(orders, "", "W2026121000007").performClick();
        OrderDetailsActivity3 detail = next(OrderDetailsActivity3.class);
        waitUntil("the work order", () -> texts(detail.getWindow().getDecorView()).contains("工单完成"));
        // On a completed order's detail page the same button opens the evaluation already given.
        click(detail, R.id.btn_order_paid);
        SeeEvaluateActivity2 seen = next(SeeEvaluateActivity2.class);
        waitUntil("my evaluation", () -> "洗得很干净".equals(((TextView) seen.findViewById(R.id.tv_content)).getText().toString()));
    }

    @Test
    public void seeMyEvaluationOfAWorkOrder() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "", "W2026120100008").findViewById(R.id.btn_order_paid).performClick();
        SeeEvaluateActivity2 seen = next(SeeEvaluateActivity2.class);
        waitUntil("my evaluation", () -> "定位做得很仔细，师傅很专业。".equals(((TextView) seen.findViewById(R.id.tv_content)).getText().toString()));
        // Ratings are floats, so the 5 stars are compared within 0.01.
        assertEquals(5f, ((RatingBar) seen.findViewById(R.id.ratingbar_big_encourage)).getRating(), 0.01);
    }

    @Test
    public void deleteACancelledWorkOrder() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));
        row(orders, "", "W2026112800009").findViewById(R.id.btn_order_paid).performClick();
        // Confirming the delete dialog removes the order, which is then polled for on the
        // all-orders page until it is gone.
        clickText(dialogWith("删除工单"), "确定");
        waitUntil("the list without it", () -> !orderNumbers(orders, "").contains("W2026112800009"));
    }

    // ---- helpers ----

    static MainActivity login(String phone) {
        // Logs in through AccountTest's account-login page with the fixed password 123456 and
        // returns the main screen that follows.
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        return next(MainActivity.class);
    }

    static View tab(MainActivity main, String title) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        host.setCurrentTabByTag(title);
        // A one-element array lets the lambda store the fragment it finds for use after the wait.
        Fragment[] page = new Fragment[1];
        // The tab's fragment is looked up by a tag equal to its title and counts as ready only
        // when its view exists and is shown.
        waitUntil(title + " page", () -> (page[0] = main.getSupportFragmentManager().findFragmentByTag(title)) != null
                && page[0].getView() != null && page[0].getView().isShown());
        return page[0].getView();
    }

    /** 我的 → 工单记录. */
    static SubscribeOrdelActivity2 workOrders(MainActivity main) {
        // The 工单记录 entry sits inside a grid on the 我的 tab.
        View me = tab(main, "我的");
        RecyclerView grid = me.findViewById(R.id.person_rv_list);
        waitUntil("the 工单记录 entry", () -> findText(grid, "工单记录") != null);
        View entry = findText(grid, "工单记录");
        // The loop climbs from the label to the grid's direct child, the cell that handles the
        // click.
        while (entry.getParent() != grid) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        return next(SubscribeOrdelActivity2.class);
    }

    /** 门店 → 预约. */
    static SelectBespokeActivity bespoke(MainActivity main) {
        View store = tab(main, "门店");
        // The store's name appearing shows the store tab has loaded before its booking entry is
        // clicked.
        waitUntil("the store's name", () -> "城西汽车服务中心".equals(((TextView) store.findViewById(R.id.tv_store_name)).getText().toString()));
        store.findViewById(R.id.ll_store_subscribe).performClick();
        return next(SelectBespokeActivity.class);
    }

    static OrderFragment page(FragmentActivity activity, String status) {
        // Returns the first OrderFragment whose "status" argument equals status exactly, so ""
        // finds the all-orders page; a missing page fails the test with an AssertionError.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFragment && status.equals(fragment.getArguments().getString("status"))) {
                return (OrderFragment) fragment;
            }
        }
        throw new AssertionError("no page " + status);
    }

    /**
     * The adapter is cast to WorkOrderModel rows without a check, hence the suppressed warning.
     */
    @SuppressWarnings("unchecked")
    static List<WorkOrderModel> orders(FragmentActivity activity, String status) {
        EasyRecyclerView list = page(activity, status).getView().findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<WorkOrderModel> adapter = (RecyclerArrayAdapter<WorkOrderModel>) recycler(list).getAdapter();
        // The wait requires at least one row, so an empty tab fails the wait instead of returning
        // an empty list.
        waitUntil("the " + status + " list", () -> adapter.getCount() > 0);
        return adapter.getAllData();
    }

    static List<String> orderNumbers(FragmentActivity activity, String status) {
        // Numbers keep the adapter's order, so an index here matches the adapter position used by
        // row.
        List<String> numbers = new ArrayList<>();
        for (WorkOrderModel order : orders(activity, status)) {
            numbers.add(order.getOrderNumber());
        }
        return numbers;
    }

    /** The row a user sees for the work order, scrolled into view. */
    static View row(FragmentActivity activity, String status, String orderNumber) {
        EasyRecyclerView list = page(activity, status).getView().findViewById(R.id.recyclerView);
        waitUntil(orderNumber + " listed", () -> {
            List<String> numbers = orderNumbers(activity, status);
            // Further pages load as the list is scrolled to its end.
            recycler(list).scrollToPosition(recycler(list).getAdapter().getItemCount() - 1);
            return numbers.contains(orderNumber);
        });
        // The position is looked up again after the wait because the list may have grown while it
        // was polled.
        int position = orderNumbers(activity, status).indexOf(orderNumber);
        recycler(list).scrollToPosition(position);
        // Idling the main looper lets the scroll lay out the row; without it the view holder at
        // that position can still be null.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = recycler(list).findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    static View serviceRow(FragmentActivity select, String name) {
        EasyRecyclerView list = null;
        // The last SelectBespokeFragment found supplies the service list; none found fails the
        // assertNotNull below.
        for (Fragment fragment : select.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectBespokeFragment) {
                list = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull(list);
        // A second, effectively final name is needed because list is reassigned above and so
        // cannot be captured by the lambda.
        EasyRecyclerView services = list;
        waitUntil("the service " + name, () -> findText(services, name) != null);
        View view = findText(list, name);
        // Returns the row, the direct child of the inner RecyclerView that contains the service's
        // name.
        while (view.getParent() != recycler(list)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** The list inside an EasyRecyclerView. */
    static RecyclerView recycler(View root) {
        // Searches depth-first and returns the first RecyclerView met, root itself included, or
        // null if the tree has none.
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

    static View findText(View root, String text) {
        // Matches a TextView whose whole trimmed text equals text, not one that merely contains
        // it, and returns the first such view in child order.
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString().trim())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** 13800000001's booking form for this service, picked on the store's booking screen. */
    static OnLineOrderActivity2 booking(String service) {
        SelectBespokeActivity select = bespoke(login("13800000001"));
        // linear_select_project selects the service for booking; clicking the rest of the row
        // would open its detail page instead.
        serviceRow(select, service).findViewById(R.id.linear_select_project).performClick();
        click(select, R.id.bt_confirm);
        return next(OnLineOrderActivity2.class);
    }

    /** Submits the booking with the default car. */
    static void book(OnLineOrderActivity2 booking) {
        // The default car must load before submitting, or the booking could go out without it.
        waitUntil("the default car", () -> "浙A12345".equals(((TextView) booking.findViewById(R.id.tv_car_id)).getText().toString()));
        submit(booking);
    }

    /** Picks the first day and time offered and submits the booking. */
    static void submit(OnLineOrderActivity2 booking) {
        // The time dialog's 确定 accepts whatever day and time it offers first.
        click(booking, R.id.linear_select_time);
        clickText(dialogWith("选择预约时间"), "确定");
        click(booking, R.id.btn_sure_order);
    }

    /** Picks this car in the garage that the booking opens. */
    static void pickCar(OnLineOrderActivity2 booking, String licenseNumber) {
        click(booking, R.id.linear_car);
        MyGarageActivity garage = next(MyGarageActivity.class);
        RecyclerView cars = garage.findViewById(R.id.refresh_target);
        waitUntil("the cars", () -> findText(cars, licenseNumber) != null);
        View car = findText(cars, licenseNumber);
        // The car's row is the garage list's direct child, reached by climbing from the plate's
        // text.
        while (car.getParent() != cars) {
            car = (View) car.getParent();
        }
        car.performClick();
        // The garage finishes on the click and its result is handed back to the booking form.
        returnResult(booking, garage);
    }

    /** Types a payment password on the password pad. */
    static void password(String digits) {
        // The password pad is recognized by its 删除 key, and each digit key is found by its
        // single-character label.
        Dialog pad = dialogWith("删除");
        for (char digit : digits.toCharArray()) {
            findText(pad.getWindow().getDecorView(), String.valueOf(digit)).performClick();
        }
        // Idling the main looper lets the app act on the complete password before the caller
        // checks the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The store balance that a payment screen shows. */
    private static String yue(Activity pay) {
        // Returns the shown text, for example "¥ 133.00", not a number.
        return ((TextView) pay.findViewById(R.id.tv_use_yue)).getText().toString();
    }

    /** Hands the result that the finished screen set back to the screen that started it. */
    static void returnResult(Activity caller, Activity finished) {
        // The finished screen must be finishing, so the result it set is final before it is
        // delivered to the caller.
        assertTrue(finished.isFinishing());
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    static WorkOrderModel order(FragmentActivity activity, String status, String orderNumber) {
        // Linear scan of the status page's models; an order not listed fails with an
        // AssertionError.
        for (WorkOrderModel order : orders(activity, status)) {
            if (orderNumber.equals(order.getOrderNumber())) {
                return order;
            }
        }
        throw new AssertionError(orderNumber + " not listed");
    }

    static View packageRow(FragmentActivity select, String name) {
        // A one-element array lets the lambda read the list; if no SelectPackageFragment exists it
        // stays null, findText returns null for it, and the wait cannot succeed.
        RecyclerView[] list = new RecyclerView[1];
        for (Fragment fragment : select.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectPackageFragment) {
                list[0] = recycler(fragment.getView().findViewById(R.id.recyclerView));
            }
        }
        waitUntil("the package item " + name, () -> findText(list[0], name) != null);
        View view = findText(list[0], name);
        while (view.getParent() != list[0]) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Posts form as a UTF-8 form-encoded body and returns the whole response body as text.
     */
    static String post(String url, String form) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        // The \A delimiter makes the Scanner read the whole stream as one token; an empty body
        // returns "".
        try (java.util.Scanner scanner = new java.util.Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return scanner.hasNext() ? scanner.next() : "";
        }
    }

    /** The dialog on screen that shows this text, once it shows. */
    static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + text, () -> {
            // Only dialogs still showing count, and the first whose view tree has the text wins.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null) {
                    found[0] = dialog;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }

    static void clickText(Dialog dialog, String text) {
        View view = findText(dialog.getWindow().getDecorView(), text);
        assertNotNull("no " + text + " in the dialog", view);
        // performClick returns true only when a click listener ran, so a label without a handler
        // fails here; the looper is then idled so the click's posted work runs.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the + of a count stepper. */
    static void tapPlus(View stepper) {
        long now = SystemClock.uptimeMillis();
        // x lies 12 dp left of the right padding edge, at half height; for example width 300 px,
        // padding 0 and density 2 give x = 300 − 0 − 24 = 276.
        float x = stepper.getWidth() - stepper.getPaddingRight() - 12 * stepper.getResources().getDisplayMetrics().density;
        // DOWN and UP at the same point and time make up a single tap on the stepper.
        stepper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, stepper.getHeight() / 2f, 0));
        stepper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, stepper.getHeight() / 2f, 0));
    }
}
