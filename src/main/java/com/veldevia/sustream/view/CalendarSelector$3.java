/*
 * Package-private ScrollPickerView.OnSelectedListener implementation whose only member is the
 * onSelected override.
 */
package com.veldevia.sustream.view;

class CalendarSelector$3 implements ScrollPickerView.OnSelectedListener {
    @Override
    public final void onSelected() {
        throw null;
    }
}
