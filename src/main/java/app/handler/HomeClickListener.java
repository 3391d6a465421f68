/*
 * Routes a debounced click in the home fragment to an action chosen by the integer given at
 * construction. Action 0 opens the weather screen, action 1 hides the drag layout and stores
 * today's date in preferences, and 2 or any other value shows the location-permission dialog from
 * the hosting activity.
 */
package app.handler;

import app.listener.DebounceClickListener;
import app.permission.CommonUtils;
import app.permission.LocationPermissionDialog;
import app.permission.PreferenceStore;

import android.content.Intent;
import android.view.View;

import com.veldevia.sustream.fragment.HomeFragment;
import com.veldevia.sustream.ui.WeatherActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class HomeClickListener extends DebounceClickListener {

    public final HomeFragment fragment;
    public final int action;

    public HomeClickListener(HomeFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public void onSingleClick(View v) {
        switch (action) {
            case 0:
                fragment.startActivity(new Intent(fragment.getActivity(), WeatherActivity.class));
                break;
            case 1:
                // The layout is hidden at once. The date saved below records the day it was
                // closed, as yyyy-MM-dd text in the device's default time zone.
                fragment.binding.dragLayout.setVisibility(View.GONE);
                Date currentDate = new Date();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                String formattedDate = formatter.format(currentDate);
                PreferenceStore.putString("SP_APP_DRAG_CLOSE_DATE", formattedDate);
                break;
            case 2:
                CommonUtils.logDebug("打开位置权限，获取当前城市");
                LocationPermissionDialog.show(fragment.getActivity());
                break;
            // Shows the same dialog as case 2; only the debug message differs.
            default:
                CommonUtils.logDebug("打开位置权限，获取天气详情");
                LocationPermissionDialog.show(fragment.getActivity());
                break;
        }
    }
}
