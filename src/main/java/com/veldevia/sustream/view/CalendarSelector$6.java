/*
 * Package-private View.OnClickListener implementation whose only member is the onClick override.
 */
package com.veldevia.sustream.view;

import android.view.View;

class CalendarSelector$6 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
