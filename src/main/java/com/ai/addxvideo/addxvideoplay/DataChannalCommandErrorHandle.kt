/*
 * Turns data channel error codes into device commands, and sends each command at most once per
 * time window.
 */
package com.ai.addxvideo.addxvideoplay

import android.os.SystemClock
import com.ai.addxbase.CommandRunnable

object DataChannalCommandErrorHandle {

    /**
     * Runs a runnable only when at least delay ms have passed since its last run. The check uses
     * elapsedRealtime, so a change to the wall clock has no effect.
     */
    class RateLimiter(
        var delay: Long
    ) {

        var currentTime = 0L

        fun runTime(runnable: Runnable) {
            val time = SystemClock.elapsedRealtime()
            if (time - currentTime >= delay) {
                currentTime = time
                runnable.run()
            }
        }
    }


    private val mRockerLimitSender: RateLimiter by lazy { RateLimiter(2 * 1000L) }

    private val mRockerDeviceSender: RateLimiter by lazy { RateLimiter(3 * 1000L) }

    fun handleError(integer: Int?) {
        // Codes 1000–1007 and code 2000 each have their own limiter, with windows of 2 s and 3 s.
        // Other codes and null are ignored.
        when (integer) {
            in (1000..1007) -> {
                mRockerLimitSender.runTime(CommandRunnable(9))
            }
            2000 -> {
                mRockerDeviceSender.runTime(CommandRunnable(10))
            }
        }
    }

}
