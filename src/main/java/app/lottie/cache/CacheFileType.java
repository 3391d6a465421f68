/*
 * Lists the two cache file formats, each carrying the extension used in Lottie cache file names.
 */
package app.lottie.cache;

public enum CacheFileType {
    JSON(".json"), ZIP(".zip");
    
    public final String extension;

    private CacheFileType(String extension) {
        this.extension = extension;
    }

    @Override // java.lang.Enum
    public final String toString() {
        return this.extension;
    }
}
