package app.collect;

import java.nio.charset.StandardCharsets;

/**
 * Turns a report's JSON text into the bytes that are sent.
 */
public final class JsonUtil {
    public static byte[] encode(String json) {
        return json.getBytes(StandardCharsets.UTF_8);
    }
}
