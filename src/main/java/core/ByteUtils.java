package core;

import android.util.Base64;

/**
 * Byte helpers of the ad config request: Base64 text and a keyed byte cipher.
 */
public final class ByteUtils {
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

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
