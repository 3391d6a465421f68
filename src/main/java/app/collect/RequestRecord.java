/*
 * Plain mutable record of one request's settings, session, callback, and retry and update
 * bookkeeping, with no behaviour of its own.
 */
package app.collect;

import app.callback.Callback;
import app.request.RequestConfig;

public final class RequestRecord {
    public String url;
    public int state;
    public String token;
    public RequestConfig requestConfig;
    public Session session;
    public Callback callback;
    public int retryCount;
    public long lastUpdated;
    public String name;
}
