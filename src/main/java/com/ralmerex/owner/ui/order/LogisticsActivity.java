/*
 * Shows tracking for one order's shipments, one tab and one page per package. initViews reads
 * userOrderId and getData requests the package list for it. onNext builds a LogisticsFragment and
 * a title for each package and wires them to the ViewPager and TabLayout. With no packages it
 * shows the empty layout instead of tabs.
 */
package com.ralmerex.owner.ui.order;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CommonTabLayoutAdapter;
import com.ralmerex.owner.api.LogisticsApi;
import com.ralmerex.owner.db.UserHelper;
import com.ralmerex.owner.entity.LogisticsModel;
import com.ralmerex.owner.net.http.HttpManager;
import com.ralmerex.owner.net.listener.HttpOnNextListener;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;
import com.ralmerex.owner.utils.PhoneUtils;

import java.util.ArrayList;
import java.util.List;

public class LogisticsActivity extends BaseActivity {
    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.linear_empty)
    LinearLayout linearEmpty;
    private CommonTabLayoutAdapter mFragmentAdapter;
    /**
     * Pages and titles are filled in step, one pair per package, and are read by the pager
     * adapter.
     */
    private List<BaseFragment> mFragments = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private int userOrderId;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_tablayout;
    }

    @Override
    protected void initInjector() {

    }

    @Override
    protected void initViews() {
        getToolbarTitle().setText(getString(R.string.order_logistics_detail));
        userOrderId = getIntent().getIntExtra("userOrderId", 0);

        getData();
    }

    private void getData() {

        LogisticsApi mApi = new LogisticsApi(new HttpOnNextListener<List<LogisticsModel>>() {
            @Override
            public void onNext(List<LogisticsModel> list) {
                // More than four tabs scroll; up to four share the strip's width.
                if (list.size()>4){
                    mTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
                }else {
                    mTabLayout.setTabMode(TabLayout.MODE_FIXED);
                }

                // Exactly one package: the tab strip is hidden, but the fragment is still created,
                // so the pager shows that single page.
                if (list.size() > 0 && list.size()==1) {
                    for (int i = 0; i < list.size(); i++) {
                        mTabLayout.setVisibility(View.GONE);
                        mTabLayout.addTab(mTabLayout.newTab().setText("包裹" + (i+1)));
                        titles.add("包裹" + (i + 1));
                        mFragments.add(LogisticsFragment.myFragment(list.get(i)));
                    }
                }else if (list.size() > 1) {
                    for (int i = 0; i < list.size(); i++) {
                        // Tabs are numbered from 1, so the first package is labelled 包裹1.
                        mTabLayout.addTab(mTabLayout.newTab().setText("包裹" + (i+1)));
                        titles.add("包裹" + (i + 1));
                        mFragments.add(LogisticsFragment.myFragment(list.get(i)));
                    }

                }else {
                    // Empty list: a toast, the tab strip hidden and linearEmpty shown. The pager
                    // still receives an adapter, with no pages.
                    PhoneUtils.ShowToastMessage(LogisticsActivity.this,"暂无物流信息");
                    mTabLayout.setVisibility(View.GONE);
                    linearEmpty.setVisibility(View.VISIBLE);
                }

                mFragmentAdapter = new CommonTabLayoutAdapter(getSupportFragmentManager(),mFragments,titles);
                viewPager.setAdapter(mFragmentAdapter);
                // Keeps every package page alive while swiping. For an empty list ViewPager raises
                // the limit to its minimum of 1.
                viewPager.setOffscreenPageLimit(list.size());
                // setupWithViewPager rebuilds the tabs from the adapter's titles, which is why
                // titles repeats each tab label.
                mTabLayout.setupWithViewPager(viewPager);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);

            }
        }, this);
        mApi.setSession(UserHelper.getInstance().getSessionInfoModel(LogisticsActivity.this).getSession());
        // The order id is sent as a string; it is "0" when the extra was missing.
        mApi.setUserOrderId(userOrderId+"");
        HttpManager.getInstance().doHttpDeal(mApi);

    }

    @Override
    protected void updateViews() {

    }

}
