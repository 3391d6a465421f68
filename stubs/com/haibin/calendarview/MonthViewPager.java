// Stand-in for the haibin CalendarView library (not served): the pager of month pages.
package com.haibin.calendarview;

import android.content.Context;

import androidx.viewpager.widget.ViewPager;

public class MonthViewPager extends ViewPager {
    public MonthViewPager(Context context) {
        super(context);
    }

    /** Redraws the month pages. */
    public void b() {
    }
}
