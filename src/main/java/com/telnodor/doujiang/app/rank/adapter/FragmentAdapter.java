/*
 * Pager adapter over two parallel lists that only add fills, so the title and fragment at one
 * position always belong together. All pages should be added before the adapter is given to a
 * pager.
 */
package com.telnodor.doujiang.app.rank.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages the fragments in the order they were added, each under its title.
 */
public class FragmentAdapter extends FragmentPagerAdapter {
    private final List<String> titles = new ArrayList<>();
    private final List<Fragment> fragments = new ArrayList<>();

    public FragmentAdapter(FragmentManager fm) {
        super(fm);
    }

    public void add(String title, Fragment fragment) {
        titles.add(title);
        fragments.add(fragment);
    }

    /**
     * position must be below the number of add calls; otherwise the list throws
     * IndexOutOfBoundsException.
     */
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }
}
