/*
 * Stores a FrameLayout root and one TextView from its constructor in final public fields. getRoot
 * returns the FrameLayout, while the text view is read directly.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemTopCityBinding implements ViewBinding {
    public final FrameLayout rootLayout;
    public final TextView textView;

    public ItemTopCityBinding(FrameLayout rootLayout, TextView textView) {
        this.rootLayout = rootLayout;
        this.textView = textView;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
