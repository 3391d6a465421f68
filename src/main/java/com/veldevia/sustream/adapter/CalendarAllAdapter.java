/*
 * Pages a list of fragments. It overrides the state adapter's item handling: instantiateItem shows
 * the fragment it gets from the base class, and destroyItem only hides the fragment instead of
 * letting the base class remove it. The constructor sets neither field, so the caller must assign
 * both before the pager asks for pages.
 */
package com.veldevia.sustream.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

import app.permission.CommonUtils;

public class CalendarAllAdapter extends FragmentStatePagerAdapter {


    /**
     * Must be set before any page is created or destroyed, because both item methods start
     * transactions on it.
     */
    public FragmentManager fragmentManager;
    public List fragments;

    public CalendarAllAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public final Object instantiateItem(@NonNull ViewGroup container, int position) {
        CommonUtils.logDebug("CalendarAllAdapter instantiateItem position="+position);

        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
        return fragment;

    }

    @Override
    public final void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        CommonUtils.logDebug("CalendarAllAdapter destroyItem position="+position);
        Fragment fragment = (Fragment) object;
        // Skipping super.destroyItem keeps the fragment in the manager in a hidden state, instead
        // of having its state saved and the fragment removed.
        fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
    }



    @Override
    public final int getCount() {
        return fragments.size();
    }

    @NonNull
    @Override
    public final Fragment getItem(int position) {
        return (Fragment)fragments.get(position);
    }

}
