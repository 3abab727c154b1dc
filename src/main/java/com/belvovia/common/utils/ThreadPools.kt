package com.belvovia.common.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * thread pool utils
 */
object ThreadPools {
    /**
     * counter used to name the threads of the cached pool
     */
    private var transferThreadCount: Int = 0

    /**
     * cached pool
     */
    @JvmField
    var cachedPool: ExecutorService = Executors.newCachedThreadPool { r ->
        transferThreadCount++
        val t = Thread(r)
        // The counter is incremented before use, so thread names start at
        // TransferThreadPool_Thread1.
        t.name = "TransferThreadPool_Thread$transferThreadCount"
        t
    }

    // not used by any pool
    private val threadFactory = object : ThreadFactory {
        private val threadCount = AtomicInteger(1)
        override fun newThread(r: Runnable): Thread {
            return Thread(r, "AddxThread #" + threadCount.getAndIncrement())
        }
    }

    /**
     * default pool with queue
     */
    private val boundedPool = ThreadPoolExecutor(
        // thread count
        Runtime.getRuntime().availableProcessors() * 2 + 1,
        Runtime.getRuntime().availableProcessors() * 2 + 1,
        30L,
        TimeUnit.SECONDS,
        LinkedBlockingQueue(128),
        object : ThreadFactory {
            // getAndIncrement gives each thread of the bounded pool a distinct number from 1, even
            // when threads start concurrently.
            private val threadCount = AtomicInteger(1)
            override fun newThread(r: Runnable): Thread {
                return Thread(r, "AddxThread#" + threadCount.getAndIncrement())
            }
        }
    )


    /** The cached pool, under the name Java callers use. */
    @JvmField
    val CACHED_POOL: ExecutorService = cachedPool

    /** The default (bounded) pool, under the name Java callers use. */
    @JvmField
    val DEFAULT: Executor = boundedPool

    /**
     * default main executor, posts to the main looper
     */
    private val mainExecutor: Executor = MainExecutor()

    private class MainExecutor : Executor {
        // Commands always run on the main thread in post order, never inline, even when execute is
        // called from the main thread.
        private val handler = Handler(Looper.getMainLooper())
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    /**
     * not cached pool
     */
    fun newScheduledExecutorService(): ScheduledExecutorService {
        // Each call builds a new pool with core size 0, so no idle core threads are kept; the
        // caller owns it and must shut it down.
        return Executors.newScheduledThreadPool(0)
    }

    /**
     * default pool
     */
    fun defaultPool(): Executor = boundedPool

    /**
     * Always returns the same single instance.
     */
    val defaultMainExecutor: Executor
        get() = mainExecutor

}
