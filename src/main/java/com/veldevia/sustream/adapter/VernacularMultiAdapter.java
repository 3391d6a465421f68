/*
 * Shows VernacularDetailEntity rows as two view types, using the entity's isYiji flag to choose
 * between them. Each type is backed by a MultiItemProvider, and register wraps that provider in
 * the library's listener for creating, binding and span lookup. ItemVH and HeaderVH hold the
 * generated bindings for the two row layouts.
 */
package com.veldevia.sustream.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.veldevia.sustream.databinding.ItemBaihuaDetailBinding;
import com.veldevia.sustream.databinding.ItemBaihuaYjDetailBinding;

import java.util.List;

import app.model.VernacularDetailEntity;
import provider.MultiItemProvider;

public final class VernacularMultiAdapter extends BaseMultiItemAdapter<VernacularDetailEntity> {

    public VernacularMultiAdapter(List<VernacularDetailEntity> data) {
        super(data);
        // Yi/ji entries are the header rows, the others term rows.
        register(0, new VernacularItemProvider(this));
        register(1, new VernacularHeaderProvider(this));
        // The 1 and 0 returned here are the keys registered just above; for example, an entity
        // with isYiji true is routed to VernacularHeaderProvider.
        onItemViewType((position, list) -> list.get(position).isYiji ? 1 : 0);
    }

    /**
     * Adapts one provider to the library callbacks; the viewType argument goes unused because each
     * listener is bound to a single type.
     */
    private void register(int type, MultiItemProvider provider) {
        addItemType(type, new OnMultiItemAdapterListener<VernacularDetailEntity, RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreate(Context context, ViewGroup parent, int viewType) {
                return provider.onCreateViewHolder(parent, context);
            }

            @Override
            public void onBind(RecyclerView.ViewHolder holder, int position, VernacularDetailEntity item) {
                provider.onBindViewHolder(holder, item);
            }

            @Override
            public boolean isFullSpanItem(int itemType) {
                // Span comes from the provider alone, whatever itemType is passed in.
                return provider.isFullSpan();
            }
        });
    }


    public static final class ItemVH extends RecyclerView.ViewHolder {
        /**
         * Kept on the holder so that providers can reach the row's views without looking them up
         * again.
         */
        public final ItemBaihuaDetailBinding binding;

        public ItemVH(ItemBaihuaDetailBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    public static final class HeaderVH extends RecyclerView.ViewHolder {
        public final ItemBaihuaYjDetailBinding binding;

        public HeaderVH(ItemBaihuaYjDetailBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
