/*
 * Stores the LinearLayout root and one TextView, both from the constructor, in final public
 * fields, and returns the layout from getRoot.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class ItemShichenDetailBinding implements ViewBinding {
    public final LinearLayout rootLayout;

    /**
     * Holds the view passed as textViewTitle, not a separately named text view.
     */
    public final TextView textView;

    public ItemShichenDetailBinding(LinearLayout rootLayout, ImageView imageView, TextView textViewTitle, TextView textViewDesc, TextView textViewShichen, TextView textViewYi, TextView textViewJi, TextView textViewJiShen) {
        this.rootLayout = rootLayout;
        this.textView = textViewTitle;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
