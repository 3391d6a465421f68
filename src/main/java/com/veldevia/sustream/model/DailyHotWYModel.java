package com.veldevia.sustream.model;

/**
 * Daily hot list of the WY source; News is one entry.
 */
public class DailyHotWYModel {

    public static class News {
        public String title;
        public String author;
        public String cover;
        public String url;
        /** Publication time in milliseconds since the epoch. */
        public long timestamp;
    }
}
