/*
 * Carries the warnings for one location: Code, Basic and Refer objects plus a list of
 * WarningBeanBase entries. Each entry describes one warning with an id, sender, pubTime,
 * startTime, endTime, status, level, severity, severityColor, type, typeName, urgency, certainty,
 * text and related value, all as strings. Setters assign directly and getters return the stored
 * values, so the bean neither filters out ended warnings nor checks any field.
 */
package com.qweather.sdk.bean.warning;

import com.qweather.sdk.bean.Basic;
import com.qweather.sdk.bean.Refer;
import com.qweather.sdk.bean.base.Code;

import java.util.List;

/**
 * Active warnings for one location.
 */
public class WarningBean {
    private Code code;
    private Basic basic;
    private Refer refer;
    /**
     * Entries stay in the caller's order. Two entries with the same id are both kept, since
     * nothing removes duplicates.
     */
    private List<WarningBeanBase> warningList;

    public Code getCode() {
        return code;
    }

    public Basic getBasic() {
        return basic;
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

    public void setWarningList(List<WarningBeanBase> warningList) {
        this.warningList = warningList;
    }

    /**
     * One warning.
     */
    public static class WarningBeanBase {
        /**
         * id is stored as given; nothing checks that it is non-empty or unique across the list.
         */
        private String id;
        private String sender;
        private String pubTime;
        private String title;
        /**
         * startTime and endTime are unparsed strings, so nothing checks that endTime follows
         * startTime or whether a warning has expired.
         */
        private String startTime;
        private String endTime;
        private String status;
        /**
         * level, severity and severityColor are three independent strings; setting one does not
         * update the others.
         */
        private String level;
        private String severity;
        private String severityColor;
        private String type;
        private String typeName;
        private String urgency;
        private String certainty;
        private String text;
        /**
         * related is a single string and is not resolved against the id values of other entries.
         */
        private String related;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLevel() {
            return level;
        }

        public String getType() {
            return type;
        }

        public String getText() {
            return text;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSender(String sender) {
            this.sender = sender;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setSeverity(String severity) {
            this.severity = severity;
        }

        public void setSeverityColor(String severityColor) {
            this.severityColor = severityColor;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public void setUrgency(String urgency) {
            this.urgency = urgency;
        }

        public void setCertainty(String certainty) {
            this.certainty = certainty;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setRelated(String related) {
            this.related = related;
        }
    }
}
