/*
 * Serves pager pages from a list of fragments supplied by the caller. Position n returns element
 * n, and the page count follows the list's current size.
 */
package com.ralmerex.owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 消息页的两个 Fragment（会话、通讯录）
 */
public class MessageFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Stored as given, with no copy and no check, so a null list fails with a NullPointerException
     * on the first getCount call.
     */
    private final List<Fragment> fragments;

    public MessageFragmentAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
