package app.permission;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

/**
 * Festival and holiday tables of the calendar views. Date keys are "y-m-d" without zero padding.
 */
public final class HolidayManager {
    private static final String STEMS = "甲乙丙丁戊己庚辛壬癸";
    private static final String BRANCHES = "子丑寅卯辰巳午未申酉戌亥";

    /**
     * The year whose holiday keys dateHolidayKeys holds.
     */
    public static int holidayYear;

    public int type;
    public Map<String, String> lunarFestivals = new HashMap<>();
    public Map<String, String> solarFestivals = new HashMap<>();
    public Map<String, String> otherFestivals = new HashMap<>();
    public Map<String, String> festivalNames = new HashMap<>();
    /** Holiday key of each date of holidayYear. */
    public final Map<String, String> dateHolidayKeys = new HashMap<>();
    /** Display name of each holiday key. */
    public final Map<String, String> holidayNames = new HashMap<>();
    /** Holiday of a date, by date key. */
    public final Map<String, String> dateHolidays = new HashMap<>();
    /** Holiday of a month and day, by "M月日d" key. */
    public final Map<String, String> monthDayHolidays = new HashMap<>();

    public String dateKey(int year, int month, int day) {
        return year + "-" + month + "-" + day;
    }

    /**
     * The holiday key of a date, or "" when it has none.
     */
    public String getHolidayKey(int year, int month, int day) {
        String key = dateHolidays.get(dateKey(year, month, day));
        return key != null ? key : "";
    }

    /**
     * The stem and branch of a Gregorian day, such as "戊午" for 2000-1-1.
     */
    public static String getDayGanZhi(int year, int month, int day) {
        Calendar date = Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day, 12, 0);
        Calendar base = Calendar.getInstance();
        base.clear();
        base.set(2000, 0, 1, 12, 0);
        long days = Math.round((date.getTimeInMillis() - base.getTimeInMillis()) / 86400000.0);
        // 2000-1-1 is day 54 of the sixty-day cycle
        int index = (int) (((54 + days) % 60 + 60) % 60);
        return "" + STEMS.charAt(index % 10) + BRANCHES.charAt(index % 12);
    }
}
