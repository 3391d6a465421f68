package com.qweather.sdk.view;

import android.content.Context;

/**
 * The application context that the first request service was made with.
 */
public class HeContext {
    public static Context context;
}
