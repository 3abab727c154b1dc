/*
 * Joins the phone to a device's own Wi-Fi access point, logs in to that device over a socket, and
 * reports the result to a ResultListener registered per serial number. connectAp checks location
 * permissions, stores the listener in mCallbackMap and starts a 30-second timeout in
 * mTimeoutFutureMap. It then either logs in at once, when the phone is already on the target SSID,
 * or asks WifiOprater to join that SSID first. The login success and failure callbacks, and the
 * Wi-Fi join failure callback, each cancel the timeout before notifying the listener. Listeners
 * are held weakly, so a listener that has been garbage-collected receives nothing.
 */
package com.ai.addxbase.bluetooth

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.belvovia.common.utils.BrandUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.ResultListener
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxbase.contentprovider.MyApp
import com.alibaba.fastjson.JSON
import app.bluetooth.request.BaseRequest
import device.message.ResponseBean
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

class ApConnectCore private constructor(){
    private val wifiOprater  by lazy { WifiOprater.instance }
    @kotlin.jvm.Volatile
    var mCallbackMap = ConcurrentHashMap<String, WeakReference<ResultListener<String>?>>()
    /**
     * Holds at most one pending timeout per serial; put overwrites an entry without cancelling it,
     * so callers cancel the old entry first.
     */
    var mTimeoutFutureMap = ConcurrentHashMap<String, ScheduledFuture<*>>()
    var mScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(3)

    private val TAG="ApLoginManager"
    companion object{
        var TAG = "ApLoginManager"
        @JvmStatic
        val INSTANCE  by lazy( LazyThreadSafetyMode.SYNCHRONIZED) { ApConnectCore() }
        /**
         * 判断当前手机是否连接ap设备
         */
         fun isConnectedWifiToApDevice(): DeviceBean? {
            // Matches the current Wi-Fi against the local AP devices that are not marked deleted.
            // A device matches when its SSID equals either the SSID stored for the current BSSID
            // or the reported SSID. The first match wins, and the result is null when there is no
            // Wi-Fi info or no match.
            var endDevice: DeviceBean? = null
            val wifiInfo = NetworkUtils.getWifiInfo(BaseSdk.getInstance().getmContext())
            if (wifiInfo != null) {
                // This mapping is written only in connectAp's onConnected, so it resolves only for
                // access points that were joined there before.
                val apBySSID = VideoSharePreManager.getInstance().getApDeviceSsidByBssid(wifiInfo.bssid)
                //当获取不到sn的时候直接又逻辑判断是否是设备
                LogUtils.d(TAG, "aplist---wifiInfo--ssid:$apBySSID--wifiInfo.ssid:${wifiInfo.ssid}---wifiInfo.bssid:${wifiInfo.bssid}")
                for (listLocal in APDeviceManager.INSTANCE.getAPDeviceListExcludeIsDeleted()) {
                    LogUtils.d(TAG, "aplist---wifiInfo----local.apDeviceSSID:${listLocal.apDeviceSSID}")
                    if (apBySSID == listLocal.apDeviceSSID ||wifiInfo.ssid==listLocal.apDeviceSSID) {
                        endDevice = listLocal
                        break
                    }
                }
            } else {
                LogUtils.d(TAG, "aplist---wifiInfo is null")
            }
            return endDevice
        }

    }
    fun getTAG(): String {
        return TAG
    }
    /**
     * A null or empty serial does nothing; cancel(true) also interrupts the timeout task if it is
     * already running.
     */
    fun cancelTimeoutScheduler(userSn: String?) {
        if (!TextUtils.isEmpty(userSn)) {
            val future = mTimeoutFutureMap.remove(userSn)
            future?.cancel(true)
        }
    }
   internal  fun loginApDeviceWhenWifiOnConnected(
        userSn: String,
        callback: WeakReference<ResultListener<String>?>?
    ) {
        LogUtils.e(TAG, "loginApDeviceWhenWifiOnConnected-----")
        val apdeviceinfo =
            APDeviceManager.INSTANCE.getApDeviceInfoByCurrentWifi()
        LogUtils.e(TAG,"aplist----loginApDeviceWhenWifiOnConnected---value:" + JSON.toJSONString(apdeviceinfo))
        // A known device with an empty SSID stops the login with no listener call, so only the
        // timeout reports the failure. If no device is found, the login still goes ahead.
        if (apdeviceinfo != null) {
            if (apdeviceinfo.apDeviceSSID!!.isEmpty()
            ) {
                LogUtils.e(TAG, "aplist----loginApDeviceWhenWifiOnConnected-----ssid is error")
                return
            }
        } else {
            LogUtils.e(TAG, "aplist----loginApDeviceWhenWifiOnConnected---not has this device")
        }
        // A null callback keeps the existing entry; connectAp's direct-login path passes null
        // because it has already registered the listener.
        if (callback != null) {
            mCallbackMap[userSn] = callback
        }
        commandLoginFromDevice(userSn)
    }

