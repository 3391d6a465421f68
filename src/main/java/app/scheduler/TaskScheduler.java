package app.scheduler;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.logging.Logger;

/**
 * Runs scheduled tasks on its backend's executor, one after another.
 */
public final class TaskScheduler {
    public static final Logger logger = Logger.getLogger(TaskScheduler.class.getName());

    public final Backend backend;
    private final ArrayDeque<ScheduledTask> readyTasks = new ArrayDeque<>();

    public TaskScheduler(Backend backend) {
        this.backend = backend;
    }

    /**
     * The next task to run, or null when none is left. Called holding this scheduler's monitor.
     */
    public ScheduledTask awaitNextTask() {
        return readyTasks.poll();
    }

    public static void runTask(TaskScheduler scheduler, ScheduledTask task) {
        task.runOnce();
    }

    /**
     * Where the tasks run.
     */
    public static final class Backend {
        public final Executor executor;

        public Backend(Executor executor) {
            this.executor = executor;
        }
    }
}
