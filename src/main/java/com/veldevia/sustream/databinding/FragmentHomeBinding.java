/*
 * Holds the thirteen views of the home fragment's layout in final fields that the constructor sets
 * once, among them a DragLayout, a TabLayout and a ViewPager. Nothing here finds views, so the
 * caller supplies them. getRoot returns the RelativeLayout typed as a plain View.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.veldevia.sustream.view.DragLayout;

public final class FragmentHomeBinding implements ViewBinding {
    public final RelativeLayout rootLayout;
    public final DragLayout dragLayout;
    public final ImageView ivCityList;
    public final ImageView ivWeatherIcon;
    public final LinearLayout layoutSetting;
    public final LinearLayout layoutQuickNews;
    public final LinearLayout layoutWeather;
    public final TabLayout tabLayout;
    public final TextView tvWeather;
    public final TextView tvWeatherTitle;
    public final TextView tvTemperature;
    public final TextView tvWeatherCity;
    public final ViewPager viewPager;

    /**
     * Arguments bind by position. The two ImageViews, three LinearLayouts and four TextViews each
     * form a run of the same type, so passing two of them in the wrong order compiles and silently
     * swaps which view each field names. For example, tvWeather and tvWeatherTitle would trade
     * places.
     */
    public FragmentHomeBinding(RelativeLayout rootLayout, DragLayout dragLayout, ImageView ivCityList,
            ImageView ivWeatherIcon, LinearLayout layoutSetting, LinearLayout layoutQuickNews,
            LinearLayout layoutWeather, TabLayout tabLayout, TextView tvWeather, TextView tvWeatherTitle,
            TextView tvTemperature, TextView tvWeatherCity, ViewPager viewPager) {
        this.rootLayout = rootLayout;
        this.dragLayout = dragLayout;
        this.ivCityList = ivCityList;
        this.ivWeatherIcon = ivWeatherIcon;
        this.layoutSetting = layoutSetting;
        this.layoutQuickNews = layoutQuickNews;
        this.layoutWeather = layoutWeather;
        this.tabLayout = tabLayout;
        this.tvWeather = tvWeather;
        this.tvWeatherTitle = tvWeatherTitle;
        this.tvTemperature = tvTemperature;
        this.tvWeatherCity = tvWeatherCity;
        this.viewPager = viewPager;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
