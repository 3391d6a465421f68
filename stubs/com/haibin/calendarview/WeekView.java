// Stand-in for the haibin CalendarView library's WeekView (not served): declares the drawing
// hooks MeizuWeekView overrides, with calendar.CalendarDay as the day class, and the range check
// it calls. Nothing calls the hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import calendar.CalendarDay;

public abstract class WeekView extends BaseWeekView {

    public WeekView(Context context) {
        super(context);
    }

    /** Whether the day lies in the calendar's range; the stand-in has no range. */
    public boolean c(CalendarDay calendar) {
        return true;
    }

    /** Draws the scheme of a day. */
    public abstract void g(Canvas canvas, CalendarDay calendar, int x);

    /** Draws the selected state of the cell at x. */
    public abstract void h(Canvas canvas, int x);

    /** Draws the text of a day. */
    public abstract void i(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected);
}
