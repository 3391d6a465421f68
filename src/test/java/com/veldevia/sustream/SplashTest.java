/*
 * Drives SplashActivity under Robolectric from the launcher intent. On a first launch it checks
 * the privacy dialog and the consent flag in PreferenceStore. It then checks the countdown that
 * starts MainActivity. Before each test, RxJava's computation scheduler is swapped for a
 * TestScheduler, so the one-second countdown moves only when tick advances it. io work runs inline
 * on the trampoline, and reset restores the default schedulers afterwards. Each test launches a
 * fresh activity, clicks views through their bindings and reads started intents from the
 * activity's shadow.
 */
package com.veldevia.sustream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import com.veldevia.sustream.dialog.PrivacyDialog;
import com.veldevia.sustream.ui.PrivacyAgreeActivity;
import com.veldevia.sustream.ui.ThirdShareInfoActivity;
import com.veldevia.sustream.ui.UserAgreeActivity;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.permission.PreferenceStore;
import app.ui.AgreementSpan;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** The splash as the launcher starts it, with the privacy dialog and the countdown. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Virtual clock shared by routeTimers and tick; it starts at zero for each test instance, so
     * timers fire only when tick advances it.
     */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void routeTimers() {
        // The countdown's one-second ticks follow a clock that the test moves.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Anything scheduled on the io scheduler runs at once on the scheduling thread, so the
        // test never waits for background threads.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Without reset the handlers would carry into other test classes in the same JVM, where
        // the frozen clock would stall their timers.
        RxJavaPlugins.reset();
    }

    private SplashActivity launch() {
        // The intent comes from the package manager, so the activity gets the action and category
        // that a real launch carries.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.veldevia.sustream");
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // setup runs the lifecycle to resumed; idling the main looper then runs work posted during
        // those steps, including the dialog fragment's pending commit.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void tick(int seconds) {
        for (int i = 0; i < seconds; i++) {
            // Idling after each single second runs what the timer posted to the main thread before
            // the next second, so tick(3) gives three separate updates rather than one jump.
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private PrivacyDialog dialog(SplashActivity splash) {
        // A null result means the dialog was never shown or has been dismissed; the tests use this
        // to check dismissal.
        return (PrivacyDialog) splash.getSupportFragmentManager().findFragmentByTag("Privacy");
    }

    @Test
    public void firstLaunchAgreeCountsDownToMain() {
        SplashActivity splash = launch();
        PrivacyDialog dialog = dialog(splash);
        assertNotNull(dialog);
        assertTrue(dialog.getDialog().isShowing());
        // The skip text stays hidden until consent is given.
        assertEquals(View.GONE, splash.binding.skipText.getVisibility());

        // The three linked names open the user agreement, the privacy policy and the sharing list.
        Spanned text = (Spanned) dialog.binding.tvContent.getText();
        AgreementSpan[] links = text.getSpans(0, text.length(), AgreementSpan.class);
        // The loop below pairs links[i] with pages[i], so it depends on the spans coming back in
        // the order the names appear.
        assertEquals(3, links.length);
        String content = text.toString();
        assertEquals("《用户协议》", content.substring(text.getSpanStart(links[0]), text.getSpanEnd(links[0])));
        assertTrue(content.substring(12, 40).contains("《第三方共享个人信息清单》"));
        Class<?>[] pages = {UserAgreeActivity.class, PrivacyAgreeActivity.class, ThirdShareInfoActivity.class};
        for (int i = 0; i < 3; i++) {
            links[i].onClick(dialog.binding.tvContent);
            // getNextStartedActivity consumes each intent, so none of these three is left in the
            // queue when the countdown is checked later.
            Intent started = shadowOf(splash).getNextStartedActivity();
            assertEquals(pages[i].getName(), started.getComponent().getClassName());
        }

        // btnSecond is the agree button here: after it the flag is stored, the dialog is gone and
        // the skip text is shown.
        dialog.binding.btnSecond.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PreferenceStore.prefs.getBoolean("SP_PRIVACY_AGREE", false));
        assertNull(dialog(splash));
        assertEquals(View.VISIBLE, splash.binding.skipText.getVisibility());

        // One second in, the label reads 4 and nothing has started; three more seconds, four in
        // all, start MainActivity and finish the splash.
        tick(1);
        assertEquals("跳过  4", splash.binding.skipText.getText().toString());
        assertNull(shadowOf(splash).getNextStartedActivity());
        tick(3);
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void disagreeClosesTheAppWithoutStoringConsent() {
        SplashActivity splash = launch();
        // btnFirst is the disagree button: the splash finishes, the flag stays unset (read as the
        // default false) and no activity starts.
        dialog(splash).binding.btnFirst.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertFalse(PreferenceStore.prefs.getBoolean("SP_PRIVACY_AGREE", false));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedConsentCountsDownWithoutDialog() {
        // commit writes synchronously, so the flag is in place before the activity is built.
        PreferenceStore.prefs.edit().putBoolean("SP_PRIVACY_AGREE", true).commit();
        SplashActivity splash = launch();
        assertNull(dialog(splash));
        assertEquals(View.VISIBLE, splash.binding.skipText.getVisibility());
        // With consent already stored the countdown runs from launch: two ticks bring the label to
        // 3, one lower than the first test's reading after one tick.
        tick(2);
        assertEquals("跳过  3", splash.binding.skipText.getText().toString());
    }

    @Test
    public void skipOpensMainOnceOnly() {
        PreferenceStore.prefs.edit().putBoolean("SP_PRIVACY_AGREE", true).commit();
        SplashActivity splash = launch();
        tick(1);
        splash.binding.skipText.performClick();
        // The second click checks that a repeated skip adds no second start; tick(4) then runs
        // past the countdown's end, so a timer still running would queue another intent and the
        // null check would catch it.
        splash.binding.skipText.performClick();
        tick(4);
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
