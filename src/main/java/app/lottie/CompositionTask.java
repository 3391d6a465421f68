/*
 * Holds the single result of a composition load and hands it to listeners. The callable either
 * runs on the shared executor through ResultFutureTask, or runs inline in the constructor. Either
 * way, setResult stores the result once and posts a TaskDispatcher to the main thread. Listeners
 * added after the result exists are called at once with the value or exception.
 */
package app.lottie;

import app.task.TaskDispatcher;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.component.o.ox_2;

import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public final class CompositionTask {
    /**
     * One executor is shared by every CompositionTask and is created once, in the static block.
     */
    public static final ExecutorService executor;

    public final Handler mainHandler;

    public volatile CompositionResult result;
    public final LinkedHashSet successListeners;
    public final LinkedHashSet failureListeners;

    static {
        executor = ox_2.d(new com.bytedance.sdk.component.o.o_2("ie/LottieTask"));
    }

    public CompositionTask(Callable<CompositionResult> callable, boolean runImmediately) {
        this.successListeners = new LinkedHashSet(1);
        this.failureListeners = new LinkedHashSet(1);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.result = null;
        // When runImmediately is true, the callable runs now on the calling thread and any Throwable becomes a
        // failed result.
        if (!runImmediately) {
            executor.execute(new ResultFutureTask(this, callable));
            return;
        }
        try {
            setResult(callable.call());
        } catch (Throwable th) {
            setResult(new CompositionResult(th));
        }
    }

    public static void deliverResult(CompositionTask compositionTask, CompositionResult compositionResult) {
        compositionTask.setResult(compositionResult);
    }

    private void setResult(CompositionResult compositionResult) {
        // Each task takes exactly one result, and a second delivery throws.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = compositionResult;
        this.mainHandler.post(new TaskDispatcher(16, this));
    }

    public final synchronized void addFailureListener(ResultListener resultListener) {
        CompositionResult compositionResult = this.result;
        // A listener added after completion gets the stored exception right away, since the posted
        // dispatch may already have run.
        if (compositionResult != null) {
            Throwable th = compositionResult.exception;
            if (th != null) {
                resultListener.onResult(th);
            }
        }
        // The listener is still added after any immediate call, and the LinkedHashSet ignores
        // duplicates while keeping insertion order.
        this.failureListeners.add(resultListener);
    }

    public final synchronized void addSuccessListener(ResultListener resultListener) {
        CompositionResult compositionResult = this.result;
        if (compositionResult != null) {
            Object value = compositionResult.value;
            if (value != null) {
                resultListener.onResult(value);
            }
        }
        this.successListeners.add(resultListener);
    }
}
