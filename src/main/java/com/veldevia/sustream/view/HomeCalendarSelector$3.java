/*
 * Package-private class implementing View.OnClickListener through its onClick override.
 */
package com.veldevia.sustream.view;

import android.view.View;

class HomeCalendarSelector$3 implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        throw null;
    }
}
