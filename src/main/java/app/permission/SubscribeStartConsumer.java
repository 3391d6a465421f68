/*
 * A Consumer used as a doOnSubscribe hook that only casts its value to Disposable; any other type
 * throws ClassCastException.
 */
package app.permission;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeStartConsumer implements Consumer {
    @Override
    public final void accept(Object value) {
        Disposable disposable = (Disposable) value;
    }
}
