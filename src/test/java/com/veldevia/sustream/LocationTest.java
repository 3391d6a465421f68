/*
 * Exercises the location permission flow on the home tab and in the city picker, with
 * WeatherServer started before each test. setFix feeds a GPS fix through the LocationManager
 * shadow. tap presses a button of the newest dialog and flushes the main looper. answerRequest
 * completes the last permission request the way a user's answer would. Each test starts with
 * CommonUtils.locationClient set to null, and the refusal test checks that it is still null at the
 * end.
 */
package com.veldevia.sustream;

import static com.veldevia.sustream.WeatherPageTest.now;
import static com.veldevia.sustream.WeatherPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.qweather.sdk.bean.weather.WeatherNowBean;
import com.qweather.server.WeatherServer;
import com.veldevia.sustream.databinding.FragmentHomeBinding;
import com.veldevia.sustream.fragment.HomeFragment;
import com.veldevia.sustream.ui.AddCityActivity;

import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.permission.CommonUtils;
import app.permission.PreferenceStore;
import io.reactivex.plugins.RxJavaPlugins;

/** The location prompt, a fix, and the located city on the home tab and in the picker. */
@RunWith(RobolectricTestRunner.class)
public class LocationTest {

    @Before
    public void setUp() {
        // The home test compares its weather chip with what now() reports for the fix's
        // coordinates.
        WeatherServer.start();
        CommonUtils.locationClient = null;
    }

    @After
    public void reset() {
        RxJavaPlugins.reset();
    }

    /** The device's GPS fix, as the location shadow reports it. */
    private static void setFix(double latitude, double longitude) {
        // The fix is stamped with the current wall time and elapsed-realtime, so its age comes out
        // near zero.
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        fix.setTime(System.currentTimeMillis());
        fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // The GPS provider is enabled before the fix is simulated, so the fix is reported through
        // an enabled provider.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).simulateLocation(fix);
    }

