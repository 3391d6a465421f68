// Stand-in for the haibin CalendarView library (com.haibin.calendarview, not served): the settings
// and selection state that the calendar's views share, under the names the code uses.
package com.haibin.calendarview;

import calendar.CalendarDate;

public class CalendarViewDelegate {
    /** 0: the default select mode, where the selection follows the shown date. */
    public int selectMode;
    public int weekStart;
    public int minYear;
    public int minYearMonth;
    /** The month page that holds today. */
    public int currentMonthItem;
    public CalendarDate today = new CalendarDate();
    public CalendarDate indexDate;
    public CalendarDate selectedDate;
}
