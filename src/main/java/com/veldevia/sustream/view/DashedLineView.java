/*
 * View that draws one vertical dashed line down its horizontal centre, from top to bottom. Both
 * constructors set up the stroke paint.
 */
package com.veldevia.sustream.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class DashedLineView extends View {

    public Paint linePaint;

    public DashedLineView(Context context) {
        super(context);
        initPaint();
    }

    public DashedLineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public final void initPaint() {
        linePaint = new Paint();
        // The line colour is read from a resource once, at construction time.
        linePaint.setColor(getResources().getColor(2131099768));
        linePaint.setStyle(Paint.Style.STROKE);
        // Dashes are 20 px long with 10 px gaps, starting at phase 0.
        linePaint.setPathEffect(new DashPathEffect(new float[]{20, 10}, 0));
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // getWidth() / 2 is integer division, so an odd width such as 5 puts the line at x = 2,
        // not 2.5.
        float startX = getWidth() / 2;
        float startY = 0;
        float endX = getWidth() / 2;
        float endY = getHeight();
        canvas.drawLine(startX, startY, endX, endY, linePaint);
    }

}
