/*
 * Binds activity_vernacular: the static bind finds the two RecyclerViews by id under a given root
 * and wraps them together with that root. VernacularActivity.createBinding calls it right after
 * inflating the layout.
 */
package com.veldevia.sustream.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * The section menu beside the list of term explanations.
 */
public final class ActivityVernacularBinding implements ViewBinding {

    public final LinearLayout rootLayout;
    public final RecyclerView rvMenu;
    public final RecyclerView rvDetail;

    public ActivityVernacularBinding(LinearLayout rootLayout, RecyclerView rvMenu, RecyclerView rvDetail) {
        this.rootLayout = rootLayout;
        this.rvMenu = rvMenu;
        this.rvDetail = rvDetail;
    }

    /**
     * Looks the views up by id in an inflated activity_vernacular.
     */
    public static ActivityVernacularBinding bind(View view) {
        // The cast requires the layout's root to be a LinearLayout. An id missing from the view
        // tree leaves its field null here instead of raising an exception.
        return new ActivityVernacularBinding((LinearLayout) view, view.findViewById(com.veldevia.sustream.R.id.rvMenu), view.findViewById(com.veldevia.sustream.R.id.rvDetail));
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
