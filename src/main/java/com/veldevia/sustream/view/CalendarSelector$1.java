/*
 * Package-private class implementing ScrollPickerView.OnSelectedListener through its onSelected
 * method.
 */
package com.veldevia.sustream.view;

class CalendarSelector$1 implements ScrollPickerView.OnSelectedListener {
    @Override
    public final void onSelected() {
        throw null;
    }
}
