package request;

import org.greenrobot.eventbus.EventBus;

import app.permission.CommonUtils;

import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.veldevia.sustream.App;

/**
 * Requests the now-weather of a location (a city id or "lon,lat") and posts the WeatherNowBean on
 * EventBus, where the weather page and the home chip take it. The one class behind the names
 * request. and weather.WeatherRefresher.
 */
public final class WeatherRefresher implements QWeather.OnResultWeatherNowListener {

    public static void refresh(String location) {
        CommonUtils.logDebug("getWeatherNow=" + location);
        QWeather.getWeatherNow(App.instance, location, Lang.ZH_HANS, Unit.METRIC, new WeatherRefresher());
    }

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError("WeatherRefresher: " + e);
    }

    @Override
    public void onSuccess(WeatherNowBean bean) {
        EventBus.getDefault().post(bean);
    }
}
