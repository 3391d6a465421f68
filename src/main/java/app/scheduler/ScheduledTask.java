package app.scheduler;

/**
 * A task that a TaskScheduler runs on its queue.
 */
public abstract class ScheduledTask {
    public final String name;
    public TaskQueue queue;

    protected ScheduledTask(String name) {
        this.name = name;
    }

    /**
     * Runs the task once.
     */
    public abstract void runOnce();
}
