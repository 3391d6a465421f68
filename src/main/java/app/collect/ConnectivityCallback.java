package app.collect;

/**
 * The network callback of a connectivity monitor; its changes are posted to the monitor's state.
 */
public final class ConnectivityCallback {
    public final ToggleState state;

    public ConnectivityCallback(ToggleState state) {
        this.state = state;
    }
}
