/*
 * Draws one week row of a calendar, cell by cell. For each day it can draw a filled rounded
 * rectangle for marked days, an outlined one for the selected day, a corner dot with short text,
 * the day number, and a second text line. The second line is a festival, a solar term, a holiday
 * or the lunar date, picked by priority. The parent's shared text paints are recolored on every
 * call before drawing, so their colors hold only the last cell's choice. schemeDotPaint carries
 * color and alpha set in onDrawScheme into the dot drawn in onDrawText.
 */
package com.veldevia.sustream.view;

import app.permission.CommonUtils;
import app.permission.FestivalData;
import app.permission.HolidayManager;
import calendar.CalendarDay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.WeekView;
import com.veldevia.sustream.App;

public class MeizuWeekView extends WeekView {

    public final Paint schemeTextPaint = new Paint();
    public final Paint circlePaint = new Paint();
    public final Paint schemeDotPaint = new Paint();
    /**
     * Radius of the corner dot, 5dp in pixels; also used to place the dot's text.
     */
    public final float dotRadius;
    /**
     * Vertical baseline offset for the dot's text, measured from inset: dotRadius minus the font
     * descent, plus half the full font height, plus 1dp.
     */
    public final float schemeTextBaseline;
    /**
     * Gap of 2dp kept between a cell's edge and the rounded rectangles drawn in it.
     */
    public final int inset;
    public final HolidayManager holidayManager = FestivalData.calendarData;

    public MeizuWeekView(Context context) {
        super(context);
        schemeTextPaint.setTextSize(dpToPx(context, 8));
        schemeTextPaint.setColor(Color.WHITE);
        schemeTextPaint.setAntiAlias(true);
        circlePaint.setAntiAlias(true);
        circlePaint.setStrokeWidth(CommonUtils.dpToPx(2));
        circlePaint.setStyle(Paint.Style.FILL);

        schemeDotPaint.setAntiAlias(true);
        schemeDotPaint.setStyle(Paint.Style.FILL);
        schemeDotPaint.setTextAlign(Paint.Align.CENTER);
        dotRadius = dpToPx(getContext(), 5);
        inset = dpToPx(getContext(), 2);
        Paint.FontMetrics fontMetrics = schemeDotPaint.getFontMetrics();
        float dotTextOffset = dotRadius - fontMetrics.descent;
        schemeTextBaseline = dotTextOffset + (fontMetrics.bottom - fontMetrics.top) / 2 + dpToPx(getContext(), 1);
    }

