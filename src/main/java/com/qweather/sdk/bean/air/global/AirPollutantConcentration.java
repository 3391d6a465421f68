package com.qweather.sdk.bean.air.global;

/**
 * 污染物浓度
 */
public class AirPollutantConcentration {
}
