/*
 * Opens WeatherActivity against the local weather server and compares the fragment's views with
 * what the same server returns through the QWeather SDK. waitFor, openPage and now are static and
 * shared with WeatherChipTest. SDK replies reach the page only through main-looper work, which
 * runs only when idled. setUp starts the server and clears WeatherFragment.instance, so each test
 * reads the fragment that its own page creates. tearDown ends that page's lifecycle. The tests
 * cover field text, a recreated page holding one fragment, and hourly extremes below zero.
 */
package com.veldevia.sustream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherHourlyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.qweather.server.WeatherServer;
import com.veldevia.sustream.databinding.FragmentWeatherBinding;
import com.veldevia.sustream.fragment.WeatherFragment;
import com.veldevia.sustream.ui.WeatherActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The weather page for the stored city, from the local server through the SDK. */
@RunWith(RobolectricTestRunner.class)
public class WeatherPageTest {

    /**
     * Held so tearDown can close whichever page a test opened; null when a test opened none.
     */
    private ActivityController<WeatherActivity> page;

    @Before
    public void setUp() {
        WeatherServer.start();
        // Cleared so that a fragment from an earlier test cannot answer WeatherFragment.instance
        // lookups here.
        WeatherFragment.instance = null;
    }

    @After
    public void tearDown() {
        if (page != null) {
            // Pause, stop, destroy in lifecycle order, so no page is left resumed into the next
            // test.
            page.pause().stop().destroy();
        }
    }

    /** Idles the paused main looper until the condition holds (requests run on their own threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 200 rounds of 25 ms, about five seconds, before the final assertion fails; each
        // sleep lets request threads progress and idle then runs what they posted.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** Opens the weather page as the app does and waits until all five replies are drawn. */
    static ActivityController<WeatherActivity> openPage() throws InterruptedException {
        ActivityController<WeatherActivity> controller = Robolectric.buildActivity(WeatherActivity.class).setup();
        // The five App.instance fields are filled by separate replies, so the page counts as drawn
        // only when none is null.
        waitFor(() -> App.instance.nowWeather != null && App.instance.dailyWeather != null
                && App.instance.hourlyWeather != null && App.instance.indices != null && App.instance.airNow != null);
        return controller;
    }

