/*
 * Holds two advice strings, one for the general population and one for sensitive groups, and
 * serves as the advice part of AirHealth; each getter returns null until its setter runs.
 */
package com.qweather.sdk.bean.air.global;

public class AirHealthAdvice {
    /** 对一般人群的健康建议 */
    private String generalPopulation;
    /** 对敏感人群的健康建议 */
    private String sensitivePopulation;

    public AirHealthAdvice() {
    }

    public String getGeneralPopulation() {
        return generalPopulation;
    }

    public String getSensitivePopulation() {
        return sensitivePopulation;
    }

    public void setGeneralPopulation(String generalPopulation) {
        this.generalPopulation = generalPopulation;
    }

    public void setSensitivePopulation(String sensitivePopulation) {
        this.sensitivePopulation = sensitivePopulation;
    }
}
