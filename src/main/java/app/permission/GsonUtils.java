/*
 * Serializes objects to JSON with one shared Gson instance, returning an empty string if
 * serialization throws.
 */
package app.permission;

import com.google.gson.Gson;

public abstract class GsonUtils {
    public static final Gson gson = new Gson();

    public static String toJson(Object object) {
        try {
            return gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

}
