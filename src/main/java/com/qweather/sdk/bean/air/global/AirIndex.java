package com.qweather.sdk.bean.air.global;

/**
 * 空气质量指数
 */
public class AirIndex {
}
