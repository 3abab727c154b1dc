/*
 * Polls the server for the bind step of one device operation and passes each result to the screens
 * that are listening. startBindCheck stores the operation id and any Wi-Fi entered by the user,
 * then starts a main-scope coroutine that calls bindCheck about every 6 seconds, 25 times at most.
 * Each good response goes to callback, which reports the step, tells every listener and may save
 * that Wi-Fi. An outer page claims the manager with initBindCheckIfNeed, which also starts network
 * change reports. clear, or clearIfNeed from that same page, stops the polling and resets
 * listeners, credentials, scanned serial data and BindCodeStore.
 */
package com.ai.addxbind.devicebind.base

import android.os.SystemClock
import android.text.TextUtils
import android.util.Pair
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetStateChangeHelper
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.WiFiBean
import com.ai.addx.model.request.CheckBindEntry
import com.ai.addx.model.response.CheckBindResponse
import com.ai.addxbase.CommonHelper
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindCoreRigister
import com.ai.addxbind.devicebind.BindType
import app.prefs.AppSettings
import com.ai.addxnet.ApiClient
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull

/**
 * 绑定阶段检测， 不只是绑定页面使用， 需要在外层页面使用，非绑定流程使用时需要被清理
 * 而且缓存用户输入的wifi信息，在状态检测成功回调后按设置保存。
 */

class BindCheckManager private constructor() : NetStateChangeHelper.NetStateListener {

    /**
     * Holds each operation id given to startBindCheck until stopBindCheckAndClearData empties it;
     * here its size is only logged.
     */
    private val pendingIds = CopyOnWriteArraySet<String?>()
    /**
     * A copy-on-write set, so callback can go through it while a listener adds or removes itself
     * inside onCheckSuccess.
     */
    private val observers = CopyOnWriteArraySet<CheckSuccessListener>()
    /**
     * Maps an operation id to (ssid, password), read by callback when it decides whether to save
     * the Wi-Fi.
     */
    private val wifiCredentials: MutableMap<String, Pair<String?, String>?> = ConcurrentHashMap<String, Pair<String?, String>?>()
    var mMainScope: CoroutineScope = MainScope()
    /**
     * Empty means no outer page owns the manager; initBindCheckIfNeed sets it and clear empties
     * it.
     */
    var sInitBindCheckPage: String = ""  //外层收集页面是否在使用，在清理操作时触发判断是否需要页面内清理
    var sLocalSNFromScanQR: String? = null
    var sLocalSNRequestid: String? = null

    /**
     * The running poll; startBindCheck cancels it before starting a new one, so only the newest
     * operation id is polled.
     */
    private var bindCheckJob: Job? = null

    fun interface CheckSuccessListener {
        fun onCheckSuccess(state: BindState, data: CheckBindResponse.Data?)
    }

