package modelloader;

/**
 * Loads a model's data through a SourceBuffer; kind tells which role it plays.
 */
public final class BufferedModelLoader implements Loader {
    public final int kind;
    public final SourceBuffer source;

    public BufferedModelLoader(int kind, SourceBuffer source) {
        this.kind = kind;
        this.source = source;
    }
}
