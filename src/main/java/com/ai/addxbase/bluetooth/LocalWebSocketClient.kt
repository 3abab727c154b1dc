/*
 * Keeps one shared connection to a device's signal channel, sends JSON requests over it and hands
 * the JSON replies to listeners. resetClient creates a player for mSN, attaches mSignalMsgListener
 * to its SignalConnection and starts AP mode; the listener's onState then drives onConnected or
 * onClose. sendMessage adds the current token and sends at once when connected, or when
 * autoConnect is false; otherwise it queues the message and starts a connection. onMessage stores
 * the login token and sends a time sync. It then gives each reply to subscribers, who stay until
 * unSubscribe, and to one-shot listeners, who are removed after one dispatch. Open and close
 * changes are posted to subscribers on the main thread.
 */
package com.ai.addxbase.bluetooth

import android.os.Handler
import android.os.Looper
import com.a4x.player.DevicePlayer
import com.a4x.player.MediaPlayerController
import com.a4x.player.SignalConnection
import com.a4x.player.internal.A4xSignal
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.ai.addxbase.AccountManager
import com.ai.addxbase.CoroutineDispatchers
import com.alibaba.fastjson.JSON
import app.bluetooth.request.BaseRequest
import device.message.LoginRequest
import device.message.ResponseBean
import device.message.TimeSyncRequest
import java.lang.reflect.ParameterizedType
import java.nio.charset.Charset
import java.util.Queue
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The constructor is private, so callers reach the client only through INSTANCE, which is fixed to
 * ResponseBean.
 */
