/*
 * Registers or cancels one periodic WorkManager job that runs UpLoadLogWorker.
 * JOB_UPLOAD_EVENT_TRACK's tag serves as both the unique work name and the job's tag, so cancel
 * removes whatever schedule enqueued.
 */
package com.a4x.log.service

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import com.belvovia.common.utils.LogUtils

import java.util.concurrent.TimeUnit

/**
 * schedule logic
 */
class LogUploadScheduler {
    companion object Scheduler {
        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(JobTag.JOB_UPLOAD_EVENT_TRACK.tag)
        }

        /**
         * Repeated calls leave an already scheduled job and its timing unchanged. The job runs
         * every 30 minutes only while a network is connected, first about 20 seconds after
         * enqueueing. A retried run waits a linearly growing delay starting at 30 minutes.
         */
        fun schedule(context: Context) {
            val tag = JobTag.JOB_UPLOAD_EVENT_TRACK.tag
            LogUtils.d("LogUploadSchedule", "addOneHourJobIfNeed tag:${tag}")
            try {
                WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                    tag, ExistingPeriodicWorkPolicy.KEEP,  // keep the existing work if it is already scheduled
                    PeriodicWorkRequest.Builder(UpLoadLogWorker::class.java, 30, TimeUnit.MINUTES)
                        .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                        .addTag(tag)
                        .setInitialDelay(20, TimeUnit.SECONDS) // A small delay between triggering and starting the task.
                        .setBackoffCriteria(BackoffPolicy.LINEAR, 30, TimeUnit.MINUTES) // retry
                        .build()
                )
            } catch (e: Exception) {
                // Failures from WorkManager are only logged, so callers never see an exception
                // from schedule.
                LogUtils.e("LogUploadSchedule", "addOneHourJobIfNeed(tag:$tag) failed : ", e)
            }
        }
    }
}
