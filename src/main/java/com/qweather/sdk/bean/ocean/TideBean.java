/*
 * Holds tide data in two lists: TideTableBase entries with fxTime, height and type, and
 * TideHourlyBase entries with fxTime and height, plus Code, Basic and Refer objects. Each list is
 * filled by its own setter. Nothing derives the table from the hourly heights or checks one
 * against the other.
 */
package com.qweather.sdk.bean.ocean;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Tide table and hourly tide heights.
 */
public class TideBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * The list is stored by reference in the caller's order, with no sorting by fxTime and no
     * check for repeated times.
     */
    private List<TideTableBase> tideTable;
    private List<TideHourlyBase> tideHourlyList;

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

    public void setTideTable(List<TideTableBase> tideTable) {
        this.tideTable = tideTable;
    }

    public void setTideHourlyList(List<TideHourlyBase> tideHourlyList) {
        this.tideHourlyList = tideHourlyList;
    }

    /**
     * One high or low tide.
     */
    public static class TideTableBase {
        private String fxTime;
        /**
         * height is a string, so a numeric comparison needs parsing first: as strings
         * "9.5".compareTo("10.2") is positive, which ranks 9.5 above 10.2.
         */
        private String height;
        /**
         * type is kept as given; the bean does not check it against height or against any fixed
         * set of values.
         */
        private String type;

        public String getFxTime() {
            return fxTime;
        }

        public String getHeight() {
            return height;
        }

        public String getType() {
            return type;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
        }

        public void setHeight(String height) {
            this.height = height;
        }

        public void setType(String type) {
            this.type = type;
        }
    }

    /**
     * The tide height at one hour.
     */
    public static class TideHourlyBase {
        private String fxTime;
        private String height;

        public String getFxTime() {
            return fxTime;
        }

        public String getHeight() {
            return height;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
        }

        public void setHeight(String height) {
            this.height = height;
        }
    }
}
