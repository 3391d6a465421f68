package app.lottie;

/**
 * A config role that ad.adapter.AdCallbackAdapter plays; no member of it is called.
 */
public interface ConfigSource {
}
