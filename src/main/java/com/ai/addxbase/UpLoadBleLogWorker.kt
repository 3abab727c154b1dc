/*
 * Background job that uploads stored bind-failure information and clears it once the server
 * accepts it. Having nothing stored counts as success. Any other outcome asks the scheduler to
 * retry, so the data stays in preferences until a report with result 0 goes through.
 */
package com.ai.addxbase

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.response.BaseResponse
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.Request
import com.alibaba.fastjson.JSON
import analytics.tracking2.TrackHelper
import app.live.report.BindDiscoverListener
import app.prefs.AppSettings

// Hands null through to the Java constructor unchanged; it checks its arguments itself.
@Suppress("UNCHECKED_CAST")
private fun <T> passNull(): T = null as T

class UpLoadBleLogWorker : Worker {
    protected constructor() : super(passNull(), passNull())

    constructor(context: Context, params: WorkerParameters) : super(context, params)

    override fun doWork(): Result {
        val appPrefs =
            AppSettings.AppPrefs.getInstance(MyApp.appHolder.instance)
        val bindErrorInfo = appPrefs.bindErrorInfo
        if (bindErrorInfo == null) {
            return Result.success()
        }
        // The report merges the base tracking fields, the bind-failed segmentation and the stored
        // list under bindErrorInfoList.
        val event: MutableMap<String, Any> = TrackHelper.getBaseSegmentation()
        event.putAll(
            BindDiscoverListener.get()
                .getSegmentation(BindDiscoverListener.BindState2.bindReportBindFailedErrorLog)
        )
        event["bindErrorInfoList"] = bindErrorInfo
        try {
            LogUtils.e(
                "GlobalWorkManager",
                "report bind error info " + JSON.toJSONString(event)
            )
            val execute =
                Request.get().reportLocalEvent(event).execute()
            if (execute.isSuccessful) {
                val body: BaseResponse? = execute.body()
                if (body != null && body.result == 0) {
                    // Only a successful HTTP response whose body has result 0 clears the stored
                    // info; other bodies fall through to retry.
                    AppSettings.AppPrefs.getInstance(MyApp.appHolder.instance).bindErrorInfo = null
                    LogUtils.e("GlobalWorkManager", "report bind error info success")
                    return Result.success()
                }
            }
        } catch (e: Exception) {
            LogUtils.e("GlobalWorkManager", "report bind error info failed " + e)
        }
        return Result.retry()
    }

    fun getContext(): Context? {
        return null
    }
}
