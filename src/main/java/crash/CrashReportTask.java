/*
 * Sends one custom Java crash report. run wraps the content in JsonParams with data and userdefine
 * fields and has the shared CrashContextAssembly add to it. A non-empty result is handed to a
 * TaskDispatcher started on a new ox thread. Every failure inside run is swallowed, including an
 * uninitialised assembly.
 */
package crash;

import app.collect.CoreServices;
import app.core.CrashType;
import app.lottie.CrashContextHolder;
import app.payload.JsonParams;
import app.task.TaskDispatcher;

import com.bytedance.msdk.core.mn.dq.a_2;
import com.bytedance.sdk.component.o.p.ox;

import java.util.UUID;

import org.json.JSONObject;

public final class CrashReportTask implements Comparable, Runnable {
    public final String content;

    public CrashReportTask(String content) {
        this.content = content;
        UUID.randomUUID().toString();
        String.valueOf(System.nanoTime());
    }

    @Override
    public final int compareTo(Object o) {
        // Both values come from the same call with the same argument and do not depend on either
        // task. The method returns -1 when the first value is larger, 1 when it is smaller and 0
        // when they are equal.
        CrashReportTask other = (CrashReportTask) o;
        int priority = a_2.a(2);
        other.getClass();
        int otherPriority = a_2.a(2);
        return priority < otherPriority ? 1 :
                priority > otherPriority ? -1 : 0;
    }

    @Override
    public final void run() {
        try {
            JsonParams params = new JsonParams();
            params.put("data", this.content);
            params.put("userdefine", 1);
            // This exception is caught at the end of run, so the report is silently dropped when
            // the holder is not initialised.
            if (CrashContextHolder.crashContextAssembly == null) {
                throw new IllegalArgumentException("CrashContextAssembly not init");
            }

            params = CrashContextHolder.crashContextAssembly.assemble(CrashType.CUSTOM_JAVA, params);
            CoreServices coreServices = CoreServices.getInstance();
            JSONObject json = params.params;
            coreServices.getClass();
            // Null or empty JSON is never dispatched.
            if (json != null && json.length() != 0) {
                TaskDispatcher task = new TaskDispatcher(10, json);
                (new ox(task, "hreadExecutor")).start();
            }
        } catch (Throwable ignored) {
        }
    }
}
