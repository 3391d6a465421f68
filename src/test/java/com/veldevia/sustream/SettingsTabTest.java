/*
 * Drives the settings tab of a main screen opened through the splash. A font size is picked in
 * FontSizeDialog by dragging its EasyPickerView and confirmed at the restart prompt. The test then
 * checks the stored scale, the restart intent and the scaled text after a reopen; cancelling the
 * prompt changes nothing. A picker with no items must still take a tap. Each row of the settings
 * tab, SettingActivity and the privacy page must start its screen with the expected header, which
 * the back arrow closes. pickLargeAndConfirm leaves the restart prompt for the caller to answer.
 */
package com.veldevia.sustream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.veldevia.sustream.fragment.SettingFragment;
import com.veldevia.sustream.ui.AboutMeActivity;
import com.veldevia.sustream.ui.PersonInfoActivity;
import com.veldevia.sustream.ui.PrivacyAgreeActivity;
import com.veldevia.sustream.ui.SettingActivity;
import com.veldevia.sustream.ui.ThirdShareInfoActivity;
import com.veldevia.sustream.ui.UserAgreeActivity;
import com.veldevia.sustream.view.EasyPickerView;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.permission.PreferenceStore;
import app.ui.FontSizeDialog;
import io.reactivex.plugins.RxJavaPlugins;

