package platform;

/**
 * The adapter for the sockets of one class.
 */
public final class SocketClassAdapter implements SocketAdapter {
    public final Class<?> socketClass;

    public SocketClassAdapter(Class<?> socketClass) {
        this.socketClass = socketClass;
    }
}
