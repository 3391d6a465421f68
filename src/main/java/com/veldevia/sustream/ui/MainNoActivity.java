/*
 * Builds a screen with a sticky scroll view. onCreate inflates the layout, looks up four required
 * child views in turn, wraps three of them with the root in a binding, then attaches a scroll
 * listener and a click listener. onStart and onResume each log the milliseconds since the previous
 * stored timestamp and then reset it, so consecutive entries trace lifecycle timing. onDestroy
 * clears the binding.
 */
package com.veldevia.sustream.ui;

import click.IndexedClickListener;

import app.ui2.StickyScrollListener;
import app.permission.CommonUtils;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;
import com.veldevia.sustream.base.MyBaseActivity;
import com.veldevia.sustream.databinding.ActivityNoMainBinding;
import com.veldevia.sustream.view.StickyScrollView;

public class MainNoActivity extends MyBaseActivity {
    public ActivityNoMainBinding binding;

    /**
     * Starts at zero and is not set in onCreate, so the first onStart logs the whole current epoch
     * time in milliseconds rather than an interval.
     */
    public long lastTimestamp = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_no_main, null, false);
        // Holds the id of the lookup in progress, so when the nesting falls through, the exception
        // below names the view that was missing.
        int id;
        id = R.id.llTitle;
        LinearLayout llTitle = ViewBindings.findChildViewById(root, id);
        if (llTitle != null) {
            id = R.id.llTab;
            // The tab view must be present, but it is not stored in the binding.
            if (ViewBindings.findChildViewById(root, id) != null) {
                id = R.id.scrollView;
                StickyScrollView scrollView = ViewBindings.findChildViewById(root, id);
                if (scrollView != null) {
                    id = R.id.tvHide;
                    TextView tvHide = ViewBindings.findChildViewById(root, id);
                    if (tvHide != null) {
                        LinearLayout rootView = (LinearLayout) root;
                        binding = new ActivityNoMainBinding(rootView, llTitle, scrollView, tvHide);
                        setContentView(rootView);

                        binding.scrollView.setScrollViewListener(new StickyScrollListener(this));
                        binding.tvHide.setOnClickListener(new IndexedClickListener(this, 2));
                        return;
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    @Override
    public final void onStart() {
        super.onStart();
        // Measures from whichever of onStart or onResume ran last; for example, returning from the
        // background logs the time since the previous onResume.
        CommonUtils.logError("onStart：" + (System.currentTimeMillis() - lastTimestamp));
        lastTimestamp = System.currentTimeMillis();
    }
    @Override
    public final void onResume() {
        super.onResume();
        CommonUtils.logError("onResume：" + (System.currentTimeMillis() - lastTimestamp));
        lastTimestamp = System.currentTimeMillis();
    }
    @Override
    public final void onDestroy() {
        // Drops the binding before super runs, so the field no longer keeps the destroyed views
        // reachable.
        binding = null;
        super.onDestroy();
    }
}
