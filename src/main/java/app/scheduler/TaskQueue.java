package app.scheduler;

/**
 * A named queue of scheduled tasks.
 */
public final class TaskQueue {
    public final String name;

    public TaskQueue(String name) {
        this.name = name;
    }
}
