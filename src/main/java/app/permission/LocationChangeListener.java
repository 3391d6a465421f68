/*
 * Turns each fix from the AMap location client into a LocationInfo holding city, latitude and
 * longitude, and posts it on the default EventBus after logging the fix and its error info.
 */
package app.permission;

import org.greenrobot.eventbus.EventBus;

import event.LocationInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public final class LocationChangeListener implements AMapLocationListener {

    @Override
    public final void onLocationChanged(AMapLocation location) {
        CommonUtils.logDebug("onLocationChanged=" + location.toString());
        CommonUtils.logInfo("onLocationChanged=" + location.getErrorInfo());
        EventBus eventBus = EventBus.getDefault();
        String city = location.getCity();
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        LocationInfo info = new LocationInfo();
        info.city = city;
        info.latitude = latitude;
        info.longitude = longitude;
        // Posted whatever the error info says.
        eventBus.post(info);
    }

}
