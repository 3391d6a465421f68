package sink;

/**
 * Destination that a status line and its buffers are written to.
 */
public interface PacketSink {
}
