/*
 * Like SubscribeOrdelActivity, this activity hosts a tabbed ViewPager of order lists, but every
 * page is an OrderFragment told which order statuses to show. addTabTitle fills parallel lists of
 * titles and status filters, and addTabFragment turns each filter into a fragment argument, so
 * index i of both lists describes page i. The static currentId holds the selected page and is
 * updated by swipes and by reload broadcasts. The receiver registered in initViews is released in
 * onDestroy.
 */
package com.ralmerex.owner.ui.workorder;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CommonTabLayoutAdapter;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 预定订单列表
 */
public class SubscribeOrdelActivity2 extends BaseActivity {
    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_tablayout;
    }

    @Override
    protected void initInjector() {

    }

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> titles;
    /**
     * Parallel to titles: entry i is the status filter handed to the fragment on tab i.
     */
    private List<String> statusList;
    private CommonTabLayoutAdapter mFragmentAdapter;
    private static int currentId;

    @Override
    protected void updateViews() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.work_order);
        currentId = getIntent().getIntExtra("currentId", 0);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(orderAction);
        registerReceiver(reloadReceiver, intentFilter);
        initViewPager();
    }

    private void initViewPager() {

        // Order matters here: addTabFragment iterates statusList, which only exists after
        // addTabTitle has run.
        addTabTitle();
        addTabFragment();

        mFragmentAdapter = new CommonTabLayoutAdapter(this.getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(mFragmentAdapter);
        // Equal to the tab count, so all five pages stay alive once built.
        viewPager.setOffscreenPageLimit(titles.size());
        mTabLayout.setupWithViewPager(viewPager);

        // Applied after the adapter is set, so the index refers to an existing page.
        viewPager.setCurrentItem(currentId);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentId = position;
                mFragmentAdapter.reloadFragment(position);
                currentId();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void addTabTitle() {
        titles = new ArrayList<>();
        statusList = new ArrayList<>();
        // The first tab gets an empty filter. Tabs with several statuses join them with commas;
        // the second tab, for example, sends "waitPayDeposit,inSettlement".
        statusList.add("");
        statusList.add("waitPayDeposit,inSettlement");
        statusList.add("waitService");
        statusList.add("inService,inInspection");
        statusList.add("completed");
        titles.add("全部");
        titles.add("待付款");
        titles.add("待服务");
        titles.add("服务中");
        titles.add("待评价");
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        if (PhoneUtils.getPhoneWidth(this) >= 1080) {
            mTabLayout.setTabMode(TabLayout.MODE_FIXED);
        } else {
            mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    //广播
    public static String orderAction = "order.action.reload.fragment";
    private BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Switches to and reloads the tab given in the currentId extra, defaulting to 0 when
            // it is absent.
            if (intent.getAction().equals(orderAction)) {
                currentId = intent.getIntExtra("currentId", 0);
                viewPager.setCurrentItem(currentId);
                mFragmentAdapter.reloadFragment(currentId);
            }

        }
    };

    public static int currentId() {
        return currentId;
    }

    private void addTabFragment() {

        // Creates one fragment per filter, each with its own Bundle holding the filter under the
        // "status" key; five filters give five pages.
        for (int i = 0; i < statusList.size(); i++) {

            Bundle bundle = new Bundle();
            bundle.putString("status", statusList.get(i));
            OrderFragment orderFragment = OrderFragment.newInstance(bundle);
            mFragments.add(orderFragment);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerReceiver call made in initViews.
        unregisterReceiver(reloadReceiver);
    }
}
