package fusion;

/**
 * A flow role that AdCallbackAdapter plays; no member of it is called.
 */
public interface FlowSource {
}
