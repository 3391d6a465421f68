/*
 * Draws an hourly weather chart. setData copies the Weather items, finds their lowest and highest
 * temperature, and stores each item's point on the temperature line in the item itself. onDraw
 * reads those points back to draw the line, a dot and the value per point, and below the baseline
 * each item's icon, weather text, wind scale and time. Sizes and paints come lazily from
 * PaintFactory, and paint styles are set once, on the first draw that has items.
 */
package com.veldevia.sustream.weather.twfour;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import app.weather.support.PaintFactory;
import app.weather.support.TwentyFourHourMetric;
import app.weather.support.Weather;
import kotlin.Lazy;
import kotlin.LazyKt;
import util.WeatherIconUtil;

/**
 * The weather page's 24-hour chart: one column per hourly {@link Weather} item, with the
 * temperature line and its values on top and icon, text, wind and time below. Its width is the
 * margins plus one item width per item ({@link TwentyFourHourMetric#contentWidth}).
 */
public class TwentyFourHourView extends View {

    /**
     * Each Lazy runs its PaintFactory function on the first getValue and keeps the result, so the
     * paints styled in preparePaints are the same objects onDraw draws with.
     */
    private final Lazy<Paint> linePaint = LazyKt.lazy(PaintFactory.linePaint);
    private final Lazy<Integer> itemWidth = LazyKt.lazy(PaintFactory.itemWidth);
    private final Lazy<Paint> pointPaint = LazyKt.lazy(PaintFactory.pointPaint);
    private final Lazy<Paint> baseLinePaint = LazyKt.lazy(PaintFactory.baseLinePaint);
    private final Lazy<Integer> topMargin = LazyKt.lazy(PaintFactory.topMargin);
    private final Lazy<Integer> viewHeight = LazyKt.lazy(PaintFactory.viewHeight);
    private final Lazy<Integer> strokeWidth = LazyKt.lazy(PaintFactory.strokeWidth);
    private final Lazy<Integer> sideMargin = LazyKt.lazy(PaintFactory.sideMargin);
    private final Lazy<TextPaint> tempTextPaint = LazyKt.lazy(PaintFactory.tempTextPaint);
    private final Lazy<TextPaint> timeTextPaint = LazyKt.lazy(PaintFactory.timeTextPaint);
    private final Lazy<TextPaint> weatherTextPaint = LazyKt.lazy(PaintFactory.weatherTextPaint);
    private final Lazy<TextPaint> windTextPaint = LazyKt.lazy(PaintFactory.windTextPaint);

    /**
     * The list is refilled on each setData, but the Weather objects are shared with the caller and
     * get their temperature point written into them.
     */
    private final List<Weather> items = new ArrayList<>();
    /**
     * Mirrors items.size after setData; onDraw draws nothing while it is 0.
     */
    public int itemCount;
    /**
     * Recomputed only when setData gets items, so an empty list leaves the previous values in
     * place, unused because no point is laid out.
     */
    private int maxTemp;
    private int minTemp;
    /**
     * Set on the first preparePaints so later draws skip restyling.
     */
    private boolean paintsReady;

    public TwentyFourHourView(Context context) {
        this(context, null);
    }

    public TwentyFourHourView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Start and end margins are the same sideMargin value.
     */
    public static int getStartMargin(TwentyFourHourView view) {
        return view.sideMargin.getValue();
    }

    public static int getEndMargin(TwentyFourHourView view) {
        return view.sideMargin.getValue();
    }

    public static int getItemWidth(TwentyFourHourView view) {
        return view.itemWidth.getValue();
    }

    /** Y of the highest temperature. */
    public static int getTopY(TwentyFourHourView view) {
        return view.topMargin.getValue();
    }

    /** Y of the lowest temperature. */
    public static int getBottomY(TwentyFourHourView view) {
        // Half the view height, so the temperature line fills the upper half and icons and texts
        // sit below it.
        return view.viewHeight.getValue() / 2;
    }

    /** Replaces the items and lays out each one's point on the temperature line. */
    public void setData(List<Weather> data) {
        items.clear();
        items.addAll(data);
        itemCount = items.size();
        if (itemCount > 0) {
            // Starting from the integer extremes lets the first temperature replace both.
            maxTemp = Integer.MIN_VALUE;
            minTemp = Integer.MAX_VALUE;
            for (Weather weather : items) {
                maxTemp = Math.max(maxTemp, weather.getTemperature());
                minTemp = Math.min(minTemp, weather.getTemperature());
            }
        }
        int top = getTopY(this);
        int bottom = getBottomY(this);
        for (int i = 0; i < itemCount; i++) {
            Weather weather = items.get(i);
            // The center of column i, e.g. sideMargin 20 and itemWidth 60 put item 2 at 20 + 120 +
            // 30 = 170.
            int x = getStartMargin(this) + i * getItemWidth(this) + getItemWidth(this) / 2;
            // Equal temperatures would divide by zero, so all points go to the middle; otherwise
            // the scale is linear, e.g. top 40, bottom 200, min 10, max 30 put 20° at 200 - 10 *
            // 160 / 20 = 120, with integer division truncating.
            int y = maxTemp == minTemp ? (top + bottom) / 2
                    : bottom - (weather.getTemperature() - minTemp) * (bottom - top) / (maxTemp - minTemp);
            weather.setTempPoint(new Point(x, y));
        }
        // The item count decides the measured width, so layout is redone as well as the drawing.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored; the width follows the item count and the height is always
        // viewHeight.
        int width = TwentyFourHourMetric.contentWidth(this).invoke();
        setMeasuredDimension(width, viewHeight.getValue());
    }

