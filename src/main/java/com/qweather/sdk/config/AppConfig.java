package com.qweather.sdk.config;

/**
 * SDK switches. debug sends requests to the development hosts.
 */
public class AppConfig {
    public static boolean debug;
}
