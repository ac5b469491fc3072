/*
 * Pages through a list of fragments passed in by the caller, one page per list entry.
 */
package com.zennebex.enterprise.adapter.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * 描述：Fragment列表
 */

public class FragmentListAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;


    public FragmentListAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, and getItem returns null for it as well.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment getItem(int i) {
        return fragments == null ? null : fragments.get(i);
    }

}
