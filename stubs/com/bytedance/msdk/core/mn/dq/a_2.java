// Stands in for a_2, a utility class of the Pangle / GroMore ad SDK (com.bytedance.msdk), which
// can't be had here. The QWeather request layer reads its replies with these three helpers.
package com.bytedance.msdk.core.mn.dq;

import java.util.Arrays;
import java.util.List;

public class a_2 {
    /** The number written in text[start, end) in the given radix. */
    public static int b(String text, int start, int end, int radix) {
        return Integer.parseInt(text.substring(start, end), radix);
    }

    /** Adds the pieces of text split by regex to out. */
    public static void w(String text, String regex, List<String> out) {
        out.addAll(Arrays.asList(text.split(regex)));
    }

    /** Adds the pieces of text from index from on, split by regex, to out. */
    public static void r(String text, int from, String regex, List<String> out) {
        w(text.substring(from), regex, out);
    }

    /** Called by the Shichen and test adapters with the item they bind; does nothing. */
    public static void q(Object item) {
    }

    /** The priority of a task of the given kind; every kind has the same here. */
    public static int a(int kind) {
        return 0;
    }
}