    /**
     * Parses deviceBindStep as an Int, so a null or non-numeric step sends no report and only
     * reaches the error log at the end. For the report, "3" maps to REGISTER_CLOUD_OK with result
     * "false" and only "4" gives "true"; the -9 timeout step falls to NOT_REDAY.
     */
    private fun callback(data: CheckBindResponse.Data?) {
        val intValue = data?.deviceBindStep?.toIntOrNull()
        intValue?.let {
            // 上报用的状态映射
            val state = when (it) {
                1 -> BindState.WIFI_OK
                2 -> BindState.DEVICE_OK
                3 -> BindState.REGISTER_CLOUD_OK
                4 -> BindState.DEVICE_INITED_OK
                else -> BindState.NOT_REDAY
            }
            BindCoreRigister.get().bindCoreProtocol?.apply {
                val reportParam = hashMapOf<String, Any>()
                reportParam["result"] = (state == BindState.DEVICE_INITED_OK).toString()
                reportParam["status"] = state
                reportParam["msg"] = state
                report("dev_get_bind_info_5s_loop", reportParam)
            }
        }

        // -9 comes only from the polling loop after its last attempt; listeners get the parsed
        // state, but no Wi-Fi is saved.
        if (intValue == -9) {
            val bindState = BindState.parseState(-9)
            bindState?.let {
                LogUtils.i("BindCheckManager", "loop check bind step timeout ")
                observers.forEach { listener ->
                    listener.onCheckSuccess(bindState, data)
                }
            }
        } else if (intValue == -1 || intValue == 1 || intValue == 2 || intValue == 3 || intValue == 4) {
            // Steps -1, 1, 2, 3 and 4 notify listeners on every poll that returns them, so one
            // step can reach a listener many times. If parseState returns null, nothing happens.
            val state = BindState.parseState(intValue)
            if (state != null) {
                LogUtils.d("BindCheckManager", "listener onCheckSuccess")
                val it: Iterator<CheckSuccessListener> = observers.iterator()
                while (it.hasNext()) {
                    it.next().onCheckSuccess(state, data)
                }

                // Saving needs a credential stored under the response's operation id and the user
                // setting turned on. It runs again for each such response, not just once.
                val id: String? = data?.opretionId
                if (id != null) {
                    val item = wifiCredentials[id]
                    if (item != null) {
                        if (AppSettings.getInstance(MyApp.getInstance())
                                .shouldSaveWifi()
                        ) {
                            val wifiBean = WiFiBean()
                            wifiBean.ssid = item.first
                            wifiBean.password = item.second
                            AppSettings.getInstance(MyApp.getInstance())
                                .saveOrDeleteWifi(wifiBean, false)
                        }
                    }
                }
            }
        } else {
            LogUtils.e("BindCheckManager", "intOrNull " + intValue)
        }
    }

    fun addBinCheckObserver(listener: CheckSuccessListener) {
        observers.add(listener)
    }

    /**
     * Stops the network listener first, then cancels the poll and clears the listeners, so no
     * network report or step arrives after the reset.
     */
    fun clear() {
        LogUtils.d("BindCheckManager", "clear   ids " + pendingIds.size)
        NetStateChangeHelper.getInstance().removeListener(this)
        stopBindCheckAndClearData()
        wifiCredentials.clear()
        sInitBindCheckPage = ""
        sLocalSNFromScanQR = null
        sLocalSNRequestid = null
        //清理绑定信息
        BindCodeStore.apply {
            resetBindCode()
            bindDeviceInfo = null
            bindType = BindType.UNKNOWN
        }
    }

    /**
     * 内层页面做退出清理判定
     */
    fun clearIfNeed(page: String) {
        // Only the page that first claimed the manager can clear it; inner pages that pass another
        // name leave the state alone.
        if (page == sInitBindCheckPage) {
            LogUtils.d("BindCheckManager", "clearBindCheck page " + page)
            clear()
        }
    }

    /**
     *  使用api之前先判断是否已启动，如果启动了则等待用户清理操作
     */
    fun initBindCheckIfNeed(page: String) {
        // The first caller wins. Later calls with any page do nothing until clear empties the
        // field, which also stops adding the network listener twice.
        if (sInitBindCheckPage.isNullOrEmpty()) {
            sInitBindCheckPage = page
            LogUtils.d("BindCheckManager", "initBindCheck page " + page)
            NetStateChangeHelper.getInstance().addListener(this)
        }
    }

    fun removeObserver(listener: CheckSuccessListener) {
        observers.remove(listener)
    }

