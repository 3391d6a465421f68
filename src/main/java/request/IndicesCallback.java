package request;

import org.greenrobot.eventbus.EventBus;

import app.permission.CommonUtils;

import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.view.QWeather;

/**
 * Posts the day's life indices on EventBus; a failed request is only logged.
 */
public final class IndicesCallback implements QWeather.OnResultIndicesListener {

    @Override
    public void onError(Throwable e) {
        CommonUtils.logError("IndicesCallback: " + e);
    }

    @Override
    public void onSuccess(IndicesBean bean) {
        EventBus.getDefault().post(bean);
    }
}
