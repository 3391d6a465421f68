package com.qweather.sdk.bean.base;

/**
 * Language of the texts in a reply (the lang parameter).
 */
public enum Lang {
    ZH_HANS("zh");

    private final String code;

    Lang(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
