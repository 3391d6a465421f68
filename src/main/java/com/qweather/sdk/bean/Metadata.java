/*
 * Mutable holder for a reply's metadata, a list of source strings and one tag string; each getter
 * returns whatever reference was last set, or null.
 */
package com.qweather.sdk.bean;

import java.util.List;

public class Metadata {

    /** 数据来源 */
    private List<String> sources;
    /** 数据标签 */
    private String tag;

    public Metadata() {
    }

    public List<String> getSources() {
        return sources;
    }

    public String getTag() {
        return tag;
    }

    public void setSources(List<String> sources) {
        this.sources = sources;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
