package app.core;

/**
 * Told of an uncaught crash first; false keeps the crash from the listeners and the reporter.
 */
public interface CrashCallback {
    boolean onCrash(Throwable throwable, Thread thread);
}
