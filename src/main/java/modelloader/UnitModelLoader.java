package modelloader;

/**
 * The loader that hands the model itself on as the data.
 */
public final class UnitModelLoader implements Loader {
    public static final UnitModelLoader INSTANCE = new UnitModelLoader();
}
