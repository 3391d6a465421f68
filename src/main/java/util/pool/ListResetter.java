package util.pool;

import java.util.List;

/**
 * Empties a list on release; a non-List object makes the cast throw.
 */
public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object obj) {
        ((List) obj).clear();
    }
}
