// Stand-in for the haibin CalendarView library's BaseWeekView (not served): the base of a week
// row.
package com.haibin.calendarview;

import android.content.Context;

public abstract class BaseWeekView extends BaseView {

    public BaseWeekView(Context context) {
        super(context);
    }
}
