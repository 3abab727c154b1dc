/*
 * Gives static access to kotlinx coroutine dispatchers: main() returns the main-thread dispatcher
 * and worker() returns the IO dispatcher for blocking work.
 */
package com.ai.addxbase;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class CoroutineDispatchers {
    public static final CoroutineDispatchers INSTANCE = new CoroutineDispatchers();

    private CoroutineDispatchers() {
    }

    public static MainCoroutineDispatcher main() {
        return Dispatchers.getMain();
    }

    public static CoroutineDispatcher worker() {
        return Dispatchers.getIO();
    }
}
