// Stand-in for the haibin CalendarView library (not served): the pager of week rows.
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

import calendar.CalendarDate;

public class WeekViewPager extends ViewPager {
    public CalendarViewDelegate c;

    public WeekViewPager(Context context) {
        super(context);
    }

    /** Shows the week that holds the date. */
    public void a(CalendarDate date) {
    }
}
