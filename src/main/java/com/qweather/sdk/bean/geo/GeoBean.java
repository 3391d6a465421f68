/*
 * Holds a city-search reply: the status Code, the Refer sources and licences, and a list of
 * LocationBean, one per city found. CityLookupCallback posts the whole bean on EventBus, and the
 * receiver reads cities through getLocationBean and each city's getters. Everything is set through
 * setters, and refer has no getter.
 */
package com.qweather.sdk.bean.geo;

import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Cities found by a city search.
 */
public class GeoBean {
    private Code code;
    private Refer refer;
    private List<LocationBean> locationBean;

    public Code getCode() {
        return code;
    }

    /**
     * Returns the stored list itself, or null before setLocationBean runs, so a listing must check
     * it first.
     */
    public List<LocationBean> getLocationBean() {
        return locationBean;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    public void setLocationBean(List<LocationBean> locationBean) {
        this.locationBean = locationBean;
    }

    /**
     * One city.
     */
    public static class LocationBean {
        private String name;
        private String id;
        /**
         * Latitude and longitude are kept as text; a caller that needs numbers parses them itself.
         */
        private String lat;
        private String lon;
        private String adm2;
        private String adm1;
        /**
         * country, tz, utcOffset, isDst and rank can be set but have no getters, so only name, id,
         * lat, lon, adm2, adm1, type and fxLink are readable.
         */
        private String country;
        private String tz;
        private String utcOffset;
        private String isDst;
        private String type;
        private String rank;
        private String fxLink;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getLat() {
            return lat;
        }

        public String getLon() {
            return lon;
        }

        public String getAdm2() {
            return adm2;
        }

        public String getAdm1() {
            return adm1;
        }

        public String getType() {
            return type;
        }

        public String getFxLink() {
            return fxLink;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLat(String lat) {
            this.lat = lat;
        }

        public void setLon(String lon) {
            this.lon = lon;
        }

        public void setAdm2(String adm2) {
            this.adm2 = adm2;
        }

        public void setAdm1(String adm1) {
            this.adm1 = adm1;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setTz(String tz) {
            this.tz = tz;
        }

        public void setUtcOffset(String utcOffset) {
            this.utcOffset = utcOffset;
        }

        public void setIsDst(String isDst) {
            this.isDst = isDst;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setRank(String rank) {
            this.rank = rank;
        }

        public void setFxLink(String fxLink) {
            this.fxLink = fxLink;
        }
    }
}
