package com.veldevia.sustream.view;

/**
 * Scrolling picker of the calendar selector; reports the item it settles on.
 */
public class ScrollPickerView {

    public interface OnSelectedListener {
        void onSelected();
    }
}