    /**
     * dp转px
     */
    public static int dpToPx(Context context, float dpVal) {
        return (int) (dpVal * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public final void onPreviewHook() {
        // Enlarges text only on screens at most 1280 px tall; taller screens keep the parent's
        // sizes.
        int height = CommonUtils.getScreenHeight();
        if(height > 1280){
            return;
        }
        // Each call adds spToPx(textScale * 2) to the paint's current size, so the increase builds
        // on whatever size the paint already has.
        mCurMonthTextPaint.setTextSize(mCurMonthTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2.0F));
        mOtherMonthTextPaint.setTextSize(mOtherMonthTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2.0F));
        mCurMonthLunarTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2.0F));
        mOtherMonthLunarTextPaint.setTextSize(mOtherMonthLunarTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2.0F));
        mCurDayTextPaint.setTextSize(mCurDayTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2.0F));
    }

    @Override
    public final void onDrawScheme(Canvas canvas, CalendarDay calendar, int x) {
        // Only prepares the dot paint; days outside the current month get alpha 51 (0x33), the
        // same faint level used by the other colors below.
        schemeDotPaint.setColor(calendar.schemeColor);
        schemeDotPaint.setAlpha(calendar.isCurrentMonth ? 255 : 51);
    }

    @Override
    public final void onDrawSelected(Canvas canvas, int x) {
        mSelectedPaint.setColor(0xFFF55254);
        // Outline only, 2dp wide, with 20 px corner radii, inset on all four sides.
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(CommonUtils.dpToPx(2));
        canvas.drawRoundRect(new RectF(x + inset, inset, x + mItemWidth - inset, mItemHeight - inset), 20, 20, mSelectedPaint);
    }

    @Override
    public final void onDrawText(Canvas canvas, CalendarDay calendar, int x, boolean hasScheme, boolean isSelected) {
        // Marked days get a filled rounded rectangle, one color when selected and another when
        // not, drawn first so the text lands on top.
        if (calendar.hasScheme && isSelected) {//选中后出现的圈
            circlePaint.setColor(0xFFF55254);
            canvas.drawRoundRect(new RectF(x + inset, inset, x + mItemWidth - inset, mItemHeight - inset), 20, 20, circlePaint);
        }
        if (calendar.hasScheme && !isSelected) {//选中前有标记的纯圈
            circlePaint.setColor(0xffc7c7c7);
            canvas.drawRoundRect(new RectF(x + inset, inset, x + mItemWidth - inset, mItemHeight - inset), 20, 20, circlePaint);
        }
        int cx = x + mItemWidth / 2;
        // Lifts the day number a quarter of the cell height; a 160 px cell moves it up 40 px, then
        // dayTextOffset pushes it down 5dp.
        int cy = -mItemHeight / 4;
        String label = "";
        boolean isInRange = isInRange(calendar);

        // Label priority is festival, then lunar festival, then solar term; only when none is set
        // does the holiday lookup run.
        if(CommonUtils.isNotEmpty(calendar.festival)){// 国历节日
            label = calendar.festival;
            setHolidayColor(calendar);
        }else if(CommonUtils.isNotEmpty(calendar.lunarFestival)){// 农历节日
            label = calendar.lunarFestival;
            setHolidayColor(calendar);
        }else if(CommonUtils.isNotEmpty(calendar.solarTerm)){// 二十四节气
            label = calendar.solarTerm;
            setSolarTermColor(calendar);
        }else {
            // Starts from the lunar text, which the date-keyed holiday may replace, and the
            // month-day holiday after it, so the month-day entry wins when both exist.
            label = calendar.lunarText;
            int color;
            if(calendar.isCurrentMonth){
                color = 0xFF767676;
            }else{
                color = 0x33000000;
            }
            mCurMonthLunarTextPaint.setColor(color);

            mOtherMonthLunarTextPaint.setColor(color);
            // 传入公历数据和对应的假期数据
            String dateKey=holidayManager.dateKey(calendar.year, calendar.month, calendar.day);
            // 检查是否有假期，并获取最终返回的假期节日名称
            String holidayName= holidayManager.dateHolidays.containsKey(dateKey) ? holidayManager.dateHolidays.get(dateKey) : "";
            if(CommonUtils.isNotEmpty(holidayName)){
                label = holidayName;
                setHolidayColor(calendar);
            }
            // Key built from month and day only, so the same entry matches every year.
            String monthDayKey = calendar.month + "月" + "日" + calendar.day;
            // 检查是否有假期，并获取最终返回的假期节日名称
            String lunarHolidayName= holidayManager.monthDayHolidays.containsKey(monthDayKey) ? holidayManager.monthDayHolidays.get(monthDayKey) : "";
            if(CommonUtils.isNotEmpty(lunarHolidayName)){
                // Long names are cut to their first 4 characters; a 6-character name shows only
                // its first 4.
                if(lunarHolidayName.length() > 4){
                    label = lunarHolidayName.substring(0, 4);
                }else{
                    label = lunarHolidayName;
                }
                setHolidayColor(calendar);
            }

        }

        int textX =  0;
        int textY =  0;
        // Today's number uses its own color; any day outside the current month uses the same color
        // with alpha 0x33.
        if (calendar.isToday) {
            int color;
            if(calendar.isCurrentMonth){
                color = 0xFFF55254;
            }else{
                color = 0x33F55254;
            }

            mCurMonthTextPaint.setColor(color);

            mOtherMonthTextPaint.setColor(color);
            mSchemeTextPaint.setColor(color);
        } else {
            int color;
            if(calendar.isCurrentMonth){
                color = 0xFF3D3D3D;
            }else{
                color = 0x333D3D3D;
            }
            mCurMonthTextPaint.setColor(color);
            mOtherMonthTextPaint.setColor(color);
            mSchemeTextPaint.setColor(color);
        }
        int dayTextOffset = CommonUtils.dpToPx(5);

        if (hasScheme) {
            // The dot sits near the cell's top-right corner; the dpToPx(-5) term is added to x and
            // the dpToPx(-3) term is subtracted from y, moving it away from the corner.
            canvas.drawCircle(x + mItemWidth - inset - dotRadius / 2 + CommonUtils.dpToPx(-5), inset + dotRadius - CommonUtils.dpToPx(-3), dotRadius, schemeDotPaint);
            // The scheme text is centered on the dot by subtracting half its measured width from
            // the dot's x.
            canvas.drawText(calendar.schemeText, x + mItemWidth - inset - dotRadius / 2 - (schemeTextPaint.measureText(calendar.schemeText) / 2) + CommonUtils.dpToPx(-5), inset + schemeTextBaseline - CommonUtils.dpToPx(-3), schemeTextPaint);
            // A marked day uses mCurDayTextPaint for its number; otherwise days in the current
            // month and in range use mSchemeTextPaint here and mCurMonthTextPaint in the else
            // branch.
            canvas.drawText(String.valueOf(calendar.day), cx, mTextBaseLine + cy + dayTextOffset, calendar.hasScheme ? mCurDayTextPaint : (calendar.isCurrentMonth && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint));
            // The label sits mItemHeight / 10 below the base line; a 160 px cell puts it 16 px
            // lower.
            canvas.drawText(label, cx + textX, mItemHeight / 10f + mTextBaseLine + textY, calendar.hasScheme && isInRange ? mCurDayLunarTextPaint : (calendar.isCurrentMonth ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));
        } else {
            canvas.drawText(String.valueOf(calendar.day), cx, mTextBaseLine + cy + dayTextOffset, calendar.hasScheme ? mCurDayTextPaint : (calendar.isCurrentMonth && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint));
            canvas.drawText(label, cx + textX, mItemHeight / 10f + mTextBaseLine + textY, calendar.hasScheme && isInRange ? mCurDayLunarTextPaint : (calendar.isCurrentMonth ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));
        }
    }


    /**
     * Holiday colors go on both lunar paints, so the label color is the same whichever lunar paint
     * the draw call picks.
     */
    private void setHolidayColor(CalendarDay calendar){
        int color;
        if( calendar.isCurrentMonth){
            color = 0xFF3697C0;
        }else{
            color = 0x333697C0;
        }
        mCurMonthLunarTextPaint.setColor(color);
        mOtherMonthLunarTextPaint.setColor(color);
    }

    /**
     * Same as setHolidayColor but with the solar-term color, again at alpha 0x33 outside the
     * current month.
     */
    private void setSolarTermColor(CalendarDay calendar){
        if(calendar.isCurrentMonth){
            mOtherMonthLunarTextPaint.setColor(0xFFFF3D40);
            mCurMonthLunarTextPaint.setColor(0xFFFF3D40);
        }else{
            mCurMonthLunarTextPaint.setColor(0x33FF3D40);
            mOtherMonthLunarTextPaint.setColor(0x33FF3D40);
        }
    }
}
