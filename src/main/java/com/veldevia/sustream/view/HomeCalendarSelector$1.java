/*
 * PopupWindowWithMask subclass that reports 0 as its popup size and passes null to its superclass
 * constructor.
 */
package com.veldevia.sustream.view;

class HomeCalendarSelector$1 extends PopupWindowWithMask {

    @Override
    public final int getPopupSize() {
        return 0;
    }

    protected HomeCalendarSelector$1() {
        super(null);
    }
}
