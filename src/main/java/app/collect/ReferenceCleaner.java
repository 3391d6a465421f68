package app.collect;

import app.cache.TrackedReference;

import java.lang.ref.ReferenceQueue;

/**
 * Clears the references whose resources were collected.
 */
public final class ReferenceCleaner {
    public final ReferenceQueue<Object> referenceQueue = new ReferenceQueue<>();

    public void cleanUp(TrackedReference reference) {
        reference.clear();
    }
}
