/*
 * Has the same shape as the WY row binding plus a desc TextView: a LinearLayout root, the cover,
 * the item layout and four TextViews, all final and set once by the constructor. With four
 * TextView parameters of the same type, only argument order tells author, desc, time and title
 * apart.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of a TX daily hot row; the root LinearLayout is also itemLayout.
 */
public final class ItemDailyHotTxBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView cover;
    public final LinearLayout itemLayout;
    public final TextView author;
    public final TextView desc;
    public final TextView time;
    public final TextView title;

    public ItemDailyHotTxBinding(LinearLayout rootView, ImageView cover, LinearLayout itemLayout, TextView author, TextView desc, TextView time, TextView title) {
        this.rootView = rootView;
        this.cover = cover;
        this.itemLayout = itemLayout;
        this.author = author;
        this.desc = desc;
        this.time = time;
        this.title = title;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
