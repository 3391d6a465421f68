package template;

/**
 * A dynamic ad template with the data bound to it, and the items made from the first entries of
 * its primary and secondary lookups.
 */
public final class LoadedItem {
    public Object meta;
    public Template template;
    public Object data;
    public LoadedItem child;
    public LoadedItem secondaryChild;

    /**
     * A template of a dynamic ad view.
     */
    public interface Template {
        /** The key of the template's data. */
        String dataKey();
    }
}
