package com.qweather.sdk.request;

import java.util.List;

/**
 * Result of one request: the reply bodies (the first is the reply) or the failure.
 */
public interface ResponseCallback<T> {
    void onSuccess(List<T> data);

    void onError(Throwable throwable);
}
