package com.veldevia.sustream.view;

import android.content.Context;
import android.view.View;

/**
 * The masked popup of CalendarSelector and HomeCalendarSelector: BasePopupWindowWithMask with one
 * size hook, getPopupSize, used for both width and height, and no content view of its own.
 */
public abstract class PopupWindowWithMask extends BasePopupWindowWithMask {

    public PopupWindowWithMask(Context context) {
        super(context);
    }

    public abstract int getPopupSize();

    @Override
    public View createContentView() {
        return null;
    }

    @Override
    public int getContentHeight() {
        return getPopupSize();
    }

    @Override
    public int getContentWidth() {
        return getPopupSize();
    }
}
