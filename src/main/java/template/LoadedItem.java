package template;

/**
 * A dynamic ad template with the data bound to it, and the item made from its first entry.
 */
public final class LoadedItem {
    public Object meta;
    public Template template;
    public Object data;
    public LoadedItem child;

    /**
     * A template of a dynamic ad view.
     */
    public interface Template {
        /** The key of the template's data. */
        String o();
    }
}
