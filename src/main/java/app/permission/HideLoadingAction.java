/*
 * An Action whose run does nothing; ObservableLoadingTransformer uses it as the doFinally hook.
 */
package app.permission;

import io.reactivex.functions.Action;

public final class HideLoadingAction implements Action {
    @Override
    public final void run() {
    }
}
