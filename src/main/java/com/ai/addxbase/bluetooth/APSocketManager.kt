/*
 * Sends requests to a device over a local websocket, first joining the device's Wi-Fi access point
 * when the phone is not already on it. sendMessage checks the config, records a PendingRequest
 * keyed by the request object and arms a timeout on the main handler. It then sends over an open
 * socket, sends directly when already on the device SSID, or asks WifiOprater to connect. Replies,
 * timeouts, disconnects and cancellation all go through dispatchCallback to handleCallback.
 * handleCallback calls at most one SendCallback method, stops the timeout, unsubscribes and drops
 * the pending entry, so only the first event per request has any effect. The companion helpers
 * build specific requests and route them through the shared INSTANCE.
 */
package com.ai.addxbase.bluetooth

import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.util.Log
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addxbase.AccountManager
import com.ai.addxbase.contentprovider.MyApp
import com.alibaba.fastjson.JSON
import device.message.LoginRequest
import device.message.ResponseBean
import app.bluetooth.request.BaseRequest
import app.bluetooth.request.WifiRequest
import java.nio.charset.Charset

class APSocketManager {

    /**
     * Resolved on first use only, which happens when the phone is not yet on the device's SSID.
     */
    private val mWifiOprater: WifiOprater by lazy { WifiOprater.instance }
    /**
     * handleCallback maps these outcomes to callbacks: the first three go to onFailed,
     * SOCKET_RECEIVE_MESSAGE to onSuccessMessage and USER_CANCELED to onUserCacncel.
     */
    enum class Message{
        TIME_OUT,
        AP_DISCONNECTED,
        SOCKET_DISCONNECT,
        USER_CANCELED,
        SOCKET_RECEIVE_MESSAGE,
    }

    /**
     * removeCallbacks only cancels runnables posted through this same handler, so timeouts must be
     * posted and removed here.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())

    companion object {
        // The companion helpers all delegate to this one instance, so every request they send
        // shares a single pending map.
        val INSTANCE: APSocketManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            APSocketManager()
        }

        // Clears dependLogin on the caller's config, so no login is sent first; the change stays
        // on that config object.
        fun sendQueryErrorInfoMessage(config: WifiConfig, calback: SendCallback): CancelHandle {
            val base = BaseRequest(APRequestKey.REQUEST_GET_BIND_ERR)
            config.dependLogin = false
            return INSTANCE.sendMessage(base, config, calback)
        }

        fun sendSetWifiMessage(
            json: String,
            config: WifiConfig,
            calback: SendCallback
        ): CancelHandle {
            // Only "n" and "p" are rewritten, as UTF-8 bytes in Base64 without line breaks; for
            // example "ab" becomes "YWI=". The other keys pass through unchanged.
            val map = JSON.parseObject(json).innerMap
            val ran = map["n"].toString().toByteArray(Charset.forName("UTF-8"))
            map["n"] = Base64.encodeToString(ran, Base64.NO_WRAP)
            val ranp = map["p"].toString().toByteArray(Charset.forName("UTF-8"))
            map["p"] = Base64.encodeToString(ranp, Base64.NO_WRAP)

            val wifiRequest = WifiRequest(map)
            config.dependLogin = false
            return INSTANCE.sendMessage(wifiRequest, config, calback)
        }

        // Unlike the other helpers, this one leaves config.dependLogin as the caller set it.
        fun sendMessage(
            message: BaseRequest,
            config: WifiConfig,
            calback: SendCallback
        ): CancelHandle {
            return INSTANCE.sendMessage(message, config, calback)
        }

        // Calls handleCallback on the caller's thread, without the main-thread hop that
        // dispatchCallback adds.
        @JvmStatic
        fun forwardCallback(manager: APSocketManager, requestData: BaseRequest, message: Message, messageJson: String?, receiveData: ResponseBean?) {
            manager.handleCallback(requestData, message, messageJson, receiveData)
        }
    }

    /**
     * An entry exists only while a request is unfinished. Sending with the same key again
     * overwrites the earlier entry.
     */
    private val pendingRequests = HashMap<BaseRequest, PendingRequest>()

    /**
     * The config is kept so that handleCallback can find and remove the timeout runnable.
     */
    class PendingRequest(var calback:SendCallback,var config:WifiConfig)

