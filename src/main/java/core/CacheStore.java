/*
 * Singleton that writes ad config text into SharedPreferences, in the file named by the namespace
 * field and under the number as a string key, so save(value, 7) stores under "7".
 */
package core;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Stores cached ad config text under a namespace, keyed by a number.
 */
public final class CacheStore {
    private static CacheStore instance;

    private final Context context;
    public String namespace;

    private CacheStore(Context context) {
        this.context = context;
    }

    public static synchronized CacheStore get(Context context) {
        if (instance == null) {
            instance = new CacheStore(context.getApplicationContext());
        }
        return instance;
    }

    public void save(String value, int key) {
        // The file is chosen anew on each save, so changing namespace redirects later saves; apply
        // writes in the background.
        SharedPreferences prefs = context.getSharedPreferences(String.valueOf(namespace), Context.MODE_PRIVATE);
        prefs.edit().putString(String.valueOf(key), value).apply();
    }
}
