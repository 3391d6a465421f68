/*
 * Binds item_baihua_yj_detail: bind finds a title TextView and two LinearLayouts by id under the
 * given root and stores them, with the root, in final fields.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * The yi/ji header: its rows go into llYi and llJi.
 */
public final class ItemBaihuaYjDetailBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final LinearLayout llYi;
    public final LinearLayout llJi;

    public ItemBaihuaYjDetailBinding(LinearLayout rootView, TextView tvTitle, LinearLayout llYi, LinearLayout llJi) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.llYi = llYi;
        this.llJi = llJi;
    }

    /**
     * Looks the views up by id in an inflated item_baihua_yj_detail.
     */
    public static ItemBaihuaYjDetailBinding bind(View view) {
        // llYi and llJi have the same type, so their id lookups must stay matched to the
        // constructor's parameter order. The root cast throws unless the root is a LinearLayout,
        // while a missing id only leaves a null field.
        return new ItemBaihuaYjDetailBinding((LinearLayout) view, view.findViewById(com.veldevia.sustream.R.id.tvTitle), view.findViewById(com.veldevia.sustream.R.id.llYi), view.findViewById(com.veldevia.sustream.R.id.llJi));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
