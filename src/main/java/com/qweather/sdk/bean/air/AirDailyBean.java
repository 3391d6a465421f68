/*
 * Holds a daily air-quality forecast reply as plain fields: the status Code, the Basic update time
 * and link, the Refer sources and licences, and one DailyBean per forecast day. Every part is
 * filled through setters. Code and basic can be read back, while refer and the day list have
 * setters only.
 */
package com.qweather.sdk.bean.air;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Air quality forecast by day.
 */
public class AirDailyBean {
    /**
     * getCode returns this unchanged. A Code made by Code.toEnum is null for status text other
     * than its four codes.
     */
    private Code code;
    private Basic basic;
    private Refer refer;
    private List<DailyBean> airDaily;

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

    public void setAirDaily(List<DailyBean> airDaily) {
        this.airDaily = airDaily;
    }

    /**
     * One forecast day.
     */
    public static class DailyBean {
        /**
         * Every value is kept as the text it was set to; nothing here parses or checks aqi or
         * level.
         */
        private String fxDate;
        private String aqi;
        private String level;
        private String category;
        private String primary;

        public String getFxDate() {
            return fxDate;
        }

        public String getAqi() {
            return aqi;
        }

        public String getLevel() {
            return level;
        }

        public String getCategory() {
            return category;
        }

        public String getPrimary() {
            return primary;
        }

        public void setFxDate(String fxDate) {
            this.fxDate = fxDate;
        }

        public void setAqi(String aqi) {
            this.aqi = aqi;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setPrimary(String primary) {
            this.primary = primary;
        }
    }
}
