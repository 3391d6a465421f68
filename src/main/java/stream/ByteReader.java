/*
 * Callers can skip a count of bytes, fill a buffer up to a length, or read shorts.
 */
package stream;

import java.io.IOException;

/**
 * Reads an image header's bytes.
 */
public interface ByteReader {
    long skip(long count) throws IOException;

    int readBytes(int length, byte[] buffer) throws IOException;

    short readShort() throws IOException;

    int readUnsignedShort() throws IOException;
}
