package com.veldevia.sustream;

import android.app.Application;
import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.indices.IndicesBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;

import app.permission.PreferenceStore;

/**
 * The application: opens the preferences before any activity reads them, and holds the last
 * weather results that the screens share.
 */
public class App extends Application {
    public static App instance;
    public static Context context;

    public WeatherNowBean nowWeather;
    public WeatherDailyBean dailyWeather;
    public WeatherHourlyBean hourlyWeather;
    public IndicesBean indices;
    public AirNowBean airNow;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        context = getApplicationContext();
        PreferenceStore.prefs = getSharedPreferences("sustream", MODE_PRIVATE);
        // Consent given on an earlier launch: what waits for it starts at once.
        if (PreferenceStore.prefs.getBoolean("SP_PRIVACY_AGREE", false)) {
            initAfterAgree();
        }
    }

    /**
     * Starts what may only run once the user has agreed to the privacy policy: the location SDK
     * is told that its policy was shown and accepted.
     */
    public void initAfterAgree() {
        AMapLocationClient.updatePrivacyShow(this, true, true);
        AMapLocationClient.updatePrivacyAgree(this, true);
    }

    /** The font scale stored by the settings screen (1.0 until one is chosen). */
    public static float getTextScale() {
        return PreferenceStore.prefs.getFloat("SP_APP_FONT_LEVEL", 1.0f);
    }
}
