/*
 * Concrete holder that only wraps an item view and keeps no bound state.
 */
package app.ui.holder;

import android.view.View;

public final class SimpleViewHolder extends BaseViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }
}
