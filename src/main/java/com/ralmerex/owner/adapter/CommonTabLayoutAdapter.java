package com.ralmerex.owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.util.List;

/**
 * Pages of a TabLayout + ViewPager screen: one fragment per tab, titled by the title at the same
 * index.
 */
public class CommonTabLayoutAdapter extends FragmentPagerAdapter {

    private static final String TAG = "CommonTabLayoutAdapter";

    private final List<? extends Fragment> mFragments;
    private final List<String> mTitles;

    public CommonTabLayoutAdapter(FragmentManager fm, List<? extends Fragment> fragments, List<String> titles) {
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
     * Asks the page's fragment to load its data again through its reloadData() (declared by the
     * app's BaseFragment, looked up by name so that this adapter does not depend on it).
     */
    public void reloadFragment(int position) {
        Fragment fragment = mFragments.get(position);
        try {
            fragment.getClass().getMethod("reloadData").invoke(fragment);
        } catch (NoSuchMethodException | IllegalAccessException e) {
            Log.e(TAG, "no reloadData() in " + fragment.getClass().getName(), e);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        }
    }
}
