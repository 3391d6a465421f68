package com.qweather.sdk.bean.base;

/**
 * Unit system of the values in a reply (the unit parameter).
 */
public enum Unit {
    METRIC("m");

    private final String code;

    Unit(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
