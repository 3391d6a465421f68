package stats;

/**
 * Timing and size of one network request.
 */
public final class RequestStats {
    public long oneWayTime;
    public long totalSize;
}
