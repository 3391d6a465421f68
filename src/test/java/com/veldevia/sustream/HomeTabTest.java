/*
 * Drives the home tab of a main screen opened through the splash, and checks two behaviours. The
 * draggable floating layout follows a touch and hides after ivCityList is tapped. It stays hidden
 * on a reopen while SP_APP_DRAG_CLOSE_DATE holds today's date, and shows again once that date is
 * in the past. Tapping the quick-news layout starts WeatherActivity.
 */
package com.veldevia.sustream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.veldevia.sustream.databinding.FragmentHomeBinding;
import com.veldevia.sustream.fragment.HomeFragment;
import com.veldevia.sustream.ui.WeatherActivity;
import com.veldevia.sustream.view.DragLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.permission.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;

/** The home tab's floating "mall" button and its quick entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {

    @After
    public void reset() {
        // openFromSplash replaces the computation and IO schedulers through RxJavaPlugins; without
        // this reset those replacements would carry into the next test.
        RxJavaPlugins.reset();
    }

    @Test
    public void floatingButtonHiddenForTheRestOfTheDay() {
        MainActivity main = MainScreenTest.openFromSplash();
        FragmentHomeBinding home = HomeFragment.instance.binding;
        DragLayout drag = home.dragLayout;
        assertEquals(View.VISIBLE, drag.getVisibility());

        // It follows a finger.
        float x = drag.getX(), y = drag.getY();
        // Both events share one down time, as one gesture must. The move comes 50 ms later, 100 px
        // left of and above the down point.
        long downTime = SystemClock.uptimeMillis();
        drag.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 250, 300, 0));
        drag.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_MOVE, 150, 200, 0));
        // With a 0.1 delta, assertNotEquals fails only if the view stayed within a tenth of a
        // pixel of where it was.
        assertNotEquals(y, drag.getY(), 0.1f);
        assertNotEquals(x, drag.getX(), 0.1f);

        home.ivCityList.performClick();
        assertEquals(View.GONE, drag.getVisibility());
        // The stored value must be today's date in the same yyyy-MM-dd form; the empty default
        // makes a missing key fail.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals(today, PreferenceStore.prefs.getString("SP_APP_DRAG_CLOSE_DATE", ""));

        // Still hidden when the main screen opens again today ...
        MainScreenTest.openFromSplash();
        assertEquals(View.GONE, HomeFragment.instance.binding.dragLayout.getVisibility());
        // ... and shown again on a later day.
        PreferenceStore.prefs.edit().putString("SP_APP_DRAG_CLOSE_DATE", "2000-01-01").commit();
        MainScreenTest.openFromSplash();
        assertEquals(View.VISIBLE, HomeFragment.instance.binding.dragLayout.getVisibility());
    }

    @Test
    public void quickEntryOpensWeatherPage() {
        MainActivity main = MainScreenTest.openFromSplash();
        HomeFragment.instance.binding.layoutQuickNews.performClick();
        // getNextStartedActivity returns the intent the click started, or null if it started none.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(WeatherActivity.class.getName(), started.getComponent().getClassName());
    }
}