    /**
     * A null id returns at once and leaves any running poll untouched.
     */
    fun startBindCheck(id: String? = null, ssName: String? = null, ssPwd: String? = null) {
        LogUtils.d("BindCheckManager", "startBindCheck")
        if (id == null) {
            return
        }

        pendingIds.add(id)

        // Credentials are kept only for a non-blank SSID; an empty password is still stored.
        if (ssName != null && !ssName.isBlank() && ssPwd != null) {
            wifiCredentials.put(id, Pair(ssName,ssPwd));

        }
        if (bindCheckJob?.isActive == true) {
            bindCheckJob?.cancel("bind check cancel by user")
        } else {
            LogUtils.w(
                "BindCheckManager",
                "bind check looper not active , need not stopBindCheckInternal"
            )
        }

        // timeout is both the request limit and the poll period. Example: a request that takes
        // 1500 ms is followed by a 4500 ms delay, so requests start 6 s apart; a request that
        // times out returns null and the next one starts at once. The first request plus 24 in the
        // loop make 25 requests, about 150 s at most, and after that the -9 step is sent.
        bindCheckJob = mMainScope.launch {
            val timeout: Long = 6000
            val maxLoopTimes = 25
            var currentLoopTime = 0
            if (!isActive) {
                return@launch
            }

            var startTime: Long = SystemClock.elapsedRealtime()
            var response: CheckBindResponse? = withTimeoutOrNull(timeout) {
                CommonHelper.await(
                    ApiClient.getInstance()
                        .bindCheck(CheckBindEntry().apply { setOperationId(id) })
                )

            }
            do {
                currentLoopTime++
                if (response != null && response!!.result == 0) {
                    LogUtils.d(
                        "BindCheckManager",
                        "check result step : " + response!!.getData().deviceBindStep
                    )

                    // Stops a result from reaching callback after cancellation, for example when a
                    // newer startBindCheck replaced this job.
                    if (isActive) {
                        callback(response!!.getData())
                    }
                } else {
                    // A null response means the request went past timeout; the loop keeps going
                    // and counts it as an attempt.
                    LogUtils.d("BindCheckManager", "check pass result : " + response)
                }


                if (currentLoopTime < maxLoopTimes) {
                    // Counts time from the start of the request, so request time is part of the 6
                    // s period.
                    val consumeTime = SystemClock.elapsedRealtime() - startTime
                    if (consumeTime < timeout) {
                        delay(timeout - consumeTime);
                    }

                    if (!isActive) {
                        return@launch
                    }
                    startTime = SystemClock.elapsedRealtime();

                    response = withTimeoutOrNull(timeout) {
                        CommonHelper.await(
                            ApiClient.getInstance()
                                .bindCheck(CheckBindEntry().apply {
                                    setOperationId(
                                        id
                                    )
                                })
                        )
                    }
                } else {
                    if (isActive) {
                        // Sends a fake step -9 so listeners learn that polling gave up.
                        callback(CheckBindResponse.Data().apply { deviceBindStep = "-9" })
                    }

                    //handle timeout
                    return@launch
                }

            } while (true)

        }

    }

    /**
     * Also removes all listeners, so screens must call addBinCheckObserver again before the next
     * poll. Wi-Fi credentials are kept until clear.
     */
    fun stopBindCheckAndClearData() {
        LogUtils.d("BindCheckManager", "stopBindCheck   ids " + pendingIds.size)
        bindCheckJob?.cancel("bind check cancel by user")
        LogUtils.d("BindCheckManager", "clearBindCheckData   ids " + pendingIds.size)
        observers.clear()
        pendingIds.clear()
    }

    /**
     * Keeps the scanned serial only while a page owns the bind flow; otherwise it is dropped.
     */
    fun updateSNIfInBindFlow(sn: String, requestId: String) {
        if (!TextUtils.isEmpty(sInitBindCheckPage)) {
            sLocalSNFromScanQR = sn
            sLocalSNRequestid = requestId
        }
    }

    /**
     * Arrives only while the manager is registered by initBindCheckIfNeed.
     */
    override fun onNetConnected(connectType: Int) {
        reportNetworkChange(true)
    }

    override fun onNetDisconnected() {
        reportNetworkChange(false)
    }

    companion object {

        /**
         * Built on first use under a lock, so every get() call returns the same manager.
         */
        private val instance: BindCheckManager by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BindCheckManager() }

        @JvmStatic
        fun get(): BindCheckManager {
            return instance
        }

        /**
         * msg is the current Wi-Fi SSID, or the network type as text when no Wi-Fi info is found.
         */
        private fun reportNetworkChange(connected: Boolean) {
            BindCoreRigister.get().bindCoreProtocol?.apply {
                val param = hashMapOf<String, Any>()
                param["result"] = connected.toString()
                param["msg"] = (NetworkUtils.getWifiInfo(MyApp.getInstance())?.ssid
                    ?: NetworkUtil.getNetworkType(MyApp.getInstance()).toString())
                report("dev_bind_network_change", param)
            }

        }
    }
}
