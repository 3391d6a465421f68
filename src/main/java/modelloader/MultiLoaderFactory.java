package modelloader;

/**
 * Builds the loader registered for a model class and a data class.
 */
public interface MultiLoaderFactory {
    Loader build(Class modelClass, Class dataClass);
}
