/*
 * PopupWindowWithMask subclass that reports MATCH_PARENT as its popup size and passes null to its
 * superclass constructor.
 */
package com.veldevia.sustream.view;

import android.view.ViewGroup;

class CalendarSelector$4 extends PopupWindowWithMask {


    @Override
    public final int getPopupSize() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    protected CalendarSelector$4() {
        super(null);
    }
}
