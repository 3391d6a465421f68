package com.veldevia.sustream.model;

/**
 * Daily hot list of the TX source; News is one entry.
 */
public class DailyHotTXModel {

    public static class News {
        public String title;
        public String author;
        public String desc;
        public String cover;
        public String url;
        /** Publication time in milliseconds since the epoch. */
        public long timestamp;
    }
}
