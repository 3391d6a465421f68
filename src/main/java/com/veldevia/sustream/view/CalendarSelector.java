/*
 * Holder class whose only member is the empty nested ICalendarSelectorCallBack interface.
 */
package com.veldevia.sustream.view;

public class CalendarSelector {

    public interface ICalendarSelectorCallBack{

    }

}
