package app.weather;

import org.greenrobot.eventbus.EventBus;

import app.permission.CommonUtils;

import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.view.QWeather;

/**
 * City search results of the city picker: the GeoBean goes on EventBus to AddCityActivity; a
 * failed lookup (no city matches) is only logged, so nothing is listed.
 */
public final class CityLookupCallback implements QWeather.OnResultGeoListener {

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError("CityLookupCallback: " + e);
    }

    @Override
    public void onSuccess(GeoBean bean) {
        EventBus.getDefault().post(bean);
    }
}
