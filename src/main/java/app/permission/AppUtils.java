/*
 * Holds the process-wide Application and one shared activity lifecycle tracker. It gets the
 * Application by reflection on android.app.ActivityThread when none is passed in. init stores the
 * Application and registers the tracker on it. Switching to an Application of a different class
 * first unregisters the tracker from the old one and clears its activity list, so the tracker
 * stays registered on only one Application at a time.
 */
package app.permission;

import android.app.Application;

import java.lang.reflect.InvocationTargetException;

public abstract class AppUtils {
    public static Application app;
    public static final ActivityLifecycleTracker lifecycleTracker = new ActivityLifecycleTracker();

    /**
     * Calls ActivityThread.currentActivityThread() and then getApplication() by reflection; a
     * reflection failure is printed and falls through to the NullPointerException at the end, the
     * same result as a null Application.
     */
    public static Application getApplication() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass
                    .getMethod("currentActivityThread").invoke(null);
            Object application = activityThreadClass
                    .getMethod("getApplication").invoke(activityThread);
            if (application == null) {
                throw new NullPointerException("u should init first");
            }
            return ((Application) application);
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        throw new NullPointerException("u should init first");
    }

    public static void init(Application application) {
        Application app = AppUtils.app;
        ActivityLifecycleTracker lifecycleTracker = AppUtils.lifecycleTracker;

        if (app == null) {
            if (application == null) {
                application = getApplication();
            }

            AppUtils.app = application;
        } else {
            // A null argument, or one of the same class as the stored Application, keeps the
            // current registration and returns early, so the tracker is never registered twice.
            if (application == null || application.getClass() == AppUtils.app.getClass()) {
                return;
            }

            // Detaching from the old Application and dropping its tracked activities before
            // switching keeps the old Application's entries out of the new one's tracking.
            AppUtils.app.unregisterActivityLifecycleCallbacks(lifecycleTracker);
            lifecycleTracker.activities.clear();
            AppUtils.app = application;
        }
        application.registerActivityLifecycleCallbacks(lifecycleTracker);
    }
}
