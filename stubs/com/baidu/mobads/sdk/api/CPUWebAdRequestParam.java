// Stand-in for Baidu's content feed SDK (com.baidu.mobads.sdk.api.CPUWebAdRequestParam): the
// request settings of a CpuAdView, kept only to be shown.
package com.baidu.mobads.sdk.api;

import java.util.LinkedHashMap;
import java.util.Map;

public class CPUWebAdRequestParam {
    private final Map<String, Object> values;

    private CPUWebAdRequestParam(Map<String, Object> values) {
        this.values = values;
    }

    @Override
    public String toString() {
        return "CPUWebAdRequestParam" + values;
    }

    public static class Builder {
        private final Map<String, Object> values = new LinkedHashMap<>();

        public Builder setLpFontSize(CpuLpFontSize fontSize) {
            values.put("lpFontSize", fontSize);
            return this;
        }

        public Builder setLpDarkMode(boolean darkMode) {
            values.put("lpDarkMode", darkMode);
            return this;
        }

        public Builder setSubChannelId(String subChannelId) {
            values.put("subChannelId", subChannelId);
            return this;
        }

        public Builder setCityIfLocalChannel(String city) {
            values.put("city", city);
            return this;
        }

        public Builder setCustomUserId(String userId) {
            values.put("customUserId", userId);
            return this;
        }

        public Builder addExtra(String key, String value) {
            values.put(key, value);
            return this;
        }

        public CPUWebAdRequestParam build() {
            return new CPUWebAdRequestParam(new LinkedHashMap<>(values));
        }
    }
}
