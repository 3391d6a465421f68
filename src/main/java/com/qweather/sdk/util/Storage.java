/*
 * Static get and put helpers over one private SharedPreferences file, fetched from the context on
 * each call. Puts use apply, so the new value is visible at once and saved to disk in the
 * background.
 */
package com.qweather.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own preferences (the API domains and their deadline).
 */
public class Storage {
    private static final String NAME = "qweather_sdk";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return prefs(context).getString(key, null);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    /**
     * Null when nothing is stored under key.
     */
    public static Long getLong(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        // contains is checked first because getLong needs a default; without the check, an unset
        // key would read as 0.
        return prefs.contains(key) ? prefs.getLong(key, 0L) : null;
    }

    public static void putLong(Context context, String key, Long value) {
        prefs(context).edit().putLong(key, value).apply();
    }
}
