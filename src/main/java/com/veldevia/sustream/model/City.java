package com.veldevia.sustream.model;

/**
 * A city of the city list; pinyin is its sort key, which the hot and located entries set to their
 * group's title.
 */
public class City {
    public String name;
    public String id;
    public String pinyin;
    public String province;

    public City(String name, String id, String pinyin, String province) {
        this.name = name;
        this.id = id;
        this.pinyin = pinyin;
        this.province = province;
    }
}
