package com.zennebex.enterprise.adapter.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.j_2;
import androidx.fragment.app.m;

import java.util.List;

/**
 * 描述：Fragment列表
 */

public class FragmentListAdapter extends m {

    private List<Fragment> fragments;


    /**
     * Keeps the caller's list reference; it is not copied.
     */
    public FragmentListAdapter(j_2 fm, List<Fragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int e() {
        // A null list is treated as empty, giving zero pages.
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public Fragment v(int i) {
        return fragments == null ? null : fragments.get(i);
    }

}
