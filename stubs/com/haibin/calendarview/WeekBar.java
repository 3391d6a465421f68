// Stand-in for the haibin CalendarView library (not served): the bar of weekday names.
package com.haibin.calendarview;

import android.content.Context;
import android.widget.LinearLayout;

import calendar.CalendarDate;

public class WeekBar extends LinearLayout {
    public WeekBar(Context context) {
        super(context);
    }

    /** Follows the date; weekStart is the first day of the week. */
    public void a(CalendarDate date, int weekStart) {
    }
}
