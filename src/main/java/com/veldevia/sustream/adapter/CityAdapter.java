/*
 * RecyclerView adapter that creates SimpleViewHolder rows from item_new_progress. It reports no
 * items, so RecyclerView never creates or binds a row through it.
 */
package com.veldevia.sustream.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.sustream.R;

import holder.CityViewHolder;
import app.ui.holder.SimpleViewHolder;

public class CityAdapter extends RecyclerView.Adapter {

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(null);
        View itemView = inflater.inflate(R.layout.item_new_progress, parent, false);

        // The returned holder is a SimpleViewHolder, while onBindViewHolder casts the holder to
        // CityViewHolder.
        SimpleViewHolder viewHolder = new SimpleViewHolder(itemView);

        TextView textView = itemView.findViewById(R.id.addr);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CityViewHolder cityHolder = (CityViewHolder) holder;
        throw null;
    }

    @Override
    public final int getItemCount() {
        // With a count of zero, RecyclerView asks this adapter for no holders and no bindings.
        return 0;
    }
}
