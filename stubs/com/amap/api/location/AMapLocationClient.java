// Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient, from
// com.amap.api:location): the real one locates through AMap's service and servers, which cannot
// be had here. This one reports the last fix of Android's LocationManager (GPS, else network,
// else passive) as an AMapLocation of the real SDK, with the city of the nearest entry of the
// local weather server's city table (com.qweather.server.CityTable).
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import com.qweather.server.CityTable;

public class AMapLocationClient {
    private final Context context;
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    /** The privacy consent the real SDK asks for; there is nothing to consent to here. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /** The stand-in locates the same way whatever the option. */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /**
     * Reports one fix to the listener on the main thread, after the caller returns.
     */
    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onLocationChanged(locate());
            }
        });
    }

    private AMapLocation locate() {
        Location fix = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER,
                    LocationManager.NETWORK_PROVIDER, LocationManager.PASSIVE_PROVIDER}) {
                if (fix == null) {
                    fix = manager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            failed.setErrorInfo(e.toString());
            return failed;
        }
        if (fix == null) {
            AMapLocation failed = new AMapLocation("");
            failed.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            failed.setErrorInfo("no last known location");
            return failed;
        }
        AMapLocation location = new AMapLocation(fix);
        String[] nearest = null;
        double best = Double.MAX_VALUE;
        for (String[] city : CityTable.CITIES) {
            double dLat = Double.parseDouble(city[2]) - fix.getLatitude();
            double dLon = (Double.parseDouble(city[3]) - fix.getLongitude()) * Math.cos(Math.toRadians(fix.getLatitude()));
            if (dLat * dLat + dLon * dLon < best) {
                best = dLat * dLat + dLon * dLon;
                nearest = city;
            }
        }
        location.setCity(nearest[0]);
        location.setErrorCode(AMapLocation.LOCATION_SUCCESS);
        return location;
    }
}
