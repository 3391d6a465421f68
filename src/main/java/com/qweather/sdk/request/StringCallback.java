package com.qweather.sdk.request;

/**
 * Result of one request as the reply body, or the failure.
 */
public interface StringCallback {
    void onSuccess(String response);

    void onError(Throwable throwable);
}
