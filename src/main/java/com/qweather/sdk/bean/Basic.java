package com.qweather.sdk.bean;

/**
 * Update time and link of a reply; both stay null when the reply carries no B line.
 */
public class Basic {
    private String updateTime;
    private String fxLink;

    public String getUpdateTime() {
        return updateTime;
    }

    public String getFxLink() {
        return fxLink;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setFxLink(String fxLink) {
        this.fxLink = fxLink;
    }
}
