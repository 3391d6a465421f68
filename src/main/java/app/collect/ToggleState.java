package app.collect;

/**
 * Whether a connectivity monitor last saw the network as connected, and who hears changes.
 */
public final class ToggleState {
    public boolean active;
    public Object listener;
}