    /** Taps a button of the dialog on top. */
    private static void tap(int which) {
        // The newest dialog is the one the last click opened; asserting that it shows catches a
        // click that opened nothing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog may be an AppCompat or a framework AlertDialog, and the two share no type
        // with getButton, so each is cast on its own.
        if (dialog instanceof AlertDialog) {
            ((AlertDialog) dialog).getButton(which).performClick();
        } else {
            ((android.app.AlertDialog) dialog).getButton(which).performClick();
        }
        // Idling runs the work the button's click posted, such as a dismissal or a follow-up
        // dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the system's permission request as the user does: allow or deny. */
    private static void answerRequest(FragmentActivity activity, boolean allow) {
        // The request is null if the activity asked for nothing, which the assertion below
        // reports.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertNotNull("no permission request", request);
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.ACCESS_FINE_LOCATION"));
        // Every requested permission gets the same answer, so a request for several permissions is
        // all granted or all denied.
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        if (allow) {
            // On allow, the application is also granted the permissions, so later permission
            // checks see them. The second locate in pickerLocatesAgainWithANewFix relies on this
            // to ask nothing.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // The activity's callback is called directly with the request's own code, as the system
        // would deliver the answer.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void homePromptLocatesAndShowsTheCity() throws Exception {
        MainActivity main = MainScreenTest.openFromSplash();
        FragmentHomeBinding home = HomeFragment.instance.binding;
        assertEquals(View.VISIBLE, home.layoutSetting.getVisibility());
        // The stored city id puts longitude before latitude, so this fix is expected as
        // "121.4737,31.2304".
        setFix(31.2304, 121.4737);

        // The click opens the prompt, its positive button leads to the permission request, and the
        // grant lets the fix be read.
        home.layoutSetting.performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        answerRequest(main, true);

        // waitFor polls until the located city name is stored, because the lookup completes after
        // the grant returns.
        waitFor(() -> "上海".equals(PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY", "")));
        assertEquals(121.4737 + "," + 31.2304, PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY_ID", ""));
        // Once locating is done, the activity must not be left with a requested orientation.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.getRequestedOrientation());

        // The chip shows the located city and the weather the server gives for its coordinates.
        waitFor(() -> home.layoutWeather.getVisibility() == View.VISIBLE);
        // When the weather chip shows, the setting prompt layout is hidden in its place.
        assertEquals(View.GONE, home.layoutSetting.getVisibility());
        WeatherNowBean.NowBaseBean now = now("121.4737,31.2304");
        assertEquals(now.getTemp() + "℃", home.tvTemperature.getText().toString());
        // Only the ending is checked, because the text before the " ｜ " separator is not fixed by
        // this test.
        assertTrue(home.tvWeatherCity.getText().toString().endsWith(" ｜ 上海"));
    }

    @Test
    public void pickerLocatesAgainWithANewFix() throws Exception {
        // The picker is opened directly, not through openFromSplash, so consent is stored here by
        // hand.
        PreferenceStore.prefs.edit().putBoolean("SP_PRIVACY_AGREE", true).commit();
        ActivityController<AddCityActivity> controller = Robolectric.buildActivity(AddCityActivity.class).setup();
        AddCityActivity picker = controller.get();
        // This fix is expected to resolve to "北京".
        setFix(39.9042, 116.4074);

        picker.binding.tvGetPos.performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        answerRequest(picker, true);
        waitFor(() -> "北京".equals(picker.binding.cityNameText.getText().toString()));
        assertEquals("北京", PreferenceStore.prefs.getString("SP_LOCATION_CITY", ""));
        // After one successful locate, the button's text changes to "重新获取".
        assertEquals("重新获取", picker.binding.tvGetPos.getText().toString());

        // Another fix, another city; the permission is already granted, so nothing is asked.
        setFix(23.1291, 113.2644);
        // Advances the clock a second before the next locate.
        SystemClock.sleep(1000);
        picker.binding.tvGetPos.performClick();
        // No answerRequest follows, because the grant from the first locate still holds.
        tap(DialogInterface.BUTTON_POSITIVE);
        waitFor(() -> "广州".equals(picker.binding.cityNameText.getText().toString()));
        // The latitude is stored as the string form of the double, so it is compared through
        // String.valueOf.
        assertEquals(String.valueOf(23.1291), PreferenceStore.prefs.getString("SP_LOCATION_LAT", ""));

        // The located city can be picked.
        picker.binding.cityNameText.performClick();
        // Tapping the located city finishes the picker with the city name under
        // AddCityActivity.CITY.
        assertTrue(picker.isFinishing());
        assertEquals("广州", shadowOf(picker).getResultIntent().getStringExtra(AddCityActivity.CITY));
        // The picker is taken through the rest of its lifecycle, so it does not stay resumed after
        // the test.
        controller.pause().stop().destroy();
    }

    @Test
    public void cancelOrRefusalChangesNothing() throws Exception {
        MainActivity main = MainScreenTest.openFromSplash();
        FragmentHomeBinding home = HomeFragment.instance.binding;
        setFix(31.2304, 121.4737);

        // "取消" on the prompt closes it and asks nothing.
        home.tvWeather.performClick();
        // The negative button dismisses the prompt.
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A null last request shows that no permission was ever requested.
        assertNull(shadowOf(main).getLastRequestedPermission());

        // "确定", then the user refuses: the app explains, the user cancels, and the request ends.
        SystemClock.sleep(1000);
        // With the rationale flag set, a denial is followed by an explanation dialog titled
        // "需要权限".
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale("android.permission.ACCESS_FINE_LOCATION", true);
        home.tvWeather.performClick();
        tap(DialogInterface.BUTTON_POSITIVE);
        answerRequest(main, false);
        assertEquals("需要权限", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // Cancelling the explanation shows the toast and ends the request.
        tap(DialogInterface.BUTTON_NEGATIVE);
        assertEquals("你取消了位置权限申请", ShadowToast.getTextOfLatestToast());

        // Runs any remaining posted work before the final state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED, main.getRequestedOrientation());
        // After the refusal, no location client exists, no city is stored and the setting layout
        // still shows.
        assertNull(CommonUtils.locationClient);
        assertEquals("", PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY", ""));
        assertEquals(View.VISIBLE, home.layoutSetting.getVisibility());
    }
}
