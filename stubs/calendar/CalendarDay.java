// Stand-in for the haibin CalendarView library's day class (com.haibin.calendarview.Calendar, not
// served) under the name and fields MeizuWeekView uses.
package calendar;

public class CalendarDay {
    public int year;
    public int month;
    public int day;
    public boolean isCurrentMonth;
    public boolean isToday;
    public boolean hasScheme;
    /** Lunar day text, solar term, and Gregorian and lunar festivals. */
    public String lunarText;
    public String solarTerm;
    public String festival;
    public String lunarFestival;
    public String schemeText;
    public int schemeColor;
}
