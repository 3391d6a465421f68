package com.veldevia.sustream;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.qweather.server.WeatherServer;
import com.veldevia.sustream.dialog.PrivacyDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app as Android would and saves what each screen shows: the manifest's App, then the
 * launcher activity (SplashActivity) from the launcher intent; the clock runs (the looper's and
 * the wall clock, which the countdown's timer thread follows) and every activity that the app
 * starts is opened in turn. On a first launch the privacy dialog waits for the user: it is saved,
 * then "同意" is tapped as a user would. The main screen's three tabs are saved too.
 *
 * <p>Run with {@code mvn -o test -Dtest=StartApp}; the PNGs go to target/screens/ (or the folder
 * named by -Dscreens.dir). Not part of the normal test run (surefire excludes it).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private final File dir = new File(System.getProperty("screens.dir", "target/screens"));
    private int shot;

    @Test
    public void start() throws Exception {
        startWeatherServer();
        dir.mkdirs();

        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = open(launcher);
        runClock(Duration.ofMillis(500));

        if (activity instanceof SplashActivity) {
            PrivacyDialog privacy = (PrivacyDialog) ((SplashActivity) activity).getSupportFragmentManager()
                    .findFragmentByTag("Privacy");
            if (privacy != null) {
                save(activity, "splash_privacy");
                privacy.binding.btnSecond.performClick();
                runClock(Duration.ofMillis(1200));
            }
            save(activity, "splash_countdown");
        }

        // Lets the clock run and follows each activity that the app starts, as a user would be
        // taken, until the main screen is open.
        for (int waited = 0; !(activity instanceof MainActivity) && waited < 15_000; waited += 100) {
            runClock(Duration.ofMillis(100));
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = open(next);
                runClock(Duration.ofMillis(500));
            }
        }
        if (!(activity instanceof MainActivity)) {
            save(activity, "stuck");
            throw new AssertionError("the main screen did not open; last screen: " + activity);
        }
        runClock(Duration.ofSeconds(6));
        save(activity, "main_home");
        MainActivity main = (MainActivity) activity;
        main.tabs[1].performClick();
        runClock(Duration.ofSeconds(2));
        save(activity, "main_news");
        main.tabs[2].performClick();
        runClock(Duration.ofSeconds(1));
        save(activity, "main_settings");
        System.out.println("StartApp: screens saved in " + dir.getAbsolutePath());
    }

    /** Brings up the local weather server from stubs/ and points the weather SDK at it. */
    private static void startWeatherServer() {
        System.out.println("StartApp: weather server at " + WeatherServer.start());
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Runs the main looper and the wall clock side by side for the given time. */
    private static void runClock(Duration duration) throws InterruptedException {
        for (long left = duration.toMillis(); left > 0; left -= 50) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /** Saves the activity's window, with any dialog window drawn over it as the screen shows it. */
    private void save(Activity activity, String name) throws IOException {
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
                if (dialog != null && dialog.isShowing()) {
                    View window = dialog.getWindow().getDecorView();
                    canvas.drawColor(0x99000000);
                    canvas.save();
                    canvas.translate((decor.getWidth() - window.getWidth()) / 2f, (decor.getHeight() - window.getHeight()) / 2f);
                    window.draw(canvas);
                    canvas.restore();
                }
            }
        }
        File file = new File(dir, String.format("%02d_%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("StartApp: " + file + " (" + activity.getClass().getSimpleName() + ")");
    }
}