    /** Asks the server directly (through the SDK) what it computes for a location. */
    static WeatherNowBean.NowBaseBean now(String location) throws InterruptedException {
        AtomicReference<WeatherNowBean> result = new AtomicReference<>();
        // Simplified Chinese and metric units; onError is empty, so a failed request surfaces as
        // waitFor's assertion after about five seconds.
        QWeather.getWeatherNow(RuntimeEnvironment.getApplication(), location, Lang.ZH_HANS, Unit.METRIC,
                new QWeather.OnResultWeatherNowListener() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(WeatherNowBean bean) {
                        result.set(bean);
                    }
                });
        waitFor(() -> result.get() != null);
        return result.get().getNow();
    }

    private static List<WeatherDailyBean.DailyBean> daily(String location) throws InterruptedException {
        AtomicReference<WeatherDailyBean> result = new AtomicReference<>();
        // The 15-day forecast from the same server; its first two entries serve as today and
        // tomorrow below.
        QWeather.getWeather15D(RuntimeEnvironment.getApplication(), location, Lang.ZH_HANS, Unit.METRIC,
                new QWeather.OnResultWeatherDailyListener() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onSuccess(WeatherDailyBean bean) {
                        result.set(bean);
                    }
                });
        waitFor(() -> result.get() != null);
        return result.get().getDaily();
    }

    @Test
    public void showsTheStoredCityAsTheServerComputesIt() throws Exception {
        page = openPage();
        FragmentWeatherBinding binding = WeatherFragment.instance.binding;
        // This test stores no city; the page shows 北京市 and the expected readings are fetched for
        // id 101010100.
        assertEquals("北京市", binding.tvCity.getText().toString());

        WeatherNowBean.NowBaseBean now = now("101010100");
        assertEquals(now.getTemp(), binding.tvTemp.getText().toString());
        assertEquals(now.getText(), binding.tvWeatherText.getText().toString());
        assertEquals(now.getFeelsLike() + "°", binding.tvFeelValue.getText().toString());
        // Direction and scale are joined with 级, so a scale of 3 ends the text in "3级".
        assertEquals(now.getWindDir() + now.getWindScale() + "级", binding.tvWind.getText().toString());
        assertEquals(now.getHumidity() + "%", binding.tvHumidityValue.getText().toString());

        List<WeatherDailyBean.DailyBean> days = daily("101010100");
        WeatherDailyBean.DailyBean today = days.get(0);
        WeatherDailyBean.DailyBean tomorrow = days.get(1);
        assertEquals(today.getTempMin() + "°~" + today.getTempMax() + "°", binding.tvTodayTemp.getText().toString());
        assertEquals(tomorrow.getTempMin() + "°~" + tomorrow.getTempMax() + "°", binding.tvTomorrowTemp.getText().toString());
        assertEquals(today.getSunrise(), binding.tvSunrise.getText().toString());
        assertEquals(today.getSunset(), binding.tvSunset.getText().toString());
        // Air data is read from App.instance, not fetched again; AQI and category join with a
        // hyphen.
        AirNowBean.NowBean air = App.instance.airNow.getNow();
        assertEquals(air.getAqi() + "-" + air.getCategory(), binding.tvAirInfo.getText().toString());
        assertEquals(today.getTextDay() + "丨" + air.getCategory(), binding.tvTodayWeather.getText().toString());

        assertEquals(days.size(), binding.rvDayList.getAdapter().getItemCount());
        assertEquals(App.instance.indices.getDailyList().size(), binding.rvIndices.getAdapter().getItemCount());
        assertTrue(binding.rvIndices.getAdapter().getItemCount() > 0);

        List<WeatherHourlyBean.HourlyBean> hours = App.instance.hourlyWeather.getHourly();
        // The extremes start at opposite ends of the int range so the first hour sets both; hours
        // of 3, 7 and 5 give max 7 and min 3, and a non-integer temperature would throw in
        // parseInt.
        int max = Integer.MIN_VALUE, min = Integer.MAX_VALUE;
        for (WeatherHourlyBean.HourlyBean hour : hours) {
            max = Math.max(max, Integer.parseInt(hour.getTemp()));
            min = Math.min(min, Integer.parseInt(hour.getTemp()));
        }
        assertEquals(max + "℃", binding.tvMaxTemp.getText().toString());
        assertEquals(min + "℃", binding.tvMinTemp.getText().toString());
        assertEquals(hours.size(), binding.twentyFourHourView.itemCount);
        // The measured width must exceed the item count, so the hourly view was laid out with more
        // than one pixel per hour.
        assertTrue(binding.twentyFourHourView.getMeasuredWidth() > binding.twentyFourHourView.itemCount);
    }

    @Test
    public void aRecreatedPageKeepsOneFragment() throws Exception {
        page = openPage();
        // recreate rebuilds the activity; the count checks that the restored fragment manager
        // holds exactly one WeatherFragment, not a restored one plus a newly added one.
        page.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        long fragments = page.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof WeatherFragment).count();
        assertEquals(1, fragments);
    }

    @Test
    public void aDayBelowZeroShowsANegativeMaximum() throws Exception {
        page = openPage();
        WeatherHourlyBean cold = new WeatherHourlyBean();
        List<WeatherHourlyBean.HourlyBean> hours = new ArrayList<>();
        // Every temperature is negative, so the expected maximum of -3 is reached only when the
        // maximum comes from the values themselves.
        for (String temp : new String[]{"-5", "-3", "-8"}) {
            WeatherHourlyBean.HourlyBean hour = new WeatherHourlyBean.HourlyBean();
            hour.setTemp(temp);
            hour.setIcon("400");
            hour.setText("小雪");
            hour.setWindScale("2");
            // hours.size() before each add gives 0, 1 and 2, so the times are 00:00, 01:00 and
            // 02:00 on one day.
            hour.setFxTime("2026-01-10T0" + hours.size() + ":00+08:00");
            hours.add(hour);
        }
        cold.setHourly(hours);
        // Replacing the shared bean and calling updateHourly redraws from it directly, with no
        // server request.
        App.instance.hourlyWeather = cold;
        WeatherFragment.instance.updateHourly();
        assertEquals("-3℃", WeatherFragment.instance.binding.tvMaxTemp.getText().toString());
        assertEquals("-8℃", WeatherFragment.instance.binding.tvMinTemp.getText().toString());
    }
}
