/*
 * Pager adapter over a list of fragments and a list of titles that share positions. Both lists are
 * held by reference, and every page is rebuilt whenever the data set changes.
 */
package com.veldevia.sustream.baidu;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewpager extends FragmentPagerAdapter {
    public final List<Fragment> fragments;
    public final List<String> titles;
    public FragmentViewpager(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
        super(fm);
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Titles must be at least as long as fragments, or this lookup fails for the later pages.
        return titles.get(position);
    }

    // POSITION_NONE makes every page get rebuilt on notifyDataSetChanged
    @Override
    public final int getItemPosition(Object object) {
        return FragmentPagerAdapter.POSITION_NONE;
    }

    @Override
    public final long getItemId(int position) {
        // FragmentPagerAdapter tags each fragment with this id, so a different fragment object at
        // the same position gets its own tag instead of reusing the old fragment.
        return fragments.get(position).hashCode();
    }
}
