// Stand-in for the haibin CalendarView library (not served): the calendar view, holding its
// shared settings (a), month pager (b), week pager (c) and week bar (f).
package com.haibin.calendarview;

import android.content.Context;
import android.widget.FrameLayout;

public class CalendarView extends FrameLayout {
    public final CalendarViewDelegate a = new CalendarViewDelegate();
    public MonthViewPager b;
    public WeekViewPager c;
    public WeekBar f;

    public CalendarView(Context context) {
        super(context);
    }
}
