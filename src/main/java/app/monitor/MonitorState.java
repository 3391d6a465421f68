package app.monitor;

/**
 * Whether a monitor report is waiting to be sent.
 */
public final class MonitorState {
    public boolean pending;
}
