/*
 * Describes one pollutant in an air quality reply: an identifying code and two names, a nested
 * concentration object and a nested sub-index object. The current, hourly, daily and station beans
 * in this package all hold lists of it. Fields are plain references with no validation, so any of
 * them, including the nested objects, may be null.
 */
package com.qweather.sdk.bean.air.global;

/**
 * 污染物
 */
public class AirPollutant {

    /** 污染物代码 */
    private String code;
    /** 污染物浓度 */
    private AirPollutantConcentration concentration;
    /** 污染物全称 */
    private String fullName;
    /** 污染物名称 */
    private String name;
    /** 污染物分指数 */
    private AirPollutantSubIndex subIndex;

    public AirPollutant() {
    }

    public String getCode() {
        return code;
    }

    public AirPollutantConcentration getConcentration() {
        return concentration;
    }

    public String getFullName() {
        return fullName;
    }

    public String getName() {
        return name;
    }

    public AirPollutantSubIndex getSubIndex() {
        return subIndex;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setConcentration(AirPollutantConcentration concentration) {
        this.concentration = concentration;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSubIndex(AirPollutantSubIndex subIndex) {
        this.subIndex = subIndex;
    }
}
