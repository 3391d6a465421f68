/*
 * Runs each GET request through one shared OkHttp client on daemon worker threads; getInstance
 * hands out the single instance that owns both. The ResponseCallback overload only adapts: it
 * wraps the body in a one-element list and forwards to the StringCallback overload, which does the
 * work.
 */
package com.qweather.sdk.http;

import android.os.Handler;
import android.os.Looper;

import com.qweather.sdk.request.ResponseCallback;
import com.qweather.sdk.request.StringCallback;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends the SDK's GET requests. The call runs on a background thread; its result is posted back
 * to the looper of the thread that made the request (the main looper when that thread has none).
 */
public class HttpClient {
    private static HttpClient instance;

    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(15, TimeUnit.SECONDS)
            .build();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "qweather-http");
        thread.setDaemon(true);
        return thread;
    });

    /**
     * Synchronized so that two threads calling at once cannot each create an instance with its own
     * client and pool.
     */
    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    public void request(String url, Map<String, String> params, final ResponseCallback<String> callback) {
        request(url, params, new StringCallback() {
            @Override
            public void onSuccess(String body) {
                // singletonList is immutable: a callback that adds to or clears the list gets an
                // UnsupportedOperationException.
                callback.onSuccess(Collections.singletonList(body));
            }

            @Override
            public void onError(Throwable t) {
                callback.onError(t);
            }
        });
    }

    public void request(final String url, final Map<String, String> params, final StringCallback result) {
        // Read here, on the calling thread. Inside the worker, myLooper would return the worker's
        // looper, which is null.
        Looper looper = Looper.myLooper();
        final Handler handler = new Handler(looper != null ? looper : Looper.getMainLooper());
        executor.execute(() -> {
            try {
                HttpUrl base = HttpUrl.parse(url);
                if (base == null) {
                    throw new IOException("Bad url: " + url);
                }
                HttpUrl.Builder builder = base.newBuilder();
                // With null params the URL is sent as parsed. Otherwise each entry is encoded by
                // addQueryParameter and appended after any query the URL already had.
                if (params != null) {
                    for (Map.Entry<String, String> item : params.entrySet()) {
                        builder.addQueryParameter(item.getKey(), item.getValue());
                    }
                }
                Request request = new Request.Builder().url(builder.build()).get().build();
                try (Response response = client.newCall(request).execute()) {
                    ResponseBody body = response.body();
                    // A non-2xx status such as 404 becomes an IOException reading "HTTP 404 for
                    // ..." and reaches onError just like a network failure.
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + base);
                    }
                    // The body is read fully before try-with-resources closes the response; only
                    // the string is passed to the handler.
                    final String text = body.string();
                    handler.post(() -> result.onSuccess(text));
                }
            } catch (final Throwable t) {
                handler.post(() -> result.onError(t));
            }
        });
    }
}
