package request;

import org.greenrobot.eventbus.EventBus;

import app.permission.CommonUtils;

import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.view.QWeather;

/**
 * Posts the 24-hour forecast on EventBus; a failed request is only logged.
 */
public final class HourlyWeatherCallback implements QWeather.OnResultWeatherHourlyListener {

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError("HourlyWeatherCallback: " + e);
    }

    @Override
    public void onSuccess(WeatherHourlyBean bean) {
        EventBus.getDefault().post(bean);
    }
}
