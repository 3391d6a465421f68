package app.upload;

/**
 * The outcome of an upload: status 0 when it succeeded; a failed one carries its exception.
 */
public final class UploadResult {
    public final int status;
    public final Throwable exception;

    public UploadResult(int status) {
        this.status = status;
        this.exception = null;
    }

    public UploadResult(Throwable exception) {
        this.status = -1;
        this.exception = exception;
    }
}
