/*
 * Models a current air quality reply: lists of combined indexes, pollutants and monitoring
 * stations, plus shared Metadata. It declares no constructor, so Java supplies the public
 * no-argument one. Every list starts null, not empty, until its setter runs, so callers must check
 * before iterating.
 */
package com.qweather.sdk.bean.air.global;

import com.qweather.sdk.bean.Metadata;

import java.util.List;

/**
 * 实时空气质量
 */
public class GlobalAirCurrentBean {

    /** 空气质量综合指数 */
    private List<AirIndex> indexes;
    /** 数据元信息 */
    private Metadata metadata;
    /** 空气污染物浓度 */
    private List<AirPollutant> pollutants;
    /** 空气监测站 */
    private List<AirStation> stations;

    public List<AirIndex> getIndexes() {
        return indexes;
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<AirPollutant> getPollutants() {
        return pollutants;
    }

    public List<AirStation> getStations() {
        return stations;
    }

    public void setIndexes(List<AirIndex> indexes) {
        this.indexes = indexes;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setPollutants(List<AirPollutant> pollutants) {
        this.pollutants = pollutants;
    }

    public void setStations(List<AirStation> stations) {
        this.stations = stations;
    }
}
