package com.qweather.sdk.bean.base;

/**
 * Kind of point of interest (the type parameter of a POI search).
 */
public enum Type {
    SCENIC("scenic");

    private final String code;

    Type(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
