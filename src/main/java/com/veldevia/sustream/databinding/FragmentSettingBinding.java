/*
 * Holds the settings tab's seven LinearLayouts and its font level TextView in final fields set
 * once by the constructor, which does no lookup. getRoot returns rootLayout, the first argument,
 * typed as a plain View.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The settings tab: six rows and the font level text.
 */
public final class FragmentSettingBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final LinearLayout layoutAbout;
    public final LinearLayout layoutFontSize;
    public final LinearLayout layoutLocalStorage;
    public final LinearLayout layoutActivationCode;
    public final LinearLayout layoutCloudSync;
    public final LinearLayout layoutVerify;
    public final TextView tvFontLevel;

    /**
     * Seven parameters have the LinearLayout type, so only their order decides which row each
     * field names. Passing layoutVerify where layoutAbout belongs compiles and swaps the two
     * fields without any error.
     */
    public FragmentSettingBinding(LinearLayout rootLayout, LinearLayout layoutAbout, LinearLayout layoutFontSize, LinearLayout layoutLocalStorage, LinearLayout layoutActivationCode, LinearLayout layoutCloudSync, LinearLayout layoutVerify, TextView tvFontLevel) {
        this.rootLayout = rootLayout;
        this.layoutAbout = layoutAbout;
        this.layoutFontSize = layoutFontSize;
        this.layoutLocalStorage = layoutLocalStorage;
        this.layoutActivationCode = layoutActivationCode;
        this.layoutCloudSync = layoutCloudSync;
        this.layoutVerify = layoutVerify;
        this.tvFontLevel = tvFontLevel;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
