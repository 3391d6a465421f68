package threading;

import java.util.concurrent.ThreadFactory;

/**
 * Makes the worker threads of a pool.
 */
public final class WorkerThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable);
    }
}
