/*
 * Feeds a fixed list of fragments to a view pager. Each position maps straight to the same list
 * index, and the page count is the list size.
 */
package com.ralmerex.owner.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 登录页的两个 Fragment（验证码登录、密码登录）
 */
public class LoginPagerAdapter extends FragmentPagerAdapter {
    /**
     * Held by reference, not copied, so later changes to the caller's list show through getItem
     * and getCount.
     */
    private final List<Fragment> fragments;

    public LoginPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // A position outside 0..size-1 makes List.get throw IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
