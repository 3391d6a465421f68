/*
 * Holds the twenty-six views of the weather fragment's layout in final fields that the constructor
 * sets once and never changes. They are a NestedScrollView root, an Index24HorizontalScrollView, a
 * TwentyFourHourView, two RecyclerViews, one LinearLayout, four ImageViews and sixteen TextViews.
 * Nothing here looks views up; the caller finds each one by id and passes it in. getRoot returns
 * the scroll root with its own type.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veldevia.sustream.weather.twfour.Index24HorizontalScrollView;
import com.veldevia.sustream.weather.twfour.TwentyFourHourView;

/**
 * Binding of fragment_weather; WeatherFragment looks the views up and passes them in id order.
 */
public final class FragmentWeatherBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final Index24HorizontalScrollView indexScrollView;
    public final ImageView btnBack;
    public final ImageView btnRefresh;
    public final ImageView ivTodayIcon;
    public final ImageView ivTomorrowIcon;
    public final LinearLayout weatherBackground;
    public final RecyclerView rvDayList;
    public final RecyclerView rvIndices;
    public final TextView tv15dTitle;
    public final TextView tvAirInfo;
    public final TextView tvCity;
    public final TextView tvFeelValue;
    public final TextView tvHumidityValue;
    public final TextView tvMaxTemp;
    public final TextView tvMinTemp;
    public final TextView tvSunrise;
    public final TextView tvSunset;
    public final TextView tvTemp;
    public final TextView tvTodayTemp;
    public final TextView tvTodayWeather;
    public final TextView tvTomorrowTemp;
    public final TextView tvTomorrowWeather;
    public final TextView tvWeatherText;
    public final TextView tvWind;
    public final TwentyFourHourView twentyFourHourView;

    /**
     * There are sixteen TextView parameters in a row, so passing tvMinTemp where tvMaxTemp belongs
     * compiles and only shows up as the two values displayed in each other's place. The four
     * ImageViews and the two RecyclerViews carry the same risk.
     */
    public FragmentWeatherBinding(NestedScrollView rootView, Index24HorizontalScrollView indexScrollView,
            ImageView btnBack, ImageView btnRefresh, ImageView ivTodayIcon, ImageView ivTomorrowIcon,
            LinearLayout weatherBackground, RecyclerView rvDayList, RecyclerView rvIndices,
            TextView tv15dTitle, TextView tvAirInfo, TextView tvCity, TextView tvFeelValue,
            TextView tvHumidityValue, TextView tvMaxTemp, TextView tvMinTemp, TextView tvSunrise,
            TextView tvSunset, TextView tvTemp, TextView tvTodayTemp, TextView tvTodayWeather,
            TextView tvTomorrowTemp, TextView tvTomorrowWeather, TextView tvWeatherText, TextView tvWind,
            TwentyFourHourView twentyFourHourView) {
        // These are plain assignments only. A null argument is stored as it is, so a view the
        // caller failed to find surfaces later as a NullPointerException at its first use.
        this.rootView = rootView;
        this.indexScrollView = indexScrollView;
        this.btnBack = btnBack;
        this.btnRefresh = btnRefresh;
        this.ivTodayIcon = ivTodayIcon;
        this.ivTomorrowIcon = ivTomorrowIcon;
        this.weatherBackground = weatherBackground;
        this.rvDayList = rvDayList;
        this.rvIndices = rvIndices;
        this.tv15dTitle = tv15dTitle;
        this.tvAirInfo = tvAirInfo;
        this.tvCity = tvCity;
        this.tvFeelValue = tvFeelValue;
        this.tvHumidityValue = tvHumidityValue;
        this.tvMaxTemp = tvMaxTemp;
        this.tvMinTemp = tvMinTemp;
        this.tvSunrise = tvSunrise;
        this.tvSunset = tvSunset;
        this.tvTemp = tvTemp;
        this.tvTodayTemp = tvTodayTemp;
        this.tvTodayWeather = tvTodayWeather;
        this.tvTomorrowTemp = tvTomorrowTemp;
        this.tvTomorrowWeather = tvTomorrowWeather;
        this.tvWeatherText = tvWeatherText;
        this.tvWind = tvWind;
        this.twentyFourHourView = twentyFourHourView;
    }

    @Override
    public NestedScrollView getRoot() {
        // Narrows the return type to NestedScrollView so a caller can scroll the page through
        // getRoot without casting.
        return rootView;
    }
}
