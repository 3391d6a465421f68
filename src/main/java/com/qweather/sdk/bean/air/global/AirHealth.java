/*
 * Pairs a health-effect text with a nested AirHealthAdvice object; both fields stay null until
 * their setters run, and no checks are made.
 */
package com.qweather.sdk.bean.air.global;

/**
 * 健康指导
 */
public class AirHealth {
    /** 健康建议 */
    private AirHealthAdvice advice;
    /** 健康影响 */
    private String effect;

    public AirHealth() {
    }

    public AirHealthAdvice getAdvice() {
        return advice;
    }

    public String getEffect() {
        return effect;
    }

    public void setAdvice(AirHealthAdvice advice) {
        this.advice = advice;
    }

    public void setEffect(String effect) {
        this.effect = effect;
    }
}
