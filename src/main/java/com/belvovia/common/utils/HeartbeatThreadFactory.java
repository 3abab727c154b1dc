/*
 * Thread factory whose behaviour is fixed at construction by factoryType. Type 0 hands each
 * runnable to ThreadProvider.createThread; every other value builds a plain thread with one fixed
 * name.
 */
package com.belvovia.common.utils;

import java.util.concurrent.ThreadFactory;

public final class HeartbeatThreadFactory implements ThreadFactory{
    public final int factoryType;

    @Override
    public final Thread newThread(Runnable r) {
        // 0 delegates thread creation, any other value creates the heartbeat thread
        switch (factoryType) {
            case 0:
                return ThreadProvider.createThread(r);
            default:
                // Every non-zero factoryType gives its threads this same name.
                return new Thread(r, "heartbeat-information-executor");
        }
    }

    public HeartbeatThreadFactory(int factoryType) {
        this.factoryType = factoryType;
    }
}
