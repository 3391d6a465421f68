/*
 * Static facade for weather, air and city-lookup queries. Each method builds a fresh request
 * service from the given context and forwards its arguments unchanged, adding a fixed day or hour
 * count where the method needs one. No state is kept here, so calls are independent of each other.
 * The nested listener interfaces each pair onError with an onSuccess that takes one bean type.
 */
package com.qweather.sdk.view;

import android.content.Context;

import com.qweather.sdk.bean.air.AirDailyBean;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.IndicesType;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.geo.GeoPoiBean;
import com.qweather.sdk.bean.grid.GridMinutelyBean;
import com.qweather.sdk.bean.grid.GridWeatherDailyBean;
import com.qweather.sdk.bean.grid.GridWeatherHourlyBean;
import com.qweather.sdk.bean.grid.GridWeatherNowBean;
import com.qweather.sdk.bean.history.HistoricalAirBean;
import com.qweather.sdk.bean.history.HistoricalWeatherBean;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.ocean.CurrentsBean;
import com.qweather.sdk.bean.ocean.TideBean;
import com.qweather.sdk.bean.sunmoon.MoonBean;
import com.qweather.sdk.bean.sunmoon.SolarElevationAngleBean;
import com.qweather.sdk.bean.sunmoon.SunBean;
import com.qweather.sdk.bean.warning.WarningBean;
import com.qweather.sdk.bean.warning.WarningListBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.request.AirApi;
import com.qweather.sdk.request.GeoApi;
import com.qweather.sdk.request.WeatherFetcher;

import java.util.List;

/**
 * Entry point of the weather SDK. Each call runs through a request service, which sends the request
 * off the calling thread and hands the parsed bean, or the failure, to the listener on the calling
 * thread's looper.
 */
public class QWeather {

    /** Current weather (weather/now). */
    public static void getWeatherNow(Context context, String location, Lang lang, Unit unit, OnResultWeatherNowListener listener) {
        // A new WeatherFetcher is built for each call, so nothing is cached between requests at
        // this level. location, lang and unit are not checked here; a null is passed on as it is.
        new WeatherFetcher(context).fetchNowWeather(location, lang, unit, listener);
    }

    /** 15-day forecast (weather/15d). */
    public static void getWeather15D(Context context, String location, Lang lang, Unit unit, OnResultWeatherDailyListener listener) {
        // The day count of 15 is fixed here, so callers cannot pick another count through this
        // method.
        new WeatherFetcher(context).fetchDailyWeather(location, lang, unit, 15, listener);
    }

    /** 24-hour forecast (weather/24h). */
    public static void getWeather24Hourly(Context context, String location, Lang lang, Unit unit, OnResultWeatherHourlyListener listener) {
        // Same pattern as above, with a fixed hour count of 24.
        new WeatherFetcher(context).fetchHourlyWeather(location, lang, unit, 24, listener);
    }

    /** Today's life indices of the given types (indices/1d). */
    public static void getIndices1D(Context context, String location, Lang lang, List<IndicesType> types, OnResultIndicesListener listener) {
        // The count is fixed at 1. types is passed as given, so an empty or null list reaches the
        // fetcher unchanged.
        new WeatherFetcher(context).fetchIndices(location, lang, types, 1, listener);
    }

    /** Current air quality (air/now). */
    public static void getAirNow(Context context, String location, Lang lang, OnResultAirNowListener listener) {
        // Air quality goes through AirApi rather than WeatherFetcher and takes no unit argument.
        new AirApi(context).queryAirNow(location, lang, listener);
    }

    /** City search by name, id or "lon,lat" (city/lookup). */
    public static void getGeoCityLookup(Context context, String location, Range range, int number, Lang lang, OnResultGeoListener listener) {
        // null is passed as the second argument to lookupCities, and number is forwarded
        // unchecked.
        new GeoApi(context).lookupCities(location, null, range, number, lang, listener);
    }

    /**
     * This interface has two abstract methods, so it cannot be a lambda; an anonymous or named
     * class must implement both.
     */
    public interface OnResultWeatherNowListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherNowBean bean);
    }

    /**
     * Listener for getWeather15D; the bean's daily list holds the forecast days.
     */
    public interface OnResultWeatherDailyListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherDailyBean bean);
    }

    /**
     * Listener for getWeather24Hourly.
     */
    public interface OnResultWeatherHourlyListener {
        void onError(Throwable throwable);

        void onSuccess(WeatherHourlyBean bean);
    }

    /**
     * Listener for getIndices1D.
     */
    public interface OnResultIndicesListener {
        void onError(Throwable throwable);

        void onSuccess(IndicesBean bean);
    }

    /**
     * Listener for getAirNow.
     */
    public interface OnResultAirNowListener {
        void onError(Throwable throwable);

        void onSuccess(AirNowBean bean);
    }

    public interface OnResultAirDailyListener {
        void onError(Throwable throwable);

        void onSuccess(AirDailyBean bean);
    }

    /**
     * Listener for getGeoCityLookup.
     */
    public interface OnResultGeoListener {
        void onError(Throwable throwable);

        void onSuccess(GeoBean bean);
    }

    public interface OnResultGeoPoiListener {
        void onError(Throwable throwable);

        void onSuccess(GeoPoiBean bean);
    }

    public interface OnResultWarningListener {
        void onError(Throwable throwable);

        void onSuccess(WarningBean bean);
    }

    public interface OnResultWarningListListener {
        void onError(Throwable throwable);

        void onSuccess(WarningListBean bean);
    }

    public interface OnResultSunListener {
        void onError(Throwable throwable);

        void onSuccess(SunBean bean);
    }

    public interface OnResultMoonListener {
        void onError(Throwable throwable);

        void onSuccess(MoonBean bean);
    }

    public interface OnResultSolarElevationAngleListener {
        void onError(Throwable throwable);

        void onSuccess(SolarElevationAngleBean bean);
    }

    public interface OnResultOceanTideListener {
        void onError(Throwable throwable);

        void onSuccess(TideBean bean);
    }

    public interface OnResultOceanCurrentsListener {
        void onError(Throwable throwable);

        void onSuccess(CurrentsBean bean);
    }

    public interface OnResultWeatherHistoricalBeanListener {
        void onError(Throwable throwable);

        void onSuccess(HistoricalWeatherBean bean);
    }

    public interface OnResultAirHistoricalBeanListener {
        void onError(Throwable throwable);

        void onSuccess(HistoricalAirBean bean);
    }

    public interface OnResultGridWeatherNowListener {
        void onError(Throwable throwable);

        void onSuccess(GridWeatherNowBean bean);
    }

    public interface OnResultGridWeatherHourlyListener {
        void onError(Throwable throwable);

        void onSuccess(GridWeatherHourlyBean bean);
    }

    public interface OnResultGridWeatherDailyListener {
        void onError(Throwable throwable);

        void onSuccess(GridWeatherDailyBean bean);
    }

    public interface OnResultMinutelyListener {
        void onError(Throwable throwable);

        void onSuccess(GridMinutelyBean bean);
    }
}
