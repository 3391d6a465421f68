package app.request;

/**
 * Settings of a request, kept by its RequestRecord.
 */
public final class RequestConfig {
}
