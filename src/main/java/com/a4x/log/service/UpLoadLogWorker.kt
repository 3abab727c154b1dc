package com.a4x.log.service

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

// Hands a null value of any type through to the superclass constructor.
@Suppress("UNCHECKED_CAST")
private fun <T> nullValue(): T = null as T

class UpLoadLogWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    val context: Context?
        get() = null

    override fun doWork(): ListenableWorker.Result {
        EventStream.sInstance.localStorage.process()
        return ListenableWorker.Result.success()
    }
}
