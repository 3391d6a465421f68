/*
 * Merges two signals into one onVisibleChanged callback: the pager's user-visible hint and the
 * fragment's pause and resume. Three flags are shared by all the lifecycle methods, and the
 * callback fires only once a view exists. Subclasses supply the view through createContentView and
 * react in onVisibleChanged.
 */
package com.veldevia.sustream.baidu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BasePreLoadFragment extends Fragment {
    /**
     * Last hint received, recorded even when no view exists yet.
     */
    public boolean visibleToUser = false;
    public boolean viewCreated = false;
    /**
     * Set by onPause and not cleared by onResume, so every later resume while visible reports true
     * again.
     */
    public boolean paused = false;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = createContentView(inflater, container);
        viewCreated = true;

        // Delivers a visible hint that arrived before the view existed.
        if (visibleToUser) {
            onVisibleChanged(true);
        }

        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        // Resetting all flags means a recreated view needs a fresh true hint before it reports
        // visible.
        visibleToUser = false;
        paused = false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Reports hidden on pause only when the fragment was both visible and showing a view.
        if (visibleToUser && viewCreated) {
            onVisibleChanged(false);
        }
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Requiring paused keeps the first resume from repeating the report already made in
        // onCreateView.
        if (visibleToUser && viewCreated && paused) {
            onVisibleChanged(true);
        }
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only real changes pass; the callback receives the new value before the field is updated.
        if (this.visibleToUser != isVisibleToUser) {
            if (viewCreated) {
                onVisibleChanged(isVisibleToUser);
            }
            this.visibleToUser = isVisibleToUser;
        }
    }

    public abstract View createContentView(LayoutInflater inflater, ViewGroup container);

    public abstract void onVisibleChanged(boolean visibleToUser);

}
