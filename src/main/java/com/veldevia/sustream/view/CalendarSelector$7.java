/*
 * Package-private class implementing View.OnClickListener, receiving clicks through onClick.
 */
package com.veldevia.sustream.view;

import android.view.View;

class CalendarSelector$7 implements View.OnClickListener {
    @Override
    public final void onClick(final View view) {
        throw null;
    }
}
