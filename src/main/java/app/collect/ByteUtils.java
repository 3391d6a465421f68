package app.collect;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * Byte helpers of PacketBuilder.
 */
public final class ByteUtils {

    /**
     * The string's UTF-8 bytes; null for a null string.
     */
    public static byte[] stringToBytes(String text) {
        return text == null ? null : text.getBytes(StandardCharsets.UTF_8);
    }

    /**
     * A length as two big-endian bytes.
     */
    public static byte[] lengthToBytes(int length) {
        return new byte[]{(byte) (length >> 8 & 255), (byte) (length & 255)};
    }

    /**
     * Writes the string's UTF-8 bytes; a null string writes nothing.
     */
    public static void writeString(ByteArrayOutputStream stream, String text) throws IOException {
        byte[] bytes = stringToBytes(text);
        if (bytes != null) {
            stream.write(bytes);
        }
    }
}
