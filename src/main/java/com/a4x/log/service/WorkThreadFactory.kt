/*
 * Supplies threads named EventStream-0, -1 and so on that drop to background priority before
 * running their work.
 */
package com.a4x.log.service

import android.os.Process
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class WorkThreadFactory internal constructor() : ThreadFactory {
    private val threadCount: AtomicInteger = AtomicInteger(0)

    override fun newThread(r: Runnable): Thread {
        return Thread(
                PriorityRunnable(r),
                "EventStream-" + threadCount.getAndIncrement())
    }

    inner class PriorityRunnable(val mWorkRunnable: Runnable) : Runnable {
        override fun run() {
            // Without a thread id this call affects the calling thread, which is why it runs
            // inside the new thread.
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND)
            mWorkRunnable.run()
        }
    }
}
