/*
 * Holds a minute-by-minute precipitation response as plain values: a Code, Basic and Refer object,
 * a summary string and a list of Minutely steps, each carrying fxTime, precip and type as strings.
 * Every setter stores its argument by reference without any check, so fields stay null until set
 * and accept null or empty input.
 */
package com.qweather.sdk.bean.grid;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Minute-by-minute precipitation.
 */
public class GridMinutelyBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    private String summary;
    /**
     * The list reference is kept as passed, so changes the caller makes to that list later show
     * through this object.
     */
    private List<Minutely> minutelyList;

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

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public void setMinutelyList(List<Minutely> minutelyList) {
        this.minutelyList = minutelyList;
    }

    /**
     * One time step.
     */
    public static class Minutely {
        private String fxTime;
        private String precip;
        private String type;

        public String getFxTime() {
            return fxTime;
        }

        public String getType() {
            return type;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
        }

        public void setPrecip(String precip) {
            this.precip = precip;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
