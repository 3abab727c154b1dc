/*
 * Holds a single int count, removed, which is zero until set.
 */
package app.model;

public final class RemovedInfo {
    private int removed;

    public final int getRemoved() {
        return removed;
    }

    public final void setRemoved( int value) {
        removed = value;
    }
}
