package app.permission;

import org.greenrobot.eventbus.EventBus;

import event.LocationInfo;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;

public final class LocationChangeListener implements AMapLocationListener {

    @Override
    public final void onLocationChanged(AMapLocation locationEvent) {
        CommonUtils.logDebug("onLocationChanged=" + locationEvent.toString());
        CommonUtils.logInfo("onLocationChanged=" + locationEvent.getErrorInfo());
        EventBus eventBus = EventBus.getDefault();
        String city = locationEvent.getCity();
        double latitude = locationEvent.getLatitude();
        double longitude = locationEvent.getLongitude();
        LocationInfo info = new LocationInfo();
        info.city = city;
        info.latitude = latitude;
        info.longitude = longitude;
        eventBus.post(info);
    }

}
