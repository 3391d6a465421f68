/*
 * Holds one day's moonrise and moonset times plus a list of MoonPhaseBean entries, alongside Code,
 * Basic and Refer objects. Each phase entry pairs an fxTime with value, name, illumination and
 * icon strings. The bean stores these as set and derives none of them from another.
 */
package com.qweather.sdk.bean.sunmoon;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Moonrise, moonset and the moon phases of one day.
 */
public class MoonBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * moonrise and moonset are independent strings; either may be null or empty, and nothing
     * checks that one comes before the other.
     */
    private String moonrise;
    private String moonset;
    /**
     * The phase list is stored by reference in the given order; entries are not sorted by fxTime
     * or checked for duplicates.
     */
    private List<MoonPhaseBean> moonPhaseBeanList;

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

    public void setMoonrise(String moonrise) {
        this.moonrise = moonrise;
    }

    public void setMoonset(String moonset) {
        this.moonset = moonset;
    }

    public void setMoonPhaseBeanList(List<MoonPhaseBean> moonPhaseBeanList) {
        this.moonPhaseBeanList = moonPhaseBeanList;
    }

    /**
     * The moon phase at one time.
     */
    public static class MoonPhaseBean {
        private String fxTime;
        /**
         * value, name and icon are set separately, so changing value leaves name and icon as they
         * were.
         */
        private String value;
        private String name;
        private String illumination;
        private String icon;

        public String getFxTime() {
            return fxTime;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setIllumination(String illumination) {
            this.illumination = illumination;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }
    }
}
