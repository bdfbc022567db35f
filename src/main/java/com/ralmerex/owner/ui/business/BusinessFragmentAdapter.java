/*
 * Serves a pre-built list of fragments to a ViewPager and pairs each page with the category at the
 * same index for its tab title. It also lets callers ask one page to reload.
 */
package com.ralmerex.owner.ui.business;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.ralmerex.owner.entity.BusinessCategoryModel;
import com.ralmerex.owner.ui.BaseFragment;

import java.util.List;

/**
 * 经营范围的分类页：每个分类一页，标题为分类名称
 */
public class BusinessFragmentAdapter extends FragmentPagerAdapter {

    private List<BaseFragment> mFragments;
    /**
     * Read in step with mFragments by index, so it needs at least as many entries as there are
     * fragments or getPageTitle throws for the later pages.
     */
    private List<BusinessCategoryModel> mCategories;

    public BusinessFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments, List<BusinessCategoryModel> categories) {
        super(fm);
        this.mFragments = fragments;
        this.mCategories = categories;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the existing instance rather than creating one; FragmentPagerAdapter asks for an
        // item only when no fragment is yet attached for that position.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        // The page count comes from the fragment list alone, not from the categories.
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mCategories.get(position).getServiceName();
    }

    /**
     * 切换到该页时让页面重新加载数据
     */
    public void reloadFragment(int position) {
        mFragments.get(position).reloadData();
    }
}
