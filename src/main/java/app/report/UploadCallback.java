package app.report;

/**
 * Told whether an upload succeeded.
 */
public interface UploadCallback {
    void onResult(boolean success);
}
