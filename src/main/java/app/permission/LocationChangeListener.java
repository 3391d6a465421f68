package app.permission;

import ad.adapter.EventBus;

import event.LocationInfo;

import location.LocationEvent;
import location.LocationListener2;

public final class LocationChangeListener implements LocationListener2 {

    @Override
    public final void onLocationChanged(LocationEvent locationEvent) {
        CommonUtils.logDebug("onLocationChanged=" + locationEvent.toString());
        CommonUtils.logInfo("onLocationChanged=" + locationEvent.errorInfo);
        EventBus eventBus = EventBus.getDefault();
        String city = locationEvent.city;
        double latitude = locationEvent.latitude;
        double longitude = locationEvent.longitude;
        LocationInfo info = new LocationInfo();
        info.city = city;
        info.latitude = latitude;
        info.longitude = longitude;
        eventBus.post(info);
    }

}