    fun commandLoginFromDevice(userSn: String) {
        val requestBean = WifiConfig.defaultConfig(userSn).apply {
            connectWifiWithBSSID = false
        }
        APSocketManager.INSTANCE.sendLoginMessage(requestBean, object :
            APSocketManager.SendCallback() {
            // Cancelling the timeout first stops a later "time out" error from following this
            // -10401 failure.
            override fun onFailed(
                requestData: BaseRequest,
                message: APSocketManager.Message
            ) {
                LogUtils.d(TAG, "commandLoginFromDevice----login onFailed")
                INSTANCE.cancelTimeoutScheduler(userSn)
                val listener = INSTANCE.mCallbackMap[userSn]?.get()
                listener?.onError(-10401, "login fail")
            }

            override fun onSuccessMessage(
                result: ResponseBean,
                message: String
            ) {
                LogUtils.d(TAG, "commandLoginFromDevice----login success")
                INSTANCE.cancelTimeoutScheduler(userSn)
                val listener = INSTANCE.mCallbackMap[userSn]?.get()
                listener?.onSuccess(0, "success", userSn)
            }
        })
    }


    @JvmOverloads
    fun connectAp(activity: Activity, userSn: String, listener: ResultListener<String>?) {
        val apdeviceinfo =
            APDeviceManager.INSTANCE.getLocalApDeviceInfo(userSn)
        var ssid = ""
        var password = ""
        if (apdeviceinfo != null) {
            ssid = apdeviceinfo.apDeviceSSID ?: ""
            password = apdeviceinfo.apDeviceSSIDPassword ?: ""
        }

        var permissionStatus = true
        val Permissionsarray = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        // Both location permissions must be granted. The first missing one ends the check with
        // -10403, before the listener is registered or a timer is started.
        for (permission in Permissionsarray) {
            if (ContextCompat.checkSelfPermission(activity, permission) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                permissionStatus = false
                break
            }
        }
        if (!permissionStatus) {
            listener?.onError(-10403, "")
            return
        }


        mCallbackMap.put(userSn, WeakReference(listener))
        // Clears any timer left from an earlier attempt for this serial, so only the new 30-second
        // timeout stays active.
        cancelTimeoutScheduler(userSn)
        LogUtils.d(TAG, "scanAndConnectWifiToLogin---requestLocationService---succ")

        // When BrandUtils.isHW() is true and APSocketManager does not report the SSID as the same
        // one, the attempt fails at once with -10402, and no timeout is scheduled.
        if (BrandUtils.isHW()) {
            if (!APSocketManager.INSTANCE.isSSIDSameOne(ssid)) {
                val listener = mCallbackMap[userSn]?.get()
                listener?.onError(-10402, "time out")
                return
            }
        }

        // Unless a success or failure path cancels it first, this timer fires after 30 seconds and
        // reports -10402 "time out" from an executor thread.
        val timeoutFuture = mScheduledThreadPoolExecutor.schedule({
            handleConnectTimeout(
                userSn
            )
        }, 30, TimeUnit.SECONDS)
        mTimeoutFutureMap.put(userSn, timeoutFuture)
        val wifiInfo = NetworkUtils.getWifiInfo(BaseSdk.getInstance().getmContext())
        // When the phone is already on the target SSID, the join step is skipped; otherwise the
        // stored SSID and password are used, or empty strings if no local record exists.
        if ((wifiInfo != null && wifiInfo.ssid == ssid)) {
            loginApDeviceWhenWifiOnConnected(userSn, null)
        } else {
            wifiOprater.connect(ssid, password, object :
                WifiOprater.ConnectListener {
                override fun onConnected() {
                    // Logs in first, then records the current BSSID against the SSID so that
                    // isConnectedWifiToApDevice can recognise this access point later.
                    INSTANCE.loginApDeviceWhenWifiOnConnected(
                        userSn,
                        INSTANCE.mCallbackMap[userSn]
                    )
                    val wifiInfo = NetworkUtils.getWifiInfo(MyApp.instance)
                    if (wifiInfo != null) {
                        LogUtils.d(
                            TAG,
                            "scanAndConnectWifiToLogin--onConnected--userSn:$userSn--bssid:${wifiInfo.bssid}--ssid:$ssid"
                        )
                        VideoSharePreManager.getInstance()
                            .setApDeviceSsidByBssid(wifiInfo.bssid, ssid)
                    }
                }

                // Stops the timer before reporting, so the listener gets only "connect fail" and
                // not a second "time out" error.
                override fun onConnectFailed() {
                    LogUtils.d(ApConnectCore.TAG, "WifiConnectAdapter---onConnectFailed")
                    cancelTimeoutScheduler(userSn)
                    val listener = mCallbackMap[userSn]?.get()
                    listener?.onError(-10402, "connect fail")
                }

                // Only logs here, so the pending timeout is what reports this case to the
                // listener.
                override fun onUnavailable() {
                    LogUtils.d(ApConnectCore.TAG, "WifiConnectAdapter---onUnavailable")
                }
            })
        }
    }


    /**
     * Reports the login state from LocalWebSocketClient, not whether the phone's Wi-Fi is on the
     * access point.
     */
    fun isConnectAp(serialNumber: String): Boolean {
        val loginAd = LocalWebSocketClient.INSTANCE.isLoginedBySerialNumber(serialNumber)
        if (!loginAd) {
            return false
        }
        return true
    }

    fun disconnectCurrentAp() {
        // Affects only WifiOprater; the stored listeners and pending timers are left untouched.
        WifiOprater.instance.releaseNetWork()
    }


    /**
     * The map entry is not removed here, so a late login result can still reach the same listener
     * after the timeout has fired.
     */
    private fun handleConnectTimeout(userSn: String) {
        val listener = mCallbackMap[userSn]?.get()
        listener?.onError(-10402, "time out")
    }
}
