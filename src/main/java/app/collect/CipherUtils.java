package app.collect;

/**
 * The collect caches' keyed byte cipher.
 */
public final class CipherUtils {
    /**
     * Each byte is combined with the key byte at the same position, the key repeating.
     */
    public static byte[] encrypt(byte[] data, byte[] key) {
        byte[] out = new byte[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = key.length == 0 ? data[i] : (byte) (data[i] ^ key[i % key.length]);
        }
        return out;
    }
}
