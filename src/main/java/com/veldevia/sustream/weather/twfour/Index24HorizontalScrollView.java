package com.veldevia.sustream.weather.twfour;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The horizontal scroller around the 24-hour chart; it redraws the chart it is linked to as it
 * scrolls.
 */
public class Index24HorizontalScrollView extends HorizontalScrollView {

    private TwentyFourHourView twentyFourHourView;

    public Index24HorizontalScrollView(Context context) {
        this(context, null);
    }

    public Index24HorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTwentyFourHourView(TwentyFourHourView view) {
        this.twentyFourHourView = view;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (twentyFourHourView != null) {
            twentyFourHourView.invalidate();
        }
    }
}
