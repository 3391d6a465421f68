package com.qweather.sdk.bean.base;

/**
 * Country that a search or list is limited to (the range parameter).
 */
public enum Range {
    CN("cn");

    private final String code;

    Range(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
