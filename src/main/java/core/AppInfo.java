package core;

import android.content.Context;

/**
 * The app's context and cache namespace, shared by the ad config code.
 */
public final class AppInfo {
    private static AppInfo instance;

    public Object context;
    public Object namespace;

    public static synchronized AppInfo get(Context context) {
        if (instance == null) {
            instance = new AppInfo();
            instance.context = context.getApplicationContext();
        }
        return instance;
    }
}
