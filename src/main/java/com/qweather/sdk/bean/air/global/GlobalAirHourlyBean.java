/*
 * Models an hourly air quality forecast as a list of HourlyAirIndex entries plus shared Metadata.
 * It mirrors the daily bean, except that each entry has one forecast time instead of a start and
 * an end. Fields change only through setters and stay null until then.
 */
package com.qweather.sdk.bean.air.global;

import com.qweather.sdk.bean.Metadata;

import java.util.List;

public class GlobalAirHourlyBean {

    public GlobalAirHourlyBean() {
    }

    /** 空气质量预报 */
    private List<HourlyAirIndex> hours;
    /** 数据元信息 */
    private Metadata metadata;

    public List<HourlyAirIndex> getHours() {
        return hours;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setHours(List<HourlyAirIndex> hours) {
        this.hours = hours;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Static nested, so it can be built on its own; forecastTime is stored as a raw string and is
     * never parsed here.
     */
    public static class HourlyAirIndex {

        /** 预报时间 */
        private String forecastTime;
        /** 空气质量综合指数 */
        private List<AirIndex> indexes;
        /** 空气污染物浓度 */
        private List<AirPollutant> pollutants;

        public HourlyAirIndex() {
        }

        public String getForecastTime() {
            return forecastTime;
        }

        public List<AirIndex> getIndexes() {
            return indexes;
        }

        public List<AirPollutant> getPollutants() {
            return pollutants;
        }

        public void setForecastTime(String forecastTime) {
            this.forecastTime = forecastTime;
        }

        public void setIndexes(List<AirIndex> indexes) {
            this.indexes = indexes;
        }

        public void setPollutants(List<AirPollutant> pollutants) {
            this.pollutants = pollutants;
        }
    }
}
