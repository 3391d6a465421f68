package app.lottie;

/**
 * The outcome of loading a composition: the value, or the exception that stopped it.
 */
public final class CompositionResult {
    public final Object value;
    public final Throwable exception;

    public CompositionResult(Throwable exception) {
        this.value = null;
        this.exception = exception;
    }
}
