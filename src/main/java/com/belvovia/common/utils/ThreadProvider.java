package com.belvovia.common.utils;

import java.util.concurrent.atomic.AtomicInteger;

/** Makes the plain worker threads of the app's own thread factories, numbered by creation. */
final class ThreadProvider {

    private static final AtomicInteger COUNT = new AtomicInteger(1);

    private ThreadProvider() {
    }

    static Thread createThread(Runnable r) {
        return new Thread(r, "common-thread-" + COUNT.getAndIncrement());
    }
}
