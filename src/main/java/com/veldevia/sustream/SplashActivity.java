/*
 * Runs the splash screen. It builds the view binding by hand and throws a NullPointerException
 * naming the first child view it cannot find. If privacy consent is already stored, it reads
 * today's show count and starts a countdown driven by a one-second interval observable. Otherwise
 * it shows, or reattaches, the privacy dialog with its callback. Both the skip text and jumpToMain
 * lead to MainActivity, with boolean guards so that the countdown starts once and MainActivity
 * launches once.
 */
package com.veldevia.sustream;

import app.ads.AdAdapter;

import app.permission.CommonUtils;
import app.permission.CountdownObserver;
import app.permission.ObservableLoadingTransformer;
import app.permission.PreferenceStore;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.base.MyBaseActivity;
import com.veldevia.sustream.databinding.ActivitySplashBinding;
import com.veldevia.sustream.dialog.PrivacyDialog;

import io.reactivex.Observable;

import java.util.concurrent.TimeUnit;

import app.lottie.cache.AdCallbackAdapter;

/** @noinspection CustomSplashScreen*/
@SuppressLint("CustomSplashScreen")
public class SplashActivity extends MyBaseActivity {

    /**
     * Assigned only after both child views are found, and read later by startCountdown and
     * onDestroy.
     */
    public ActivitySplashBinding binding;

    /**
     * Handed to CountdownObserver together with an interval that ticks once per second.
     */
    public final int countdownSeconds = 5;

    /**
     * Guards startCountdown so that repeated calls cannot subscribe a second interval.
     */
    public boolean countdownStarted;
    /**
     * Guards jumpToMain so that repeated skip taps or callbacks start MainActivity only once.
     */
    public boolean mainLaunched;

    /**
     * Built from the current date, so each date reads and writes its own preference entry.
     */
    public String todayKey = "";
    /**
     * Read from preferences in loadTodayShowCount, and falls back to defaultCount (0) when today
     * has no entry yet.
     */
    public int showCount = 0;

    public static final int defaultCount = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_splash, null, false);
        FrameLayout rootLayout = (FrameLayout) view;
        // Tracks the id being looked up, so that the exception below names the view that was
        // actually missing.
        int missingId = 2131362050;
        FrameLayout splashContainer = ViewBindings.findChildViewById(view, 2131362050);
        if (splashContainer != null) {
            missingId = 2131363195;
            TextView skipText = ViewBindings.findChildViewById(view, 2131363195);
            if (skipText != null) {
                binding = new ActivitySplashBinding(rootLayout, splashContainer, skipText);
                setContentView(rootLayout);

                binding.skipText.setOnClickListener(v -> jumpToMain(this));

                // The flag defaults to false, so on a fresh install the privacy dialog path is
                // taken.
                if (PreferenceStore.prefs.getBoolean("SP_PRIVACY_AGREE", false)) {
                    loadTodayShowCount();
                } else {
                    // A recreated splash gets its dialog back from the fragment manager, which
                    // only needs the callback again.
                    PrivacyDialog restored = (PrivacyDialog) getSupportFragmentManager().findFragmentByTag("Privacy");
                    PrivacyDialog privacyDialog = restored != null ? restored : new PrivacyDialog();
                    privacyDialog.callback = new AdAdapter(17, this);
                    // Only a newly built dialog is shown; a restored one is already attached under
                    // the "Privacy" tag.
                    if (restored == null) {
                        privacyDialog.show(getSupportFragmentManager(), "Privacy");
                    }
                }
                // Returning here skips the throw, so the code below only runs when one of the two
                // lookups returned null.
                return;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void loadTodayShowCount() {
        String timeTag = CommonUtils.getCurrentDate();
        // For example, a date tag "T" gives the key "SP_SHOW_SPLASH_TODAY_TIMES_T".
        todayKey = "SP_SHOW_SPLASH_TODAY_TIMES_" + timeTag;
        showCount = PreferenceStore.prefs.getInt(todayKey, defaultCount);
        CommonUtils.logDebug("key===" + todayKey + "===" + showCount);

        startCountdown();
    }

    public final void startCountdown() {
        if (countdownStarted) return;
        countdownStarted = true;
        // The skip text is made visible only once the countdown begins.
        binding.skipText.setVisibility(View.VISIBLE);

        CountdownObserver countdownObserver = new CountdownObserver(countdownSeconds, new AdCallbackAdapter(17, this));
        // The interval emits 0, 1, 2… one second apart and passes through
        // ObservableLoadingTransformer before reaching the observer.
        Observable.interval(1, TimeUnit.SECONDS).compose(new ObservableLoadingTransformer()).subscribe(countdownObserver);
    }

    public static void jumpToMain(SplashActivity activity) {
        if (activity.mainLaunched) return;
        // Set before the launch, so a second call returns at the check above.
        activity.mainLaunched = true;

        Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
        activity.startActivity(intent);
        activity.finish();
        // Called after finish so that the slide-in and slide-out animations apply to this
        // transition.
        activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
    }

    @Override
    public final void onDestroy() {
        CommonUtils.disposeLocation();

        // Clears the splash container before the base class tears the activity down.
        binding.splashContainer.removeAllViews();
        super.onDestroy();
    }
}
