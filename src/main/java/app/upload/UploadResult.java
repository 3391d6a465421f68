package app.upload;

/**
 * The outcome of an upload: mode 0 when it succeeded; a failed one carries its exception.
 */
public final class UploadResult {
    public final int mode;
    public final Throwable exception;

    public UploadResult(int mode) {
        this.mode = mode;
        this.exception = null;
    }

    public UploadResult(Throwable exception) {
        this.mode = -1;
        this.exception = exception;
    }
}
