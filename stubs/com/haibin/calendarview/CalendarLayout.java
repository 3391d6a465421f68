// Stand-in for the haibin CalendarView library's CalendarLayout (not served): a plain
// LinearLayout here, without the library's month/week folding.
package com.haibin.calendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CalendarLayout extends LinearLayout {

    public CalendarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