    // Callbacks are always delivered on the main thread
    internal fun dispatchCallback(
        requestData: BaseRequest,
        message: Message,
        messageJson: String?,
        receiveData: ResponseBean?
    ):Boolean {
        // Off the main thread this returns true at once, before anyone knows whether the request
        // was still pending. Only on the main thread does the result reflect an actual removal.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { handleCallback(requestData, message, messageJson, receiveData) }
            return true
        }
        return handleCallback(requestData, message, messageJson, receiveData)
    }

    private fun handleCallback(
        requestData: BaseRequest,
        message: Message,
        messageJson: String?,
        receiveData: ResponseBean?
    ): Boolean {
        LogUtils.d(
            "APSocketManager",
            "callbackMessages  ${requestData.hashCode()} $message containsKey ${pendingRequests.containsKey(requestData)}"
        )
        // A late event, such as a timeout after a reply, finds no entry and returns false without
        // calling anything.
        if (pendingRequests.containsKey(requestData)) {
            LogUtils.d(
                "APSocketManager",
                "requestData ${requestData.messageType}  message $message"
            )
            when (message) {
                Message.TIME_OUT, Message.AP_DISCONNECTED, Message.SOCKET_DISCONNECT -> {
                    pendingRequests[requestData]?.calback?.onFailed(
                        requestData,
                        message
                    )
                }
                Message.SOCKET_RECEIVE_MESSAGE -> {
                    // When either reply value is null, no callback runs, but the request is still
                    // removed below.
                    if (null != messageJson && null != receiveData)
                        pendingRequests[requestData]?.calback?.onSuccessMessage(
                            receiveData,
                            messageJson
                        )
                }
                Message.USER_CANCELED -> {
                    // Called only when both values are present; otherwise the request is removed
                    // silently.
                    if (null != messageJson && null != receiveData)
                        pendingRequests[requestData]?.calback?.onUserCacncel(
                            receiveData,
                            messageJson
                        )
                }
            }
            // Stops the timeout stored on the config so that it cannot report TIME_OUT after the
            // request has finished.
            pendingRequests[requestData]?.config?.timeOutRunnable?.let {
                mainHandler.removeCallbacks(
                    it
                )
            }
            // Drops the socket subscriptions for this request, so later replies are not routed to
            // it.
            LocalWebSocketClient.INSTANCE.unSubscribe(requestData)
            val s = pendingRequests.remove(requestData)
            LogUtils.d(
                "APSocketManager",
                "remove callback ${JSON.toJSONString(requestData)}"
            )
            // True only when this call removed a pending entry.
            return s!=null
        } else {
            return false
        }
    }

    /**
     * An empty SSID never matches. The platform reports the current SSID wrapped in double quotes,
     * so "Cam" is compared against "\"Cam\"".
     */
    fun isSSIDSameOne(apSSID: String): Boolean {
        if (apSSID.isNotEmpty()) {
            NetworkUtils.getWifiInfo(MyApp.getInstance())?.let {
                if (it.ssid == "\"$apSSID\"") {
                    return true
                }
            }
        }
        return false
    }

    /**
     * The request carries the current account's user id. dependLogin is cleared because this
     * request is itself the login.
     */
    fun sendLoginMessage(
        config: WifiConfig, calback: SendCallback
    ): CancelHandle {
        val loginRequest = LoginRequest()
        loginRequest.uid = AccountManager.getInstance().userId.toString()
        config.dependLogin = false
        return sendMessage(
            loginRequest, config, calback
        )

    }

    fun sendMessage(
        message: BaseRequest,
        config: WifiConfig,
        calback: SendCallback
    ): CancelHandle {
        // Logs the caller's stack trace at error level on every send.
        LogUtils.e("APSocketManager", "sendMessage STACK :::   " + Log.getStackTraceString(Throwable()))
        // require params
        if (config.serialNumber.isEmpty()) {
            throw IllegalArgumentException("config.serialNumber not exist")
        }
        if (config.userSN.isEmpty()) {
            throw IllegalArgumentException("config.userSN not exist")
        }
        if (config.ssid.isEmpty()) {
            throw IllegalArgumentException("config.ssid not exist")
        }
        // Each send gets its own runnable, so a reused config times out this request, not the one
        // it was first used for.
        config.timeOutRunnable =
            Runnable {
                dispatchCallback(
                    message,
                    Message.TIME_OUT,
                    null,
                    null
                )
            }
        // The request is registered before the timeout is armed and before any send, so an early
        // reply or timeout already finds its entry.
        pendingRequests[message] = PendingRequest(calback,config)
        val client = LocalWebSocketClient.INSTANCE
        // postDelayed takes milliseconds, so config.timeOut is a delay in ms.
        mainHandler.postDelayed(config.timeOutRunnable!!, config.timeOut)
        LogUtils.d(
            "APSocketManager",
            "sendMessage ${message.hashCode()} ${JSON.toJSONString(message)}  ::  ${config.ssid}"
        )
        LocalWebSocketClient.INSTANCE
            .resetConnectInfoIfNeed(config.userSN, config.serialNumber)
        // There are three paths: an open socket sends now, the right Wi-Fi sends without
        // reconnecting Wi-Fi, and otherwise Wi-Fi is joined first.
        if (client.isConnected) { // it had connected
            LogUtils.d("APSocketManager", "socket isConnected call sendMessageToSocket")
            sendMessageToSocket(message, config)
        } else {
            if (isSSIDSameOne(config.ssid)) {
                // already on the device's wifi
                LogUtils.d(
                    "APSocketManager",
                    "isSSIDSameOne true dependLogin ${config.dependLogin}"
                )

                sendMessageToSocket(message, config)
            } else {
                LogUtils.d(
                    "APSocketManager",
                    "toConnectWifi"
                )
                val clientInstance = LocalWebSocketClient.INSTANCE
                // A null password is passed as an empty string.
                mWifiOprater.connect(
                    config.connectWifiWithBSSID,
                    config.ssid,
                    config.password ?: "",
                    WifiConnectCallback(
                        config,
                        this,
                        message,
                        clientInstance
                    )
                )
            }
        }
        // cancel reports USER_CANCELED and returns dispatchCallback's result: whether the request
        // was still pending on the main thread, or true when called from another thread.
        return CancelHandle(function = {
            dispatchCallback(message, Message.USER_CANCELED, null, null)
        })
    }

    /** Tells the request's callback of a connection state that came without a reply. */
    internal fun sendMessage(requestData: BaseRequest, message: Message) {
        dispatchCallback(requestData, message, null, null)
    }

    internal fun sendMessageToSocket(messageObject: BaseRequest, config: WifiConfig) {
        val clientInstance = LocalWebSocketClient.INSTANCE
        // Counts reconnects made by the onClose handler below. The variable is captured by that
        // callback, so it persists across its calls.
        var index = 0
        // The reply is matched by the request's messageType and reported as
        // SOCKET_RECEIVE_MESSAGE.
        clientInstance.subscribe(
            messageObject,
            messageObject.messageType!!,
            object : LocalWebSocketClient.ClientCallback<ResponseBean>() {
                override fun onSuccessMessage(result: ResponseBean, message: String) {
                    dispatchCallback(
                        messageObject,
                        Message.SOCKET_RECEIVE_MESSAGE,
                        message,
                        result
                    )
                }

                override fun onOpen() {
                    // When a login is required it goes first on open; the real request then waits
                    // for the login reply handler below.
                    if (config.dependLogin) {
                        clientInstance.sendLoginMessage()
                    } else {
                        clientInstance.sendMessage(messageObject)
                    }
                }

                override fun onClose() {
                    // At most two reconnects are made per sendMessageToSocket call. After that a
                    // close does nothing, and the timeout ends the request.
                    if (index < 2) {
                        index++
                        clientInstance.reConnect()
                    }
                }
            })

        if (config.dependLogin) {
            // An existing login for this userSN lets the request go out immediately.
            if (!clientInstance.isLogined(config.userSN)) {
                // A second subscription for the same request waits for the login reply. On success
                // it sends the real request; on failure it reports the login reply as this
                // request's result.
                clientInstance.subscribe(
                    messageObject,
                    APRequestKey.REQUEST_LOGIN.nameValue,
                    object : LocalWebSocketClient.ClientCallback<ResponseBean>() {
                        override fun onSuccessMessage(result: ResponseBean, message: String) {
                            LogUtils.d(
                                "APSocketManager",
                                "sendMessage onLogin Message"
                            )
                            if (result.isSuccess()) { //账号登录成功
                                clientInstance.sendMessage(messageObject)
                            } else {
                                LogUtils.e("APSocketManager", "callback login failed message : $message")
                                dispatchCallback(
                                    messageObject,
                                    Message.SOCKET_RECEIVE_MESSAGE,
                                    message,
                                    result
                                )
                            }
                        }
                    }
                )
                clientInstance.resetClient()
            } else {
                clientInstance.sendMessage(messageObject)
            }
        } else {
            LogUtils.d("APSocketManager", "sendMessage 10")
            // Without login, a connected socket sends now. Otherwise the client is reset, and
            // onOpen sends the request.
            if (clientInstance.isConnected) {
                clientInstance.sendMessage(messageObject)
            } else {
                clientInstance.resetClient()
            }
        }
    }

    /**
     * Only onSuccessMessage must be implemented; the other two callbacks default to doing nothing.
     */
    abstract class SendCallback {
        abstract fun onSuccessMessage(receiveData: ResponseBean, messageJson: String)
        open fun onUserCacncel(data: ResponseBean, msg: String) {}
        open fun onFailed(requestData: BaseRequest, message: Message) {}
    }

    /**
     * Wraps the cancel action so that the caller needs no reference to the request or the manager.
     */
    class CancelHandle(private val function: () -> Boolean) {
        fun cancel():Boolean {
            return function.invoke()
        }
    }
}
