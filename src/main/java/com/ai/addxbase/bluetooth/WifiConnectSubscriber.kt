/*
 * Polls the current Wi-Fi connection on each emitted value and reports to a ConnectListener. It
 * calls onConnected once the target SSID is fully joined, or onConnectFailed if the stream
 * completes first. It unsubscribes before reporting success, which stops further polls.
 */
package com.ai.addxbase.bluetooth

import android.Manifest
import android.content.pm.PackageManager
import android.net.wifi.SupplicantState
import androidx.core.content.ContextCompat
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxnet.HttpSubscriber

class WifiConnectSubscriber(private val listener: WifiOprater.ConnectListener, private val targetSsid: String) : HttpSubscriber<Long>() {
    override fun onCompleted() {
        LogUtils.d("WifiOprater", "onCompleted")
        // Completion means no poll saw the target connected before the source ended.
        listener.onConnectFailed()
    }

    override fun doOnNext(aLong: Long) {
        LogUtils.d("WifiOprater", "doOnNext start  connectionInfo null" + " Thead = "+Thread.currentThread().name)
        // Without location permission the SSID can't be read, so the connection is treated as established
        if (ContextCompat.checkSelfPermission(MyApp.getInstance(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED)
        {
            unsubscribe()
            listener.onConnected()
        } else {
            val connectionInfo = NetworkUtils.getWifiInfo(MyApp.getInstance())
            if (connectionInfo != null) {
                LogUtils.d("WifiOprater", "doOnNext center  connectionInfo $connectionInfo")
                val ssid = connectionInfo.ssid
                // Substring match, because Android reports a known SSID wrapped in quotes, e.g.
                // "\"Cam\"" contains "Cam".
                if (ssid.contains(targetSsid)) {
                    // A matching SSID alone is not enough: success waits for the supplicant to
                    // reach COMPLETED, otherwise the next tick checks again.
                    if (connectionInfo.supplicantState === SupplicantState.COMPLETED) {
                        unsubscribe()
                        LogUtils.d("WifiOprater", "doOnNext SCCESS")
                        listener.onConnected()
                    }
                }
            }
        }
    }
}
