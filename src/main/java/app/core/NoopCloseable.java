/*
 * Shared Closeable whose obtain ignores both arguments and returns one instance; close does
 * nothing, so repeated closes are harmless.
 */
package app.core;

import androidx.annotation.Nullable;

import java.io.Closeable;

public final class NoopCloseable implements Closeable {

    private static final NoopCloseable instance = new NoopCloseable();

    private NoopCloseable() {
    }

    public static NoopCloseable obtain(boolean readReceiptsEnabled, @Nullable Options options) {
        return instance;
    }

    @Override
    public final void close() {
        // no-op
    }
}
