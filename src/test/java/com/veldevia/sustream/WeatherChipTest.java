package com.veldevia.sustream;

import static com.veldevia.sustream.WeatherPageTest.now;
import static com.veldevia.sustream.WeatherPageTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.server.WeatherServer;
import com.veldevia.sustream.databinding.FragmentHomeBinding;
import com.veldevia.sustream.fragment.HomeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.permission.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;

/** Issue 4: the home tab's weather chip for the stored city. */
@RunWith(RobolectricTestRunner.class)
public class WeatherChipTest {

    @Before
    public void setUp() {
        WeatherServer.start();
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void chipShowsTheStoredCitysNowWeather() throws Exception {
        PreferenceStore.prefs.edit().putString("SP_LAST_SELECT_CITY", "上海市")
                .putString("SP_LAST_SELECT_CITY_ID", "101020100").commit();
        MainScreenTest.openFromSplash();
        FragmentHomeBinding home = HomeFragment.instance.binding;
        waitFor(() -> home.layoutWeather.getVisibility() == View.VISIBLE);

        WeatherNowBean.NowBaseBean now = now("101020100");
        assertEquals(now.getTemp() + "℃", home.tvTemperature.getText().toString());
        String text = now.getText().length() > 2 ? now.getText().substring(0, 2) : now.getText();
        assertEquals(text + " ｜ 上海", home.tvWeatherCity.getText().toString());
        assertEquals(now.getTemp(), App.instance.nowWeather.getNow().getTemp());
    }
}
