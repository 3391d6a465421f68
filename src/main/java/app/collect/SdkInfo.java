package app.collect;

/**
 * Names the SDK that sends a report.
 */
public final class SdkInfo {
    public String sdkVersion;
    public String product;

    public String getSdkVersion() {
        return sdkVersion;
    }

    public String getProduct() {
        return product;
    }
}
