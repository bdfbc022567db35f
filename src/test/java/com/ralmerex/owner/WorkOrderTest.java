package com.ralmerex.owner;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class WorkOrderTest extends AppTestCase {

    @Test
    public void myWorkOrdersShowByStatus() {
        SubscribeOrdelActivity2 orders = workOrders(login("13800000001"));

        List<String> all = orderNumbers(orders, "");
        assertTrue(all.containsAll(java.util.Arrays.asList("W2025121500004", "W2025121000007", "W2025112000010")));
        List<String> toPay = orderNumbers(orders, "waitPayDeposit,inSettlement");
        assertTrue(toPay.contains("W2025121400006"));
        assertFalse(toPay.contains("W2025121500004"));
        assertTrue(orderNumbers(orders, "inService,inInspection").contains("W2025121500004"));
        assertTrue(texts(row(orders, "", "W2025121500004")).contains("工单编号: W2025121500004"));
    }

    @Test
    public void bookAStoreServiceFromTheStoreTab() {
        MainActivity main = login("13800000001");
        SelectBespokeActivity select = bespoke(main);
        View service = serviceRow(select, "四轮定位");
        service.findViewById(R.id.linear_select_project).performClick();
        click(select, R.id.bt_confirm);

        OnLineOrderActivity2 booking = next(OnLineOrderActivity2.class);
        waitUntil("the default car", () -> "浙A12345".equals(((TextView) booking.findViewById(R.id.tv_car_id)).getText().toString()));
        click(booking, R.id.linear_select_time);
        clickText(dialogWith("选择预约时间"), "确定");
        click(booking, R.id.btn_sure_order);

        Dialog success = dialogWith("预约成功");
        assertTrue(texts(success.getWindow().getDecorView()).contains("浙A12345"));
        clickText(success, "确定");
        SubscribeOrdelActivity2 orders = next(SubscribeOrdelActivity2.class);
        assertEquals(2, ((ViewPager) orders.findViewById(R.id.viewPager)).getCurrentItem());
        boolean found = false;
        for (WorkOrderModel order : orders(orders, "waitService")) {
            found |= "四轮定位x1".equals(order.getOrderItemNameStr());
        }
        assertTrue(found);
    }

    // ---- helpers ----

    static MainActivity login(String phone) {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        return next(MainActivity.class);
    }

    static View tab(MainActivity main, String title) {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        host.setCurrentTabByTag(title);
        Fragment[] page = new Fragment[1];
        waitUntil(title + " page", () -> (page[0] = main.getSupportFragmentManager().findFragmentByTag(title)) != null
                && page[0].getView() != null && page[0].getView().isShown());
        return page[0].getView();
    }

    /** 我的 → 工单记录. */
    static SubscribeOrdelActivity2 workOrders(MainActivity main) {
        View me = tab(main, "我的");
        RecyclerView grid = me.findViewById(R.id.person_rv_list);
        waitUntil("the 工单记录 entry", () -> findText(grid, "工单记录") != null);
        View entry = findText(grid, "工单记录");
        while (entry.getParent() != grid) {
            entry = (View) entry.getParent();
        }
        entry.performClick();
        return next(SubscribeOrdelActivity2.class);
    }

    /** 门店 → 预约. */
    static SelectBespokeActivity bespoke(MainActivity main) {
        View store = tab(main, "门店");
        waitUntil("the store's name", () -> "城西汽车服务中心".equals(((TextView) store.findViewById(R.id.tv_store_name)).getText().toString()));
        store.findViewById(R.id.ll_store_subscribe).performClick();
        return next(SelectBespokeActivity.class);
    }

    static OrderFragment page(FragmentActivity activity, String status) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OrderFragment && status.equals(fragment.getArguments().getString("status"))) {
                return (OrderFragment) fragment;
            }
        }
        throw new AssertionError("no page " + status);
    }

    @SuppressWarnings("unchecked")
    static List<WorkOrderModel> orders(FragmentActivity activity, String status) {
        EasyRecyclerView list = page(activity, status).getView().findViewById(R.id.recyclerView);
        RecyclerArrayAdapter<WorkOrderModel> adapter = (RecyclerArrayAdapter<WorkOrderModel>) list.getRecyclerView().getAdapter();
        waitUntil("the " + status + " list", () -> adapter.getCount() > 0);
        return adapter.getAllData();
    }

    static List<String> orderNumbers(FragmentActivity activity, String status) {
        List<String> numbers = new ArrayList<>();
        for (WorkOrderModel order : orders(activity, status)) {
            numbers.add(order.getOrderNumber());
        }
        return numbers;
    }

    /** The row a user sees for the work order, scrolled into view. */
    static View row(FragmentActivity activity, String status, String orderNumber) {
        EasyRecyclerView list = page(activity, status).getView().findViewById(R.id.recyclerView);
        int position = orderNumbers(activity, status).indexOf(orderNumber);
        assertTrue(orderNumber + " listed", position >= 0);
        list.getRecyclerView().scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView.ViewHolder holder = list.getRecyclerView().findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        return holder.itemView;
    }

    static View serviceRow(FragmentActivity select, String name) {
        EasyRecyclerView list = null;
        for (Fragment fragment : select.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SelectBespokeFragment) {
                list = fragment.getView().findViewById(R.id.recyclerView);
            }
        }
        assertNotNull(list);
        EasyRecyclerView services = list;
        waitUntil("the service " + name, () -> findText(services, name) != null);
        View view = findText(list, name);
        while (view.getParent() != list.getRecyclerView()) {
            view = (View) view.getParent();
        }
        return view;
    }

    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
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

    /** The dialog on screen that shows this text, once it shows. */
    static Dialog dialogWith(String text) {
        Dialog[] found = new Dialog[1];
        waitUntil("a dialog with " + text, () -> {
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
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the + of a count stepper. */
    static void tapPlus(View stepper) {
        long now = SystemClock.uptimeMillis();
        float x = stepper.getWidth() - stepper.getPaddingRight() - 12 * stepper.getResources().getDisplayMetrics().density;
        stepper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, stepper.getHeight() / 2f, 0));
        stepper.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, stepper.getHeight() / 2f, 0));
    }
}
