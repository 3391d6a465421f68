package com.veldevia.sustream.view.group;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list adapters that list.AdapterClickListener reports clicks to.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
}
