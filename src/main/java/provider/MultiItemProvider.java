package provider;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One row type of a multi-type list: it makes its holder and binds an item into it.
 */
public interface MultiItemProvider {
    RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, Context context);

    void onBindViewHolder(RecyclerView.ViewHolder holder, Object item);

    default boolean isFullSpan() {
        return false;
    }
}
