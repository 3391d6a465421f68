package app.shape;

import java.util.List;

/**
 * A mask: the shape it cuts and the animated values that go with it.
 */
public final class Pair {
    public Shape shape;
    public Values animatedValues;

    public interface Shape {
        Object build();
    }

    public static final class Values {
        public List values;
    }
}
