// Stand-in for the haibin CalendarView library's MonthView (not served): declares the drawing
// hooks MeiZuMonthView overrides, with lunar.CalendarDay as the day class, and the range check it
// calls. Nothing calls the hooks.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;

import lunar.CalendarDay;

public abstract class MonthView extends BaseView {

    public MonthView(Context context) {
        super(context);
    }

    /** Whether the day lies in the calendar's range; the stand-in has no range. */
    public boolean isInRange(CalendarDay calendar) {
        return true;
    }

    /** Draws the scheme of a day. */
    public abstract void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y);

    /** Draws the selected state of a day. */
    public abstract void onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y);

    /** Draws the text of a day. */
    public abstract void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y, boolean hasScheme, boolean isSelected);
}
