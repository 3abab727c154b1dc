/*
 * Keeps a process-wide event logger that writes messages to local storage on one background thread
 * and manages upload scheduling. Creating the lazy singleton prepares a private log directory,
 * storage and executor, then schedules uploads. Shutdown stops all three, and its body runs only
 * once.
 */
package com.a4x.log.service

import android.content.Context
import com.belvovia.common.utils.Utils
import java.io.IOException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class EventStream private constructor(context: Context) {

    private val context: Context = context.applicationContext
    val localStorage: LocalEventStorage
    private val executor: ExecutorService
    private val shutdownFlag: AtomicBoolean

    inner class LogTask(var mLog: String) : Runnable {
        override fun run() {
            localStorage.log(mLog)
        }
    }

    init {
        val logDir = this.context.getDir("ax_log_dir", Context.MODE_PRIVATE)
        if (!logDir.exists()) {
            // This fails only when creation fails and the path is still not a directory.
            if (!logDir.mkdirs() && !logDir.isDirectory) {
                throw IOException("Could not create directory at $logDir")
            }
        }
        localStorage = LocalEventStorage(logDir)
        executor = Executors.newSingleThreadExecutor(WorkThreadFactory())
        shutdownFlag = AtomicBoolean(false)
        LogUploadScheduler.schedule(this.context)
    }

    fun log(log: String) {
        if (shutdownFlag.get()) {
            return
        }
        val task = LogTask(log)
        // The single-thread executor runs writes one at a time in submission order.
        executor.execute(task)
    }

    fun shutdown() {
        if (shutdownFlag.compareAndSet(false, true)) {
            // shutdownNow discards queued messages that are not yet written.
            executor.shutdownNow()
            localStorage.shutdown()
            LogUploadScheduler.cancel(context)
        }
    }

    companion object {
        val sInstance: EventStream by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { EventStream(Utils.getApp()) }
    }
}
