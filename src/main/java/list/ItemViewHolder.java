/*
 * Looks up the title and subtitle TextViews once, in the constructor, and keeps them as final
 * fields. The icon ImageView is also looked up but kept only in a local.
 */
package list;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevia.sustream.R;

/**
 * 列表项的 ViewHolder，缓存列表项视图中子控件的引用
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final TextView titleView;
    public final TextView subtitleView;

    // 传入 itemView（即 item 的根视图），初始化子控件
    public ItemViewHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_supplier_title);
        subtitleView = itemView.findViewById(R.id.tv_supplier_subtitle);
        // The icon is found by a raw resource id and dropped when the constructor ends;
        // findViewById returns null if the layout lacks that id.
        ImageView iconView = itemView.findViewById(2131362099);
    }
}
