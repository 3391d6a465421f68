/*
 * Writes strings through a static SharedPreferences that must be assigned before putString runs;
 * apply() returns without waiting for the write to finish.
 */
package app.permission;

import android.content.SharedPreferences;

public abstract class PreferenceStore {
    public static SharedPreferences prefs;

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
