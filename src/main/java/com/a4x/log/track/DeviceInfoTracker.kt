/*
 * Adds device and environment fields (hardware, network type, model, OS version, timestamps,
 * notification permission and VPN state) to each tracked event's attribute map, then sends the map
 * with ApiClient on an IO scheduler. ReportSubscriber handles the response. A field the caller
 * already supplied is kept and only logged as a duplicate, except is_open_vpn, which is always
 * overwritten. After each send, a throttle based on elapsedRealtime starts processing of
 * EventStream's local storage on the IO dispatcher at most once per 30 seconds.
 */
package com.a4x.log.track

import analytics.tracking.EventTracker2
import android.os.Build
import android.os.SystemClock
import androidx.core.app.NotificationManagerCompat
import com.a4x.log.service.EventStream
import com.belvovia.common.utils.DateUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.Utils
import com.ai.addxnet.ApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers

class DeviceInfoTracker : EventTracker2 {
    private val scope = MainScope()
    private val dispatcher = Dispatchers.IO

    /**
     * Starts at 0, so the first track call flushes as soon as elapsedRealtime exceeds 30000 ms.
     */
    private var lastReportTime = 0L

    private fun logDuplicateKey(key: String) {
        LogUtils.d("RegularTracker", "duplicate key : $key , please rename")
    }

    override fun track(event: String, values: MutableMap<String, Any>) {
        val application = Utils.getApp()
        // apply returns its non-null receiver, so the run branch runs only when the key is absent.
        // The caller's map is then filled in place.
        values["cpu"]?.apply {
            logDuplicateKey("cpu")
        } ?: run {
            values["cpu"] = Build.HARDWARE
        }

        values["network"]?.apply {
            logDuplicateKey("network")
        } ?: run {
            // Cellular types prefix the operator name, so a 4G connection becomes the operator
            // string followed by "4G". Unlisted types become "unknow".
            values["network"] = when (NetworkUtil.getNetworkType(application)) {
                NetworkUtil.NetworkType.NETWORK_NO -> "off"
                NetworkUtil.NetworkType.NETWORK_WIFI -> "WIFI"
                NetworkUtil.NetworkType.NETWORK_2G -> NetworkUtil.getCellOperator(application) + "2G"
                NetworkUtil.NetworkType.NETWORK_3G -> NetworkUtil.getCellOperator(application) + "3G"
                NetworkUtil.NetworkType.NETWORK_4G -> NetworkUtil.getCellOperator(application) + "4G"
                NetworkUtil.NetworkType.NETWORK_ETHERNET -> "ethernet"
                else -> "unknow"
            }
        }

        values["deviceName"]?.apply {
            logDuplicateKey("deviceName")
        } ?: run {
            values["deviceName"] = Build.MODEL
        }

        values["osVersion"]?.apply {
            logDuplicateKey("osVersion")
        } ?: run {
            values["osVersion"] = Build.VERSION.RELEASE
        }

        // One timestamp feeds both currentTime and current_user_time, so the two fields describe
        // the same instant.
        val currentTime = System.currentTimeMillis()
        values["currentTime"]?.apply {
            logDuplicateKey("currentTime")
        } ?: run {
            values["currentTime"] = currentTime.toString()
        }
        values["push_permissions"]?.apply {
            logDuplicateKey("push_permissions")
        } ?: run {
            values["push_permissions"] =
                if (NotificationManagerCompat.from(application).areNotificationsEnabled()) "Open" else "Close"
        }

        values["current_user_time"]?.apply {
            logDuplicateKey("current_user_time")
        } ?: run {
            val currentTimeStr = DateUtils.formatDetailTime(currentTime)
            values["current_user_time"] = currentTimeStr
        }

        // Unlike the other fields, this value replaces anything the caller passed.
        values["is_open_vpn"] = NetworkUtils.isVPNConnect(Utils.getApp()).toString()


        // The same map is passed as both values and logValues, so the enriched map is what gets
        // logged on success and handed to EventStream on failure.
        ApiClient.getInstance().reportLocalEvent(values)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe(ReportSubscriber(event, values, values))

        // Flush locally stored events at most once every 30 seconds
        if (SystemClock.elapsedRealtime() - lastReportTime > 30 * 1000) {
            // The time is recorded before the launch, so calls in the next 30 seconds skip the
            // flush even while it is running.
            lastReportTime = SystemClock.elapsedRealtime()

            // MainScope is used with the IO dispatcher, so process() runs off the main thread.
            scope.launch(dispatcher) {
                EventStream.sInstance.localStorage.process()
            }
        }
    }
}
