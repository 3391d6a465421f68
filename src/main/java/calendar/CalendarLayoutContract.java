package calendar;

/**
 * Marks a layout that hosts the calendar's month and week views.
 */
public interface CalendarLayoutContract {
}