/** The settings tab's font size, its rows and the settings screen's rows. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTabTest {

    @After
    public void reset() {
        // Clears the scheduler hooks openFromSplash installs.
        RxJavaPlugins.reset();
    }

    private static void idle() {
        // Runs everything posted to the main looper so far.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen the way the launcher does and shows the settings tab. */
    private static MainActivity openSettingsTab() {
        // The third tab is the settings tab; idling lets the fragment switch complete.
        MainActivity main = MainScreenTest.openFromSplash();
        main.tabs[2].performClick();
        idle();
        return main;
    }

    private static String fontLevelText() {
        // The tab's current font level label, e.g. "标准" or "大".
        return SettingFragment.instance.binding.tvFontLevel.getText().toString();
    }

    /** Drags the picker up by a row and a half, as a finger would, holds, and lets go. */
    private static void dragPickerOneRowUp(EasyPickerView picker) {
        // All four events share one down time, as a single gesture must.
        long downTime = SystemClock.uptimeMillis();
        float y = 100f;
        // A row and a half of height plus spacing passes the middle of the next row, so on release
        // the picker settles one row on, at index 1. E.g. 40 px height and 10 px spacing move the
        // finger from 100 to 25.
        float to = y - 1.5f * (picker.itemHeight + picker.itemSpacing);
        picker.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10f, y, 0));
        // Two moves at the same point a second apart, then a lift 100 ms later, leave the finger
        // still before it lifts, so no fling carries the picker further.
        picker.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 1000, MotionEvent.ACTION_MOVE, 10f, to, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 2000, MotionEvent.ACTION_MOVE, 10f, to, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 2100, MotionEvent.ACTION_UP, 10f, to, 0));
    }

    /** Picks "大" in the font dialog and confirms it; returns the restart prompt. */
    private static AlertDialog pickLargeAndConfirm() {
        SettingFragment.instance.binding.layoutFontSize.performClick();
        idle();
        // The click opened a FontSizeDialog, which is now the latest dialog.
        FontSizeDialog dialog = (FontSizeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dragPickerOneRowUp(dialog.findViewById(R.id.picker_view));
        // Index 1 is the "大" entry.
        assertEquals(1, dialog.selectedIndex);
        dialog.findViewById(R.id.bt_confirm).performClick();
        idle();
        assertFalse(dialog.isShowing());
        // Confirming closes the font dialog and opens a framework AlertDialog asking to restart.
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        return prompt;
    }

    @Test
    public void pickingLargeAndRestartingScalesTheText() {
        MainActivity main = openSettingsTab();
        // Before any choice the level shows "标准".
        assertEquals("标准", fontLevelText());

        pickLargeAndConfirm().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // "大" is stored as a 1.2 scale; the 0 default makes a missing key fail.
        assertEquals(1.2f, PreferenceStore.prefs.getFloat("SP_APP_FONT_LEVEL", 0f), 0f);

        // The restart follows 200 ms later, through the launcher activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart clears the task, so the old main screen does not remain under the new one.
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        // Opening through the splash again acts as the relaunch; the stored level now sets the
        // configuration's fontScale.
        MainActivity restarted = openSettingsTab();
        assertEquals(1.2f, restarted.getResources().getConfiguration().fontScale, 0f);
        assertEquals("大", fontLevelText());
        // tvFontLevel is 14sp in fragment_setting.
        float density = restarted.getResources().getDisplayMetrics().density;
        // The expected size is 1.2 × 14 sp × density, e.g. 16.8 × 2 = 33.6 px at density 2.
        assertEquals(1.2f * 14f * density, SettingFragment.instance.binding.tvFontLevel.getTextSize(), 0.5f);
    }

    @Test
    public void aPickerWithoutItemsTakesTaps() {
        // The picker gets a parent but no items, so a tap meets an empty list.
        EasyPickerView picker = new EasyPickerView(RuntimeEnvironment.getApplication());
        new FrameLayout(RuntimeEnvironment.getApplication()).addView(picker);
        long downTime = SystemClock.uptimeMillis();
        picker.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime, MotionEvent.ACTION_DOWN, 10f, 10f, 0));
        picker.dispatchTouchEvent(MotionEvent.obtain(downTime, downTime + 50, MotionEvent.ACTION_UP, 10f, 10f, 0));
        assertTrue(picker.isLooping);
    }

    @Test
    public void cancellingThePromptChangesNothing() {
        MainActivity main = openSettingsTab();
        // The negative button dismisses the restart prompt.
        pickLargeAndConfirm().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // 500 ms is longer than the 200 ms restart delay, so a queued restart would already have
        // started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));

        // The level is not stored at all, not even the default.
        assertFalse(PreferenceStore.prefs.contains("SP_APP_FONT_LEVEL"));
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("标准", fontLevelText());
        assertEquals(1.0f, main.getResources().getConfiguration().fontScale, 0f);
    }

    /** Starts what the click started, checks its header, and goes back with the arrow. */
    private static void opensWithTitle(Intent started, Class<? extends Activity> screen, String title) {
        assertNotNull(started);
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // The screen is built from the started intent, as the system would start it.
        Activity activity = Robolectric.buildActivity(screen, started).setup().get();
        assertEquals(title, ((TextView) activity.findViewById(R.id.header_text)).getText().toString());
        // The header's back arrow finishes the screen.
        activity.findViewById(R.id.toolbar_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void eachRowOpensItsScreenWithItsTitle() {
        MainActivity main = openSettingsTab();
        SettingFragment tab = SettingFragment.instance;
        // rows, screens and titles are matched by index: row i must open screens[i] titled
        // titles[i].
        View[] rows = {tab.binding.layoutCloudSync, tab.binding.layoutLocalStorage, tab.binding.layoutVerify,
                tab.binding.layoutActivationCode, tab.binding.layoutAbout};
        Class<?>[] screens = {UserAgreeActivity.class, PrivacyAgreeActivity.class, PersonInfoActivity.class,
                ThirdShareInfoActivity.class, AboutMeActivity.class};
        String[] titles = {"用户协议", "隐私协议", "个人信息收集清单", "第三方信息共享清单", "关于我们"};
        for (int i = 0; i < rows.length; i++) {
            rows[i].performClick();
            // The cast is unchecked; every entry in screens is an Activity subclass.
            opensWithTitle(shadowOf(main).getNextStartedActivity(), (Class<? extends Activity>) screens[i], titles[i]);
        }

        // The settings screen reached from the weather page: the same screens, its own title.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals("设置", ((TextView) settings.findViewById(R.id.header_text)).getText().toString());
        // Its five rows open the same five screens, in the same order, as the tab's rows.
        View[] settingRows = {settings.binding.status001Layout, settings.binding.idcartLayout,
                settings.binding.status002Layout, settings.binding.mobileLayout, settings.binding.pwdLayout};
        for (int i = 0; i < settingRows.length; i++) {
            settingRows[i].performClick();
            opensWithTitle(shadowOf(settings).getNextStartedActivity(), (Class<? extends Activity>) screens[i], titles[i]);
        }

        // The privacy text opens the third-party list.
        PrivacyAgreeActivity privacy = Robolectric.buildActivity(PrivacyAgreeActivity.class).setup().get();
        // Tapping the privacy text starts the third-party sharing list.
        privacy.binding.webViewPP.performClick();
        opensWithTitle(shadowOf(privacy).getNextStartedActivity(), ThirdShareInfoActivity.class, "第三方信息共享清单");
    }
}
