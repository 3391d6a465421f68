/*
 * Holds the sun position for one query: elevation angle, azimuth angle, solarHour and hourAngle,
 * each as a string, with Code, Basic and Refer objects. Setters store each value as given. No
 * angle is computed, normalised or range-checked here, so parsing and units are left to callers.
 */
package com.qweather.sdk.bean.sunmoon;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

/**
 * Sun position at one time.
 */
public class SolarElevationAngleBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    private String solarElevationAngle;
    private String solarAzimuthAngle;
    /**
     * solarHour and hourAngle are set separately, and nothing derives one from the other.
     */
    private String solarHour;
    private String hourAngle;

    public Code getCode() {
        return code;
    }

    public Basic getBasic() {
        return basic;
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

    public void setSolarElevationAngle(String solarElevationAngle) {
        this.solarElevationAngle = solarElevationAngle;
    }

    public void setSolarAzimuthAngle(String solarAzimuthAngle) {
        this.solarAzimuthAngle = solarAzimuthAngle;
    }

    public void setSolarHour(String solarHour) {
        this.solarHour = solarHour;
    }

    public void setHourAngle(String hourAngle) {
        this.hourAngle = hourAngle;
    }
}
