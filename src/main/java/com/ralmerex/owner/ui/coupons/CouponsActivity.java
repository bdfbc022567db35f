/*
 * Hosts three coupon tabs in a ViewPager, one fragment per tab. initViews sets the toolbar title
 * and calls initViewPager, which fills the title list and the fragment list and hands both to one
 * adapter. The two lists must stay the same length and order so that each title labels its own
 * fragment.
 */
package com.ralmerex.owner.ui.coupons;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CommonTabLayoutAdapter;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * description：  我的优惠券
 */
public class CouponsActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private CommonTabLayoutAdapter mFragmentAdapter;
    private List<String> titles;
    private List<BaseFragment> mFragments = new ArrayList<>();

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_tablayout;
    }

    @Override
    protected void initInjector() {
    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(R.string.person_coupons);
        initViewPager();
    }

    @Override
    protected void updateViews() {

    }

    private void initViewPager() {
        // Titles are built first because the adapter and the offscreen limit both read them.
        addTabTitle();
        addTabFragment();
        mFragmentAdapter = new CommonTabLayoutAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(mFragmentAdapter);
        // A limit equal to the page count, here 3, keeps every tab's page in memory while
        // switching between them.
        viewPager.setOffscreenPageLimit(titles.size());
        // Links tab selection to the pager's pages so that tapping a tab and swiping stay in step.
        mTabLayout.setupWithViewPager(viewPager);
    }

    /**
     * description：添加导航栏标题
     */
    private void addTabTitle() {
        titles = new ArrayList<>();
        titles.add("可使用");
        titles.add("已使用");
        titles.add("已过期");

        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
    }

    /**
     * description：添加网络请求的Fragment
     */
    private void addTabFragment() {
        AvailableFragment availableFragment = new AvailableFragment();
        UsedFragment usedFragment = new UsedFragment();
        OverduFragment overduFragment = new OverduFragment();
        // These indices must match the order of the titles added in addTabTitle.
        mFragments.add(availableFragment);// 0=available
        mFragments.add(usedFragment);// 1=used
        mFragments.add(overduFragment);// 2=overdue
    }
}
