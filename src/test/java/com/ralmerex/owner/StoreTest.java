package com.ralmerex.owner;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.view.View;
import android.widget.TextView;

import com.ralmerex.owner.ui.MainActivity;
import com.ralmerex.owner.ui.login.AccountLoginFragment;
import com.ralmerex.owner.ui.login.LoginActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class StoreTest extends AppTestCase {

    @Test
    public void theStoreTabShowsMyStoresHome() {
        View tab = storeTab("13800000001");
        waitUntil("the store's name", () -> "城西汽车服务中心".equals(((TextView) tab.findViewById(R.id.tv_store_name)).getText().toString()));
        waitUntil("a bulletin", () -> texts(tab).contains("元旦营业时间调整"));
        System.out.println("TEXTS " + texts(tab));
    }

    /** Logs in and opens the 门店 tab; its page. */
    static View storeTab(String phone) {
        AccountTest.login(AccountTest.page(open(LoginActivity.class), AccountLoginFragment.class), phone, "123456");
        MainActivity main = next(MainActivity.class);
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        tabTitles(main);
        host.setCurrentTabByTag("门店");
        Fragment[] page = new Fragment[1];
        waitUntil("the store page", () -> (page[0] = main.getSupportFragmentManager().findFragmentByTag("门店")) != null
                && page[0].getView() != null && page[0].getView().isShown());
        return page[0].getView();
    }
}
