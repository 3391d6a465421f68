/*
 * Binds item_life in two steps: inflate inflates the layout and attaches it only on request, then
 * bind finds the icon and the two TextViews by id one at a time. bind either returns a binding or
 * throws, naming the first id it could not find.
 */
package com.veldevia.sustream.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevia.sustream.R;

/**
 * Binding of item_life, one life index of the weather page.
 */
public final class ItemLifeBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final ImageView ivIcon;
    public final TextView tvCategory;
    public final TextView tvName;

    private ItemLifeBinding(LinearLayout rootView, ImageView ivIcon, TextView tvCategory, TextView tvName) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvCategory = tvCategory;
        this.tvName = tvName;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ItemLifeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so that inflate returns the item's own root rather
        // than the parent. When attachToParent is true the root is added by hand, which requires a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_life, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemLifeBinding bind(View root) {
        // id is overwritten before each lookup, so when one fails it still holds the missing id
        // and the exception can name it. For example, if tv_life_category is absent, id holds that
        // id at the throw.
        int id = R.id.iv_life_icon;
        ImageView ivIcon = ViewBindings.findChildViewById(root, id);
        if (ivIcon != null) {
            id = R.id.tv_life_category;
            TextView tvCategory = ViewBindings.findChildViewById(root, id);
            if (tvCategory != null) {
                id = R.id.tv_life_name;
                TextView tvName = ViewBindings.findChildViewById(root, id);
                if (tvName != null) {
                    return new ItemLifeBinding((LinearLayout) root, ivIcon, tvCategory, tvName);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
