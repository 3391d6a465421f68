package request;

import org.greenrobot.eventbus.EventBus;

import app.permission.CommonUtils;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.view.QWeather;

/**
 * Posts the current air quality on EventBus; a failed request is only logged.
 */
public final class AirNowCallback implements QWeather.OnResultAirNowListener {

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError("AirNowCallback: " + e);
    }

    @Override
    public void onSuccess(AirNowBean bean) {
        EventBus.getDefault().post(bean);
    }
}
