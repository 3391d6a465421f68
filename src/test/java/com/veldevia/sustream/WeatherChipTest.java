/*
 * Checks the home tab's weather chip against the local weather server. It stores Shanghai as the
 * last selected city, opens the main screen through MainScreenTest.openFromSplash and waits for
 * layoutWeather to appear. The chip is compared with what the server returns through the SDK for
 * the same city id. A LocationInfo posted on the default EventBus must then replace
 * App.instance.nowWeather with the new location's reading. The polling helpers come from
 * WeatherPageTest.
 */
package com.veldevia.sustream;

import static com.veldevia.sustream.WeatherPageTest.now;
import static com.veldevia.sustream.WeatherPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.server.WeatherServer;
import com.veldevia.sustream.databinding.FragmentHomeBinding;
import com.veldevia.sustream.fragment.HomeFragment;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.permission.PreferenceStore;
import event.LocationInfo;
import io.reactivex.plugins.RxJavaPlugins;

/** The home tab's weather chip for the stored city. */
@RunWith(RobolectricTestRunner.class)
public class WeatherChipTest {

    @Before
    public void setUp() {
        // Started before each test so that the SDK requests made by the opened screens have a
        // server to reach.
        WeatherServer.start();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void chipShowsTheStoredCitysNowWeather() throws Exception {
        // Both keys are committed synchronously before the main screen opens; the expected reading
        // is fetched for the same id.
        PreferenceStore.prefs.edit().putString("SP_LAST_SELECT_CITY", "上海市")
                .putString("SP_LAST_SELECT_CITY_ID", "101020100").commit();
        MainScreenTest.openFromSplash();
        FragmentHomeBinding home = HomeFragment.instance.binding;
        waitFor(() -> home.layoutWeather.getVisibility() == View.VISIBLE);

        WeatherNowBean.NowBaseBean now = now("101020100");
        assertEquals(now.getTemp() + "℃", home.tvTemperature.getText().toString());
        // The chip keeps at most two characters of the condition text, and the stored 上海市 shows as
        // 上海 after the separator.
        String text = now.getText().length() > 2 ? now.getText().substring(0, 2) : now.getText();
        assertEquals(text + " ｜ 上海", home.tvWeatherCity.getText().toString());
        assertEquals(now.getTemp(), App.instance.nowWeather.getNow().getTemp());

        // A fix in another city asks for that city's weather instead of keeping Shanghai's.
        WeatherNowBean shanghai = App.instance.nowWeather;
        LocationInfo fix = new LocationInfo();
        fix.city = "北京市";
        fix.latitude = 39.9042;
        fix.longitude = 116.4074;
        EventBus.getDefault().post(fix);
        waitFor(() -> App.instance.nowWeather != shanghai);
        // The expected reading is asked for as "longitude,latitude", taken from the posted fix.
        assertEquals(now("116.4074,39.9042").getTemp() + "℃", home.tvTemperature.getText().toString());
        assertTrue(home.tvWeatherCity.getText().toString().endsWith(" ｜ 北京"));
    }
}
