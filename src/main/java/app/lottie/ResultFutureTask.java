/*
 * Runs a composition callable on CompositionTask's executor and passes its outcome back to the
 * task.
 */
package app.lottie;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

public final class ResultFutureTask extends FutureTask<CompositionResult> {
    public final CompositionTask task;

    public ResultFutureTask(CompositionTask compositionTask, Callable callable) {
        super(callable);
        this.task = compositionTask;
    }

    @Override // java.util.concurrent.FutureTask
    public final void done() {
        CompositionTask compositionTask = this.task;
        // A cancelled future delivers nothing, so the task's result stays null.
        if (isCancelled()) {
            return;
        }
        try {
            // get() does not block here, because done() runs only after completion.
            CompositionTask.deliverResult(compositionTask, get());
        } catch (InterruptedException e) {
            CompositionTask.deliverResult(compositionTask, new CompositionResult(e));
        } catch (ExecutionException e) {
            // The stored exception is the ExecutionException wrapper, not the callable's original
            // Throwable.
            CompositionTask.deliverResult(compositionTask, new CompositionResult(e));
        }
    }
}
