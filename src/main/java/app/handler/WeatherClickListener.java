/*
 * Debounced click handler for the weather fragment, where the constructor's action picks the
 * effect. Action 0 opens settings, action 1 finishes the hosting activity, and any other value
 * opens the add-city screen.
 */
package app.handler;

import android.content.Intent;
import android.view.View;

import com.veldevia.sustream.fragment.WeatherFragment;
import com.veldevia.sustream.ui.AddCityActivity;
import com.veldevia.sustream.ui.SettingActivity;

import app.listener.DebounceClickListener;

public final class WeatherClickListener extends DebounceClickListener {

    public final WeatherFragment fragment;
    public final int action;

    public WeatherClickListener(WeatherFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public void onSingleClick(View v) {
        switch (action) {
            case 0:
                fragment.startActivity(new Intent(fragment.requireActivity(), SettingActivity.class));
                break;
            case 1:
                fragment.getActivity().finish();
                break;
            default:
                Intent intent = new Intent(fragment.requireContext(), AddCityActivity.class);
                // Launched through the fragment's activityLauncher instead of startActivity, so
                // the add-city screen's result goes to that launcher's registered callback.
                fragment.activityLauncher.launch(intent);
                break;
        }
    }
}
