/*
 * DebounceClickListener subclass that handles clicks through its onDebouncedClick override.
 */
package com.veldevia.sustream.view;

import android.view.View;

import java.util.HashMap;

import app.listener.DebounceClickListener;

class HomeCalendarSelector$2 extends DebounceClickListener {

    @Override
    public final void onDebouncedClick(View view) {
        new HashMap<>();
        throw null;
    }

}
