/*
 * Keeps event strings in a file-backed queue and uploads them to a server in small ordered
 * batches. log appends each event as UTF-8 bytes under the object lock, dropping the oldest entry
 * at the cap, and rebuilds the queue file if anything in it throws. process sends entries from the
 * head and removes each one only after the server accepts it. It stops at the first rejection or
 * after 11 uploads. After shutdown closes the queue, log returns false and process sends nothing.
 */
package com.a4x.log.service

import android.os.SystemClock

import com.a4x.log.service.QueueFiles.QueueFile
import com.a4x.log.service.QueueFiles.QueueFile.QueueFileBuilder
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.Utils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.response.BaseResponse
import com.ai.addxnet.Request
import com.alibaba.fastjson.JSON

import java.io.File
import java.io.IOException
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets
import java.util.concurrent.atomic.AtomicBoolean

class LocalEventStorage(
    file: File,
) {

    /**
     * Set only by shutdown; log, process and recreateQueue all check it before touching the queue.
     */
    private var closed: Boolean = false
    /**
     * True while a process call runs, so a second caller that sees it set returns at once instead
     * of waiting on the lock.
     */
    private var processing: AtomicBoolean = AtomicBoolean(false)
    private val eventStreamFile: File = File(file, "eventstream.queue")
    private var queue: QueueFile? = null

    companion object Defaults {
        /**
         * Because log removes one entry before adding, 1000 queued entries stay at 1000 after a
         * new event.
         */
        private const val ES_MAX_CAPACITY = 1000
    }

    init {
        LogUtils.df("LocalStorage", "Opening queue at %s. already exists? %s", eventStreamFile, eventStreamFile.exists())
        // If the existing file cannot be opened, it is deleted with any events it held and built
        // again. A second failure throws, so an instance never exists without a queue.
        queue = try {
            QueueFileBuilder(eventStreamFile).build()
        } catch (e: Throwable) {
            eventStreamFile.delete()
            try {
                QueueFileBuilder(eventStreamFile).build()
            } catch (e: Throwable) {
                throw IllegalStateException("Could not allocate queue file $eventStreamFile", e)
            }
        }
    }

    /**
     * Closing, deleting and rebuilding the file loses every queued event. The new error keeps the
     * message of the failure that caused it. After shutdown this does nothing, so a closed queue
     * is not reopened.
     */
    private fun recreateQueue(e: Throwable) {
        if (closed) {
            return
        }
        try {
            queue?.close()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        eventStreamFile.delete()
        queue = try {
            QueueFileBuilder(eventStreamFile).build()
        } catch (cause: Throwable) {
            throw IllegalStateException("could not recover from failure: " + e.message, cause)
        }
    }

    /**
     * A null entry counts as sent, so process removes it. True comes only from a successful HTTP
     * response whose body has result 0; any other outcome returns false and leaves the entry
     * queued.
     */
    private fun uploadEvent(bs: ByteArray?): Boolean {
        if (bs == null) return true
        val userInfoString = String(bs, Charset.defaultCharset())
        val innerMap: Map<String, Any> = JSON.parseObject(userInfoString).innerMap
        val request = Request.get()
        val response = request.reportLocalEvent(innerMap).execute()
        if (response.isSuccessful) {
            val reporting = response.body() as BaseResponse?
            if (reporting != null && reporting.result == 0) {
                LogUtils.d("LocalStorage", "ES : upload event success :\r\n $userInfoString")
                return true
            }
        }
        LogUtils.e("LocalStorage", "ES : upload event failed : ${response.message()}")
        return false
    }

    /**
     * An IOException is only logged, so log still returns true. Other throwables reach log's catch
     * and rebuild the queue.
     */
    private fun writeEvent(event: String) {
        try {
            val bytes = event.toByteArray(StandardCharsets.UTF_8)
            queue!!.add(bytes)
        } catch (ex: IOException) {
            LogUtils.e("LocalStorage", "write event to log failed : ", ex)
        }
    }

    @Synchronized
    fun log(event: String): Boolean {
        if (closed) {
            return false
        }
        try {
            // This size check and the add run inside the lock, so concurrent log calls cannot push
            // the queue past the cap.
            if (queue!!.size() >= ES_MAX_CAPACITY) {
                LogUtils.df("LocalStorage", "ES: Queue is at max capacity (%s), removing oldest payload.", queue!!.size())
                queue!!.remove()
            }
            LogUtils.df("LocalStorage", "ES: Write event line to queue file: %s", event)
            writeEvent(event)
            return true
        } catch (e: Throwable) {
            recreateQueue(e)
        }
        return false
    }

    fun isNetworkEnable(): Boolean {
        return NetworkUtils.isNetworkAvailable(Utils.getApp())
    }

    fun process() {
        if (processing.get()) {
            return
        }
        processing.set(true)
        try {
            // The pause happens before the lock is taken, so log calls are not blocked during it.
            Thread.sleep(2000)
        } catch (e: Exception) {
        }
        synchronized(this) {
            if (!isNetworkEnable()) {
                LogUtils.df("LocalStorage", "ES:process ignore network not working")
                return@synchronized
            }
            if (closed) {
                return@synchronized
            }
            if (queue == null || queue!!.size() == 0) {
                // nothing needs to be sent
                return@synchronized
            }
            // Start time in milliseconds since boot, used for the elapsed time in the closing log
            // line.
            val delay = SystemClock.elapsedRealtime()
            LogUtils.df("LocalStorage", "ES: begin process, log size = ${queue!!.size()}")
            val iterator = queue!!.iterator()
            var uploaded = 0
            try {
                // With 15 entries that all upload, 11 are removed and 4 wait for the next call. If
                // the third upload fails, two are removed and the third stays at the head.
                while (iterator.hasNext()) {
                    if (uploadEvent(iterator.next())) {
                        uploaded++
                        iterator.remove()
                    } else {
                        break
                    }
                    if (uploaded > 10) break
                }
            } catch (e: Exception) {
            }
            LogUtils.d("LocalStorage", "ES: after process, log size = ${queue!!.size()} , delay time : ${SystemClock.elapsedRealtime() - delay}")
        }
        // Cleared only after the synchronized block has finished.
        processing.set(false)
    }

    /**
     * Repeated calls return early, so the queue is closed at most once.
     */
    @Synchronized
    fun shutdown() {
        if (closed) {
            return
        }
        try {
            queue?.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        closed = true
    }
}
