/*
 * Wraps a new or given JSONObject; put swallows any exception it throws, for example for a
 * non-finite number, and leaves that entry out.
 */
package app.payload;

import org.json.JSONObject;

public final class JsonParams {
    public final JSONObject params;

    public JsonParams() {
        params = new JSONObject();
    }

    public JsonParams(JSONObject json) {
        this.params = json;
    }

    public final void put(String key, Object value) {
        try {
            params.put(key, value);
        } catch (Exception ignore) {
        }
    }

}
