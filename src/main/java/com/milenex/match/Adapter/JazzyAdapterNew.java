package com.milenex.match.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.milenex.match.Shopping.ReadingFragment;

import java.util.List;

/**
 * Pager adapter over the daily poem pages; only the pages near the current one keep their views.
 */
public class JazzyAdapterNew extends FragmentStatePagerAdapter {
    /**
     * The caller's list is kept as given; pages far from the current one are destroyed with their
     * state saved.
     */
    private List<ReadingFragment> fragments;

    public JazzyAdapterNew(FragmentManager fm, List<ReadingFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // When a page is rebuilt, getItem hands back the instance already stored in the list.
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }
}
