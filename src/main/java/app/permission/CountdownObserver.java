/*
 * Counts down once per emission of an RxJava stream and reports each new count to an
 * AdCallbackAdapter. When the count reaches 1, it calls the adapter's onSplashTimeout and then
 * CommonUtils.disposeLocation.
 */
package app.permission;

import app.lottie.cache.AdCallbackAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public final class CountdownObserver implements Observer {
    public final int initialCount;
    public int remaining;
    public final AdCallbackAdapter countdownCallback;

    public CountdownObserver(int initialCount, AdCallbackAdapter countdownCallback) {
        this.initialCount = initialCount;
        this.countdownCallback = countdownCallback;
        this.remaining = 0;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable e) {
        CommonUtils.logErrorTag("RxUtils", "onError=" + e);
    }

    @Override
    public final void onNext(Object next) {
        --this.remaining;
        countdownCallback.updateCountdown(this.remaining);
        // Example: with initialCount 3, the updates are 2 and then 1, and the timeout fires on the
        // second emission; later emissions go below 1 and never fire it again.
        if (this.remaining == 1) {
            countdownCallback.onSplashTimeout();
            CommonUtils.disposeLocation();
        }
    }

    @Override
    public final void onSubscribe(Disposable disposable) {
        // The count resets to initialCount on every subscription, and the Disposable goes into the
        // shared static CommonUtils.disposable.
        this.remaining = this.initialCount;
        CommonUtils.disposable = disposable;
    }
}
