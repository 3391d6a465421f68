/*
 * Carries the views of the add-city layout as final fields filled once by the constructor, which
 * does no lookup of its own. The caller passes the views in parameter order, so swapping two
 * arguments of the same type, such as the two RecyclerViews or the two TextViews, binds the wrong
 * view without any error.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.veldevia.sustream.view.FastIndexView;

/**
 * Binding of activity_add_city, built by AddCityActivity.createBinding.
 */
public final class ActivityAddCityBinding implements ViewBinding {
    public final NestedScrollView rootView;
    public final AutoCompleteTextView cityInput;
    public final FastIndexView letterIndex;
    public final RecyclerView searchList;
    public final RecyclerView topCityList;
    public final TextView cityNameText;
    public final TextView tvGetPos;

    public ActivityAddCityBinding(NestedScrollView rootView, AutoCompleteTextView cityInput,
            FastIndexView letterIndex, RecyclerView searchList, RecyclerView topCityList,
            TextView cityNameText, TextView tvGetPos) {
        this.rootView = rootView;
        this.cityInput = cityInput;
        this.letterIndex = letterIndex;
        this.searchList = searchList;
        this.topCityList = topCityList;
        this.cityNameText = cityNameText;
        this.tvGetPos = tvGetPos;
    }

    /**
     * Declares the return type as NestedScrollView, narrower than ViewBinding's View, so callers
     * can use the root's scroll methods without a cast.
     */
    @Override
    public NestedScrollView getRoot() {
        return rootView;
    }
}
