package w;

import com.bumptech.glide.load.Options;

import java.io.File;

/**
 * Writes data to a file for the image loader's disk cache; true when the write succeeded.
 */
public interface EncoderHook {
    boolean writeStreamToFile(Object data, File file, Options options);
}
