/*
 * Robolectric tests that drive WeatherActivity and AddCityActivity against the weather server,
 * using openPage, now and waitFor from WeatherPageTest. A test opens the page, taps its city
 * label, builds the picker from the intent the page started, picks a city by hot-city row or by
 * search, then hands the picker's result back with returnToPage; that order matters because
 * returnToPage reads the result code and intent the picker set. assertPageShows then waits for the
 * page's labels and checks the two stored preferences. The last test builds only a picker and
 * checks that a cancelled touch on its locate label clears the pressed state.
 */
package com.veldevia.sustream;

import static com.veldevia.sustream.WeatherPageTest.now;
import static com.veldevia.sustream.WeatherPageTest.openPage;
import static com.veldevia.sustream.WeatherPageTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qweather.server.WeatherServer;
import com.veldevia.sustream.databinding.ActivityAddCityBinding;
import com.veldevia.sustream.databinding.FragmentWeatherBinding;
import com.veldevia.sustream.fragment.WeatherFragment;
import com.veldevia.sustream.ui.AddCityActivity;
import com.veldevia.sustream.ui.WeatherActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import app.permission.PreferenceStore;
import app.touch.ExpandedTouchDelegate;

/** From the weather page's city label to the picker and back with the chosen city. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {

    /**
     * Set by openPicker; stays null in the test that builds only a picker, which tearDown checks.
     */
    private ActivityController<WeatherActivity> page;
    private ActivityController<AddCityActivity> picker;

    @Before
    public void setUp() {
        WeatherServer.start();
        // Cleared before each test so a fragment left by an earlier test in the same JVM cannot be
        // read through this static field.
        WeatherFragment.instance = null;
    }

    @After
    public void tearDown() {
        // The picker may already be destroyed by the time tearDown runs, so it is destroyed only
        // when that has not yet happened.
        if (picker != null && !picker.get().isDestroyed()) {
            picker.pause().stop().destroy();
        }
        if (page != null) {
            page.pause().stop().destroy();
        }
    }

    /** Lays a list out at a phone's width so that its rows exist. */
    private static void layout(RecyclerView list) {
        // Without a measure and layout pass the list has no child views and
        // findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        // The height is the measured one, at most 1920 from the AT_MOST spec.
        list.layout(0, 0, 1080, list.getMeasuredHeight());
    }

    /** Taps the page's city label and opens the picker with the intent the page started. */
    private ShadowActivity.IntentForResult openPicker() throws InterruptedException {
        page = openPage();
        // The tap must start AddCityActivity for a result, which the next two lines fetch and
        // check by class name.
        WeatherFragment.instance.binding.tvCity.performClick();
        ShadowActivity.IntentForResult started = shadowOf(page.get()).getNextStartedActivityForResult();
        assertEquals(AddCityActivity.class.getName(), started.intent.getComponent().getClassName());
        // Built from the very intent the page started, so any extras the page put in it reach the
        // picker.
        picker = Robolectric.buildActivity(AddCityActivity.class, started.intent).setup();
        // Runs work the picker posted during setup before the test touches its views.
        shadowOf(Looper.getMainLooper()).idle();
        return started;
    }

    /** Hands the picker's result to the page, as Android does when the picker finishes. */
    private void returnToPage(ShadowActivity.IntentForResult started) {
        ShadowActivity shadowPicker = shadowOf(picker.get());
        // Delivers the started intent with the picker's result code and data to the page, as its
        // registered result callback would receive them.
        shadowOf(page.get()).receiveResult(started.intent, shadowPicker.getResultCode(), shadowPicker.getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the page shows the city and the now-weather the server computes for its id. */
    private void assertPageShows(String city, String cityId) throws InterruptedException {
        FragmentWeatherBinding binding = WeatherFragment.instance.binding;
        // The expected temperature and weather text come from now(cityId), computed for the same
        // id the server is asked for.
        String temp = now(cityId).getTemp();
        String text = now(cityId).getText();
        // The weather arrives asynchronously, so waitFor polls until city, temperature and text
        // all match.
        waitFor(() -> city.equals(binding.tvCity.getText().toString()) && temp.equals(binding.tvTemp.getText().toString())
                && text.equals(binding.tvWeatherText.getText().toString()));
        // Checked only after the labels match, so the stored city and id match what the page
        // shows.
        assertEquals(city, PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY", ""));
        assertEquals(cityId, PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY_ID", ""));
    }

    @Test
    public void pickByHotCity() throws Exception {
        ShadowActivity.IntentForResult started = openPicker();
        RecyclerView hot = picker.get().binding.topCityList;
        layout(hot);
        // Position 1 must be Shanghai; the next assertions check that instead of assuming it.
        RecyclerView.ViewHolder shanghai = hot.findViewHolderForAdapterPosition(1);
        assertNotNull(shanghai);
        assertEquals("上海", ((TextView) shanghai.itemView.findViewById(R.id.tv_top_city)).getText().toString());
        shanghai.itemView.performClick();
        // A hot-city tap must finish the picker, leaving its result for returnToPage.
        assertTrue(picker.get().isFinishing());
        returnToPage(started);
        assertPageShows("上海", "101020100");
    }

    @Test
    public void pickBySearch() throws Exception {
        ShadowActivity.IntentForResult started = openPicker();
        ActivityAddCityBinding binding = picker.get().binding;
        binding.cityInput.setText("杭州");
        // Typing starts the search; the wait ends once at least one row has arrived.
        waitFor(() -> binding.searchList.getAdapter().getItemCount() > 0);
        assertEquals(View.VISIBLE, binding.searchList.getVisibility());
        layout(binding.searchList);
        RecyclerView.ViewHolder first = binding.searchList.findViewHolderForAdapterPosition(0);
        // A row reads name-city-province, here "杭州-杭州-浙江省".
        assertEquals("杭州-杭州-浙江省", ((TextView) first.itemView.findViewById(R.id.tv_search_item)).getText().toString());
        first.itemView.performClick();
        returnToPage(started);
        assertPageShows("杭州", "101210101");
    }

    @Test
    public void aNameThatMatchesNothingListsNothingAndBackKeepsThePage() throws Exception {
        ShadowActivity.IntentForResult started = openPicker();
        ActivityAddCityBinding binding = picker.get().binding;
        binding.cityInput.setText("火星");
        // There is no event to wait for when nothing matches, so it idles for a fixed 40 rounds of
        // 25 ms, about 1 second, before asserting.
        for (int i = 0; i < 40; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(0, binding.searchList.getAdapter().getItemCount());
        // An empty result hides the list.
        assertEquals(View.GONE, binding.searchList.getVisibility());

        // Back without a pick (and no located city): the page stays on its city.
        picker.get().onBackPressed();
        // Back sets no picked city, so the page keeps "北京市" and the preference read still gives
        // the "" default.
        returnToPage(started);
        assertEquals("北京市", WeatherFragment.instance.binding.tvCity.getText().toString());
        assertEquals("", PreferenceStore.prefs.getString("SP_LAST_SELECT_CITY", ""));
    }

    @Test
    public void aCancelledPressOnTheLocateLabelIsReleased() {
        // Written with commit() so the value is stored before the activity is built.
        PreferenceStore.prefs.edit().putBoolean("SP_PRIVACY_AGREE", true).commit();
        picker = Robolectric.buildActivity(AddCityActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        TextView locate = picker.get().binding.tvGetPos;
        // The label's parent routes touches through an ExpandedTouchDelegate; the touch lands at
        // the centre of the label's hit rect from that delegate.
        ExpandedTouchDelegate delegate = (ExpandedTouchDelegate) ((View) locate.getParent()).getTouchDelegate();
        Rect area = delegate.getHitRects().get(locate);
        long downTime = SystemClock.uptimeMillis();
        delegate.onTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, area.centerX(), area.centerY(), 0));
        // Advances the main looper 150 ms after the down event before the pressed state is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        assertTrue(locate.isPressed());
        // A cancel at the same point 150 ms after the down must clear the pressed state.
        delegate.onTouchEvent(MotionEvent.obtain(downTime, downTime + 150, MotionEvent.ACTION_CANCEL, area.centerX(), area.centerY(), 0));
        assertFalse(locate.isPressed());
    }
}
