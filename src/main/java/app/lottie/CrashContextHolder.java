package app.lottie;

import app.core.CrashType;
import app.payload.JsonParams;

/**
 * Holds the crash reporter's context assembly once it is set up.
 */
public final class CrashContextHolder {
    public static CrashContextAssembly crashContextAssembly;

    /**
     * Adds the app's context to a crash report of the given type.
     */
    public interface CrashContextAssembly {
        JsonParams assemble(CrashType type, JsonParams params);
    }
}
