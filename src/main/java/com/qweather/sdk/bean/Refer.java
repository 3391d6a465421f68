package com.qweather.sdk.bean;

import java.util.List;

/**
 * Data sources and licences named by the RS and RL lines of a reply.
 */
public class Refer {
    private List<String> sourcesList;
    private List<String> licenseList;

    public void setSourcesList(List<String> sourcesList) {
        this.sourcesList = sourcesList;
    }

    public void setLicenseList(List<String> licenseList) {
        this.licenseList = licenseList;
    }
}
