package taltevex;

import android.content.Context;

/**
 * Notes a finished adapter task by name; nothing reads the notes in this app.
 */
public final class ComponentHelper {
    public static void recordTask(Context context, String name) {
    }
}
