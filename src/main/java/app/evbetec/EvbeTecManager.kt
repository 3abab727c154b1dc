/*
 * Arms a one-shot delayed command and opens a blank page through an implicit intent. applyEvbeTec
 * schedules CommandRunnable(2) on the shared scheduler to run after 8000 ms, which is 8 seconds,
 * and sets mBeginEvbeTec. Later calls do nothing until resetBeginEvbeTec clears the flag.
 */
package app.evbetec

import android.content.Context
import android.content.Intent

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.ThreadPools
import com.ai.addxbase.CommandRunnable

import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

object EvbeTecManager {
    var TAG = "EvbeTec"

    var mScheduler: ScheduledExecutorService =
        ThreadPools.newScheduledExecutorService()
    var mScheduledFuture: ScheduledFuture<*>? = null
    /**
     * The flag is volatile, so a write made on one thread is visible to reads on other threads.
     */
    @Volatile
    var mBeginEvbeTec: Boolean = false

    @JvmStatic
    fun applyEvbeTec(context: Context) {
        LogUtils.d(TAG, "applyEvbeTec--------")
        if (!mBeginEvbeTec) {
            LogUtils.d(TAG, "applyEvbeTec--------in")
            // Any earlier pending run is cancelled first, so only the newest schedule from here
            // stays pending.
            mScheduledFuture?.cancel(true)
            mScheduledFuture = mScheduler.schedule(
                CommandRunnable(2),
                8000,
                TimeUnit.MILLISECONDS
            )
            // The flag stays true until resetBeginEvbeTec, so repeated calls do nothing in
            // between.
            mBeginEvbeTec = true
        }
    }

    @JvmStatic
    fun runEvbeTecBlackPage(context: Context) {
        val intent = Intent("a4x.evbeTec.blackPage")
        // Setting the package limits intent resolution to activities in this app.
        intent.setPackage(context.packageName)
        // FLAG_ACTIVITY_NEW_TASK lets the activity start from a non-Activity context.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    @JvmStatic
    fun resetBeginEvbeTec() {
        mBeginEvbeTec = false
    }
}
