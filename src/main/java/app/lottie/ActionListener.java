package app.lottie;

/**
 * Receives the events a Lottie ad view sends; the view's listener is an AdCallbackAdapter, which
 * FrameTriggerListener calls through sendLottieEvent.
 */
public interface ActionListener {
}
