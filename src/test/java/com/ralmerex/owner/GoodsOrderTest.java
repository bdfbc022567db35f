package com.ralmerex.owner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.calrilor.EasyRecyclerView;
import com.calrilor.adapter.RecyclerArrayAdapter;
import com.ralmerex.owner.entity.OrdersListModel;
import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;
import com.ralmerex.owner.ui.order.OrderActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class GoodsOrderTest extends AppTestCase {

    @Test
    public void eachStatusTabListsMyOrdersOfThatStatus() {
        OrderActivity orders = myOrders(R.id.relative_all_order);
        List<OrdersListModel.ListBean> all = rows(orders, 0);
        assertTrue(statuses(all).contains("waitPay") && statuses(all).contains("cancelled"));

        String[] tabStatus = {null, "waitPay", "delivery", "toInstall", "completed"};
        for (int tab = 1; tab < tabStatus.length; tab++) {
            List<OrdersListModel.ListBean> page = rows(orders, tab);
            assertTrue(tabStatus[tab], !page.isEmpty());
            for (String status : statuses(page)) {
                assertTrue(status, status.equals(tabStatus[tab]) || (tab == 2 && status.equals("waitDelivery")));
            }
        }
    }

    /** Logs in as 13800000001 and opens 我的 → the order entry with this id. */
    static OrderActivity myOrders(int entryId) {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), "13800000001", "123456");
        MainActivity main = next(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        host.setCurrentTabByTag("我的");
        waitUntil("我的 page", () -> {
            Fragment page = main.getSupportFragmentManager().findFragmentByTag("我的");
            return page != null && page.getView() != null && page.getView().isShown();
        });
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("我的").getView().findViewById(entryId).performClick());
        return next(OrderActivity.class);
    }

    /** Shows the tab and waits for its list of orders. */
    @SuppressWarnings("unchecked")
    static List<OrdersListModel.ListBean> rows(OrderActivity orders, int tab) {
        ViewPager pager = orders.findViewById(R.id.viewPager);
        pager.setCurrentItem(tab);
        View page = orders.getSupportFragmentManager().getFragments().get(tab).getView();
        EasyRecyclerView list = page.findViewById(R.id.easy_recycleview);
        RecyclerArrayAdapter<OrdersListModel.ListBean> adapter = (RecyclerArrayAdapter<OrdersListModel.ListBean>) list.getRecyclerView().getAdapter();
        waitUntil("orders of tab " + tab, () -> adapter.getCount() > 0);
        return new ArrayList<>(adapter.getAllData());
    }

    static List<String> statuses(List<OrdersListModel.ListBean> rows) {
        List<String> out = new ArrayList<>();
        for (OrdersListModel.ListBean row : rows) {
            out.add(row.getOrderStatus());
        }
        return out;
    }
}
