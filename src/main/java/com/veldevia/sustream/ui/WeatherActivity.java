/*
 * Hosts a WeatherFragment in a frame container. onCreate inflates the layout, checks that the
 * container exists, sets the layout as content, and on first creation adds a new fragment that it
 * also stores in WeatherFragment's static instance field. The other lifecycle overrides only call
 * super.
 */
package com.veldevia.sustream.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;
import com.veldevia.sustream.base.MyBaseActivity;
import com.veldevia.sustream.fragment.WeatherFragment;

public class WeatherActivity extends MyBaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_weather, null, false);
        int id;
        id = R.id.myFrameLayoutFL;
        FrameLayout myFrameLayoutFL = ViewBindings.findChildViewById(root, id);
        if (myFrameLayoutFL == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        LinearLayout rootView = (LinearLayout) root;
        
        setContentView(rootView);

        // Begun on every creation but committed only on the first path; a transaction that is
        // never committed has no effect.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Each launch adds a fragment of its own; a recreated activity gets its fragment back from
        // the fragment manager.
        if (savedInstanceState == null) {
            // The static field is assigned only here, so on recreation it is not updated to the
            // fragment the manager restores.
            WeatherFragment.instance = new WeatherFragment();
            transaction.add(R.id.myFrameLayoutFL, WeatherFragment.instance).commit();
        }
    }

    /**
     * Only calls super; nothing here clears WeatherFragment.instance.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onStart() {
        super.onStart();
    }
    @Override
    public final void onResume() {
        super.onResume();
    }

}
