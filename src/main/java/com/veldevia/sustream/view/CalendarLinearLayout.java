/*
 * CalendarLayout subclass that also implements CalendarLayoutContract; its only constructor passes
 * null for both superclass arguments.
 */
package com.veldevia.sustream.view;

import calendar.CalendarLayoutContract;

import com.haibin.calendarview.CalendarLayout;

public class CalendarLinearLayout extends CalendarLayout implements CalendarLayoutContract {

    protected CalendarLinearLayout() {
        super(null, null);
    }
}
