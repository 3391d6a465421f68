package com.qweather.sdk.bean.base;

/**
 * Status code that opens every reply of the web API (its first line).
 */
public enum Code {
    OK("200"),
    NO_DATA("204"),
    INVALID_PARAMETER("400"),
    NOT_FOUND("404");

    private final String code;

    Code(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * The constant whose code equals the text, or null when none does.
     */
    public static Code toEnum(String code) {
        for (Code value : values()) {
            if (value.code.equals(code)) {
                return value;
            }
        }
        return null;
    }
}
