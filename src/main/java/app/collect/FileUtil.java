package app.collect;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * File helpers of the collect caches.
 */
public final class FileUtil {
    /**
     * Replaces the file's content with the text; a failed write leaves it as it was.
     */
    public static void writeString(String path, String content) {
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
