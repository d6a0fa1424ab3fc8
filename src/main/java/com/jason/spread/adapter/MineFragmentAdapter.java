/*
 * Serves a fixed list of ready-made fragments to a ViewPager by index, with the count taken from
 * the list size.
 */
package com.jason.spread.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * The pages of the "Mine" pager, one per fragment in the list. Pages load in setUserVisibleHint,
 * so the legacy visibility behaviour is kept.
 */
public class MineFragmentAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;

    public MineFragmentAdapter(FragmentManager fm, Context context, List<Fragment> fragments) {
        // This behaviour keeps every cached page resumed and signals visibility only through
        // setUserVisibleHint.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Returns the same instance every time. FragmentPagerAdapter calls this only when it has
        // no fragment stored for the position.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
