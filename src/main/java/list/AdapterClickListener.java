/*
 * A click listener holding a BaseRecyclerAdapter, which BaseClickListener.onClick reads by casting
 * itself to this class.
 */
package list;

import com.veldevia.sustream.view.group.BaseRecyclerAdapter;

// 点击
public final class AdapterClickListener extends BaseClickListener {
    public final BaseRecyclerAdapter adapter;

    public AdapterClickListener(BaseRecyclerAdapter adapter) {
        super();

        this.adapter = adapter;
    }

}
