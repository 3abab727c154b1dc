/*
 * Builds threads from the JVM default factory and renames each with a per-factory counter, so
 * billing worker threads get distinct, sequential names.
 */
package com.android.billingclient.api;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class BillingThreadFactory implements ThreadFactory {
    private final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    private final AtomicInteger threadCount = new AtomicInteger(1);

    BillingThreadFactory() {
    }

    @Override
    public final Thread newThread(Runnable r) {
        AtomicInteger counter = this.threadCount;
        Thread newThread = this.defaultFactory.newThread(r);
        // getAndIncrement is atomic, so concurrent calls never share a suffix: the first thread is
        // named with 1, the next with 2.
        newThread.setName("PlayBillingLibrary-" + counter.getAndIncrement());
        return newThread;
    }
}
