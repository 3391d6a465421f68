/*
 * Binds item_baihua_detail: the static bind looks up the two TextViews and the LinearLayout by id
 * under a given root and wraps them together with that root. The constructor only stores what it
 * receives.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * One term: title, introduction and its key/value rows in llInfo.
 */
public final class ItemBaihuaDetailBinding implements ViewBinding {

    public final LinearLayout rootView;
    public final TextView tvTitle;
    public final TextView tvIntroduction;
    public final LinearLayout llInfo;

    public ItemBaihuaDetailBinding(LinearLayout rootView, TextView tvTitle, TextView tvIntroduction, LinearLayout llInfo) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
        this.tvIntroduction = tvIntroduction;
        this.llInfo = llInfo;
    }

    /**
     * Looks the views up by id in an inflated item_baihua_detail.
     */
    public static ItemBaihuaDetailBinding bind(View view) {
        // The root must be a LinearLayout or the cast throws. An id that is not found leaves its
        // field null instead of failing here.
        return new ItemBaihuaDetailBinding((LinearLayout) view, view.findViewById(com.veldevia.sustream.R.id.tvTitle), view.findViewById(com.veldevia.sustream.R.id.tvIntroduction), view.findViewById(com.veldevia.sustream.R.id.llInfo));
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
