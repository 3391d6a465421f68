/*
 * Applies a fixed threading setup to any Observable. Source work runs on the io scheduler and
 * results arrive on the Android main thread, with SubscribeStartConsumer run at subscription and
 * HideLoadingAction run at termination.
 */
package app.permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public final class ObservableLoadingTransformer implements ObservableTransformer {
    @Override
    public final ObservableSource apply(Observable observable) {

        // The inner subscribeOn(io) governs the source, so the outer subscribeOn(mainThread) only
        // moves the doOnSubscribe callback onto the main thread.
        return observable.subscribeOn(Schedulers.io())
                .doOnSubscribe(new SubscribeStartConsumer())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new HideLoadingAction());
    }
}
