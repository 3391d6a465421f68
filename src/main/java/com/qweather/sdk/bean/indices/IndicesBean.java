/*
 * Carries life indices for one location: Code, Basic and Refer objects plus a list of DailyBean
 * entries, each giving one index on one date with its type, name, level, category and text. Every
 * field is a string or list that is set and read through plain accessors, so the bean performs no
 * lookup, grouping or check.
 */
package com.qweather.sdk.bean.indices;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Life indices for one location.
 */
public class IndicesBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * One list holds every index for every date. Grouping entries by date or by type is left to
     * the caller, and duplicate entries are kept.
     */
    private List<DailyBean> dailyList;

    public Code getCode() {
        return code;
    }

    public Basic getBasic() {
        return basic;
    }

    public List<DailyBean> getDailyList() {
        return dailyList;
    }

    public void setCode(Code code) {
        this.code = code;
    }

    public void setBasic(Basic basic) {
        this.basic = basic;
    }

    public void setRefer(Refer refer) {
        this.refer = refer;
    }

    public void setDailyList(List<DailyBean> dailyList) {
        this.dailyList = dailyList;
    }

    /**
     * One index on one day.
     */
    public static class DailyBean {
        private String date;
        private String type;
        private String name;
        /**
         * level and category are independent strings and nothing maps one to the other, so both
         * must be set for them to agree.
         */
        private String level;
        private String category;
        private String text;

        public String getDate() {
            return date;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getLevel() {
            return level;
        }

        public String getCategory() {
            return category;
        }

        public String getText() {
            return text;
        }

        public void setDate(String date) {
            this.date = date;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