class LocalWebSocketClient<T : ResponseBean> private constructor() :
    NetStateChangeHelper.NetStateListener {

    companion object {
        @JvmStatic
        val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { LocalWebSocketClient<ResponseBean>() }
    }


    private var player: DevicePlayer? = null
    /**
     * Set true only in onConnected and cleared by clearConnectedDatas; sendMessage uses it to
     * choose between sending now and queueing.
     */
    private var connected = false
    var mSN: String? = null

    /**
     * True from resetClient until onState reports connected, disconnect or closed; while it is
     * set, resetClient and reConnect return early. It is volatile so that a write from the signal
     * callback is seen by callers on other threads.
     */
    @Volatile
    private var connecting = false

    /**
     * Filled from a successful login reply and set to an empty string by clearConnectedDatas;
     * sendMessage stamps it on every request, and maskToken hides it in logs.
     */
    var mCurrentToken: String? = null
    var mUserSn: String? = null

    private var signalConnection: SignalConnection? = null

    private val handler = Handler(Looper.getMainLooper())

    /**
     * One-shot listeners keyed by message type without the _RESPONSE suffix; each set is guarded
     * by locking on the set itself.
     */
    private val mOnceListenerMap =
        ConcurrentHashMap<String, HashSet<ClientCallback<T>>>()
    private val mMessageQueue: Queue<String> = ConcurrentLinkedQueue<String>()
    /**
     * Subscriber to message type to events; every access holds this client's monitor, and
     * onMessage copies the lists under that lock.
     */
    private val subscriberMap =
        HashMap<Any, HashMap<String, ArrayList<TaggedEvent<T>>>>()

    var mSignalMsgListener: A4xSignal.SignalListener = object : A4xSignal.SignalListener {
        override fun onClose(reason: Int) {
            LogUtils.d("LocalWebSocketClient", "======onClose")
        }

        override fun onConnecting(state: Int, reason: String) {

        }

        // The whole array is decoded as UTF-8 text and passed to onMessage.
        override fun onMsgRecv(messageBytes: ByteArray, len: Int, isbinary: Boolean) {
            onMessage(messageBytes.decodeToString())
        }

        override fun onState(state: Int) {
            LogUtils.d("LocalWebSocketClient", "=======onState, state=$state")
            // The state is an ordinal into SignalConnState. Any other state leaves connecting
            // unchanged.
            if (A4xSignal.SignalConnState.values()[state] == A4xSignal.SignalConnState.SIGNAL_CONNECTED) {
                connecting = false
                onConnected()
            } else if (A4xSignal.SignalConnState.values()[state] == A4xSignal.SignalConnState.SIGNAL_DISCONNECT ||
                state == A4xSignal.SignalConnState.SIGNAL_CLOSED.ordinal
            ) {
                connecting = false
                this@LocalWebSocketClient.onClose()
            }
        }

    }

    init {
        NetStateChangeHelper.getInstance().addListener(this)
    }

    /**
     * The token becomes empty rather than null; the isNullOrEmpty checks treat both as not logged
     * in.
     */
    fun clearConnectedDatas() {
        connected = false

        mCurrentToken = ""
    }


    fun isConnectSameDevice(userSn: String, sn: String): Boolean {
        return userSn == mUserSn && sn == mSN
    }

    /**
     * True only when userSnf equals mUserSn and a token is held; an empty argument is only logged
     * and then compared as given.
     */
    fun isLogined(userSnf: String?): Boolean {
        if (userSnf == null || userSnf.isEmpty()) {
            LogUtils.e("LocalWebSocketClient", "isLogined----sn is null")
        }

        LogUtils.e(
            "LocalWebSocketClient",
            "isLogined----userSn:" + userSnf + "---muserSn:" + mUserSn + "---token:" + (if (mCurrentToken.isNullOrEmpty()) "" else "***")
        )
        return userSnf == mUserSn && !this.mCurrentToken.isNullOrEmpty()
    }

    /**
     * Like isLogined, but compares the argument with the device serial mSN instead of mUserSn.
     */
    fun isLoginedBySerialNumber(userSnf: String?): Boolean {
        if (userSnf == null || userSnf.isEmpty()) {
            LogUtils.e("LocalWebSocketClient", "isLogined----sn is null")
        }

        LogUtils.e(
            "LocalWebSocketClient",
            "isLogined----userSn:" + userSnf + "---serialNumber:" + userSnf + "---token:" + (if (mCurrentToken.isNullOrEmpty()) "" else "***")
        )
        return userSnf == mSN && !this.mCurrentToken.isNullOrEmpty()
    }

    fun onClose() {
        clearConnectedDatas()
        webSocketStateChanageCallback("onClose")
    }

    fun onConnected() {
        connected = true
        // Messages sent while the socket was down go out now, in the order they were sent.
        generateSequence { mMessageQueue.poll() }.forEach { sendMessageInternal(it) }
        webSocketStateChanageCallback("onOpen")
    }


    /**
     * The _RESPONSE suffix is stripped from messageType, so a reply of type FOO_RESPONSE reaches
     * listeners registered under FOO.
     */
    fun onMessage(message: String) {
        try {
            val jsonObject = JSON.parseObject(message)
            val messageTypeKey = jsonObject["messageType"]
            // The token is stored before any listener runs, so listeners of the login reply
            // already see isLogined as true. The time sync goes straight to sendMessageInternal,
            // which skips the queue and token stamping.
            if (messageTypeKey.toString().replace("_RESPONSE", "") == APRequestKey.REQUEST_LOGIN.nameValue) {
                //登录成功,发送TIME_SYNC协议修正设备时间
                if (jsonObject["result"] == "success") {
                    mCurrentToken = jsonObject["token"] as String
                    val timeSyncRequest: TimeSyncRequest =
                        TimeSyncRequest()
                    val timeSyncMessage = JSON.toJSONString(timeSyncRequest)
                    sendMessageInternal(timeSyncMessage)
                }
            }
            LogUtils.d("LocalWebSocketClient", "onMessage message " + maskToken(message))

            // 订阅监听部分
            // 1、判断 messageTypeKey 注册接口
            for (callbacksForSubscriber in synchronized(this) { subscriberMap.values.map { eventMap -> eventMap.mapValues { ArrayList(it.value) } } }) {
                LogUtils.d("LocalWebSocketClient", "onMessage message 1 " + messageTypeKey)
                val KEY = messageTypeKey.toString().replace("_RESPONSE", "")
                LogUtils.d("LocalWebSocketClient", "KEY : $KEY")
                if (callbacksForSubscriber.containsKey(KEY)) {
                    LogUtils.d("LocalWebSocketClient", "onMessage message 2")
                    val callbacks = callbacksForSubscriber[KEY]
                    if (!callbacks.isNullOrEmpty()) {
                        // The message is parsed once with the first callback's type class, and
                        // every callback under this key gets that same object.
                        val typeClass =
                            callbacks[0].listener.getTypeClassFromParadigm() as Class<T>
                        val parsedResult =
                            JSON.parseObject(message, typeClass) as T
                        LogUtils.d(
                            "LocalWebSocketClient",
                            "onMessage message 3 " + typeClass.name
                        )
                        for (callback in callbacks) {
                            LogUtils.e(
                                "LocalWebSocketClient",
                                "onMessage message 4 " + JSON.toJSONString(callback)
                            )
                            callback.listener.onSuccessMessage(parsedResult, message)
                        }
                    }
                }
            }

            // 单个的监听，分发后清空
            val requestType = messageTypeKey.toString().replace("_RESPONSE", "")
            // One-shot listeners each parse with their own type class. The dispatched listeners
            // are removed afterwards, so each listener fires for at most one message of that type.
            val callbacks = mOnceListenerMap[requestType]?.let { synchronized(it) { it.toList() } }
            if (callbacks != null) {
                for (webSocketCallback in callbacks) {
                    LogUtils.d("LocalWebSocketClient", "aplist----mOnceListenerMap---callback")
                    val parsedResult =
                        JSON.parseObject(message, webSocketCallback.getTypeClassFromParadigm()) as T
                    webSocketCallback.onSuccessMessage(
                        parsedResult,
                        message
                    )
                }
            }
            // Only the listeners that were dispatched are removed. One added for this type during
            // dispatch stays and fires on the next such message.
            if (callbacks != null) mOnceListenerMap[requestType]?.let { synchronized(it) { it.removeAll(callbacks) } }
        } catch (e: Exception) {
            LogUtils.e(
                "LocalWebSocketClient",
                "onMessage message parse failed " + e.message + "    " + e
            )
        }
    }

    override fun onNetConnected(state: Int) {
    }

    override fun onNetDisconnected() {
        LogUtils.d("LocalWebSocketClient", "onNetDisconnected-----")
    }


    private var reConnectJob: Job? = null
    /**
     * Cancels any pending retry, waits one second on the worker dispatcher, then starts AP mode
     * again on the existing player. It does nothing if no player has been created.
     */
    fun reConnect() {
        if (connecting) {
            LogUtils.e("LocalWebSocketClient", "Socket is connecting , can not reset client")
            return
        }

        LogUtils.d("LocalWebSocketClient", "reConnect  mSN  ${mSN} ")
        reConnectJob?.cancel()
        reConnectJob = GlobalScope.launch(CoroutineDispatchers.worker()) {
            delay(1000)
            player?.initAPMode("192.168.1.2", AccountManager.getInstance().userId.toString())
        }
    }

    /**
     * Lets a one-shot listener be withdrawn before its message arrives; an unknown event is
     * ignored.
     */
    fun removeListener(event: String, callback: ClientCallback<T>) {
        val callbacks = mOnceListenerMap[event]
        callbacks?.let { synchronized(it) { it.remove(callback) } }
    }


    /**
     * State is cleared and connecting is set before the player is made. The listener is attached
     * before initAPMode, so it is in place for the first state changes.
     */
    fun resetClient() {
        if (connecting) {
            LogUtils.e("LocalWebSocketClient", "Socket is connecting , can not reset client")
            return
        }
        clearConnectedDatas()
        connecting = true
        player = MediaPlayerController.instance().createPlayer(mSN)


        LogUtils.d("LocalWebSocketClient", "resetClient  mSN  ${mSN} ")
        signalConnection = player?.getSignalConnection()
        signalConnection?.addListener(mSignalMsgListener)

        player?.initAPMode("192.168.1.2", AccountManager.getInstance().userId.toString())
    }

    /**
     * For a different userSn or serial, the listener is detached from the current connection and
     * the login state is cleared before the new ids are stored. The same pair leaves everything as
     * it is.
     */
    fun resetConnectInfoIfNeed(userSn: String, sn: String) {
        if (!isConnectSameDevice(userSn, sn)) {
            LogUtils.d(
                "LocalWebSocketClient",
                "resetConnectInfoIfNeed request $userSn  $sn  :: current $mUserSn  $mSN"
            )
            signalConnection?.removeListener(mSignalMsgListener)
            clearConnectedDatas()
            mUserSn = userSn
            mSN = sn
        }
    }

    /**
     * The login request carries only the account user id, not a token. It is sent directly whether
     * or not the socket is connected.
     */
    fun sendLoginMessage() {
        val loginRequest = LoginRequest()
        loginRequest.uid = AccountManager.getInstance().userId.toString()
        val message = JSON.toJSONString(loginRequest)
        sendMessageInternal(message)
    }

    @JvmOverloads
    fun sendMessage(requestData: BaseRequest, autoConnect: Boolean = true) {
        requestData.token = mCurrentToken
        val message = JSON.toJSONString(requestData)
        synchronized(this) {
            LogUtils.d("LocalWebSocketClient", "sendMessage " + maskToken(message))
            if (connected || !autoConnect) {
                LogUtils.d("LocalWebSocketClient", "sendMessage connected , send message immdialay")
                sendMessageInternal(message)
            } else {
                LogUtils.d("LocalWebSocketClient", "sendMessage not connected")
                // Kept until the socket connects; onConnected sends it then.
                mMessageQueue.offer(message)

                if (!connected) {
                    LogUtils.d(
                        "LocalWebSocketClient",
                        "sendMessage not connected , to connect socket"
                    )
                    resetClient()
                }
            }
        }
    }


    /**
     * Every occurrence of the token in the text is replaced with ***.
     */
    private fun maskToken(message: String): String {
        val token = mCurrentToken
        return if (token.isNullOrEmpty()) message else message.replace(token, "***")
    }

    /**
     * Encodes with the platform default charset; with no signalConnection the message is not sent.
     */
    private fun sendMessageInternal(message: String) {
        LogUtils.e("LocalWebSocketClient", "sendMessageInternal message  " + maskToken(message))
        val byteArray = message.toByteArray(Charset.defaultCharset())
        signalConnection?.send(byteArray, byteArray.size, false)
    }

    /**
     * Callbacks are held in a HashSet, so adding the same callback object twice for one event
     * keeps a single entry.
     */
    fun addListener(event: String, callback: ClientCallback<T>) {
        LogUtils.d(
            "LocalWebSocketClient",
            "aplist----mOnceListenerMap--addevent-messageTypeKey:$event"
        )
        //保存回调 可以一个key对应多个回调
        if (mOnceListenerMap[event] == null) {
            mOnceListenerMap[event] = HashSet<ClientCallback<T>>()
        }
        mOnceListenerMap[event]?.let { synchronized(it) { it.add(callback) } }
    }

    /**
     * Entries are appended to a list, so subscribing the same callback twice under one key makes
     * it fire twice per message.
     */
    @Synchronized
    fun subscribe(subscriber: Any, key: String, callback: ClientCallback<T>) {
        val taggedEvent = TaggedEvent<T>(
            callback,
            key,
            callback
        )
        val eventMap = subscriberMap[subscriber]
        if (eventMap == null) {
            val newEventMap = HashMap<String, ArrayList<TaggedEvent<T>>>()
            val events = ArrayList<TaggedEvent<T>>()
            events.add(taggedEvent)
            newEventMap[key] = events
            subscriberMap[subscriber] = newEventMap
        } else {
            if (eventMap[key] == null) {
                val events = ArrayList<TaggedEvent<T>>()
                events.add(taggedEvent)
                eventMap[key] = events
            } else {
                eventMap[key]!!.add(taggedEvent)
            }
        }
    }

    /**
     * Removes every key registered by this subscriber at once.
     */
    @Synchronized
    fun unSubscribe(subscriber: Any) {
        subscriberMap.remove(subscriber)
    }

    @Synchronized
    fun webSocketStateChanageCallback(state: String) {
        for (eventMap in subscriberMap.values) {
            for (events in eventMap.values) {
                for (event in events) {
                    if ("onClose" == state) {
                        handler.post { event.listener.onClose() }
                    } else if ("onOpen" == state) {
                        handler.post { event.listener.onOpen() }
                    }
                }
            }
        }
    }

    /**
     * Empty string when no token is held.
     */
    val currentToken: String
        get() = mCurrentToken ?: ""

    val isConnected: Boolean
        get() = connected

    /**
     * True only when the socket is up and a login token has been received.
     */
    fun isConnectedAndTokenExist(): Boolean {
        return connected && !mCurrentToken.isNullOrEmpty()
    }


    /**
     * Subclasses fix T, usually as anonymous objects, so that getTypeClassFromParadigm can read
     * the type from the subclass declaration.
     */
    abstract class ClientCallback<T> {

        /**
         * The class that messages for this callback are parsed into: the type argument its
         * subclass gives (ClientCallback<ResponseBean> gives ResponseBean).
         */
        fun getTypeClassFromParadigm(): Class<*> {
            // Looks only at the direct superclass. A subclass of a subclass, or one that is not
            // parameterized, falls back to Any; an argument such as List<X> yields List.
            val type = javaClass.genericSuperclass
            if (type is ParameterizedType) {
                val argument = type.actualTypeArguments[0]
                if (argument is Class<*>) return argument
                if (argument is ParameterizedType) return argument.rawType as Class<*>
            }
            return Any::class.java
        }

        /**
         * The defaults do nothing, so a callback overrides only the events it needs.
         */
        open fun onSuccessMessage(response: T, message: String) {
        }

        open fun onOpen() {

        }

        open fun onFailed() {

        }

        open fun onClose() {

        }

    }
}
