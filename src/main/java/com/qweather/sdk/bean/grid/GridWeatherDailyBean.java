/*
 * Carries a daily grid forecast: Code, Basic and Refer objects plus a list of DailyBean days, each
 * with separate day and night values for icon, text and wind, and single values for temperature
 * range, humidity, precip, pressure and cloud. Callers fill each object through setters and read
 * it through getters. No method converts, validates or orders anything, so every reading stays the
 * exact string it was given.
 */
package com.qweather.sdk.bean.grid;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Daily grid forecast.
 */
public class GridWeatherDailyBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * Each list element is one DailyBean. The list keeps the caller's order and reference, and
     * getDaily returns that same list, so edits made through either side change the stored
     * forecast; null or empty lists are stored as is.
     */
    private List<DailyBean> daily;

    public Code getCode() {
        return code;
    }

    public Basic getBasic() {
        return basic;
    }

    public List<DailyBean> getDaily() {
        return daily;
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

    public void setDaily(List<DailyBean> daily) {
        this.daily = daily;
    }

    /**
     * One forecast day.
     */
    public static class DailyBean {
        /**
         * fxDate is stored as given; nothing here parses it or checks that dates in the list are
         * unique or ascending.
         */
        private String fxDate;
        /**
         * tempMax and tempMin are strings, so compare them only after parsing: as strings
         * "10".compareTo("9") is negative, which would rank 10 below 9. Nothing here checks that
         * tempMax is at least tempMin.
         */
        private String tempMax;
        private String tempMin;
        private String iconDay;
        private String iconNight;
        private String textDay;
        private String textNight;
        /**
         * The wind fields come in two parallel sets, one ending in Day and one in Night, and each
         * is set on its own; setting a Day value leaves its Night partner unchanged.
         */
        private String wind360Day;
        private String windDirDay;
        private String windScaleDay;
        private String windSpeedDay;
        private String wind360Night;
        private String windDirNight;
        private String windScaleNight;
        private String windSpeedNight;
        private String humidity;
        private String precip;
        private String pressure;
        private String cloud;

        public String getFxDate() {
            return fxDate;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getIconDay() {
            return iconDay;
        }

        public String getTextDay() {
            return textDay;
        }

        public String getWindDirDay() {
            return windDirDay;
        }

        public String getWindScaleDay() {
            return windScaleDay;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setFxDate(String fxDate) {
            this.fxDate = fxDate;
        }

        public void setTempMax(String tempMax) {
            this.tempMax = tempMax;
        }

        public void setTempMin(String tempMin) {
            this.tempMin = tempMin;
        }

        public void setIconDay(String iconDay) {
            this.iconDay = iconDay;
        }

        public void setIconNight(String iconNight) {
            this.iconNight = iconNight;
        }

        public void setTextDay(String textDay) {
            this.textDay = textDay;
        }

        public void setTextNight(String textNight) {
            this.textNight = textNight;
        }

        public void setWind360Day(String wind360Day) {
            this.wind360Day = wind360Day;
        }

        public void setWindDirDay(String windDirDay) {
            this.windDirDay = windDirDay;
        }

        public void setWindScaleDay(String windScaleDay) {
            this.windScaleDay = windScaleDay;
        }

        public void setWindSpeedDay(String windSpeedDay) {
            this.windSpeedDay = windSpeedDay;
        }

        public void setWind360Night(String wind360Night) {
            this.wind360Night = wind360Night;
        }

        public void setWindDirNight(String windDirNight) {
            this.windDirNight = windDirNight;
        }

        public void setWindScaleNight(String windScaleNight) {
            this.windScaleNight = windScaleNight;
        }

        public void setWindSpeedNight(String windSpeedNight) {
            this.windSpeedNight = windSpeedNight;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setPrecip(String precip) {
            this.precip = precip;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }

        public void setCloud(String cloud) {
            this.cloud = cloud;
        }
    }
}
