/*
 * Holds two FrameLayouts and a TextView in final fields set once by the constructor. getRoot
 * returns rootLayout, not splashContainer, and both have the same type, so the caller must pass
 * the outer layout first.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ActivitySplashBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final FrameLayout splashContainer;
    public final TextView skipText;

    public ActivitySplashBinding(FrameLayout rootLayout, FrameLayout splashContainer, TextView skipText) {
        this.rootLayout = rootLayout;
        this.splashContainer = splashContainer;
        this.skipText = skipText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
