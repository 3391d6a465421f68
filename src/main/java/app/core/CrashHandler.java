/*
 * Contract for a crash handler that can be switched off and is given the throwable with its
 * thread.
 */
package app.core;

public interface CrashHandler {
    boolean isEnabled();

    boolean handleCrash(Throwable throwable, Thread thread);
}
