package calendar;

/**
 * A day of the calendar view; two dates are equal when their year, month and day are.
 */
public final class CalendarDate {
    public int year;
    public int month;
    public int day;

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof CalendarDate)) {
            return false;
        }
        CalendarDate other = (CalendarDate) o;
        return year == other.year && month == other.month && day == other.day;
    }

    @Override
    public int hashCode() {
        return (year * 12 + month) * 31 + day;
    }
}
