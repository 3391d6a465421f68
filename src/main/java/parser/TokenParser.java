/*
 * A single-method contract that parses input from a position, using a Deque, and returns an int.
 */
package parser;

import java.util.Deque;

public interface TokenParser {
    int parse(final String input, final int position, final Deque stack);
}
