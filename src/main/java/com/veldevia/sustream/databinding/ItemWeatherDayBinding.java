/*
 * Binds item_weather_day, one row of a day list. inflate inflates the layout with attach set to
 * false, adds the root to the parent only when asked, and hands the root to bind. bind looks up
 * the icon and six TextViews by id in a fixed order and builds the binding only when all seven are
 * found; otherwise it throws a NullPointerException naming the first missing id. The constructor
 * is private, so these two methods are the only ways to create a binding.
 */
package com.veldevia.sustream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;

/**
 * Binding of item_weather_day, one day of the 15-day list.
 */
public final class ItemWeatherDayBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvDate;
    public final TextView tvHumidity;
    public final TextView tvTemp;
    public final TextView tvWeather;
    public final TextView tvWeek;
    public final TextView tvWind;

    private ItemWeatherDayBinding(LinearLayout rootView, ImageView ivIcon, TextView tvDate, TextView tvHumidity,
            TextView tvTemp, TextView tvWeather, TextView tvWeek, TextView tvWind) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvDate = tvDate;
        this.tvHumidity = tvHumidity;
        this.tvTemp = tvTemp;
        this.tvWeather = tvWeather;
        this.tvWeek = tvWeek;
        this.tvWind = tvWind;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemWeatherDayBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing attach false makes inflate return the row itself, and adding it by hand
        // afterwards keeps that root as the result. Setting attachToParent to true with a null
        // parent fails on addView.
        View root = inflater.inflate(R.layout.item_weather_day, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemWeatherDayBinding bind(View root) {
        // id tracks the current lookup: each step sets it before searching, so at the throw it
        // names the view that failed. For example, it holds tv_day_week when the first five views
        // were found and that one was not.
        int id = R.id.iv_day_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(root, id);
        if (ivIcon != null) {
            id = R.id.tv_day_date;
            TextView tvDate = ViewBindings.findChildViewById(root, id);
            if (tvDate != null) {
                id = R.id.tv_day_humidity;
                TextView tvHumidity = ViewBindings.findChildViewById(root, id);
                if (tvHumidity != null) {
                    id = R.id.tv_day_temp;
                    TextView tvTemp = ViewBindings.findChildViewById(root, id);
                    if (tvTemp != null) {
                        id = R.id.tv_day_weather;
                        TextView tvWeather = ViewBindings.findChildViewById(root, id);
                        if (tvWeather != null) {
                            id = R.id.tv_day_week;
                            TextView tvWeek = ViewBindings.findChildViewById(root, id);
                            if (tvWeek != null) {
                                id = R.id.tv_day_wind;
                                TextView tvWind = ViewBindings.findChildViewById(root, id);
                                if (tvWind != null) {
                                    // This line is reached only when every lookup returned
                                    // non-null. The cast still requires the layout's root to be a
                                    // LinearLayout.
                                    return new ItemWeatherDayBinding((LinearLayout) root, ivIcon, tvDate, tvHumidity,
                                            tvTemp, tvWeather, tvWeek, tvWind);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the saved id into its resource name for the exception message.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
