/*
 * Handles the outcome of joining a device access point. On success it saves the joined network's
 * BSSID under the access point's SSID and user serial, then passes the request on to the socket
 * manager. On failure or unavailability it sends a disconnect message instead. For a failed
 * connection, which message it sends depends on whether the local WebSocket client is still
 * connected.
 */
package com.ai.addxbase.bluetooth

import android.net.wifi.WifiInfo
import app.bluetooth.request.BaseRequest
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.VideoSharePreManager
import device.message.ResponseBean

class WifiConnectCallback(
    val ap: WifiConfig,
    val socketManager: APSocketManager,
    val listener: BaseRequest,
    val client: LocalWebSocketClient<ResponseBean>
) : WifiOprater.ConnectListener {


    override fun onConnected() {
       // If no Wi-Fi info comes back, nothing is saved, but the message below is still sent.
       NetworkUtils.getWifiInfo(MyApp.appHolder.instance)
           ?.let { it: WifiInfo ->
               LogUtils.d("APSocketManager", "it.bssid  : $it")
               VideoSharePreManager.getInstance().setApDeviceSsidByBssid(it.bssid,ap.ssid)
               // WifiTools.requestNetwork later reads this BSSID through getWifiBssid(ssid) to pin
               // a Q+ request to the same access point.
               BindSharePrefrence.INSTANCE.saveWifiBssid(ap.ssid,it.bssid)
               BindSharePrefrence.INSTANCE.saveWifiSsidByUserSn(ap.userSN,it.bssid)
           }

            LogUtils.d("APSocketManager", "sendMessage AP CONNECTED ${ap.ssid}")
            socketManager.sendMessageToSocket(listener, ap)

    }

    override fun onConnectFailed() {
        // Only a failed connection depends on socket state; onUnavailable always sends
        // AP_DISCONNECTED.
        if (client.isConnected) {
            LogUtils.d("APSocketManager", "sendMessage onConnectFailed socket connected")
            socketManager.sendMessage(
                listener,
                APSocketManager.Message.SOCKET_DISCONNECT
            )
        } else {
            LogUtils.d("APSocketManager", "sendMessage onConnectFailed socket not connected")
            socketManager.sendMessage(
                listener,
                APSocketManager.Message.AP_DISCONNECTED
            )
        }
    }


    override fun onUnavailable() {
        LogUtils.d("APSocketManager", "sendMessage onUnavailable")
        socketManager.sendMessage(
            listener,
            APSocketManager.Message.AP_DISCONNECTED
        )
    }
}
