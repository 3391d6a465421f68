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
    public boolean isInRange(CalendarDay calendar) {
        return true;
    }

    /** Draws the scheme of a day. */
    public abstract void onDrawScheme(Canvas canvas, CalendarDay calendar, int x);

    /** Draws the selected state of the cell at x. */
    public abstract void onDrawSelected(Canvas canvas, int x);

    /** Draws the text of a day. */
    public abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected);
}
