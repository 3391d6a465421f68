package com.veldevia.sustream.view;

class CalendarSelector$4 extends PopupWindowWithMask {


    @Override
    public final int getPopupSize() {
        return -1;
    }

    protected CalendarSelector$4() {
        super(null);
    }
}
