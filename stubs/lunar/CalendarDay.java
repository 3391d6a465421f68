// Stand-in for the haibin CalendarView library's day class (com.haibin.calendarview.Calendar, not
// served) under the name and fields MeiZuMonthView uses.
package lunar;

public class CalendarDay {
    public int year;
    public int month;
    public int day;
    public boolean isCurrentMonth;
    public boolean isToday;
    public boolean isSpecialDay;
    /** Lunar day text, solar term, and Gregorian and traditional festivals. */
    public String lunar;
    public String solarTerm;
    public String gregorianFestival;
    public String traditionFestival;
    /** The day in the lunar calendar. */
    public CalendarDay lunarCalendar;
    public String scheme;
    public int schemeColor;

    /** Start of the day in the default time zone. */
    public long getTimeInMillis() {
        java.util.Calendar date = java.util.Calendar.getInstance();
        date.clear();
        date.set(year, month - 1, day);
        return date.getTimeInMillis();
    }
}
