/*
 * Tracks live activities in a list: each created activity goes to the end and leaves when
 * destroyed, so the last element is the most recently created one still alive.
 */
package app.permission;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedList;

/**
 * Keeps the activities that are alive, oldest first, for AppUtils.
 */
public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
    public final LinkedList<Activity> activities = new LinkedList<>();

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // Removing first keeps an activity listed once if its creation is reported twice.
        activities.remove(activity);
        activities.addLast(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Removing an activity that is not in the list changes nothing.
        activities.remove(activity);
    }
}
