package contract;

import android.content.Intent;

import androidx.viewbinding.ViewBinding;

/**
 * The steps BaseActivity runs in onCreate. Screens written in Java hook in through initTitle and
 * setupListeners, the Kotlin ones through initViews and initListeners; each keeps the others empty.
 */
public interface ActivityContract {
    ViewBinding createBinding();

    void handleIntent(Intent intent);

    void initData();

    default void initTitle() {
    }

    default void initViews() {
    }

    default void initListeners() {
    }

    default void setupListeners() {
    }
}
