/*
 * Click listener whose onClick does nothing, so clicks on its view are ignored.
 */
package app.ui;

import android.view.View;

public final class FontSizeClickListener implements View.OnClickListener {
    public final void onClick(View view) {
    }
}
