/*
 * Supplies a fragment pager from a list of fragments given by the caller. Page count and page
 * content are read from that list on every call, and the list is kept by reference, not copied.
 */
package com.ralmerex.owner.adapter;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.ralmerex.owner.ui.BaseFragment;

import java.util.List;

public class SecKillFragmentAdapter extends FragmentStatePagerAdapter {

    private List<BaseFragment> mFragments;

    public SecKillFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public BaseFragment getItem(int position) {
        return mFragments.get(position);

    }

}
