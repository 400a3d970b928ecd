/*
 * Backs a ViewPager2 with the caller's list of fragments. The item count is the list size and
 * position n maps to element n, so a position outside the list throws IndexOutOfBoundsException.
 */
package com.scrb.baselib.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

/**
 * ViewPager2 adapter over a fixed list of fragments.
 */
public class MyFragmentAdapter2 extends FragmentStateAdapter {

    private final List<Fragment> fragments;

    public MyFragmentAdapter2(FragmentActivity activity, List<Fragment> fragments) {
        // super(activity) ties the adapter to the activity's FragmentManager and lifecycle, which
        // suits a pager hosted directly in an activity.
        super(activity);
        this.fragments = fragments;
    }

    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
