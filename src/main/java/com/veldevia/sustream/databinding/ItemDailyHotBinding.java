/*
 * Holds a row's root, a cover ImageView, the item LinearLayout and three TextViews in final fields
 * set once by the constructor, which looks nothing up. The three TextViews have the same type, so
 * only argument order keeps author, time and title apart.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a WY daily hot row; the root LinearLayout is also itemLayout.
 */
public final class ItemDailyHotBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView cover;
    public final LinearLayout itemLayout;
    public final TextView author;
    public final TextView time;
    public final TextView title;

    public ItemDailyHotBinding(LinearLayout rootView, ImageView cover, LinearLayout itemLayout, TextView author, TextView time, TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.itemLayout = itemLayout;
        this.author = author;
        this.time = time;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
