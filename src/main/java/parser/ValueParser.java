package parser;

import android.util.JsonReader;

import java.io.IOException;

/**
 * Reads one value of type T from JSON; scale is the display scale.
 */
public interface ValueParser<T> {
    T parse(JsonReader reader, float scale) throws IOException;
}
