/*
 * Class whose only member is the empty nested ICalendarSelectorCallBack interface.
 */
package com.veldevia.sustream.view;

public class HomeCalendarSelector {

    public interface ICalendarSelectorCallBack{

    }

}
