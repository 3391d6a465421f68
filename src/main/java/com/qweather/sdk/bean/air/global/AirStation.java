package com.qweather.sdk.bean.air.global;

/**
 * 空气监测站
 */
public class AirStation {
}
