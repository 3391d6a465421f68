package com.qweather.sdk.bean.base;

/**
 * Kind of life index (the type parameter of an indices request).
 */
public enum IndicesType {
    SPT("1"),
    CW("2"),
    DRSG("3"),
    FIS("4"),
    UV("5"),
    AG("7"),
    FLU("9"),
    MU("13");

    private final String code;

    IndicesType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
