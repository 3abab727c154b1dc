/*
 * Binds a camera either through its own Wi-Fi hotspot or through a wired IP and port. The shared
 * INSTANCE joins the device network through WifiOprater, opens a TCP SocketClient to the device,
 * sends the stored message once connected, and calls enableOldNetWork one second later. Progress
 * is kept in mState and pushed to a single StateChangeListener on the main thread, while
 * DeviceSearcher results fan out to the DataChangeListener list. The wireless path runs
 * connectWifi, then ConnectListener.onConnected, connectNormalInternal and connectInternal; the
 * wired path calls connectInternal directly with a 15000 ms timeout. setCurrentItem and setMessage
 * must run first, since both paths read mBindItem and mMessage.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.content.Context
import android.net.ConnectivityManager
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import androidx.annotation.RequiresApi
import com.ai.addxbase.bluetooth.BindSharePrefrence
import com.ai.addxbase.bluetooth.WifiOprater
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addx.model.BindApResponse
import com.ai.addxbind.devicebind.BindCoreRigister
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import kotlin.jvm.internal.Ref

/**
 * Relays scan results as a DeviceSearcher.SearchListener and reacts to socket events as a
 * SocketCallbacks.ClientDelegate. The nested listeners and both startConnect methods act on
 * INSTANCE rather than on the receiver.
 */
