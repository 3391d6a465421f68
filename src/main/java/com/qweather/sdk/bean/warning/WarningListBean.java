/*
 * Plain data holder for a warning-location reply: a Code, an update-time string and a list of
 * entries that each carry one location id. All of it is filled through setters with no checks.
 */
package com.qweather.sdk.bean.warning;

import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Locations that have active warnings.
 */
public class WarningListBean {
    private Code code;
    private String updateTime;
    private List<WarningListBeanBase> warningBean;

    public Code getCode() {
        return code;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * The list passed in is kept as it is, not copied.
     */
    public void setWarningBean(List<WarningListBeanBase> warningBean) {
        this.warningBean = warningBean;
    }

    /**
     * One location with a warning.
     */
    public static class WarningListBeanBase {
        private String locationId;

        public void setLocationId(String locationId) {
            this.locationId = locationId;
        }
    }
}
