package platform;

/**
 * Works with one kind of TLS socket.
 */
public interface SocketAdapter {
}
