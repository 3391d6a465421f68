/*
 * Models air quality at one monitoring station as Metadata plus a pollutant list; unlike the
 * current bean it has no index list. Both fields stay null until their setters run.
 */
package com.qweather.sdk.bean.air.global;

import com.qweather.sdk.bean.Metadata;

import java.util.List;

/**
 * 监测站空气质量
 */
public class GlobalAirStationBean {

    /** 数据元信息 */
    private Metadata metadata;
    /** 空气污染物浓度 */
    private List<AirPollutant> pollutants;

    public GlobalAirStationBean() {
    }

    public Metadata getMetadata() {
        return metadata;
    }

    public List<AirPollutant> getPollutants() {
        return pollutants;
    }

    public void setMetadata(Metadata metadata) {
        this.metadata = metadata;
    }

    public void setPollutants(List<AirPollutant> pollutants) {
        this.pollutants = pollutants;
    }
}
