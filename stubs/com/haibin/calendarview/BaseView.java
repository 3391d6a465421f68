// Stand-in for the haibin CalendarView library (com.haibin.calendarview, not served): the base of
// its month and week views, with the paints, cell size and hook that MeiZuMonthView and
// MeizuWeekView use, under the names they use. It draws nothing itself.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;

public abstract class BaseView extends View {
    /** Day-number paints: current month, other month. */
    public Paint mCurMonthTextPaint = new Paint();
    public Paint mOtherMonthTextPaint = new Paint();
    /** Lunar-text paints: current month, other month. */
    public Paint mCurMonthLunarTextPaint = new Paint();
    public Paint mOtherMonthLunarTextPaint = new Paint();
    /** Selected-cell paint. */
    public Paint mSelectedPaint = new Paint();
    /** Day-number paint of a day with a scheme. */
    public Paint mSchemeTextPaint = new Paint();
    /** Today's day-number and lunar-text paints. */
    public Paint mCurDayTextPaint = new Paint();
    public Paint mCurDayLunarTextPaint = new Paint();
    /** Cell height, cell width and text baseline. */
    public int mItemHeight;
    public int mItemWidth;
    public int mTextBaseLine;
    /** The shared settings, the dates shown, and the index of the selected one (-1: none). */
    public CalendarViewDelegate a;
    public java.util.List<calendar.CalendarDate> o = new java.util.ArrayList<>();
    public int v = -1;

    public BaseView(Context context) {
        super(context);
    }

    /** Hook a subclass overrides to adjust the paints. */
    public void onPreviewHook() {
    }
}
