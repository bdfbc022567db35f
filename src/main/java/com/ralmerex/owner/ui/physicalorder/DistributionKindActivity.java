/*
 * Shows the delivery-mode choice as a ViewPager of fragments, driven by three intent extras that
 * initInjector reads before initViews runs. With tabs shown, it holds a store-picking page and an
 * address page and opens on one of them. With tabs hidden, only the address page is added, and the
 * toolbar gets a fixed contact-info text instead of the distribution_kind string.
 */
package com.ralmerex.owner.ui.physicalorder;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.ralmerex.owner.R;
import com.ralmerex.owner.adapter.CommonTabLayoutAdapter;
import com.ralmerex.owner.ui.BaseActivity;
import com.ralmerex.owner.ui.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 配送方式
 */

public class DistributionKindActivity extends BaseActivity {


    @BindView(R.id.tabs)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<String> titles;
    private CommonTabLayoutAdapter mFragmentAdapter;

    private List<BaseFragment> mFragments = new ArrayList<>();

    /**
     * Defaults when the intent lacks the extras: showType 1 opens the address page, and both flags
     * default to true.
     */
    private int showType = 1;
    private boolean isShowTabLayout = true;

    private boolean isInstall = true;

    @Override
    protected int attachLayoutRes() {
        return R.layout.common_activity_tablayout;
    }

    @Override
    protected void initInjector() {
        showType = getIntent().getIntExtra("showType", 1);
        isShowTabLayout = getIntent().getBooleanExtra("isShowTabLayout",true);
        isInstall = getIntent().getBooleanExtra("isInstall",true);
    }

    @Override
    protected void initViews() {

        if(!isShowTabLayout){
            getToolbarTitle().setText("联系人信息");
        }else{
            getToolbarTitle().setText(R.string.distribution_kind);
        }
        initViewPager();
    }

    @Override
    protected void updateViews() {

    }

    private void initViewPager() {
        if(!isShowTabLayout) {
            mTabLayout.setVisibility(View.GONE);
        } else {
            mTabLayout.setVisibility(View.VISIBLE);
        }

        addTabTitle();
        addTabFragment();

        mFragmentAdapter = new CommonTabLayoutAdapter(getSupportFragmentManager(), mFragments, titles);
        viewPager.setAdapter(mFragmentAdapter);
        // A limit equal to the title count, here 2, keeps every page alive after it is swiped
        // away.
        viewPager.setOffscreenPageLimit(titles.size());
        if(isShowTabLayout)
            viewPager.setCurrentItem(showType == 1 || "0".equals(getIntent().getStringExtra("goodsId")) ? 1 : 0);
        mTabLayout.setupWithViewPager(viewPager);
    }

    private void addTabTitle() {

        titles = new ArrayList<>();

        titles.add("配送到店");
        titles.add("配送到家");

        for (int i = 0; i < titles.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titles.get(i)));
        }
    }

    private void addTabFragment() {

        SelectServiceStoreFragment selectServiceStoreFragment = new SelectServiceStoreFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putBoolean("hideSearchBar", true);
        selectServiceStoreFragment.setArguments(bundle2);

        AddressFragment addressFragment = new AddressFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("needBack", true);
        addressFragment.setArguments(bundle);
        // isFrom is true exactly when the tabs are hidden; isInstall is passed on unchanged from
        // the intent.
        if(!isShowTabLayout) {
            bundle.putBoolean("isFrom", true);
        } else {
            bundle.putBoolean("isFrom", false);

        }
        bundle.putBoolean("isInstall", isInstall);

        // The store fragment is added only when tabs are shown, so with hidden tabs the address
        // fragment is the sole entry, at index 0.
        if(isShowTabLayout) mFragments.add(selectServiceStoreFragment);
        mFragments.add(addressFragment);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
