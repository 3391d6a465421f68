/*
 * Multi-item adapter over plain objects that declares empty item and header view holder classes
 * and registers no item types.
 */
package com.veldevia.sustream.adapter;


import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter4.BaseMultiItemAdapter;

public final class TestMultiAdapter extends BaseMultiItemAdapter<Object> {

    public static final class ItemVH extends RecyclerView.ViewHolder {
        protected ItemVH() {
            super(null);
        }
    }

    public static final class HeaderVH extends RecyclerView.ViewHolder {
        protected HeaderVH() {
            super(null);
        }
    }
}
