/*
 * Models a daily air quality forecast as a list of DailyAirIndex entries plus shared Metadata.
 * Each entry carries its own forecast window bounds and its own index and pollutant lists. A
 * caller therefore walks the days and reads each entry on its own, with nothing shared between
 * entries except the outer Metadata. All fields are plain references that stay null until set.
 */
package com.qweather.sdk.bean.air.global;

import com.qweather.sdk.bean.Metadata;

import java.util.List;

/**
 * 逐天空气质量
 */
public class GlobalAirDailyBean {

    public GlobalAirDailyBean() {
    }

    /** 空气质量预报 */
    private List<DailyAirIndex> days;
    /** 数据元信息 */
    private Metadata metadata;

    public List<DailyAirIndex> getDays() {
        return days;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public void setDays(List<DailyAirIndex> days) {
        this.days = days;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    /**
     * Static nested, so entries can be built without an outer GlobalAirDailyBean. The start and
     * end times are kept as raw strings, with no parsing here and no check that the start comes
     * before the end.
     */
    public static class DailyAirIndex {

        /** 预报数据结束时间 */
        private String forecastEndTime;
        /** 预报数据开始时间 */
        private String forecastStartTime;
        /** 空气质量综合指数 */
        private List<AirIndex> indexes;
        /** 空气污染物浓度 */
        private List<AirPollutant> pollutants;

        public DailyAirIndex() {
        }

        public String getForecastEndTime() {
            return forecastEndTime;
        }

        public String getForecastStartTime() {
            return forecastStartTime;
        }

        public List<AirIndex> getIndexes() {
            return indexes;
        }

        public List<AirPollutant> getPollutants() {
            return pollutants;
        }

        public void setForecastEndTime(String forecastEndTime) {
            this.forecastEndTime = forecastEndTime;
        }

        public void setForecastStartTime(String forecastStartTime) {
            this.forecastStartTime = forecastStartTime;
        }

        public void setIndexes(List<AirIndex> indexes) {
            this.indexes = indexes;
        }

        public void setPollutants(List<AirPollutant> pollutants) {
            this.pollutants = pollutants;
        }
    }
}
