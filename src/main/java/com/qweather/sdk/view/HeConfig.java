package com.qweather.sdk.view;

/**
 * Account values that requests are signed with. While they are empty, requests go out unsigned.
 */
public class HeConfig {
    private static String publicId;
    private static String appKey;

    public static String getPublicId() {
        return publicId;
    }

    public static String getAppKey() {
        return appKey;
    }
}