    private void preparePaints() {
        if (paintsReady) {
            return;
        }
        paintsReady = true;
        // scaledDensity makes the 12-unit text size follow the user's font scale.
        float density = getResources().getDisplayMetrics().scaledDensity;
        Paint line = linePaint.getValue();
        line.setAntiAlias(true);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(strokeWidth.getValue());
        line.setColor(Color.parseColor("#FF8F00"));
        Paint point = pointPaint.getValue();
        point.setAntiAlias(true);
        point.setColor(Color.parseColor("#FF8F00"));
        Paint base = baseLinePaint.getValue();
        base.setColor(Color.parseColor("#DDDDDD"));
        base.setStrokeWidth(1f);
        TextPaint[] texts = {tempTextPaint.getValue(), timeTextPaint.getValue(),
                weatherTextPaint.getValue(), windTextPaint.getValue()};
        for (TextPaint text : texts) {
            text.setAntiAlias(true);
            text.setTextAlign(Paint.Align.CENTER);
            text.setTextSize(12 * density);
            text.setColor(Color.parseColor("#333333"));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // With no items the paints are left unstyled.
        if (itemCount == 0) {
            return;
        }
        preparePaints();
        Paint line = linePaint.getValue();
        Paint point = pointPaint.getValue();
        TextPaint tempText = tempTextPaint.getValue();
        TextPaint timeText = timeTextPaint.getValue();
        TextPaint weatherText = weatherTextPaint.getValue();
        TextPaint windText = windTextPaint.getValue();
        int height = viewHeight.getValue();
        int bottom = getBottomY(this);
        // The icon side length reuses the top margin value.
        int iconSize = getTopY(this);
        // Spacing between text rows, e.g. 12 at scaledDensity 2 gives 24 px text and a 33.6 px
        // gap.
        float lineGap = tempText.getTextSize() * 1.4f;

        // The baseline lies one stroke width below the lowest temperature's y, spanning the
        // content between the margins.
        canvas.drawLine(getStartMargin(this), bottom + strokeValue(), getWidth() - getEndMargin(this),
                bottom + strokeValue(), baseLinePaint.getValue());
        Path path = new Path();
        for (int i = 0; i < itemCount; i++) {
            Weather weather = items.get(i);
            Point p = weather.getTempPoint();
            // The first point starts the path and each later one extends it, giving one open
            // polyline in item order.
            if (i == 0) {
                path.moveTo(p.x, p.y);
            } else {
                path.lineTo(p.x, p.y);
            }
        }
        canvas.drawPath(path, line);
        for (int i = 0; i < itemCount; i++) {
            Weather weather = items.get(i);
            Point p = weather.getTempPoint();
            // Dot radius is two stroke widths and the value is written four stroke widths above
            // the point.
            canvas.drawCircle(p.x, p.y, strokeValue() * 2, point);
            canvas.drawText(weather.getTemperature() + "°", p.x, p.y - strokeValue() * 4, tempText);
            int iconTop = bottom + strokeValue() * 4;
            // The drawable is looked up on every draw from the item's icon code; when none is
            // found the icon is skipped but the texts are still drawn.
            Drawable icon = ContextCompat.getDrawable(getContext(),
                    WeatherIconUtil.getWeatherIcon(String.valueOf(weather.getIcon())));
            if (icon != null) {
                icon.setBounds(p.x - iconSize / 2, iconTop, p.x + iconSize / 2, iconTop + iconSize);
                icon.draw(canvas);
            }
            // Weather text sits one gap below the icon and wind one more gap down, while the time
            // is anchored half a gap above the view's bottom.
            float textY = iconTop + iconSize + lineGap;
            canvas.drawText(weather.getWeather(), p.x, textY, weatherText);
            canvas.drawText(weather.getWindScale(), p.x, textY + lineGap, windText);
            canvas.drawText(weather.getTime(), p.x, height - lineGap / 2, timeText);
        }
    }

    private int strokeValue() {
        return strokeWidth.getValue();
    }
}
