package com.veldevia.sustream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.veldevia.sustream.fragment.HomeFragment;
import com.veldevia.sustream.fragment.NewsFragment;
import com.veldevia.sustream.fragment.SettingFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.permission.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The main screen as the splash opens it: the three tabs and the double back. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /** Starts the launcher activity with consent stored, taps "skip" and opens what it started. */
    static MainActivity openFromSplash() {
        // The splash countdown's timer is left standing; the test taps "skip".
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        PreferenceStore.prefs.edit().putBoolean("SP_PRIVACY_AGREE", true).commit();
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.veldevia.sustream");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        splash.binding.skipText.performClick();
        Intent main = shadowOf(splash).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    @Test
    public void tabsSwitchAndBackTwiceCloses() {
        MainActivity main = openFromSplash();
        assertTrue(HomeFragment.instance.isVisible());

        main.tabs[1].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(NewsFragment.instance.isVisible());
        assertFalse(HomeFragment.instance.isVisible());

        main.tabs[2].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(SettingFragment.instance.isVisible());
        assertFalse(NewsFragment.instance.isVisible());

        main.tabs[0].performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(HomeFragment.instance.isVisible());
        assertFalse(SettingFragment.instance.isVisible());

        // A first back arms the exit; after the reset's delay a back arms it again instead of closing.
        main.onBackPressed();
        assertTrue(main.exitRequested);
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(main.exitRequested);
        main.onBackPressed();
        assertFalse(main.isFinishing());

        // A second back within the delay closes it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }
}
