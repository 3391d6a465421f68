package com.veldevia.sustream.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;
import com.veldevia.sustream.databinding.ItemBaihuaDetailBinding;
import com.veldevia.sustream.databinding.ItemBaihuaYjDetailBinding;

import java.util.List;

import app.model.VernacularDetailEntity;

/**
 * The given list is passed to the base adapter as its data.
 */
public final class VernacularMultiAdapter extends BaseMultiItemAdapter<VernacularDetailEntity> {

    public VernacularMultiAdapter(List<VernacularDetailEntity> data) {
        super(data);
    }


    /**
     * Keeps the row binding so bind code can reach its views without lookups.
     */
    public static final class ItemVH extends RecyclerView.ViewHolder {
        public final ItemBaihuaDetailBinding binding;

        public ItemVH(ItemBaihuaDetailBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }

    /**
     * Same pattern for the header row, using the Yj detail layout binding.
     */
    public static final class HeaderVH extends RecyclerView.ViewHolder {
        public final ItemBaihuaYjDetailBinding binding;

        public HeaderVH(ItemBaihuaYjDetailBinding binding) {
            super(binding.rootView);
            this.binding = binding;
        }
    }
}
