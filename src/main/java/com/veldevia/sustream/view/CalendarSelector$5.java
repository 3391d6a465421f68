/*
 * Package-private class implementing View.OnClickListener; clicks arrive through its onClick
 * override.
 */
package com.veldevia.sustream.view;

import android.view.View;

class CalendarSelector$5 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
