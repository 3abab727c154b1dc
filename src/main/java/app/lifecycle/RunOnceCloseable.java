package app.lifecycle;

import java.io.Closeable;

/**
 * Registration that runs its action at most once and removes itself from its owner when closed.
 */
public final class RunOnceCloseable implements Closeable {
    // A lock to allow atomic changes and reads to field values
    private final Object lock = new Object();
    // A flag to ensure close is only done once and to know if the object is already closed
    private boolean closed;
    // The registry this object is registered with; cleared on close
    private CloseableRegistry owner;
    // The action run by runAndClose; cleared on close
    private Runnable onClose;

    RunOnceCloseable(CloseableRegistry owner, Runnable onClose) {
        this.owner = owner;
        this.onClose = onClose;
    }

    /**
     * Runs the action and closes under one lock, so the action runs at most once; a call after
     * close throws.
     */
    final void runAndClose() {
        synchronized (lock) {
            if (closed) {
                throw new IllegalStateException("Object already closed");
            }

            onClose.run();
            // close() takes the same lock again, which works because Java monitors are reentrant.
            close();
        }
    }

    @Override
    public void close() {
        synchronized (lock) {
            if (closed) {
                return;
            }

            closed = true;
            owner.unregister(this);
            // Clear references
            owner = null;
            onClose = null;
        }
    }
}
