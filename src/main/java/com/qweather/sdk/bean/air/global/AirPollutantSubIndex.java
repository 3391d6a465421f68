/*
 * Holds a pollutant's sub-index as a nullable Integer next to its display text, so an absent
 * number stays null rather than defaulting to zero.
 */
package com.qweather.sdk.bean.air.global;

public class AirPollutantSubIndex {

    /** 污染物浓度分指数值 */
    private Integer value;
    /** 污染物浓度分指数值文本 */
    private String valueDisplay;

    public AirPollutantSubIndex() {
    }

    public Integer getValue() {
        return value;
    }

    public String getValueDisplay() {
        return valueDisplay;
    }

    public void setValue(Integer value) {
        this.value = value;
    }

    public void setValueDisplay(String valueDisplay) {
        this.valueDisplay = valueDisplay;
    }
}
