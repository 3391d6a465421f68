/*
 * Holds the weather of one past day in two views: one DailyBean summary and a list of HourlyBean
 * entries. The DailyBean holds date, sun and moon times, moonPhase, temperature range, humidity,
 * precip and pressure. Each HourlyBean holds a time with temperature, icon, text, precip, wind,
 * humidity and pressure. Nothing ties the two together: setDailyBean and setHourlyBeans are
 * independent, so the hourly entries need not match the daily date or its temperature range unless
 * the caller keeps them so.
 */
package com.qweather.sdk.bean.history;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Weather of one past day.
 */
public class HistoricalWeatherBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * This is a single object, so calling setDailyBean again replaces the previous summary.
     */
    private DailyBean dailyBean;
    /**
     * The list is kept by reference in the caller's order; null or an empty list is stored without
     * complaint.
     */
    private List<HourlyBean> hourlyBeans;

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

    public void setDailyBean(DailyBean dailyBean) {
        this.dailyBean = dailyBean;
    }

    public void setHourlyBeans(List<HourlyBean> hourlyBeans) {
        this.hourlyBeans = hourlyBeans;
    }

    /**
     * The day as a whole.
     */
    public static class DailyBean {
        /**
         * date is free text; nothing parses it or checks it against the hourly time values.
         */
        private String date;
        /**
         * Sun and moon times are stored as separate strings and never compared, so a sunset
         * earlier than sunrise, or a missing moonRise, is kept as given.
         */
        private String sunrise;
        private String sunset;
        private String moonRise;
        private String moonSet;
        private String moonPhase;
        /**
         * tempMax and tempMin are not parsed here. Compare them numerically, since as strings
         * "5".compareTo("12") is positive and would put 5 above 12.
         */
        private String tempMax;
        private String tempMin;
        private String humidity;
        /**
         * The daily precip is not summed from the hourly precip values; the two are set
         * separately.
         */
        private String precip;
        private String pressure;

        public String getDate() {
            return date;
        }

        public String getSunrise() {
            return sunrise;
        }

        public String getSunset() {
            return sunset;
        }

        public String getTempMax() {
            return tempMax;
        }

        public String getTempMin() {
            return tempMin;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setSunrise(String sunrise) {
            this.sunrise = sunrise;
        }

        public void setSunset(String sunset) {
            this.sunset = sunset;
        }

        public void setMoonRise(String moonRise) {
            this.moonRise = moonRise;
        }

        public void setMoonSet(String moonSet) {
            this.moonSet = moonSet;
        }

        public void setMoonPhase(String moonPhase) {
            this.moonPhase = moonPhase;
        }

        public void setTempMax(String tempMax) {
            this.tempMax = tempMax;
        }

        public void setTempMin(String tempMin) {
            this.tempMin = tempMin;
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
    }

    /**
     * One hour of the day.
     */
    public static class HourlyBean {
        /**
         * time is whatever string was set; ordering the hourly list by it is left to the caller.
         */
        private String time;
        private String temp;
        private String icon;
        private String text;
        private String precip;
        /**
         * The four wind values are set one by one and never cross-checked.
         */
        private String wind360;
        private String windDir;
        private String windScale;
        private String windSpeed;
        private String humidity;
        private String pressure;

        public String getTime() {
            return time;
        }

        public String getTemp() {
            return temp;
        }

        public String getIcon() {
            return icon;
        }

        public String getText() {
            return text;
        }

        public String getWindDir() {
            return windDir;
        }

        public String getWindScale() {
            return windScale;
        }

        public String getHumidity() {
            return humidity;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTemp(String temp) {
            this.temp = temp;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setPrecip(String precip) {
            this.precip = precip;
        }

        public void setWind360(String wind360) {
            this.wind360 = wind360;
        }

        public void setWindDir(String windDir) {
            this.windDir = windDir;
        }

        public void setWindScale(String windScale) {
            this.windScale = windScale;
        }

        public void setWindSpeed(String windSpeed) {
            this.windSpeed = windSpeed;
        }

        public void setHumidity(String humidity) {
            this.humidity = humidity;
        }

        public void setPressure(String pressure) {
            this.pressure = pressure;
        }
    }
}
