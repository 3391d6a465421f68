package platform;

import javax.net.ssl.SSLSocket;

/**
 * Tells whether it serves a socket's class, and gives the adapter for it.
 */
public interface SocketAdapterFactory {
    boolean matchesSocketClass(SSLSocket socket);

    SocketAdapter findOpenSslSocket(SSLSocket socket);
}
