package com.ralmerex.owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralmerex.owner.ui.BaseFragment;

import java.util.List;

/**
 * Pages of a TabLayout + ViewPager screen: one fragment per tab, titled by the title at the same
 * index.
 */
public class CommonTabLayoutAdapter extends FragmentPagerAdapter {

    private final List<BaseFragment> mFragments;
    private final List<String> mTitles;

    public CommonTabLayoutAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.mFragments = fragments;
        this.mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    /**
     * Asks the page's fragment to load its data again.
     */
    public void reloadFragment(int position) {
        mFragments.get(position).reloadData();
    }
}
