package app.collect;

/**
 * Owner of the Wi-Fi scanner that a kind 0 ScanResultReceiver reports to.
 */
public final class ScanController {
    public ApScanner scanner;
}
