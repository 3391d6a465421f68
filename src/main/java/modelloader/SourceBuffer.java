package modelloader;

/**
 * The source that a BufferedModelLoader reads its data from; kind tells which source it is.
 */
public final class SourceBuffer {
    public final int kind;

    public SourceBuffer(int kind) {
        this.kind = kind;
    }
}
