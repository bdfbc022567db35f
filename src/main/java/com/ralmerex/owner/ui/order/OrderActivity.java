/*
 * Shows the user's orders as six swipeable tabs, each backed by its own fragment, with a ViewPager
 * driving a TabLayout. The selected tab index lives in the static currentId. It is set from the
 * launching intent, from a broadcast carrying a new index, and from user swipes, and each change
 * after setup asks the adapter to reload the fragment at that index. A broadcast receiver is
 * registered in initViews and unregistered in onDestroy. A global flag in Constants is true
 * between those two calls.
 */
package com.ralmerex.owner.ui.order;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CommonTabLayoutAdapter;
import com.ralmerex.owner.global.Constants;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.MyLog;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的订单 or 所有订单 Activity.
 */

public class OrderActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    private CommonTabLayoutAdapter mFragmentAdapter;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> titles;//title
    private List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Static, so the last selected tab index is shared across instances and outlives this
     * activity; 0 is the first tab, "全部".
     */
    public static int currentId = 0;//当前页面

    /**
     * Broadcasts with this action must carry an int extra "currentId" naming the tab to show.
     */
    public static String orderAction = "order.action.reload.fragment";
    private BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // For example, an extra of 2 moves the pager to the third tab, "待收货", and reloads that
            // fragment; a missing extra falls back to 0.
            if (intent.getAction().equals(orderAction)){//当切换Activity 切换ViewPager
                currentId = intent.getIntExtra("currentId",0);
                MyLog.e("dev","currentId===="+currentId);
                viewPager.setCurrentItem(currentId);
                mFragmentAdapter.reloadFragment(currentId);
            }
        }
    };


    @Override
    protected void initInjector() {

    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_tablayout;
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.order_my);
        // Read before initViewPager(), which uses currentId for the initial page.
        currentId = getIntent().getIntExtra("currentId", 0);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(orderAction);
        // Must be balanced by the unregisterReceiver call in onDestroy; unregistering a receiver
        // that was never registered throws.
        registerReceiver(reloadReceiver,intentFilter);
        initViewPager();
        Constants.IS_START_ORDER_ACTIVITY = true;
    }

    @Override
    protected void updateViews() {

    }

    /**
     * 1.初始化ViewPager
     */
    private void initViewPager() {
        // Titles and fragments are matched by position, so both lists must keep the same order and
        // the same count, six.
        addTabTitle();//添加TabLayout titles...
        addTabFragment();//添加titles 对应的Fragment...
        mFragmentAdapter = new CommonTabLayoutAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(mFragmentAdapter);
        // The limit equals the page count, so no tab's fragment is torn down while the user swipes
        // across pages.
        viewPager.setOffscreenPageLimit(titles.size());//设置缓存的Fragment数量
        // Links the tabs to the pager, so tapping a tab changes the page and swiping changes the
        // selected tab; the tab set is rebuilt from the adapter at this point.
        mTabLayout.setupWithViewPager(viewPager);
        // Runs before the page-change listener is added, so picking the initial page does not
        // trigger a reload through that listener.
        viewPager.setCurrentItem(currentId);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int positionId) {
                //viewpager切换回调
                currentId = positionId;
                mFragmentAdapter.reloadFragment(positionId);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 添加tabLayout title.
     */
    private void addTabTitle() {
        titles = new ArrayList<>();
        titles.add("全部");
        titles.add("待付款");
        titles.add("待收货");
        titles.add("待安装");
        titles.add("待评价");
        titles.add("退款/退货");
        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
        // Scrollable mode lets six labels keep their width instead of being squeezed to fit the
        // screen.
        mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
    }

    /**
     * 添加titles 对应的Fragment...
     */
    private void addTabFragment() {
        // Creation order must match the titles list: index 0 all orders through index 5 refunds.
        AllOrderFragment allOrderFragment = new AllOrderFragment();//全部
        StayPaymentFragment stayPaymentFragment = new StayPaymentFragment();//待付款
        StayReceiveGoodsFragment stayReceiveGoodsFragment = new StayReceiveGoodsFragment();//待收货
        StayInstallFragment stayInstallFragment = new StayInstallFragment();//待安装
        StayEvaluateFragment stayEvaluateFragment = new StayEvaluateFragment();//待评价
        RefundFragment refundFragment = new RefundFragment();//退款退货

        mFragments.add(allOrderFragment);
        mFragments.add(stayPaymentFragment);
        mFragments.add(stayReceiveGoodsFragment);
        mFragments.add(stayInstallFragment);
        mFragments.add(stayEvaluateFragment);
        mFragments.add(refundFragment);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(reloadReceiver);
        // Cleared here so code reading the flag sees that this screen is no longer alive.
        Constants.IS_START_ORDER_ACTIVITY = false;
    }
}