class BleWifiManager : DeviceSearcher.SearchListener,
    SocketCallbacks.ClientDelegate {
    /**
     * addListener skips duplicates; onChange and onLoadedInfo call the entries in insertion order.
     */
    private val mListeners: MutableList<DataChangeListener> = mutableListOf()
    private val mBleSearcher by lazy { DeviceSearcher.get() }
    private val mWifiOprater by lazy { WifiOprater.instance }
    /**
     * connectWifi dereferences this with !!, so setCurrentItem must have run before it.
     */
    var mBindItem: BindDeviceModel? = null
    /**
     * Created by connectInternal on first use and reused afterwards; its address is overwritten on
     * every connect.
     */
    var mSocketClient: SocketClient? = null
    /**
     * Runs the timeout, the delayed leaveDeviceAp and cross-thread state callbacks on the main
     * thread.
     */
    private var mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Public so that ConnectListener can write CONNECTING_FAILED here directly; those writes do
     * not call notifyStateChanged.
     */
    var mState = State.SEARCHING

    /**
     * Keeps postTimeOut from stacking timeouts; cancelTimeOut resets it, including when the
     * timeout itself fires.
     */
    private var mTimeOutPosted = false
    private var mMessage: String? = null
    private val mReceiveDelegate = SocketReceiveLogger()

    // TCP连接超时: 断开socket并进入超时状态
    private val mTimeOutRunnable = Runnable {
        // mState is set before the disconnect, so a resulting onDisconnected sees
        // CONNECTING_TIMEOUT instead of CONNECTING and does not retry.
        cancelTimeOut()
        mState = State.CONNECTING_TIMEOUT
        mSocketClient?.disconnect()
    }

    var mBindWifiInfo: BindApResponse.DataBean? = null
    private val mConnectivityManager by lazy {
        MyApp.getInstance().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    /**
     * Written only by connectInternal and read back by onDisconnected to retry the same endpoint.
     */
    private lateinit var mCurrentConnectingIp: String
    private lateinit var mCurrentConnectingPort: String
    /**
     * Start of the 30 second retry window checked in onDisconnected; set by connectWifiInternal
     * and by postTimeOut.
     */
    private var mConnectStartTime = 0L
    /**
     * Only one state listener is held; registerStateChangeListener replaces it.
     */
    var mListener: StateChangeListener? = null

    val connectivityManager: ConnectivityManager
        get() = mConnectivityManager

    companion object {
        val INSTANCE: BleWifiManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BleWifiManager() }

        /** Java bridges for BleWifiTask. */
        @JvmStatic
        fun reportDisconnect(owner: BleWifiManager) = owner.leaveDeviceAp()

        /**
         * Runs the timeout body at once on the caller's thread, without waiting for the posted
         * delay.
         */
        @JvmStatic
        fun onConnectTimeout(owner: BleWifiManager) = owner.mTimeOutRunnable.run()
    }

    private fun notifyStateChanged() {
        // The listener is read once, so a later unregisterListener does not drop a callback that
        // was already posted; with no listener nothing happens.
        val listener = mListener
        if (listener != null) {
            // A posted callback reports mState and mBindItem as they were when it was posted.
            if (Looper.getMainLooper() == Looper.myLooper()) {
                listener.onStateChange(mState, mBindItem)
            } else { // 非主线程时切换到主线程回调
                val state = mState
                val item = mBindItem
                mHandler.post {
                    listener.onStateChange(state, item)
                }
            }
        }
    }

    fun addListener(listener: DataChangeListener) {
        if (mListeners.contains(listener).not()) {
            mListeners.add(listener)
        }
    }

    /**
     * Stops the search and clears its data, detaches from the socket and drops every scan
     * listener. mListener stays registered and is not told about the return to SEARCHING.
     */
    fun cancelAll() {
        cancelTimeOut()
        mBleSearcher.stopSearch(true)
        mState = State.SEARCHING
        mSocketClient?.disconnect()
        mSocketClient?.removeSocketClientDelegate(this)
        removeAllListener()
    }

    /**
     * Does the same socket teardown as cancelAll but leaves scanning and the scan listeners alone.
     */
    fun cancelConnectSocket(){
        cancelTimeOut()
        mState = State.SEARCHING
        mSocketClient?.disconnect()
        mSocketClient?.removeSocketClientDelegate(this)
    }

    // 取消TCP连接超时任务mTimeOutRunnable
    fun cancelTimeOut() {
        LogUtils.d("BleWifiManager", "TCP cancelTimeOut")
        mTimeOutPosted = false
        mHandler.removeCallbacks(mTimeOutRunnable)
    }

    /**
     * Unlike connectWifiInternal, this does not notify the state listener. Any exception is logged
     * and swallowed, which leaves mState at CONNECTING and any timeout already posted.
     */
    fun connectInternal(ip: String, port: String, timeOutLong: Long? = null) {
        mState = State.CONNECTING
        mCurrentConnectingIp = ip
        mCurrentConnectingPort = port
        // On the first call mSocketClient is null, so this does nothing; the client created below
        // gets the same address.
        mSocketClient?.address = SocketCallbacks.SocketAddress(ip, port, 3000)
        try {
            // timeOutLong 不为空时启动超时任务
            postTimeOut(timeOutLong)

            LogUtils.d(
                "BleWifiManager", "开始连接AP ${mSocketClient?.address?.remoteIP} ${
                    mSocketClient?.address?.remotePort
                } ${mSocketClient?.state}"
            )
            // Closes an open connection before connecting the reused client to the new address.
            if (mSocketClient?.state == SocketClient.State.Connected) {
                mSocketClient?.disconnect()
            }
            mSocketClient?.removeSocketClientDelegate(this)
            if (null == mSocketClient) {
                mSocketClient = SocketClient().apply {
                    address = SocketCallbacks.SocketAddress(ip, port, 3000)
                }
            }
            mSocketClient?.registerSocketClientDelegate(this)
            mSocketClient?.connect()
            LogUtils.d(
                "BleWifiManager", "开始连接AP ${mSocketClient?.address?.remoteIP} ${
                    mSocketClient?.address?.remotePort
                } ${mSocketClient?.state}"
            )
        } catch (e: Exception) {
            LogUtils.d("BleWifiManager", "AP连接失败")
        }
    }

    /**
     * Called from ConnectListener.onConnected once the phone has joined the device hotspot.
     */
    fun connectNormalInternal() {
        // The camera's address on its hotspot (settings bind.ap.host / bind.ap.port override it).
        // No timeout is passed, so no timeout task is posted for this connection.
        connectInternal(System.getProperty("bind.ap.host") ?: "192.168.1.2", System.getProperty("bind.ap.port") ?: "23450")
    }

    /**
     * Uses a plain ConnectListener, so a failed join only sets mState and reports to no callback.
     */
    fun connectWifi(unregisterAfterConnectWifi: Boolean = false) {
        val model = mBindItem!!
        connectWifiInternal(model, ConnectListener(), unregisterAfterConnectWifi)
    }

    fun connectWifi(listener: ConnectListener,
                    unregisterAfterConnectWifi: Boolean = false) {
        val model = mBindItem!!
        connectWifiInternal(model, listener, unregisterAfterConnectWifi)
    }

    private fun connectWifiInternal(item: BindDeviceModel, listener: ConnectListener,
                                    unregisterAfterConnectWifi: Boolean) {

        // When unregisterAfterConnectWifi is true, the earlier mConnectStartTime is kept, so the
        // retry window in onDisconnected counts from that earlier start.
        if (unregisterAfterConnectWifi.not()) mConnectStartTime = SystemClock.elapsedRealtime()
        // ConnectListener.onConnected reads userSn with !!, so a device without userSn throws
        // there after joining.
        listener.userSn = item.wirelessDevice?.userSn
        mState = State.CONNECTING
        // Goes to whichever listener is registered at this moment, before a caller such as
        // startConnectWirelessDevice installs its own.
        notifyStateChanged()
        LogUtils.d("BleWifiManager", "connectWifi $item")
        mWifiOprater.connect(
            item.wirelessDevice!!.apSSID,
            item.wirelessDevice!!.apPassword,
            listener
        )
    }


    fun detectWifiIfNeed() {
        mWifiOprater.enableOldNetWork()
    }

    /**
     * Uses a substring match, so the quoted SSID Android reports still matches. For example,
     * apSSID CAM_1 matches "CAM_1" and also CAM_12. Returns false when there is no item or its
     * SSID is empty.
     */
    fun isSSIDSameOne(): Boolean {
        val ssid = mBindItem?.wirelessDevice?.apSSID ?: ""
        if (ssid.isNotEmpty()) {
            val wifiMgr = NetworkUtils.getWifiInfo(MyApp.getInstance())
            if (wifiMgr?.ssid?.contains(ssid) == true) {
                return true
            }
        }
        return false
    }

    override fun onChange(list: MutableList<BindDeviceModel>, data: BindDeviceModel) {
        mListeners.iterator().forEach {
            it.onLocalDataChange(list, data)
        }
    }

    /**
     * The timeout is cancelled first so it cannot fire after success. The receive logger is
     * attached before sending, and CONNECTING_SUCCESS is published right after sendString,
     * whatever the send's outcome.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    override fun onConnected(client: SocketClient?) {
        cancelTimeOut()
        mSocketClient?.registerSocketClientReceiveDelegate(mReceiveDelegate)
        LogUtils.d("BleWifiManager", "onConnected send Msg : $mMessage")
        mSocketClient?.sendString(mMessage)
        mState = State.CONNECTING_SUCCESS
        notifyStateChanged()

        BindCoreRigister.get().bindCoreProtocol?.report("dev_send_qr_info_tcp", HashMap<String, Any>().apply {
            put("result", "true")
            put("msg", mMessage ?: "")
        })

        // leaveDeviceAp runs 1000 ms after the message is handed to the socket.
        mHandler.postDelayed({ leaveDeviceAp() }, 1000)
    }

    /**
     * Also reachable from Java through reportDisconnect.
     */
    private fun leaveDeviceAp() {
            mWifiOprater.enableOldNetWork()
            BindCoreRigister.get().bindCoreProtocol?.report("dev_disconnect_device_ap", HashMap<String, Any>().apply {
                put("result", "true")
                put("msg", mBindItem.toString())
            })
    }

    /**
     * Retries only while still CONNECTING and within 30000 ms of mConnectStartTime. For example, a
     * start at 100000 ms and a drop at 112000 ms gives 12000, so it reconnects; a drop at 131000
     * ms gives 31000, so it fails. Every other state, CONNECTING_SUCCESS included, ends in a
     * notified CONNECTING_FAILED.
     */
    override fun onDisconnected(client: SocketClient?) {
        LogUtils.d("BleWifiManager", "onDisconnected $mState")
        mSocketClient?.removeSocketClientReceiveDelegate(mReceiveDelegate)
        if (mState == State.CONNECTING && SystemClock.elapsedRealtime() - mConnectStartTime < 30 * 1000) {
            LogUtils.d("BleWifiManager", "onDisconnected connect reconnect")
            // No timeout is passed on a retry, so postTimeOut adds nothing and any pending timeout
            // keeps its original deadline.
            connectInternal(
                mCurrentConnectingIp,
                mCurrentConnectingPort,
            )
        } else {
            LogUtils.d("BleWifiManager", "onDisconnected connect Failed")
            cancelTimeOut()
            mSocketClient?.removeSocketClientReceiveDelegate(mReceiveDelegate)
            mSocketClient?.removeSocketClientDelegate(this)
            mState = State.CONNECTING_FAILED
            mWifiOprater.unbindNetworkAfterM()
            notifyStateChanged()
        }
    }

    /**
     * Each scan listener receives onDataChange with the searcher's list and item.
     */
    override fun onLoadedInfo(list: MutableList<BindDeviceModel>, data: BindDeviceModel?) {
        mListeners.iterator().forEach {
            it.onDataChange(list, data)
        }
    }

    /**
     * Only logs the response packet; no state changes here.
     */
    override fun onResponse(client: SocketClient?, responsePacket: SocketCallbacks.ResponsePacket) {
        LogUtils.d(
            "BleWifiManager",
            "responsePacket.message " + responsePacket.message + " " + responsePacket.data
        )
    }

    /**
     * Null means no timeout. While one is pending, further calls are ignored. Posting also resets
     * mConnectStartTime and so restarts the 30 second retry window; the wired path passes 15000
     * ms.
     */
    fun postTimeOut(timeOutLong: Long?) {
        timeOutLong?.also {
            if (!mTimeOutPosted) {
                LogUtils.d("BleWifiManager", "TCP postTimeOut")
                mConnectStartTime = SystemClock.elapsedRealtime()
                mTimeOutPosted = true
                mHandler.postDelayed(mTimeOutRunnable, timeOutLong)
            }
        }
    }

    /**
     * Stores mac under the current hotspot SSID and returns silently when no wireless device is
     * bound.
     */
    fun putMacAddress(mac: String) {
        val ssid: String = mBindItem?.wirelessDevice?.apSSID ?: return
        BindSharePrefrence.INSTANCE.saveWifiBssid(ssid, mac)
    }

    fun registerStateChangeListener(listener: StateChangeListener) {
        this.mListener = listener
        // Reports the current state at once, so a new listener immediately sees a state that was
        // already reached.
        notifyStateChanged()
    }

    /**
     * A null argument clears all scan listeners instead of removing one.
     */
    fun removeAllListener(oo: DataChangeListener? = null) {
        if (oo != null) {
            mListeners.remove(oo)
        } else {
            mListeners.clear()
        }
    }

    fun setCurrentItem(bindItem: BindDeviceModel) {
        this.mBindItem = bindItem
        LogUtils.d("BleWifiManager", "setCurrentItem $bindItem")
    }

    /**
     * Keeps the whole response in mBindWifiInfo; only bindText becomes the message sent in
     * onConnected.
     */
    fun setMessage(item: BindApResponse.DataBean) {
        mBindWifiInfo = item
        setMessage(item.bindText)
        LogUtils.d("BleWifiManager", "mMsgQR $mMessage ")
        item.operationId
    }

    fun setMessage(msg: String?) {
        mMessage = msg
    }

    fun shouldReconnect() {
    }

    fun startConnectWireDevice(model: BindDeviceModel, content: String): Runnable {
        INSTANCE.setCurrentItem(model)
        INSTANCE.setMessage(content)
        val bindItem = INSTANCE.mBindItem ?: return Runnable { }
        // No connection is attempted without a wired IP.
        if (bindItem.wireDevice?.getIp().isNullOrEmpty()) {
            return Runnable { }
        }
        INSTANCE.unregisterListener()
        // registerStateChangeListener immediately reports the current state to the new listener,
        // which ignores states other than success, failure and timeout.
        INSTANCE.registerStateChangeListener(UnregisterOnFailureListener())
        INSTANCE.connectInternal(
            bindItem.wireDevice?.getIp()!!,
            bindItem.wireDevice?.getPort()!!,
            15 * 1000L
        )
        return Runnable { }
    }

    /**
     * The Wi-Fi join starts before changeListener is registered, so the CONNECTING notice goes to
     * the previous listener. Registering then replays CONNECTING, which CallbackStateListener
     * ignores. The returned Runnable stops Wi-Fi-level failures from reaching callback;
     * socket-level outcomes still arrive through CallbackStateListener.
     */
    fun startConnectWirelessDevice(model: BindDeviceModel, content: String, callback: ConnectResultCallback): Runnable {
        INSTANCE.setCurrentItem(model)
        INSTANCE.setMessage(content)
        val bindItem = INSTANCE.mBindItem ?: return Runnable { }
        if (bindItem.wirelessDevice == null) return Runnable { }

        val changeListener = CallbackStateListener(callback)
        // Shared by the wrapper and the returned Runnable; it stays false until that Runnable
        // runs.
        val connectCallback = Ref.BooleanRef()
        INSTANCE.connectWifi(ConnectCallbackWrapper(connectCallback, callback), false)
        INSTANCE.registerStateChangeListener(changeListener)
        // 调用后不再回调Wi-Fi连接失败
        return Runnable { connectCallback.element = true }
    }

    /**
     * Results return through onLoadedInfo and onChange because this manager is passed as the
     * search listener.
     */
    fun startScanWifi(clearAllDataAndRequest: Boolean = false) {
        LogUtils.d(
            "BleWifiManager",
            "startScanWifi exec clearAllDataAndReset $clearAllDataAndRequest"
        )
        mBleSearcher.apply {
            if (clearAllDataAndRequest) clearAllDataAndRequest()
            startSearchInternal(this@BleWifiManager, DeviceSearcher.StartType.ALL)
        }
    }

    fun stopSearch(clearAllDataAndReset: Boolean = false) {
        mBleSearcher.stopSearch(clearAllDataAndReset)
    }

    /**
     * Used to tell whether a bind attempt is in progress or has succeeded.
     */
    fun isConnectingOrSuccess(): Boolean {
        return (mState == State.CONNECTING || mState == State.CONNECTING_SUCCESS)
    }

    fun unregisterListener() {
        mListener = null
    }

    interface DataChangeListener {
        fun onDataChange(list: List<BindDeviceModel>, data: BindDeviceModel?)
        fun onLocalDataChange(list: List<BindDeviceModel>, data: BindDeviceModel)
    }

    enum class State {
        SEARCHING,
        CONNECTING, // 连接AP
        NORMAL,
        CONNECTING_SUCCESS,
        CONNECTING_FAILED,
        CONNECTING_TIMEOUT,
    }

    fun interface StateChangeListener {
        fun onStateChange(state: State, data: BindDeviceModel?)
    }

    interface ConnectResultCallback {
        fun onConnectSuccess()

        fun onConnectFailed(reason: FailedReason)
    }

    enum class FailedReason {
        SOCKET_CONNECT_FAILED,

        WIFI_UNAVAILABLE,

        WIFI_CONNECT_FAILED,

        WIFI_CONNECTED_TIMEOUT,
    }

    private class SocketReceiveLogger : SocketCallbacks.SocketDelegate.ReceiveDelegate() {
        /**
         * The ?: return inside the template skips logging when the packet or its message is null.
         */
        override fun onReceivePacketBegin(client: SocketClient?, packet: SocketCallbacks.ResponsePacket?) {
            LogUtils.d("BleWifiManager", "respose msg :${packet?.message ?: return}")
        }
    }

    /**
     * Only success unregisters this listener, and it does so before calling back; after failure or
     * timeout it stays registered and keeps receiving later states.
     */
    private class CallbackStateListener(
        private val callbackRef: ConnectResultCallback,
    ): StateChangeListener {
        override fun onStateChange(state: State, data: BindDeviceModel?) {
           when (state) {
                State.CONNECTING_SUCCESS -> {
                    INSTANCE.unregisterListener()
                    callbackRef.onConnectSuccess()
                }
                State.CONNECTING_FAILED -> {
                    callbackRef.onConnectFailed(FailedReason.SOCKET_CONNECT_FAILED)
                }
                State.CONNECTING_TIMEOUT -> {
                    // Wi-Fi 能连上 socket 连不上
                    callbackRef.onConnectFailed(FailedReason.WIFI_CONNECTED_TIMEOUT)
                }
                else -> {}
           }
        }
    }

    /**
     * Forwards Wi-Fi join failures to callback until the shared flag is set; the base class still
     * sets CONNECTING_FAILED either way.
     */
    private class ConnectCallbackWrapper(
        private val ref: Ref.BooleanRef,
        private val callback: ConnectResultCallback
    ): ConnectListener() {
        override fun onConnectFailed() {
            super.onConnectFailed()
            if (ref.element.not()) {
                callback.onConnectFailed(FailedReason.WIFI_CONNECT_FAILED)
            }
            LogUtils.w("BleWifiManager", "onConnectFailed")
        }

        override fun onUnavailable() {
            super.onUnavailable()
            if (ref.element.not()) {
                callback.onConnectFailed(FailedReason.WIFI_UNAVAILABLE)
            }
            LogUtils.w("BleWifiManager", "onUnavailable")
        }
    }

    /**
     * On a failed or unavailable join, it only writes CONNECTING_FAILED without notifying. On
     * success it stores the BSSID under the hotspot SSID and under userSn, then opens the socket.
     */
    open class ConnectListener: WifiOprater.ConnectListener {

        var userSn: String?= null

        override fun onUnavailable() {
            INSTANCE.mState = State.CONNECTING_FAILED
        }

        override fun onConnected() {
            NetworkUtils.getWifiInfo(MyApp.getInstance())?.also {
                LogUtils.d("BleWifiManager", "it.bssid  : $it")
                INSTANCE.putMacAddress(it.bssid)
                // userSn is set by connectWifiInternal; a null value throws here.
                BindSharePrefrence.INSTANCE.saveWifiSsidByUserSn(userSn!!, it.bssid)
            }
            // Connects with no timeout, so only the 30 second retry window in onDisconnected
            // limits retries.
            INSTANCE.connectNormalInternal()
        }

        override fun onConnectFailed() {
            INSTANCE.mState = State.CONNECTING_FAILED
        }
    }

    /**
     * Removes itself as the state listener after failure or timeout and stays registered after
     * success.
     */
    private class UnregisterOnFailureListener: StateChangeListener {
        override fun onStateChange(state: State, data: BindDeviceModel?) {
            when (state) {
                State.CONNECTING_SUCCESS -> {
                }
                State.CONNECTING_FAILED,
                State.CONNECTING_TIMEOUT -> INSTANCE.unregisterListener()
                else -> {}
            }
        }
    }

}
