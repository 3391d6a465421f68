package app.collect;

/**
 * The shared services, built once by ServiceHolder.
 */
public final class CoreServices {
    public DefaultServiceImpl defaultService;

    public static CoreServices getInstance() {
        return ServiceHolder.instance;
    }
}
