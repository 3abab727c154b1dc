/*
 * Joins a Wi-Fi network given by SSID and password and reports the outcome through
 * ConnectListener. connect turns Wi-Fi on if needed, returns at once when the current SSID already
 * matches, and otherwise hands the request to WifiTools. On result code 1 it polls once a second
 * through WifiConnectSubscriber on the main thread. The SSID seen before connecting is kept in
 * mOldNetworkId, and the restore and release methods return whether one was seen. One shared
 * instance lives in the companion object.
 */
package com.ai.addxbase.bluetooth

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.WifiManager
import android.os.Build
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.contentprovider.MyApp
import java.util.concurrent.TimeUnit
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class WifiOprater {
    /**
     * Quoted SSID that was active when connect last ran; connect resets it to null first, so it is
     * null when no Wi-Fi info was read.
     */
    private var mOldNetworkId: String? = null

    /**
     * Current polling subscription; checkWifiConnectInfoState cancels it before starting a new
     * one, so at most one poll runs.
     */
    private var subscription: Subscription? = null

    companion object {
        var instance = WifiOprater()
    }

    interface ConnectListener {
        fun onConnected()
        fun onConnectFailed()
        /**
         * 系统不支持
         */
        fun onUnavailable()
    }

    val mWifiManager: WifiManager = MyApp.appHolder.getInstance()
        .applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager


    fun connect(ssid: String, pwd: String, listener: ConnectListener) {
        LogUtils.d("APWIFI", "SSID is $ssid")
        // Defaults bindNetwork to true.
        connect(true, ssid, pwd, listener)
    }

    fun connect(bindNetwork: Boolean, ssid: String, pwd: String, listener: ConnectListener) {
        mOldNetworkId = null
        // setWifiEnabled is tried only when Wi-Fi is off; a false result is reported as
        // unsupported, not as a failed connection.
        if (!mWifiManager.isWifiEnabled && !mWifiManager.setWifiEnabled(true)) {
            listener.onUnavailable()
            return
        }
        //判断是否连接上设备热点，如果连接上，直接通知
        val wifiInfo = NetworkUtils.getWifiInfo(MyApp.appHolder.getInstance())
        if (wifiInfo != null) {
            val netId = wifiInfo.ssid
            LogUtils.d("WifiOprater", "$ssid $netId")
            mOldNetworkId = netId
            // The current SSID is compared in double quotes, so ssid cam1 matches only the string
            // "cam1" with its quotes.
            if (netId == "\"" + ssid + "\"") {
                listener.onConnected()
                return
            }
        }
        //SSID为空，无法连接
        if (ssid.isEmpty()) {
            listener.onConnectFailed()
            return
        }

        // 1：请求成功，2：系统不支持，其余：连接失败
        WifiTools.instance.requestNetwork(bindNetwork, ssid, pwd) { code: Int ->
            when (code) {
                1 -> checkWifiConnectInfoState(ssid, listener)
                2 -> listener.onUnavailable()
                else -> listener.onConnectFailed()
            }
        }


    }

    private fun checkWifiConnectInfoState(ssid: String, listener: ConnectListener) {
        subscription?.unsubscribe()
        // interval emits at 0 s and then every second; take(20) stops after 20 ticks, so ticks 0
        // to 19 span about 19 seconds.
        subscription =
            Observable.interval(0, 1, TimeUnit.SECONDS)
                .onBackpressureBuffer()
                .take(20)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(WifiConnectSubscriber(listener, ssid))
    }


    /**
     * 恢复旧网络连接
     */
    @SuppressLint("MissingPermission")
    fun enableOldNetWork(): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiTools.instance.releaseNetworkIfCan()
        } else {
            WifiTools.instance.removeOldNetworkId()
            LogUtils.d("WifiOprater", "mOldNetworkId = ${mOldNetworkId.toString()}")
        }

        // True only if an SSID was read at the start of the last connect, whatever the restore
        // calls did.
        return mOldNetworkId != null
    }

    /**
     * wifi是否链接并且连接有效
     */
    fun isWifiEnable(cxt: Context): Boolean {
        return if (mWifiManager.isWifiEnabled) {
            val info = mWifiManager.connectionInfo
            // A networkId of -1 means no network is joined, so Wi-Fi that is on but not joined
            // counts as not usable.
            info != null && info.networkId != -1
        } else {
            false
        }
    }

    /**
     * 解除网络绑定
     */
    @SuppressLint("MissingPermission")
    fun releaseNetWork(): Boolean {
        WifiTools.instance.releaseNetworkIfCan()
        return mOldNetworkId != null
    }

    fun unbindNetworkAfterM() {
        val cm =
            MyApp.appHolder.getInstance()
                .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Passing null clears the process-wide network binding, so new sockets use the system
        // default network again.
        cm.bindProcessToNetwork(null)

    }
}
