/*
 * Logs a failed composition load through ErrorLogger, choosing the message from the type of the
 * Throwable it receives.
 */
package app.lottie;

import app.log.ErrorLogger;

import java.io.InterruptedIOException;
import java.net.ProtocolException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;
import java.nio.channels.ClosedChannelException;

import javax.net.ssl.SSLException;

public final class CompositionErrorHandler implements ResultListener {
    @Override // app.lottie.ResultListener
    public final void onResult(Object result) {
        Throwable th = (Throwable) result;
        // Network and channel errors, such as UnknownHostException or SSLException, log "Unable to
        // load composition."; anything else, such as a JSON error, logs "Unable to parse
        // composition:". A non-Throwable argument throws ClassCastException at the cast above.
        ErrorLogger.log(!(th instanceof SocketException) && !(th instanceof ClosedChannelException)
                && !(th instanceof InterruptedIOException) && !(th instanceof ProtocolException)
                && !(th instanceof SSLException) && !(th instanceof UnknownHostException)
                && !(th instanceof UnknownServiceException) ? "Unable to parse composition:"
                : "Unable to load composition.", th);
    }
}
