/*
 * Draws each day cell of a month grid: a rounded background for today, the day number, one short
 * label picked by priority, and for days with a scheme a colored dot with text on it.
 * onDrawSelected does more than outline the selected cell. It also fills static caches that
 * onDrawText reads: the San Fu map per Gregorian year, the Shu Jiu map per winter-solstice year,
 * and the holiday-key map per year. All of these are keyed "y-m-d" without zero padding. Dog-day,
 * nine-period and holiday labels can appear only after onDrawSelected has built the cache for that
 * year. onDrawScheme only sets schemePaint's color and alpha, which onDrawText then uses for the
 * dot.
 */
package com.veldevia.sustream.view;

import lunar.CalendarDay;
import lunar.SolarTermNames;

import app.permission.CommonUtils;
import app.permission.FestivalData;
import app.permission.ConfigHolder;
import app.permission.HolidayManager;
import app.permission.SolarTermCache;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.haibin.calendarview.MonthView;
import com.veldevia.sustream.App;
import com.veldevia.sustream.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class MeiZuMonthView extends MonthView {

    /**
     * Radius of the scheme dot, 5 dp in pixels. It is also used to place the dot horizontally and
     * to derive textOffset.
     */
    public final float dotRadius;//小圆点半径
    /**
     * Distance from the inset cell top to the baseline of the scheme text drawn over the dot. It
     * is computed once in the constructor from lunarTextPaint's font metrics.
     */
    public final float textOffset;
    /**
     * Inset applied on every side of the today background, the selection outline and the dot. For
     * example, density 3 gives (int)(6 + 0.5) = 6 px.
     */
    public final int innerPadding; // 内间距

    // 画笔
    public final Paint lunarTextPaint = new Paint();
    /**
     * Fill paint for today's rounded background. onDrawText sets its color on every call, red when
     * selected and gray otherwise.
     */
    public final Paint bgPaint = new Paint();
    /**
     * Dot paint. onDrawScheme sets its color and alpha before onDrawText draws the dot with it.
     */
    public final Paint schemePaint = new Paint();

    /**
     * Shared across cells, but every branch of the label priority in onDrawText assigns it before
     * use, so a previous cell's label is never drawn.
     */
    public String dayLabel;//文字标签


    /**
     * Captured once from FestivalData.calendarData. onDrawText uses it for the solar-festival
     * lookup, while the holiday lookup reads FestivalData.calendarData directly.
     */
    public final HolidayManager festivalManager;


    public MeiZuMonthView(Context context) {
        super(context);

        // 加载必要资源
        if (ConfigHolder.names == null) {
            // The resource block runs only while ConfigHolder.names is null, and it sets that
            // field itself, so later instances skip it. SolarTermNames.terms is loaded only if it
            // is still null.
            if (SolarTermNames.terms == null) {
                SolarTermNames.terms = context.getResources().getStringArray(R.array.solar_terms);
                context.getResources().getStringArray(R.array.solar_terms_en_us);
            }
            SolarTermCache.traditionalTerms = context.getResources().getStringArray(R.array.solar_terms_zh_tw);
            ConfigHolder.names = context.getResources().getStringArray(R.array.chinese_lunar);
            context.getResources().getStringArray(R.array.fesenghe_prefix);
            context.getResources().getStringArray(R.array.fesenghe_letters);
            context.getResources().getStringArray(R.array.chinese_suishu);
            context.getResources().getStringArray(R.array.weekdays_abbreviated);
        }

        // Scheme text is 8 dp rounded to the nearest pixel. For example, density 2.75 gives
        // (int)(22 + 0.5) = 22 px.
        lunarTextPaint.setTextSize((int) (8 * context.getResources().getDisplayMetrics().density + 0.5f));
        // White so the scheme text stands out on the colored dot.
        lunarTextPaint.setColor(0xFFFFFFFF);
        lunarTextPaint.setAntiAlias(true);

        bgPaint.setAntiAlias(true);
        bgPaint.setStrokeWidth(CommonUtils.dpToPx(2));
        bgPaint.setStyle(Paint.Style.FILL);

        schemePaint.setAntiAlias(true);
        schemePaint.setStyle(Paint.Style.FILL);
        schemePaint.setTextAlign(Paint.Align.CENTER);

        dotRadius = CommonUtils.dpToPx(5);

        // 2 dp rounded to whole pixels with the same +0.5 truncation as the text size.
        innerPadding = (int) (2 * getContext().getResources().getDisplayMetrics().density + 0.5f);

        final Paint.FontMetrics fontMetrics = lunarTextPaint.getFontMetrics();
        // Starts at the dot center (dotRadius below the top), adds half the line height and
        // subtracts the descent. The 1 dp added below shifts it further down.
        float baseline = dotRadius - fontMetrics.descent + (fontMetrics.bottom - fontMetrics.top) / 2;
        textOffset = baseline + (int) (1 * getContext().getResources().getDisplayMetrics().density + 0.5f);



        // Same object that onDrawSelected fills with dateHolidayKeys and onDrawText queries.
        festivalManager = FestivalData.calendarData;

    }

    /**
     * Both label paints are set because onDrawText picks mCurMonthLunarTextPaint or
     * mOtherMonthLunarTextPaint by isCurrentMonth. The 0x33 alpha dims days outside the month.
     */
    private void setHolidayColor(CalendarDay calendar) {
        // Alpha 0x33 keeps the same RGB at about 20% opacity for days that fall outside the shown
        // month.
        int holidayTextColor = calendar.isCurrentMonth ? 0xFF3697C0 : 0x333697C0;
        mCurMonthLunarTextPaint.setColor(holidayTextColor);
        mOtherMonthLunarTextPaint.setColor(holidayTextColor);
    }

    /**
     * Same pattern as setHolidayColor in red. It is used for solar terms and for the San Fu and
     * Shu Jiu labels.
     */
    private void setSolarTermColor(CalendarDay calendar) {
        if (calendar.isCurrentMonth) {
            int solarTermTextColor = 0xFFFF3D40;
            mCurMonthLunarTextPaint.setColor(solarTermTextColor);
            mOtherMonthLunarTextPaint.setColor(solarTermTextColor);
        } else {
            int solarTermTextColor = 0x33FF3D40;
            mCurMonthLunarTextPaint.setColor(solarTermTextColor);
            mOtherMonthLunarTextPaint.setColor(solarTermTextColor);
        }
    }


    @Override
    public final void onPreviewHook() {
        // Only screens 1280 px tall or less get larger text. Each call adds to the paints' current
        // sizes instead of setting absolute values.
        if (CommonUtils.getScreenHeight() > 1280) return;

        // The added size is spToPx(textScale * 2). For example, a text scale of 1 adds 2 sp to
        // each of the five paints.
        mCurMonthTextPaint.setTextSize(mCurMonthTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2));
        mOtherMonthTextPaint.setTextSize(mOtherMonthTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2));
        mCurMonthLunarTextPaint.setTextSize(mCurMonthLunarTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2));
        mOtherMonthLunarTextPaint.setTextSize(mOtherMonthLunarTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2));
        mCurDayTextPaint.setTextSize(mCurDayTextPaint.getTextSize() + CommonUtils.spToPx(App.getTextScale() * 2));
    }

    /**
     * 标签画笔设置
     */
    @Override
    public final void onDrawScheme(Canvas canvas, CalendarDay calendar, int x, int y) {
        // The scheme color comes from the day. setAlpha then overrides its alpha, full for
        // current-month days and 0x33 for others.
        schemePaint.setColor(calendar.schemeColor);
        schemePaint.setAlpha(calendar.isCurrentMonth ? 255 : 0x33);
    }

    /**
     * 选定状态绘制
     */
    @Override
    public final void onDrawSelected(Canvas canvas, CalendarDay calendar, int x, int y) {
        // 三伏
        if (SolarTermCache.sanFuYear != calendar.year) {
            // The San Fu days are cached per Gregorian year and rebuilt only when the drawn year
            // changes. Keys are "y-m-d" without zero padding, so they must match the
            // currentDateKey built in onDrawText.
            SolarTermCache.sanFuYear = calendar.year;
            // Cleared before refilling so entries for the previous year drop out.
            SolarTermCache.sanFuMap.clear();
            HashMap<String, String> solarTerms = SolarTermCache.getSolarTerms(calendar.year);
            // The solstice date is stored as "y-m-d" and split into numeric parts. The code needs
            // the 夏至 key to be present.
            String[] xiaZhi = solarTerms.get("夏至").split("-");
            int year = Integer.valueOf(xiaZhi[0]);
            int month = Integer.valueOf(xiaZhi[1]);
            int day = Integer.valueOf(xiaZhi[2]);

            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, hence month - 1. The time of day stays at the
            // current time.
            startDate.set(year, month - 1, day);

            int startYear = startDate.get(Calendar.YEAR);
            int startMonth = startDate.get(Calendar.MONTH);
            int startDay = startDate.get(Calendar.DATE);

            Calendar endDate = Calendar.getInstance();
            endDate.set(startYear, startMonth + 2, startDay);

            // The search window is two months from the summer solstice. The lenient Calendar rolls
            // startMonth + 2 past December into the next year.
            ArrayList<Date> dates = CommonUtils.getDatesBetween(startDate, endDate);
            //循环中经历了几个庚天 初伏中伏末伏
            int count = 0;
            // Counts Geng (庚) days after the solstice. The first two (count 0 and 1) are skipped,
            // the third is marked 初伏 and the fourth 中伏, and the loop then stops. Day stems repeat
            // every 10 days, so 中伏 lands 10 days after 初伏.
            for (Date date : dates
            ) {
                Calendar current = Calendar.getInstance();
                current.setTime(date);

                int currentYear = current.get(Calendar.YEAR);

                int currentMonth = current.get(Calendar.MONTH) + 1;
                int currentDay = current.get(Calendar.DATE);
                // The day's stem-branch text is checked for the 庚 character.
                if (HolidayManager.getDayGanZhi(currentYear, currentMonth, currentDay).contains("庚")) {
                    if (count == 2) {
                        SolarTermCache.sanFuMap.put(currentYear + "-" + currentMonth + "-" + currentDay, "初伏");
                        CommonUtils.logDebugTag("SolarTermUtil", "getSanFu 初伏=" + currentYear + "-" + currentMonth + "-" + currentDay);
                    }
                    if (count == 3) {
                        SolarTermCache.sanFuMap.put(currentYear + "-" + currentMonth + "-" + currentDay, "中伏");
                        CommonUtils.logDebugTag("SolarTermUtil", "getSanFu 中伏=" + currentYear + "-" + currentMonth + "-" + currentDay);
                        break;
                    }
                    count++;
                }
            }

            //末伏从立秋起算
            String liqiuStr = solarTerms.get("立秋");
            // A missing 立秋 entry becomes an empty string so split still works.
            if (liqiuStr == null)
                liqiuStr = "";
            String[] liqiuInfo = liqiuStr.split("-");
            // When isEmptyObject reports the parts as empty, dates keeps the solstice window and
            // the 末伏 loop below searches that window instead.
            if (!CommonUtils.isEmptyObject(liqiuInfo)) {
                year = Integer.valueOf(liqiuInfo[0]);
                month = Integer.valueOf(liqiuInfo[1]);
                day = Integer.valueOf(liqiuInfo[2]);

                startDate = Calendar.getInstance();
                startDate.set(year, month - 1, day);

                startYear = startDate.get(Calendar.YEAR);
                startMonth = startDate.get(Calendar.MONTH);
                startDay = startDate.get(Calendar.DATE);

                // endDate is reused and moved to two months after 立秋.
                endDate.set(startYear, startMonth + 2, startDay);

                dates = CommonUtils.getDatesBetween(startDate, endDate);
            }
            // The first Geng day in the window is 末伏, and the loop stops there.
            for (Date date : dates
            ) {
                Calendar current = Calendar.getInstance();
                current.setTime(date);
                int currentYear = current.get(Calendar.YEAR);

                int currentMonth = current.get(Calendar.MONTH) + 1;
                int currentDay = current.get(Calendar.DATE);
                if (HolidayManager.getDayGanZhi(currentYear, currentMonth, currentDay).contains("庚")) {
                    SolarTermCache.sanFuMap.put(currentYear + "-" + currentMonth + "-" + currentDay, "末伏");
                    CommonUtils.logDebugTag("SolarTermUtil", "getSanFu 末伏=" + currentYear + "-" + currentMonth + "-" + currentDay);
                    break;
                }
            }

        }
        // 数九 runs from 冬至 (in December) into March, so a cell before December belongs to the
        // previous year's 冬至.
        String[] dongZhi = SolarTermCache.getSolarTerms(calendar.month < 12 ? calendar.year - 1 : calendar.year).get("冬至").split("-");
        // The solstice date is parsed from "y-m-d" as with 夏至 above.
        int dongZhiYear = Integer.valueOf(dongZhi[0]);
        int dongZhiMonth = Integer.valueOf(dongZhi[1]);
        int dongZhiDay = Integer.valueOf(dongZhi[2]);

        // 数九 is rebuilt once per 冬至 year, while a cell of a month holding its days (the 冬至
        // month to March) is drawn. Cells drawn in other months leave the old map in place.
        if (SolarTermCache.shuJiuYear != dongZhiYear) {
            // Only cells in December (the solstice month) or in January to March trigger a
            // rebuild.
            if (calendar.month == dongZhiMonth || calendar.month <= 3) {
                //getshujiu
                SolarTermCache.shuJiuYear = dongZhiYear;
                SolarTermCache.shuJiuMap.clear();
                // Eight steps of 9 days from the solstice give the starts of 二九 through 九九. 一九
                // starts on the solstice itself and is not stored. For example, a solstice on Dec
                // 22 gives 二九 on Dec 31 and 三九 on Jan 9.
                int i = 0;
                Calendar neJiu = Calendar.getInstance();
                neJiu.set(dongZhiYear, dongZhiMonth - 1, dongZhiDay);
                while (i < 8) {

                    // The lenient Calendar rolls an overflowing DATE into the next month and year,
                    // so the keys can cross into the new year.
                    neJiu.set(Calendar.DATE, neJiu.get(Calendar.DATE) + 9);

                    switch (i) {
                        case 0:
                            SolarTermCache.shuJiuMap.put(neJiu.get(Calendar.YEAR) + "-" + (neJiu.get(Calendar.MONTH) + 1) + "-" + neJiu.get(Calendar.DATE), "二九");
                            break;
                        case 1:
                            SolarTermCache.shuJiuMap.put(neJiu.get(Calendar.YEAR) + "-" + (neJiu.get(Calendar.MONTH) + 1) + "-" + neJiu.get(Calendar.DATE), "三九");
                            break;
                        case 2:
                            SolarTermCache.shuJiuMap.put(neJiu.get(Calendar.YEAR) + "-" + (neJiu.get(Calendar.MONTH) + 1) + "-" + neJiu.get(Calendar.DATE), "四九");
                            break;
                        case 3:
                            SolarTermCache.shuJiuMap.put(neJiu.get(Calendar.YEAR) + "-" + (neJiu.get(Calendar.MONTH) + 1) + "-" + neJiu.get(Calendar.DATE), "五九");
                            break;
                        case 4:
                            SolarTermCache.shuJiuMap.put(neJiu.get(Calendar.YEAR) + "-" + (neJiu.get(Calendar.MONTH) + 1) + "-" + neJiu.get(Calendar.DATE), "六九");
                            break;
                        case 5:
                            SolarTermCache.shuJiuMap.put(neJiu.get(Calendar.YEAR) + "-" + (neJiu.get(Calendar.MONTH) + 1) + "-" + neJiu.get(Calendar.DATE), "七九");
                            break;
                        case 6:
                            SolarTermCache.shuJiuMap.put(neJiu.get(Calendar.YEAR) + "-" + (neJiu.get(Calendar.MONTH) + 1) + "-" + neJiu.get(Calendar.DATE), "八九");
                            break;
                        case 7:
                            SolarTermCache.shuJiuMap.put(neJiu.get(Calendar.YEAR) + "-" + (neJiu.get(Calendar.MONTH) + 1) + "-" + neJiu.get(Calendar.DATE), "九九");
                            break;
                    }

                    i++;
                }


                // Debug output listing each stored nine-period start.
                for (String key : SolarTermCache.shuJiuMap.keySet()) {
                    CommonUtils.logDebugTag("SolarTermUtil", "getShuJiu===" + key + "====" + SolarTermCache.shuJiuMap.get(key));
                }
            }
        }

        // 假期
        if (HolidayManager.holidayYear != calendar.year) {
            // Rebuilt whenever the drawn year changes. Every day of that year gets an entry, even
            // when getHolidayKey yields nothing for it.
            HolidayManager.holidayYear = calendar.year;
            FestivalData.calendarData.dateHolidayKeys.clear();
            long firstDay = calendar.getTimeInMillis();
            Calendar firstDate = Calendar.getInstance();
            firstDate.setTimeInMillis(firstDay);
            // The range runs from the year's first day to its actual last day, 365 or 366. Both
            // ends keep the time of day of calendar.getTimeInMillis().
            firstDate.set(Calendar.DAY_OF_YEAR, firstDate.getActualMinimum(Calendar.DAY_OF_YEAR));

            long lastDay = calendar.getTimeInMillis();
            Calendar lastdate = Calendar.getInstance();
            lastdate.setTimeInMillis(lastDay);
            lastdate.set(Calendar.DAY_OF_YEAR, lastdate.getActualMaximum(Calendar.DAY_OF_YEAR));

            ArrayList<Date> dates = CommonUtils.getDatesBetween(firstDate, lastdate);
            for (Date date : dates
            ) {
                Calendar current = Calendar.getInstance();
                current.setTime(date);
                int currentYear = current.get(Calendar.YEAR);

                int currentMonth = current.get(Calendar.MONTH) + 1;
                int currentDay = current.get(Calendar.DATE);
                // Each date maps to a holiday key. onDrawText turns that key into a display name
                // through holidayNames.
                FestivalData.calendarData.dateHolidayKeys.put(currentYear + "-" + currentMonth + "-" + currentDay, FestivalData.calendarData.getHolidayKey(currentYear, currentMonth, currentDay));
            }
        }


        // The inherited selection paint is reconfigured on every call as a 2 dp red stroke.
        mSelectedPaint.setColor(0xFFF55254);
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setStrokeWidth(CommonUtils.dpToPx(2));

        // 应用内间距
        RectF rect = new RectF(
                x + innerPadding,
                y + innerPadding,
                x + mItemWidth - innerPadding,
                y + mItemHeight - innerPadding
        );

        // The corner radius of 20 px matches the today background drawn in onDrawText. The rect is
        // inset by innerPadding on every side.
        canvas.drawRoundRect(rect, 20, 20, mSelectedPaint);
        // Logs the right and bottom edges of the outline rectangle.
        CommonUtils.logDebugTag("MeiZuMonthView", "onDrawSelected width=" + (x + mItemWidth - innerPadding) + ",height=" + (y + mItemHeight - innerPadding));

    }

    /**
     * 主绘制逻辑
     */
    @Override
    public final void onDrawText(Canvas canvas, CalendarDay calendar, int x, int y,
                     boolean hasScheme, boolean isSelected) {
        // 基础尺寸计算
        final int vPadding = 0;
        // Uses the same inset rectangle as the outline in onDrawSelected, so the fill and the
        // stroke line up.
        final int left = x + innerPadding;
        final int top = y + innerPadding;
        final int right = x + mItemWidth - innerPadding;
        final int bottom = y + mItemHeight - innerPadding;
        //  选中状态（橙色底）
        if (calendar.isToday && isSelected
        ) {
            // Today while selected gets a red fill under the outline. Other selected days get only
            // the outline.
            bgPaint.setColor(0xFFF55254); // 橙色
            //应用内内边距
            canvas.drawRoundRect(new RectF(left, top, right, bottom),
                    20, 20,
                    bgPaint);
        }

        // 未选中（浅灰底）
        if (calendar.isToday && !isSelected) {
            // Today while not selected gets a light gray fill.
            bgPaint.setColor(0xFFC7C7C7); // 浅灰

            //应用内内边距
            canvas.drawRoundRect(new RectF(left, top, right, bottom),
                    20, 20,
                    bgPaint);
        }

        // 2. 标签优先级
        if (CommonUtils.isNotEmpty(calendar.gregorianFestival)) {
            // 1. 公历节日
            dayLabel = calendar.gregorianFestival;
            // A Gregorian festival has the highest label priority.
            setHolidayColor(calendar);

        } else   //农历逻辑
        if (CommonUtils.isNotEmpty(calendar.traditionFestival)) {
            dayLabel = calendar.traditionFestival;
            // These four names get 节 appended, for example 中秋 becomes 中秋节.
            if ("端午".equals(dayLabel) || "重阳".equals(dayLabel) || "中秋".equals(dayLabel) || "元宵".equals(dayLabel)) {
                dayLabel += "节";
            }
            String nextDayName = CommonUtils.getFestivalName(calendar.year, calendar.month, calendar.day + 1);
            // 次日为三十时，当天显示廿九
            if (dayLabel.equals("除夕") && calendar.lunarCalendar.day == 29 && nextDayName.contains("十")) {
                dayLabel = "廿九";
            } else {
                setHolidayColor(calendar);
            }
        } else if (CommonUtils.isNotEmpty(calendar.solarTerm)) {
            // A solar term comes third, after both kinds of festival.
            dayLabel = calendar.solarTerm;
            setSolarTermColor(calendar);
        } else {
            // The lunar day is the fallback. The checks below can replace it in order (San Fu, Shu
            // Jiu, holiday, solar festival), so a later match wins over an earlier one.
            dayLabel = calendar.lunar;
            int lunarTextColor = calendar.isCurrentMonth ? 0xFF767676 : 0x33000000;
            mCurMonthLunarTextPaint.setColor(lunarTextColor);
            mOtherMonthLunarTextPaint.setColor(lunarTextColor);

            // Built without zero padding so it matches the keys written in onDrawSelected, for
            // example "2024-7-5".
            String currentDateKey = calendar.year + "-" + calendar.month + "-" + calendar.day;
            // 三伏
            String sanFuName = SolarTermCache.sanFuMap.containsKey(currentDateKey) ? SolarTermCache.sanFuMap.get(currentDateKey) : null;
            if (CommonUtils.isNotEmpty(sanFuName)) {
                dayLabel = sanFuName;
                setSolarTermColor(calendar);
            }

            // 数九
            String shuJiuName = SolarTermCache.shuJiuMap.containsKey(currentDateKey) ? SolarTermCache.shuJiuMap.get(currentDateKey) : null;
            if (CommonUtils.isNotEmpty(shuJiuName)) {
                dayLabel = shuJiuName;
                setSolarTermColor(calendar);
            }
            // 假期
            HolidayManager holidayManager = FestivalData.calendarData;
            // Two lookups: date to holiday key, then key to display name. A missing entry at
            // either step yields an empty string and leaves the label unchanged.
            String holidayName = holidayManager.dateHolidayKeys.containsKey(currentDateKey) ? holidayManager.dateHolidayKeys.get(currentDateKey) : "";

            if (CommonUtils.isNotEmpty(holidayName)) {
                String holiday = holidayManager.holidayNames.containsKey(holidayName) ? holidayManager.holidayNames.get(holidayName) : "";
                if (CommonUtils.isNotEmpty(holiday)) {
                    dayLabel = holiday;
                    setHolidayColor(calendar);
                }
            }

            // The solar-festival key has the form "M月D日" without padding, for example "10月1日".
            String monthDay = calendar.month + "月" + calendar.day + "日";
            String holiday = festivalManager.solarFestivals.containsKey(monthDay) ? festivalManager.solarFestivals.get(monthDay) : "";
            if (CommonUtils.isNotEmpty(holiday)) {
                // Three long names are replaced with fixed short forms. Any other name longer than
                // 4 characters is cut to its first 4, so a 6-character name keeps 4.
                if (holiday.contains("抗日战争")) {
                    holiday = "抗战胜利";
                } else if (holiday.contains("中国烈士")) {
                    holiday = "烈士纪念";
                } else if (holiday.contains("南京大屠杀")) {
                    holiday = "公祭日";
                } else if (holiday.length() > 4) {
                    holiday = holiday.substring(0, 4);
                }
                dayLabel = holiday;
                setHolidayColor(calendar);
            }

        }
        // 3. 单独标记 除夕
        if (calendar.lunarCalendar.month == 12 && calendar.lunarCalendar.day == 30 && !dayLabel.equals("除夕")
        ) {
            // Lunar month 12, day 30 is always labeled 除夕 and colored as a holiday, whatever label
            // was picked above.
            dayLabel = "除夕";
            setHolidayColor(calendar);
        } else if (calendar.lunarCalendar.month == 12 && calendar.lunarCalendar.day == 29) {
            String nextDayName = CommonUtils.getFestivalName(calendar.year, calendar.month, calendar.day + 1);
            if (nextDayName.contains("一")) {
                dayLabel = "除夕";
                setHolidayColor(calendar);
            }
        }

        // 4. 颜色控制（明暗对比）
        int textColor;
        // Special days get red digits, and all other days get dark gray. Both colors drop to 0x33
        // alpha outside the current month.
        if (calendar.isSpecialDay) { // 特殊日期（橙色）
            textColor = calendar.isCurrentMonth ? 0xFFF55254 : 0x33F55254;
        } else {
            textColor = calendar.isCurrentMonth ? 0xFF3D3D3D : 0x333D3D3D; // 普通日期
        }
        mCurMonthTextPaint.setColor(textColor);
        mOtherMonthTextPaint.setColor(textColor);
        // All three day-number paints share the color, so whichever paint is picked below draws
        // the same color.
        mSchemeTextPaint.setColor(textColor);
        int dayTextOffset = CommonUtils.dpToPx(5);
        // Horizontal center of the cell. The day number and the label are drawn centered at this
        // x.
        int cx = x + mItemWidth / 2;
        // cy sits a quarter cell above y. The day number baseline is then pushed down by
        // mTextBaseLine plus dayTextOffset.
        int cy = y - mItemHeight / 4;
        // A current-month day outside the range is drawn with the other-month paint.
        boolean isInRange = isInRange(calendar);
        // 5. 绘制文字
        if (hasScheme) {
            //绘制公历数字
            canvas.drawText(String.valueOf(calendar.day), cx, cy + mTextBaseLine + dayTextOffset,
                    calendar.isToday ? mCurDayTextPaint : (calendar.isCurrentMonth && isInRange ? mSchemeTextPaint : mOtherMonthTextPaint));
            //绘制节气或节日
            canvas.drawText(dayLabel, cx, y + mTextBaseLine + mItemHeight / 10.0F + vPadding,
                    calendar.isToday && isInRange ? mCurDayLunarTextPaint :
                            (calendar.isCurrentMonth ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));

            // 绘制标签圆点
            canvas.drawCircle(x + mItemWidth - innerPadding - dotRadius / 2 + CommonUtils.dpToPx(-5), top + dotRadius - CommonUtils.dpToPx(-3),
                    dotRadius, schemePaint);

            // lunarTextPaint is not center-aligned, so the text's width is measured and half of it
            // is subtracted from x to center the text over the dot.
            float schemeWidth = lunarTextPaint.measureText(calendar.scheme);

            // Uses the same x and y offsets as the dot (5 dp left, 3 dp down), so the text sits
            // over the dot.
            canvas.drawText(calendar.scheme, x + mItemWidth - innerPadding - dotRadius / 2 - schemeWidth / 2 + CommonUtils.dpToPx(-5), top + textOffset - CommonUtils.dpToPx(-3), lunarTextPaint);

        } else {
            //绘制公历数字
            canvas.drawText(String.valueOf(calendar.day), cx, cy + mTextBaseLine + dayTextOffset,
                    calendar.isToday ? mCurDayTextPaint : (calendar.isCurrentMonth && isInRange ? mCurMonthTextPaint : mOtherMonthTextPaint));
            //绘制节气或节日
            canvas.drawText(dayLabel, cx, y + mTextBaseLine + mItemHeight / 10.0F + vPadding,
                    calendar.isToday && isInRange ? mCurDayLunarTextPaint :
                            (calendar.isCurrentMonth ? mCurMonthLunarTextPaint : mOtherMonthLunarTextPaint));
        }

    }
}
