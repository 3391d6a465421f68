package request;

import org.greenrobot.eventbus.EventBus;

import app.permission.CommonUtils;

import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.view.QWeather;

/**
 * Posts the 15-day forecast on EventBus; a failed request is only logged.
 */
public final class DailyWeatherCallback implements QWeather.OnResultWeatherDailyListener {

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError("DailyWeatherCallback: " + e);
    }

    @Override
    public void onSuccess(WeatherDailyBean bean) {
        EventBus.getDefault().post(bean);
    }
}
