/*
 * Holds a LinearLayout root, a TabLayout and a ViewPager, all set once by the constructor. getRoot
 * is declared to return LinearLayout, narrower than ViewBinding's View, so callers get the root
 * without a cast.
 */
package com.veldevia.sustream.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding of fragment_news, built by NewsFragment.onCreateView.
 */
public final class FragmentNewsBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public FragmentNewsBinding(LinearLayout rootView, TabLayout tabLayout, ViewPager viewPager) {
        this.rootView = rootView;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
