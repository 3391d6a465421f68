package click;

import android.view.View;

import com.veldevia.sustream.base.BaseActivity;
import com.veldevia.sustream.ui.MainNoActivity;

/**
 * Index 1 is BaseActivity's toolbar back arrow; index 2 is MainNoActivity's tvHide, which shows or
 * hides the sticky title.
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object target;
    public final int index;

    public IndexedClickListener(Object target, int index) {
        this.target = target;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 2:
                View title = ((MainNoActivity) target).binding.llTitle;
                title.setVisibility(title.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                return;
            default:
                ((BaseActivity) target).finish();
        }
    }
}
