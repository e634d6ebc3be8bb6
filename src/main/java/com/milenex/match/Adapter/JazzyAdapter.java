/*
 * Feeds a view pager from a caller-owned fragment list, keyed by object identity so moved or
 * removed fragments are tracked.
 */
package com.milenex.match.Adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pager adapter over a list of fragments; fragments added to or removed from the list show after
 * notifyDataSetChanged.
 */
public class JazzyAdapter extends FragmentPagerAdapter {
    private List<Fragment> fragments;

    public JazzyAdapter(FragmentManager fm, List<Fragment> fragments) {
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

    @Override
    public long getItemId(int position) {
        // The id follows the fragment object, not its slot, so a fragment moved in the list keeps
        // its id.
        return System.identityHashCode(fragments.get(position));
    }

    @Override
    public int getItemPosition(Object object) {
        // Example: after removing B from [A, B, C], C reports 1 and B reports POSITION_NONE, so
        // the pager drops B.
        return fragments.contains(object) ? fragments.indexOf(object) : POSITION_NONE;
    }
}
