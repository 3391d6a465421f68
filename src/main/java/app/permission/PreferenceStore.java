package app.permission;

import android.content.SharedPreferences;

import com.google.gson.Gson;

public abstract class PreferenceStore {
    public static SharedPreferences prefs;

    static {
        new Gson();
    }

    public static void putString(String key, String value) {
        // apply() writes asynchronously; prefs must be set first or this throws
        // NullPointerException.
        prefs.edit().putString(key, value).apply();
    }
}
