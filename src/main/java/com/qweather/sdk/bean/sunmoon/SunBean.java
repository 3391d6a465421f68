/*
 * Holds one day's sunrise and sunset as strings together with Code, Basic and Refer objects, each
 * set and read through plain accessors. The two times are independent: nothing parses them or
 * checks that sunset follows sunrise, and each getter returns null until its setter runs.
 */
package com.qweather.sdk.bean.sunmoon;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

/**
 * Sunrise and sunset of one day.
 */
public class SunBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    private String sunrise;
    private String sunset;

    public Code getCode() {
        return code;
    }

    public Basic getBasic() {
        return basic;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getSunset() {
        return sunset;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public void setBasic(Basic basic) {
        this.basic = basic;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    public void setSunrise(String sunrise) {
        this.sunrise = sunrise;
    }

    public void setSunset(String sunset) {
        this.sunset = sunset;
    }
}
