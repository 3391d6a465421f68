/*
 * Holds tidal current data in two lists: CurrentsTableBase entries, each with fxTime, speedMax and
 * dir360, and CurrentsHourlyBase entries, each with fxTime, speed and dir360, alongside Code,
 * Basic and Refer objects. The two lists are set separately and nothing links them, so a table
 * entry need not line up with any hourly entry.
 */
package com.qweather.sdk.bean.ocean;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Tidal current table and hourly currents.
 */
public class CurrentsBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * Both lists are kept by reference in the order given; null and empty are accepted.
     */
    private List<CurrentsTableBase> tableList;
    private List<CurrentsHourlyBase> hourlyList;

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

    public void setTableList(List<CurrentsTableBase> tableList) {
        this.tableList = tableList;
    }

    public void setHourlyList(List<CurrentsHourlyBase> hourlyList) {
        this.hourlyList = hourlyList;
    }

    /**
     * One current maximum.
     */
    public static class CurrentsTableBase {
        private String fxTime;
        /**
         * speedMax is not computed from the hourly speed values; it is whatever string the caller
         * sets.
         */
        private String speedMax;
        /**
         * dir360 is kept as a string, and nothing checks that it lies in any range.
         */
        private String dir360;

        public String getFxTime() {
            return fxTime;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
        }

        public void setSpeedMax(String speedMax) {
            this.speedMax = speedMax;
        }

        public void setDir360(String dir360) {
            this.dir360 = dir360;
        }
    }

    /**
     * The current at one hour.
     */
    public static class CurrentsHourlyBase {
        private String fxTime;
        private String speed;
        private String dir360;

        public String getFxTime() {
            return fxTime;
        }

        public void setFxTime(String fxTime) {
            this.fxTime = fxTime;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public void setDir360(String dir360) {
            this.dir360 = dir360;
        }
    }
}
