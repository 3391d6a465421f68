package app.net;

import app.upload.UploadResult;

import org.json.JSONObject;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The monitor's network calls: JSON bodies posted to its collect URLs, and the cookie it watches.
 */
public final class MonitorHttpClient {
    /** The cookie whose value is stored when a response sets it; null watches none. */
    public static MonitoredCookie monitoredCookie;

    public static JSONObject toJson(Map params) {
        return new JSONObject(params);
    }

    /**
     * Posts the bytes; the result's status is 0 for a 2xx answer, else the response code.
     */
    public static UploadResult postBytes(String url, byte[] body, boolean json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            if (json) {
                connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body);
            }
            int code = connection.getResponseCode();
            return new UploadResult(code >= 200 && code < 300 ? 0 : code);
        } finally {
            connection.disconnect();
        }
    }

    /**
     * Posts the text; a failure is returned, not thrown.
     */
    public static UploadResult postString(String url, String body, boolean json) {
        try {
            return postBytes(url, body.getBytes(StandardCharsets.UTF_8), json);
        } catch (IOException e) {
            return new UploadResult(e);
        }
    }

    /**
     * A cookie that is watched by name, and what was last seen of it.
     */
    public static final class MonitoredCookie {
        public String cookieName;
        public String cookieValue;
        public String domain;
        public String rawCookie;

        /**
         * Keeps what was seen; nothing outlives the process.
         */
        public void save() {
        }
    }
}
