/*
 * Handles clicks on views tagged with a RecyclerView.ViewHolder by reading the holder's adapter
 * position and item id and the subclass's adapter, without using any of them.
 */
package list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // A view whose tag is not a ViewHolder throws ClassCastException, and a null tag throws
        // NullPointerException on the next line.
        RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) view.getTag();
        holder.getAdapterPosition();
        holder.getItemId();
        ((AdapterClickListener) this).adapter.getClass();
    }
}
