package event;

/**
 * A location fix as posted on EventBus: the located city and its coordinates.
 */
public class LocationInfo {
    public String city;
    public double latitude;
    public double longitude;

    @Override
    public String toString() {
        return "LocationInfo{city=" + city + ", latitude=" + latitude + ", longitude=" + longitude + "}";
    }
}
