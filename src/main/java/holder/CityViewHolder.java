package holder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of a CityAdapter row.
 */
public class CityViewHolder extends RecyclerView.ViewHolder {

    public CityViewHolder(View itemView) {
        super(itemView);
    }
}
