package location;

/**
 * Type of CommonUtils.locationCallback; nothing calls into it.
 */
public interface LocationCallback {
}
