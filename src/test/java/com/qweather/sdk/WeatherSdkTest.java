/*
 * Robolectric tests that call QWeather's static request methods with listeners that store either
 * the parsed bean or the throwable in an AtomicReference, then poll that reference with await
 * until something arrives. setUp starts the weather server before each test and takes the
 * Robolectric application as the Context for every call. The tests cover a fifteen-day forecast
 * per city, a not-found status routed to onError, optional fields left null or empty, and city
 * lookup by name and by coordinates.
 */
package com.qweather.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.qweather.sdk.bean.air.AirNowBean;
import com.qweather.sdk.bean.base.Code;
import com.qweather.sdk.bean.base.Lang;
import com.qweather.sdk.bean.base.Range;
import com.qweather.sdk.bean.base.Unit;
import com.qweather.sdk.bean.geo.GeoBean;
import com.qweather.sdk.bean.weather.WeatherDailyBean;
import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.sdk.view.QWeather;
import com.qweather.server.WeatherServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.HashSet;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The SDK's request layer against the local weather server: requests go out over loopback and
 * the parsed beans (or the failure) come back on the main looper.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WeatherSdkTest {

    /**
     * The Robolectric application, passed as the Context of each QWeather request.
     */
    private Application app;

    @Before
    public void setUp() {
        WeatherServer.start();
        app = RuntimeEnvironment.getApplication();
    }

    /** Waits for the background request, idling the paused main looper so the result is delivered. */
    private static <T> T await(AtomicReference<T> result) throws InterruptedException {
        // Polls at most 200 rounds of 25 ms, about 5 seconds, and stops at the first round where a
        // result is set.
        for (int i = 0; i < 200 && result.get() == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A delivered throwable also counts as a result, so this fails only when neither callback
        // ran in time.
        assertNotNull("no result delivered", result.get());
        return result.get();
    }

    /**
     * Both callbacks write the same reference, so callers get an Object and check it with
     * instanceof or a cast.
     */
    private static QWeather.OnResultWeatherNowListener nowListener(AtomicReference<Object> result) {
        return new QWeather.OnResultWeatherNowListener() {
            @Override
            public void onError(Throwable throwable) {
                result.set(throwable);
            }

            @Override
            public void onSuccess(WeatherNowBean bean) {
                result.set(bean);
            }
        };
    }

    /**
     * Returns the bean or the throwable; a caller's cast to WeatherDailyBean throws
     * ClassCastException when an error arrived, which fails the test.
     */
    private Object daily(String location) throws InterruptedException {
        AtomicReference<Object> result = new AtomicReference<>();
        QWeather.getWeather15D(app, location, Lang.ZH_HANS, Unit.METRIC, new QWeather.OnResultWeatherDailyListener() {
            @Override
            public void onError(Throwable throwable) {
                result.set(throwable);
            }

            @Override
            public void onSuccess(WeatherDailyBean bean) {
                result.set(bean);
            }
        });
        return await(result);
    }

    @Test
    public void fifteenDaysDifferByCityAndDay() throws Exception {
        WeatherDailyBean beijing = (WeatherDailyBean) daily("101010100");
        WeatherDailyBean guangzhou = (WeatherDailyBean) daily("101280101");
        assertEquals(Code.OK, beijing.getCode());
        assertEquals(15, beijing.getDaily().size());
        WeatherDailyBean.DailyBean first = beijing.getDaily().get(0);
        // The second day must be the first parsed as an ISO date plus one day, so month and year
        // rollovers are handled by LocalDate.
        assertEquals(LocalDate.parse(first.getFxDate()).plusDays(1).toString(), beijing.getDaily().get(1).getFxDate());
        // Sunrise must be two digits, a colon, two digits.
        assertTrue(first.getSunrise().matches("\\d\\d:\\d\\d"));
        StringBuilder bj = new StringBuilder();
        StringBuilder gz = new StringBuilder();
        for (int i = 0; i < 15; i++) {
            // Max and min are joined without a separator and each day ends in a comma, so max "3"
            // with min "-5" adds "3-5,".
            bj.append(beijing.getDaily().get(i).getTempMax()).append(beijing.getDaily().get(i).getTempMin()).append(',');
            gz.append(guangzhou.getDaily().get(i).getTempMax()).append(guangzhou.getDaily().get(i).getTempMin()).append(',');
        }
        // The two cities must not share the same fifteen-day series.
        assertNotEquals(bj.toString(), gz.toString());
        // split drops the trailing empty string, so more than one distinct entry means Beijing's
        // days are not all identical.
        assertTrue(new HashSet<>(Arrays.asList(bj.toString().split(","))).size() > 1);
    }

    @Test
    public void failedStatusGoesToOnError() throws Exception {
        AtomicReference<Object> result = new AtomicReference<>();
        // An unknown location must reach onError, not onSuccess with a failure code.
        QWeather.getWeatherNow(app, "nowhere", Lang.ZH_HANS, Unit.METRIC, nowListener(result));
        Object reply = await(result);
        assertTrue(reply instanceof RuntimeException);
        // The exception's message must carry the enum name of Code.NOT_FOUND.
        assertTrue(((RuntimeException) reply).getMessage().contains(Code.NOT_FOUND.name()));
    }

    @Test
    public void missingOptionalLinesAndFieldsLeaveNullsOrEmptyLists() throws Exception {
        AtomicReference<Object> now = new AtomicReference<>();
        QWeather.getWeatherNow(app, "101010100", Lang.ZH_HANS, Unit.METRIC, nowListener(now));
        WeatherNowBean weather = (WeatherNowBean) await(now);
        // Required fields of the now-weather reply are still filled.
        assertNotNull(weather.getNow().getTemp());
        assertNotNull(weather.getBasic().getUpdateTime());
        // the reply's link field is empty
        assertNull(weather.getBasic().getFxLink());

        AtomicReference<Object> air = new AtomicReference<>();
        QWeather.getAirNow(app, "101010100", Lang.ZH_HANS, new QWeather.OnResultAirNowListener() {
            @Override
            public void onError(Throwable throwable) {
                air.set(throwable);
            }

            @Override
            public void onSuccess(AirNowBean bean) {
                air.set(bean);
            }
        });
        AirNowBean airNow = (AirNowBean) await(air);
        // The air reply still carries its AQI even though its station list is empty.
        assertNotNull(airNow.getNow().getAqi());
        // the reply has no station (NS) line
        assertTrue(airNow.getAirNowStationBean().isEmpty());
    }

    @Test
    public void cityLookupByNameAndByCoordinates() throws Exception {
        // A name and a "lon,lat" pair must both resolve to the same first city.
        for (String location : new String[]{"北京市", "116.41,39.90"}) {
            // A fresh reference per location, so the first lookup's result cannot satisfy await
            // for the second.
            AtomicReference<Object> result = new AtomicReference<>();
            QWeather.getGeoCityLookup(app, location, Range.CN, 10, Lang.ZH_HANS, new QWeather.OnResultGeoListener() {
                @Override
                public void onError(Throwable throwable) {
                    result.set(throwable);
                }

                @Override
                public void onSuccess(GeoBean bean) {
                    result.set(bean);
                }
            });
            // Only the first entry of the lookup's list is checked: its id, short name and
            // province-level adm1.
            GeoBean.LocationBean city = ((GeoBean) await(result)).getLocationBean().get(0);
            assertEquals("101010100", city.getId());
            assertEquals("北京", city.getName());
            assertEquals("北京市", city.getAdm1());
        }
    }
}
