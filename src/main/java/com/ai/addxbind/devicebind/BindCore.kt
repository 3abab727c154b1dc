/*
 * Drives device binding: finding devices, then binding them by AP direct, QR code, cable, wireless
 * AP, BLE Wi-Fi settings, 4G over BLE, or 4G QR code. startBind stores the device, the type and a
 * session id in BindCodeStore, then hands off to one start method per type. Each start method
 * checks its input, reports failures through BindCallback.onError posted to the main thread, and
 * launches its work on the shared scope. It keeps that Job in a field per path so the stop methods
 * can cancel it. The BLE paths get an operation id from the server, connect the A4x GATT link,
 * send JSON settings to the device and wait on the server's bind check, whose outcome arrives
 * through BindCheckSuccessListener; device-side failures pull the device log over BLE before the
 * error is reported.
 */
package com.ai.addxbind.devicebind

import app.device.model.ApnInfoBean
import app.device.model.OperationBean
import app.device.model.Sim4gInfoBean
import app.device.model.WifiInfoBean
import android.content.Context
import android.graphics.Bitmap
import android.net.wifi.WifiInfo
import android.os.Handler
import android.os.Looper
import com.a4x.ble.A4xBluetoothManager
import com.a4x.ble.utils.VersionUtils
import com.belvovia.common.utils.BrandUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtil
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.response.BindCableResponse
import com.ai.addxbase.AccountManager
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.ResultListener
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbase.bluetooth.WifiConfig
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbind.devicebind.base.BindCheckManager
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.model.BindDeviceModel
import com.ai.addxbind.devicebind.network.BindNetwork
import app.bluetooth.BlePermissionChecker
import com.ai.addxnet.AddxNetPrefs
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import java.util.concurrent.CancellationException
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import android.util.Log
import com.ai.addx.model.BindApResponse
import com.ai.addx.model.response.CheckBindResponse
import com.ai.addxbind.devicebind.base.BindState
import com.ai.addxbind.devicebind.bluetooth.BleDeviceSearcher
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.SupervisorJob
import app.device.model.ApConfigBean
import configmodel.ApConfigV2Bean
import configmodel.ApnConfigBean
import app.bluetooth.request.GetInfoRequest
import com.ai.addxbind.devicebind.startBindByWire as startBindByWireOnScope

/**
 * Shared through getInstance. Bind state lives in the job fields and scope below, plus the static
 * BindCodeStore. Starting a path again replaces that path's job reference, and the BLE paths all
 * share one field.
 */
open class BindCore {

    /**
     * Job of whichever BLE task was started last: the BLE Wi-Fi bind, the 4G bind, the 4G net
     * re-check and the SIM info read all store into this field. stopBleBind cancels only the job
     * it holds at that moment.
     */
    private var bleBindJob: Job? = null

    /**
     * Jobs for the cable, wireless AP, QR (including 4G QR), BLE Wi-Fi list and AP direct paths.
     * Each is cancelled by its own stop method, and all of them by stopBind.
     */
    private var wireBindJob: Job? = null
    private var wirelessBindJob: Job? = null
    private var qrBindJob: Job? = null
    private var wifiListJob: Job? = null
    private var apDirectJob: Job? = null

    /**
     * Every onError from callbackError and the bind success runnable is posted here, so listeners
     * get them on the main thread even when the work runs on a worker dispatcher.
     */
    private val mainHandler: Handler = Handler(Looper.getMainLooper())
    //全局绑定可用的协程上下文
    private var scope: CoroutineScope = MainScope()
    /**
     * Log upload started by BindCheckSuccessListener after a bind check fails or times out. It is
     * set from that nested class and cancelled by stopBleBind.
     */
    internal var logJob: Job? = null

    companion object {
        private const val TAG = "BindCore"

        /**
         * Built once on the first getInstance call; the synchronized lazy mode makes concurrent
         * first calls still create only one instance. The class stays open with a public
         * constructor, so other instances with their own jobs and scope can still be made.
         */
        private val INSTANCE: BindCore by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { BindCore() }

        @JvmStatic
        fun getInstance(): BindCore = INSTANCE
    }


    /**
     * Posts rather than calls, so this returns at once and the listener runs later on the main
     * thread, even when called from a coroutine on a worker thread.
     */
    private fun callbackError(errorCode: Int, listener: BindCallback, msg: String) {
        mainHandler.post { listener.onError(errorCode, msg) }
    }

    /**
     * Same as the private overload, with the listener first; the nested classes below use this
     * order.
     */
    internal fun callbackError(listener: BindCallback, errorCode: Int, msg: String) = callbackError(errorCode, listener, msg)

    /**
     * True only when the device has a non-empty AP SSID and the phone's current Wi-Fi SSID
     * contains it. Containment rather than equality lets the quoted form Android returns, such as
     * "CAM_A" with quotes, match an apSSID of CAM_A. A missing WifiInfo or an empty apSSID gives
     * false.
     */
    private fun isSSIDSameOne(deviceInfo: BindDeviceModel?): Boolean {
        val apSSID: String = deviceInfo?.wirelessDevice?.apSSID?: ""
        if(apSSID.isNotEmpty()) {
            val wifiManagerInfo: WifiInfo? =
                NetworkUtils.getWifiInfo(MyApp.getInstance())
            wifiManagerInfo?.ssid?.let {
                val networkSSID: String = it
                if (networkSSID.isNotEmpty() && networkSSID.contains(apSSID)) return true
            }
        }
        return false
    }


    /**
     * Asks the device over BLE for its 4G info, looks the SIM up on the server, and reports
     * through handleErrorAndGetDeviceLog on every path except one: when the device JSON parses to
     * null, it returns silently. A suspended SIM gives 503 and an abandoned one 504, missing data
     * gives 14, and a complete mcc/mnc/apn set gives 501 with the APN as JSON in the message. Runs
     * on Dispatchers.IO.
     */
    suspend fun get4GInfoAndQuerySimCardStatus(listener: BindCallback) = withContext(Dispatchers.IO){
        try {
            val get4GInfodeviceResponse = A4xBluetoothManager.instance.getInfoOverA4xBle("get4GInfo")
            LogUtils.d(TAG, "response get4GInfo : $get4GInfodeviceResponse")
            // An answer of five characters or fewer counts as no answer and gives 14.
            if (get4GInfodeviceResponse.isNullOrEmpty() || get4GInfodeviceResponse.length <= 5) {
                handleErrorAndGetDeviceLog(
                    listener,
                    14,
                    "device connect 4g net fail"
                )
                return@withContext
            }
            val data4gJson = JSON.parseObject(get4GInfodeviceResponse)
            if (data4gJson == null) {
                return@withContext
            } else {
                val code = data4gJson.get("code")
                // If the sim key is missing, toString gives the four-letter text null. That fails
                // the length check below and leads to 14 without a server call.
                val simStr = data4gJson.get("sim").toString()
                // A code that is missing or not an Int makes the cast throw, and the catch below
                // turns that into 14 too. The SIM text must be longer than 10 characters before it
                // is sent to the server.
                if (code as Int == 0 && simStr.isNotEmpty() && simStr.length > 10) {
                    val simCardInfo = BindNetwork.get4GSimCardInfo(simStr)
                    if (simCardInfo == null) {
                        handleErrorAndGetDeviceLog(
                            listener,
                            14,
                            "device connect 4g net fail,and get4GSimCardInfo result is null"
                        )
                    } else {
                        // 检查SIM卡状态，5=注销 3=停卡 4=停卡
                        if (simCardInfo.simStatus == 3 || simCardInfo.simStatus == 4) {
                            handleErrorAndGetDeviceLog(
                                listener,
                                503, "SIM Card Suspended 503"
                            )
                            return@withContext
                        } else if (simCardInfo.simStatus == 5) {
                            handleErrorAndGetDeviceLog(
                                listener,
                                504, "SIM Card Abandoned"
                            )
                            return@withContext
                        }

                        // All three values are needed to build an APN entry; any null or empty one
                        // ends in 14.
                        val mcc = simCardInfo.mcc
                        val mnc = simCardInfo.mnc
                        val apn = simCardInfo.apn

                        if (mcc.isNullOrEmpty() || mnc.isNullOrEmpty() || apn.isNullOrEmpty()) {
                            handleErrorAndGetDeviceLog(
                                listener,
                                14,
                                "device connect 4g net fail"
                            )
                            return@withContext
                        } else {
                            val apnInfo = ApnInfoBean()
                            apnInfo.mcc = mcc
                            apnInfo.mnc = mnc
                            apnInfo.apn = apn
                            // apnv 1 is the same value startBind checks on a device model to
                            // choose startBindBySim4GQRCode.
                            apnInfo.apnv = 1
                            // The APN found is delivered through the error path under code 501, so
                            // callers read it from the onError message, not from a success
                            // callback. The device log is still fetched first.
                            handleErrorAndGetDeviceLog(
                                listener,
                                501,
                                JSON.toJSONString(apnInfo)
                            )
                            return@withContext
                        }
                    }
                } else {
                    handleErrorAndGetDeviceLog(
                        listener,
                        14,
                        "device connect 4g net fail"
                    )
                    return@withContext
                }
            }
        } catch (e: Exception) {
            handleErrorAndGetDeviceLog(
                listener,
                14,
                "device connect 4g net fail,Exception occurred: ${e.message}"
            )
            return@withContext
        }

    }

    /**
     * Polls the device's getNetState over BLE until cancelled, or until the link drops or the
     * token is empty. It returns quietly if either is missing at the start. A reply of 0 closes
     * GATT and ends the watch; up to 3 waits three seconds and asks again; 14 runs the 4G SIM
     * check; any other value is reported with itself as the error code.
     */
    suspend fun checkBindStatusOverA4xBle(listener: BindCallback) {
        coroutineScope {
            if (!isActive) {
                return@coroutineScope
            }
            if (!A4xBluetoothManager.instance.isA4xBleGattConnected) {
                return@coroutineScope
            } else {
                if (A4xBluetoothManager.instance.bleToken == "") {
                    return@coroutineScope
                }
            }
            // First request before the loop; later requests are made at the end of each pass,
            // after the link and token are checked again.
            var deviceResponse = A4xBluetoothManager.instance.getInfoOverA4xBle("getNetState")
            while (isActive) {
                // Short or unparsable replies, and replies with a non-zero code, are skipped and
                // the state is requested again.
                if (!deviceResponse.isNullOrEmpty() && deviceResponse.length > 5) {
                    val dataJson: JSONObject? = JSON.parseObject(deviceResponse)
                    if (dataJson != null) {
                        val code = dataJson["code"]
                        // A non-Int code throws a ClassCastException out of coroutineScope to the
                        // caller; the same holds for netState below.
                        code as Int
                        if (code == 0) {
                            val netState = dataJson["netState"]
                            netState as Int
                            LogUtils.d(TAG, "getNetState is $netState")
                            if (netState == 0) {
                                A4xBluetoothManager.instance.closeGATT()
                                return@coroutineScope
                            } else if (netState <= 3) {
                                delay(3 * 1000)
                            } else {
                                if (netState == 14) {
                                    // The 4G check reports its own result through the listener;
                                    // this loop then keeps polling while the link and token
                                    // remain.
                                    get4GInfoAndQuerySimCardStatus(listener)
                                } else {
                                    LogUtils.e(TAG, "onError listener getNetState is $netState")
                                    handleErrorAndGetDeviceLog(
                                        listener,
                                        netState,
                                        "device ble error code is $netState"
                                    )
                                }
                            }
                        }
                    }
                }
                // Checked again before each new BLE request, so a cancel during the pause or the
                // error report stops the loop before the device is asked again.
                if (!isActive) {
                    return@coroutineScope
                }
                if (A4xBluetoothManager.instance.isA4xBleGattConnected) {
                    if (A4xBluetoothManager.instance.bleToken != "") {
                        deviceResponse =
                            A4xBluetoothManager.instance.getInfoOverA4xBle("getNetState")
                    } else {
                        return@coroutineScope
                    }
                } else {
                    return@coroutineScope
                }
            }
        }
    }

    /**
     * Registers a BindCheckSuccessListener with BindCheckManager and suspends until that listener
     * cancels the continuation (on success, on being bound by others, or on timeout) or until the
     * calling job is cancelled. It is never resumed normally, so callers always leave it through
     * CancellationException and need a finally for cleanup. The observer is not removed here; once
     * the continuation is inactive it ignores further events.
     */
    internal suspend fun listenerBindCheckLooper(listener: BindCallback) =
        suspendCancellableCoroutine<Unit> {
            val value = BindCheckSuccessListener(
                it, listener, this@BindCore
            )
            //主动取消结束订阅绑定检查事件
            BindCheckManager.get().addBinCheckObserver(value)
            // Only a tip to the listener; no BLE or check state is torn down on cancellation.
            it.invokeOnCancellation {
                listener.onBindTips("start close 4g connect..")
            }

        }

    /**
     * Sends a GetInfoRequest over the AP socket to the device's own access point, using the SSID
     * and password from the model. It stays suspended while ApDirectBindCallback, which is given
     * the continuation, handles the exchange.
     */
    private suspend fun sendApDirectConnectApMsg(
        model: BindDeviceModel,
        listener: BindCallback
    ) = suspendCancellableCoroutine<Unit> {
        // These !! hold because startBindByApDirect rejects a null wirelessDevice before launching
        // this, and rejects a null deviceInfo through its empty apDeviceSSID check.
        val wirelessDevice = model.wirelessDevice!!
        val wirelessDeviceInfo = wirelessDevice.deviceInfo!!
        val config = WifiConfig.defaultConfig(
            wirelessDeviceInfo.userSn?:"",
            wirelessDeviceInfo.serialNumber?:"",
            wirelessDeviceInfo.apDeviceSSID?:"",
            wirelessDeviceInfo.apDeviceSSIDPassword?:"",
        )
        // On Huawei phones, the phone must already be on the device's AP. In that case the error
        // is posted and the continuation is neither resumed nor cancelled, so the job waits until
        // stopAPDirectBind or stopBind cancels it.
        if(BrandUtils.isHW() && !isSSIDSameOne(model)) {
            //华为手机如果当前SSID不和要连接的设备一致，不允许连接
            callbackError(-10311,listener,"AP_DIRECT bind failed ,need manual connect ${wirelessDeviceInfo.apDeviceSSID}")
            return@suspendCancellableCoroutine
        }
        val cancelHandle = APSocketManager.sendMessage(
            GetInfoRequest(),
            config,
            ApDirectBindCallback(it,this@BindCore,listener,model,wirelessDeviceInfo)
        )
        // Cancelling apDirectJob also cancels the socket exchange, through the handle returned by
        // sendMessage.
        it.invokeOnCancellation {
            cancelHandle.cancel()
        }
    }

    /**
     * Returns true when BLE scan permission is granted. Otherwise it tracks bind_find_fail with
     * -10002 and reports the error to the discover callback directly, on the caller's thread.
     */
    private fun checkBlePermission(
        context: Context,
        callBack: DiscoverCallback
    ) : Boolean {
        if (BlePermissionChecker.isBleScanPermissionOk(context)) {
        } else {
            BindHelper.bindSDKSelfTrack(
                "bind_find_fail",
                Pair("error_code", "-10002"),
                Pair("error_msg", "permission check is fail")
            )
            callBack.onDiscoverError(-10002, "permission is required")
            return false
        }
        return true
    }

    /**
     * With a non-empty identifier, first reconnects GATT to that device and gives up with a log
     * line on failure. An empty identifier, which every caller in this class passes, uses whatever
     * link is already open. coroutineScope makes the call return only after every coroutine
     * started inside it has finished, so callers wait for the log fetch.
     */
    internal suspend fun getDeviceLogOverA4xBLE(bleIdentifier: String?) {
        //设备日志采集共同拥有代码块
        if (!bleIdentifier.isNullOrEmpty()) {
            val isConnect = A4xBluetoothManager.instance.autoConnectA4xGattByUser(bleIdentifier)
            if (!isConnect) {
                LogUtils.i(TAG, "autoConnectA4xGattByUser is fail")
                return
            }
        }
        coroutineScope {
            val uploadBindLogJob = fetchDeviceLog(this@BindCore)
        }
    }

    /**
     * The job behind startBindByWire: runs the wired bind (StartBindByWire.kt) on core. The
     * extension is called under another name, as the member startBindByWire would start a new job.
     */
    private suspend fun StartBindByWireBlock(model: BindDeviceModel, core: BindCore, callback: BindCallback) {
        core.startBindByWireOnScope(model, callback)
    }

    /** Before the 4G BLE exchange: tells a BindListener the server's operation id (10304). */
    private fun StartBindOver4GPreCallbackBlock(listener: BindCallback, bindInfo: BindCableResponse.CableBindData) {
        notifyOver4GProcess(listener, bindInfo)
    }

    /** One attempt series (QrCodeInfoWithRetry.kt) for the QR bind info; a null type asks for the Wi-Fi QR code. */
    private suspend fun CoroutineScope.GetQrCodeInfoBlock(
        bindType: BindType?,
        ssid: String?,
        pwd: String?,
        listener: BindCallback
    ): BindCableResponse.CableBindData? = getQRCodeInfoWithRetry(bindType ?: BindType.QR, ssid, pwd, listener)

    /** After the server gave the BLE bind its operation id: tells a BindListener (10304). */
    private fun reportBindOperation(listener: BindCallback, response: BindApResponse.DataBean) {
        notifyWifiOverA4xBleProcess(listener, response)
    }

    /**
     * Once the device has the Wi-Fi settings over BLE: watches the device's net state beside the
     * server's bind check and waits for the check to end.
     */
    private suspend fun CoroutineScope.finishBindToWifi(
        response: BindApResponse.DataBean,
        ssid: String,
        ssidPassword: String?,
        core: BindCore,
        listener: BindCallback
    ) {
        startBindToWifiOverA4xBleStep(core, response, ssid, ssidPassword ?: "", listener)
    }

    /**
     * Run (as logJob) after a bind has ended without success: reads the device's bind log over
     * BLE and reports it, until the device says the log is at its end.
     */
    internal suspend fun awaitBindDone() {
        // Passing an empty identifier skips reconnecting, so the log is read over the GATT link
        // that is still open, if any.
        getDeviceLogOverA4xBLE("")
    }

    /***************************************************************** start public method ***********************************************************************************************************/

    /**
     *  查找附近可绑定的设备
     */
    fun discoverDevice(callBack: DiscoverCallback) {

        // The local bind code is loaded from BindHelper only while the store is empty, then kept
        // for later use, such as the bind code sent in the BLE Wi-Fi and 4G settings.
        if(BindCodeStore.bindCodeLocal.isEmpty()) {
            BindCodeStore.bindCodeLocal = BindHelper.bindCodeByLocal
        }

        BindHelper.bindSDKSelfTrack("bind_find_start")

        // A permission failure reports -10002 and returns before any search starts;
        // bind_find_start has already been tracked by then.
        if (!checkBlePermission(MyApp.getInstance(),callBack)) {
            return
        }

        // ALL searches every device kind; the forwarder passes search events on to the
        // DiscoverCallback.
        DeviceSearcher.get().startSearchInternal(
            DeviceDiscoverForwarder2(callBack),
            DeviceSearcher.StartType.ALL
        )
    }

    /**
     *  发现设备
     */
    fun discoverDeviceByBLE(callBack: DiscoverCallback) {

        if(BindCodeStore.bindCodeLocal.isEmpty()) {
            BindCodeStore.bindCodeLocal = BindHelper.bindCodeByLocal
        }

        BindHelper.bindSDKSelfTrack("bind_find_start")
        if (!checkBlePermission(MyApp.getInstance(),callBack)) {
            return
        }
        // Searches only BLE devices, through a different forwarder than the one used for ALL.
        DeviceSearcher.get().startSearchInternal(
            DeviceDiscoverForwarder3(callBack),
            DeviceSearcher.StartType.BLUETOOTH
        )
    }

    /**
     * 查找wire设备
     */
    fun discoverDeviceByWire(callBack: DiscoverCallback) {
        // Cable discovery still requires BLE scan permission, but unlike the other discover
        // methods it neither loads the bind code nor tracks bind_find_start.
        if (!checkBlePermission(MyApp.getInstance(),callBack)) {
            return
        }
        DeviceSearcher.get().startSearchInternal(
            DeviceDiscoverForwarder(callBack),
            DeviceSearcher.StartType.WIRE
        )
    }

    /**
     *
     *  按绑定方式启动绑定
     *
     *  先停止扫描
     */
    fun startBind(
        ssid: String?,
        pwd: String?,
        deviceInfo: BindDeviceModel?,
        type: BindType,
        callback: BindCallback
    ) {
        // 必须停止扫码
        DeviceSearcher.get().stopSearch(false)
        // Stored before dispatch, along with a session id made from the user id and the current
        // milliseconds, so later steps and the bind check listener can read this model and update
        // it, for example its operationId.
        BindCodeStore.bindDeviceInfo = deviceInfo
        BindCodeStore.bindType = type
        //生成一个当前绑定的会话ID
        BindCodeStore.bindSession = "${AccountManager.getInstance().userId}-${System.currentTimeMillis()}"
        BindHelper.bindSDKSelfTrack("bind_start")
        // Only the BLE and 4G over BLE paths call stopBind before starting. The other types start
        // without cancelling jobs that are already running.
        when (type) {
            BindType.AP_DIRECT -> {
                startBindByApDirect(deviceInfo,callback)
            }
            BindType.QR -> {
                startBindByQRCode(ssid, pwd, type, callback)
            }

            BindType.WIRE -> {
                startBindByWire(deviceInfo, callback)
            }

            BindType.WIRELESS -> {
                startBindByAp(ssid, pwd, deviceInfo, callback)
            }

            BindType.BLUETOOTH -> {
                // BLUETOOTH and SIM4G need a non-null deviceInfo, or the !! throws on the caller's
                // thread. A null ssid becomes empty.
                startBindToWifiOverA4xBLE(ssid?:"", pwd, deviceInfo!!, callback)
            }

            BindType.SIM4G -> {
                startBindOver4G(deviceInfo!!, callback)
            }

            BindType.WIRE_QR -> {
                startBindByQRCode(ssid, pwd, type, callback)
            }
            // SIM4G_QR uses the QR code that carries the APN only when the model's apnv is 1.
            // Otherwise it falls back to the plain QR flow, passing SIM4G_QR as the type.
            BindType.SIM4G_QR -> {
                //判断固件是否升级到支持APN 4.3.x的版本，如果支持设置APN相关新的配置，否则默认不设置APN
                if(deviceInfo != null && deviceInfo.apnv == 1) {
                    startBindBySim4GQRCode(deviceInfo, callback)
                } else {
                    /**
                     * 4.0.0、4.3.0、4.3.1都走默认APN处理，等待设备APN切换
                     */
                    startBindByQRCode(ssid, pwd, type, callback)
                }

            }

            else -> {
                // Any other BindType gets -10303 on the main thread.
                callbackError(-10303, callback, "bind un support this type")
            }
        }


    }

    /**
     *
     *  ssid , ap 名称
     *  pwd ,验证密码
     *  deviceInfo，设备信息
     *
     *  首先检查参数合法度
     *  然后拿到后续数据
     */
    fun startBindByAp(
        ssid: String?,
        pwd: String?,
        deviceInfo: BindDeviceModel?,
        callback: BindCallback
    ) {
        // Checks run in order and stop at the first failure: an empty ssid, then a missing
        // wirelessDevice (both -10301), then Wi-Fi switched off (-10002). The password may be
        // null.
        if (ssid.isNullOrEmpty()) {
            //必须先设置判断ssid，密码可以有可以没有
            callbackError(-10301, callback, "Wireless bind must hava ssid")
            return
        }

        if (deviceInfo == null || deviceInfo.wirelessDevice == null) {
            //必须要有设备信息，不然没法继续
            callbackError(-10301, callback, "Wireless bind model.wirelessDevice must not be null")
            return
        }
        if(!NetworkUtil.getWifiEnabled(MyApp.getInstance())) {
            callbackError(-10002, callback, "Wireless bind wifi must be opened")
            return
        }

        // A new call replaces the stored job without cancelling an earlier one. Runs on the
        // scope's main dispatcher. Cancellation is caught and logged, so stopWirelessBind ends it
        // without an error callback.
        wirelessBindJob = scope.launch {
            try {
                startBindByApBlock(ssid, pwd, this@BindCore, callback, deviceInfo)
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "startBindByAp is canceled")
            } finally {
                LogUtils.w(TAG, "startBindByAp stoped")
            }
        }
    }

    /**
     *
     *  deviceInfo，设备信息
     *  以点击当前设备，当前手机连接那个设备SSID为目标连接
     */
    fun startBindByApDirect(
        model: BindDeviceModel?,
        callback: BindCallback
    ) {
        val wirelessDevice = model?.wirelessDevice
        if (model == null || wirelessDevice == null) {
            //必须要有设备信息，不然没法继续
            callbackError(-10301, callback, "AP_DIRECT bind model.wirelessDevice must not be null")
            return
        }

        if(!wirelessDevice.supportApConnect) {
            //如果当前设备不支持AP_DIRECT连接，则提示不支持AP_DIRECT
            callbackError(-10303, callback, "AP_DIRECT bind device unsupoort ap direct")
            return
        }

        // Because of the ?: fallback this is never null; an empty string also covers a null
        // deviceInfo.
        val apDeviceSSID: String = wirelessDevice.deviceInfo?.apDeviceSSID?:""
        if (apDeviceSSID.isNullOrEmpty()) {
            //如果没有设备AP信息，说明当前设备可能为非AP_DIRECT连接设备，提示不支持即可
            callbackError(-10301, callback, "AP_DIRECT bind device unsupoort ap direct")
            return
        }

        if(!NetworkUtil.getWifiEnabled(MyApp.getInstance())) {
            callbackError(-10002, callback, "AP_DIRECT bind wifi must be opened")
            return
        }

        // There is no catch here: cancellation still ends the coroutine quietly inside
        // scope.launch, and the finally logs on every exit, normal or not.
        apDirectJob = scope.launch {
            try {
                sendApDirectConnectApMsg(model,callback)
            } finally {
                LogUtils.w(TAG, "AP_DIRECT connct is canceled")
            }
        }
    }

    /**
     *  停止APDirect连接
     */
    fun stopAPDirectBind() {
        // Cancelling a finished or never-started job does nothing; the message includes the job's
        // text for the logs.
        apDirectJob?.cancel(CancellationException("cancel job:${this.apDirectJob} , stopAPDirectBind"))
    }

    /**
     *
     *  ssid , ap 名称
     *  pwd ,验证密码
     *  deviceInfo，设备信息
     *
     *  首先检查参数合法度
     *  然后拿到后续数据
     */
    fun startBindByBLE(
        ssid: String,
        pwd: String?,
        deviceInfo: BindDeviceModel,
        listener: BindCallback
    ) {
        // Same as startBindToWifiOverA4xBLE, under the BLE name.
        startBindToWifiOverA4xBLE(ssid, pwd, deviceInfo, listener)
    }

    /**
     *  通过蓝牙把wifi信息发送给设备进行绑定
     */
    fun startBindToWifiOverA4xBLE(
        ssid: String,
        pwd: String?,
        deviceInfo: BindDeviceModel,
        listener: BindCallback
    ) {
        // stopBind first cancels every running bind path, the Wi-Fi list fetch and any log upload,
        // so only this BLE bind remains.
        stopBind()
        if (deviceInfo.bleIdentifier.isNullOrEmpty() || deviceInfo.userSn == "") {
            callbackError(-10050, listener, "bleIdentifier or userSN is null")
            return
        }
        // Inside launch the receiver is a CoroutineScope, so this call, with the listener before
        // deviceInfo, resolves to the private extension further down, not to this method. That
        // extension launches its work as a child of bleBindJob, so stopBleBind cancels it.
        bleBindJob = scope.launch(CoroutineDispatchers.worker()) {
            startBindToWifiOverA4xBLE(ssid, pwd, listener, deviceInfo)
        }
    }

    /**
     *
     *  ssid , ap 名称
     *  pwd ,验证密码
     */
    fun startBindByQRCode(
        ssid: String?,
        pwd: String?,
        type: BindType,
        callback: BindCallback
    ) {
        LogUtils.d(TAG, "startBindByQRCode ssid:" + ssid)
        // No input checks: ssid and pwd may be null and are passed straight to
        // startBindByQRCodeBlock with this core. Cancellation is logged, not reported.
        qrBindJob = scope.launch {
            try {
                startBindByQRCodeBlock(type, this@BindCore, ssid, pwd, callback)
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "startBindByQRCode is canceled")
            } finally {
                LogUtils.w(TAG, "startBindByQRCode stoped")
            }
        }
    }

    /**
     *  有线绑定
     */
    fun startBindByWire(model: BindDeviceModel?, callback: BindCallback) {
        // A missing model or wireDevice gives -10209 before any job starts.
        if (model == null || model.wireDevice == null) {
            callbackError(-10209, callback, "wire bind , model wire device must not be null")
            return
        }
        // StartBindByWireBlock calls the wired bind extension under its alias, so this launch does
        // not call back into this method.
        wireBindJob = scope.launch {
            try {
                StartBindByWireBlock(model, this@BindCore, callback)
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "startBindByWire is canceled")
            } finally {
                LogUtils.w(TAG, "startBindByWire stoped")
            }
        }
    }

    /**
     *  通过蓝牙把4G绑定信息发送给设备，再等待绑定结果
     */
    fun startBindOver4G(deviceInfo: BindDeviceModel, listener: BindCallback) {
        // Order: cancel other binds, check the input, get a 4G operation id from the server, tell
        // the listener, connect GATT, send the operation in the format the firmware version needs,
        // then wait in startBindOver4GCheck. Device-side failures (-400 for a short reply, -401
        // for a non-zero code) fetch the device log before reporting. Server and link failures
        // (-405, -404) are reported at once.
        stopBind()
        if (deviceInfo.bleIdentifier.isNullOrEmpty() || deviceInfo.userSn == "") {
            callbackError(-10050, listener, "bleIdentifier or userSN is null")
            return
        }
        bleBindJob = scope.launch(CoroutineDispatchers.worker()) {
            val bindInfo = BindNetwork.get4GBindInfo()
            if (bindInfo == null || bindInfo.operationId.isNullOrEmpty()) {
                callbackError(-405, listener, "get server operationId is null")
                return@launch
            }
            //保存operationId
            val bindDeviceInfo = BindCodeStore.bindDeviceInfo
            // Updates only the model that startBind stored; if the store holds none, the ?. skips
            // the update.
            bindDeviceInfo?.operationId = bindInfo.operationId
            // Launched as a child on the main dispatcher, so the listener hears the operation id
            // while the BLE connect goes on.
            launch(CoroutineDispatchers.main()) {
                StartBindOver4GPreCallbackBlock(listener,bindInfo)
            }
            //连接设备蓝牙
            val isConnectSucc = A4xBluetoothManager.instance.autoConnectA4xGatt(
                deviceInfo.bleIdentifier,
                deviceInfo.userSn!!
            )
            if (!isConnectSucc) {
                callbackError(
                    -404,
                    listener,
                    "scan and auto select device error"
                )
                return@launch
            }
            // An empty token after connecting is treated like a failed connect and reported as
            // -404.
            if (A4xBluetoothManager.instance.bleToken == "") {
                callbackError(-404, listener, "ble token is empty")
                return@launch
            }

            //老版本固件使用update4GBindInfo，新版本固件使用updateInfo
            val actionName = "updateInfo"
            val firmwareVersion = A4xBluetoothManager.instance.version
            // Example: version 1.9.5, or an empty version, compares below 2.0.0 and takes the
            // single update4GBindInfo message; 2.0.0 and above send two updateInfo messages. The
            // SDK language zh is sent as cn; any other code is sent unchanged.
            if(firmwareVersion.isNullOrEmpty() || VersionUtils.compareVersions(firmwareVersion,"2.0.0") < 0) {
                //发送设备侧接口通讯
                val operation = OperationBean()
                var language = BaseSdk.getInstance().language
                if(language == "zh") language = "cn"
                operation.language = language
                operation.env = VersionUtils.getEnv()
                operation.opreationId = bindInfo.operationId
                val deviceResponse = A4xBluetoothManager.instance.requstUpdateInfoOverA4xBle("update4GBindInfo",operation)
                LogUtils.d(TAG, "response updateBindInfo : " + deviceResponse)
                if (deviceResponse.isNullOrEmpty() || deviceResponse.length <= 5) {
                    handleErrorAndGetDeviceLog(listener,
                        -400,"device response is error")
                    return@launch
                }
                val dataJson = JSON.parseObject(deviceResponse)
                val code = dataJson["code"]
                code as Int
                if (code != 0) {
                    handleErrorAndGetDeviceLog(listener,
                        -401,"device response error code not 0")
                    return@launch
                }
            } else {
                //发送设备侧信息通讯
                val infoBean = ApConfigV2Bean()
                var language = BaseSdk.getInstance().language
                if(language == "zh") language = "cn"
                //更新4g状态信息
                infoBean.lan = language
                infoBean.env = VersionUtils.getEnv()
                infoBean.opId = bindInfo.operationId
                // type is 3 on this 4G path and 2 on the BLE Wi-Fi path.
                infoBean.type = 3
                val deviceResponse = A4xBluetoothManager.instance.requstUpdateInfoOverA4xBle(actionName,infoBean)
                LogUtils.d(TAG, "response updateBindInfo : " + deviceResponse)
                if (deviceResponse.isNullOrEmpty() || deviceResponse.length <= 5) {
                    handleErrorAndGetDeviceLog(listener,
                        -400,"device response is error")
                    return@launch
                }
                val dataJson = JSON.parseObject(deviceResponse)
                val code = dataJson["code"]
                code as Int
                if (code != 0) {
                    handleErrorAndGetDeviceLog(listener,
                        -401,"device response error code not 0")
                    return@launch
                } else {
                    //更新APN 4G接口通讯
                    val apnInfoBean = ApnConfigBean()
                    // The second message carries the local bind code, the app's base URL and the
                    // APN values from the device model; end is 1, as on the Wi-Fi path's last
                    // message.
                    apnInfoBean.bcl = BindCodeStore.bindCodeLocal
                    apnInfoBean.cAddr = AddxNetPrefs.getInstance(MyApp.getInstance()).baseUrl
                    //更新APN信息
                    apnInfoBean.apn = deviceInfo.apn
                    apnInfoBean.mcc = deviceInfo.mcc
                    apnInfoBean.mnc = deviceInfo.mnc
                    apnInfoBean.apnv = deviceInfo.apnv
                    apnInfoBean.end = 1
                    val deviceResponseBind = A4xBluetoothManager.instance.requstUpdateInfoOverA4xBle(actionName,apnInfoBean)
                    LogUtils.d(TAG, "response updateBindInfo : " + deviceResponseBind)
                    if (deviceResponseBind.isNullOrEmpty() || deviceResponseBind.length <= 5) {
                        handleErrorAndGetDeviceLog(listener,
                            -400,"device response is error")
                        return@launch
                    }
                    val dataBindJson = JSON.parseObject(deviceResponseBind)
                    val codeBind = dataBindJson["code"]
                    codeBind as Int
                    if (codeBind != 0) {
                        handleErrorAndGetDeviceLog(listener,
                            -401,"device response error code not 0")
                        return@launch
                    }
                }
            }

            //更新服务器4G绑定状态及后续轮询依赖于服务器的状态返回结果
            coroutineScope { val uploadBindLogJob = startBindOver4GCheck(this, bindInfo, listener) }
        }
    }

    /**
     * 绑定设备连接网络失败后，点击重试检查4G连接的时候，按照即将要重新切换上的APN配置
     */
    fun startCheckSim4GNet(userSn: String, apn: ApnInfoBean, listener: BindCallback) {
        // Cancels every other bind path first; only an empty userSn is rejected, with -10050.
        stopBind()
        if (userSn=="") {
            callbackError(-10050, listener, "userSN is null")
            return
        }
        bleBindJob = scope.launch(CoroutineDispatchers.worker()) {
            try {
                // Inside launch, this three-argument call, with the listener second, resolves to a
                // different startCheckSim4GNet that takes the apn last, not to this method, and
                // coroutineScope waits for it. Any exception, cancellation included, is caught and
                // only logged, so no error reaches the listener from here.
                coroutineScope { val startCheckSim4GNetJob = startCheckSim4GNet(userSn, listener, apn) }
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "startBindOver4G is canceled $e")
            } catch (e: java.lang.Exception) {
                LogUtils.w(TAG, "startBindOver4G exception $e")
            } finally {
                LogUtils.w(TAG, "startBindOver4G stoped")
            }
        }
    }

    /**
     *  发送二维码绑定，生成当前需要绑定的二维码信息
     */
    fun startBindBySim4GQRCode(
        bindDeviceModel: BindDeviceModel,
        callback: BindCallback
    ){
        LogUtils.d(TAG, "startBindBySim4GQRCode")
        // Runs on the scope's main dispatcher. It gets a 4G bind code image from the server for
        // the model's APN settings, shows it, starts the server bind check for its operation id,
        // then suspends in listenerBindCheckLooper until the check ends or the job is cancelled.
        qrBindJob = scope.launch {
            val apnConfig = ApnInfoBean()
            apnConfig.apnv = bindDeviceModel.apnv
            apnConfig.apn = bindDeviceModel.apn
            apnConfig.mcc = bindDeviceModel.mcc
            apnConfig.mnc = bindDeviceModel.mnc
            // A null reply gives -10302 and ends the job before any QR code is shown or any check
            // starts.
            val bindCodeByte = BindNetwork.get4GBindCodeByte(apnConfig)
            if (bindCodeByte == null) {
                callbackError(-10302, callback, "4G qr acquire error")
                return@launch
            }
            //生成4G二维码文
            callbackOnGenerateQRCode(callback, null, null, BindHelper.parseBitmapFromBase64(bindCodeByte.image!!))

            //订阅绑定检查，绑定结果及成功或者失败结果会在BindCheckManager中心进行广播
            BindCheckManager.get().startBindCheck(bindCodeByte.operationId)
            //本地同时循环处理请求结果
            try {
                // Never returns normally. The job ends through cancellation from
                // BindCheckSuccessListener or from stopQRBind or stopBind, and the finally logs
                // it.
                listenerBindCheckLooper(callback)
            } finally {
                LogUtils.w(TAG, "finally startBindBySim4GQRCode stoped")
            }
        }
    }


    /**
     * A BindListener receives all three bitmaps in one call. Every listener also gets the
     * single-bitmap call, but only when the wireless QR image is present, so the 4G QR path, which
     * passes only the third bitmap, reaches BindListener alone. Calls run on the caller's thread;
     * they are not posted.
     */
    internal fun callbackOnGenerateQRCode(
        listener: BindCallback,
        wirelessQrCodeImage: Bitmap?,
        sn: Bitmap?,
        return4GBindCode: Bitmap?
    ) {
        LogUtils.d(TAG, "onGenerateQrCode code1 :${wirelessQrCodeImage != null}")
        (listener as? BindListener)?.onGenerateQrCode(
            wirelessQrCodeImage,
            sn,
            return4GBindCode
        )
        if(wirelessQrCodeImage != null){
            listener.onGenerateQrCode(
                wirelessQrCodeImage
            )
        }
    }
    /**
     *  在15秒内获取二维码绑定信息，超时返回null
     */
    suspend fun getQRCodeInfo(
        ssid: String?,
        pwd: String?,
        bindType: BindType?,
        listener: BindCallback
    ): BindCableResponse.CableBindData? = withTimeoutOrNull(15 * 1000L) { GetQrCodeInfoBlock(bindType,ssid, pwd, listener) }

    /**
     *  停止bind 当前正在绑定线程
     */
    fun stopBind() {
        // Each stop does nothing for a null or finished job. Through stopBleBind this also ends a
        // Wi-Fi list fetch and a running log upload; device discovery is left running.
        stopQRBind()
        stopWirelessBind()
        stopWireBind()
        stopAPDirectBind()
        stopBleBind()
    }

    /**
     * 停止发送二维码绑定
     */
    fun stopQRBind(){
        qrBindJob?.cancel(CancellationException("cancel job:${this.qrBindJob} , stopQRBind"))
    }

    /**
     * 停止ble绑定
     */
    fun stopBleBind() {
        // The Wi-Fi list and log jobs also use the BLE link, so they are stopped along with the
        // BLE bind.
        wifiListJob?.cancel(CancellationException("cancel job:${this.wifiListJob} , stopGetWifiListJob"))
        bleBindJob?.cancel(CancellationException("cancel job:${this.bleBindJob} , stopBleBind"))
        logJob?.cancel(CancellationException("cancel job:${this.logJob} , stopGetLogJob"))
    }


    /**
     * 停止搜索设备
     */
    fun stopDiscoverDevice() {
        DeviceSearcher.get().stopSearch(true)
    }

    /**
     * 停止有线绑定
     */
    fun stopWireBind() {
        wireBindJob?.cancel(CancellationException("cancel job:${this.wireBindJob} , stopWireBind"))
    }

    /**
     * 停止无线绑定
     */
    fun stopWirelessBind() {
        wirelessBindJob?.cancel(CancellationException("cancel job:${this.wirelessBindJob} , stopWirelessBind"))
    }

    //通过蓝牙拿到设备扫描到的附近wifi列表
    fun getScanedWifiListOverA4xBle(
        bleIdentifier: String,
        userSn: String,
        callback: ResultListener<List<WifiInfoBean>>
    ) {
        // Discovery is stopped and any earlier list fetch cancelled before the input is checked,
        // so even a rejected call ends both.
        stopDiscoverDevice()
        wifiListJob?.cancel(CancellationException("cancel job:${this.wifiListJob} , stopGetWifiListJob"))
        LogUtils.d(TAG, "getScanedWifiListOverA4xBle : $bleIdentifier userSn $userSn")

        // An empty identifier or userSn is tracked as bind_get_wifi_list_fail and reported at once
        // on the caller's thread, not posted through mainHandler.
        if (bleIdentifier == "" || userSn == "") {
            BindHelper.bindSDKSelfTrack(
                "bind_get_wifi_list_fail", Pair(
                    "error_code", "-10050"
                ), Pair("error_msg", "get wifi bleIdentifier or userSN is null")
            )
            callback.onError(-10050, "bleIdentifier or userSN is null")
            return
        }
        // Runs on the worker dispatcher. Cancellation by stopBleBind or by a later call is logged,
        // not reported.
        wifiListJob = scope.launch(CoroutineDispatchers.worker()) {
            try {
                fetchScanedWifiList(bleIdentifier, userSn, callback)
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "getScanedWifiListOverA4xBle is canceled")
            } finally {
                LogUtils.w(TAG, "getScanedWifiListOverA4xBle stoped")
            }
        }
    }

    fun getSim4gInfoOverA4xBle(deviceInfo: BindDeviceModel, callback: ResultListener<Sim4gInfoBean>) {
        // Errors here go straight to the ResultListener on the caller's thread.
        if (deviceInfo.bleIdentifier.isNullOrEmpty() || deviceInfo.userSn == "") {
            callback.onError(-10050, "bleIdentifier or userSN is null")
            return
        }
        // Stored in bleBindJob, so stopBleBind and stopBind cancel it, including the stopBind that
        // a later BLE bind or 4G bind calls first.
        bleBindJob = scope.launch(CoroutineDispatchers.worker()) {
            try {
                BindCore_getSim4gInfoOverA4xBle_1(deviceInfo, callback)
            } catch (e: CancellationException) {
                LogUtils.w(TAG, "getSim4gInfoOverA4xBle is canceled")
            } finally {
                LogUtils.w(TAG, "getSim4gInfoOverA4xBle stoped")
            }
        }
    }

    /**
     * First fetches the device log over the open link. Only then, on the main thread, it reports
     * through the three-argument overload that takes the code first, so the error reaches the
     * listener after the log fetch has finished.
     */
    internal suspend fun handleErrorAndGetDeviceLog(listener: BindCallback, errorCode: Int, msg: String) {
        getDeviceLogOverA4xBLE("")
        withContext(Dispatchers.Main) {
            handleErrorAndGetDeviceLog(errorCode, msg, listener)
        }
    }



    /**
     * Steps: get the wireless bind info and operation id from the server with the local bind code,
     * report the operation, connect GATT, send the Wi-Fi settings in the firmware's format, then
     * wait in finishBindToWifi. A failing step stops the coroutine with -405 (server), -404 (link
     * or token), -400 (a reply of five characters or fewer) or -401 (a non-zero device code); the
     * last two fetch the device log first.
     */
    private fun CoroutineScope.startBindToWifiOverA4xBLE(
        ssid: String,
        ssidPassword: String?,
        listener: BindCallback,
        deviceInfo: BindDeviceModel
    ) {
        // Launched as a child of the receiver scope, so this function returns at once and
        // cancelling bleBindJob cancels the work.
        launch {
            val response = BindNetwork.getWirelessInfo(ssid, ssidPassword ?: "", BindCodeStore.bindCodeLocal)
            if (response == null) {
                callbackError(
                    listener,
                    -405, "get server operationId is null"
                )
                return@launch
            }
            val operationId = response.operationId
            if (operationId.isNullOrEmpty()) {
                callbackError(
                    listener,
                    -405, "get server operationId is null"
                )
                return@launch
            }
            // Reported on the main dispatcher while the connect below goes on.
            launch(CoroutineDispatchers.main()) { reportBindOperation(listener, response) }

            // bleIdentifier was already checked as non-empty by the public entry; userSn!! throws
            // if the model has none.
            val exist = A4xBluetoothManager.instance.autoConnectA4xGatt(deviceInfo.bleIdentifier, deviceInfo.userSn!!)
            if (!exist) {
                callbackError(listener, -404, "scan and auto select device error")
                return@launch
            } else {
                if (A4xBluetoothManager.instance.bleToken.equals("")) {
                    callbackError(listener, -404, "ble token is empty")
                    return@launch
                }
            }
            val version = A4xBluetoothManager.instance.version
            //固件版本为空或低于 2.0.0 时使用 updateBindInfo
            if (version.isEmpty() || VersionUtils.compareVersions(version, "2.0.0") < 0) {
                // Version empty or below 2.0.0: a single updateBindInfo message with SSID,
                // password, language and operation id. Otherwise two updateInfo messages are sent.
                val bean = ApConfigBean()
                bean.apssid = ssid
                bean.appwd = ssidPassword
                var language = BaseSdk.getInstance().language
                if (language.equals("zh")) {
                    language = "cn"
                }
                bean.language = language
                val jsonObject = JSON.parseObject(
                    response.bindJson
                )
                val env = jsonObject["e"]
                // The environment comes from the e key of the server's bindJson when present,
                // otherwise from VersionUtils.getEnv().
                bean.env = (env ?: VersionUtils.getEnv()).toString()
                bean.opreationId = response.operationId
                val updateBindInfo = A4xBluetoothManager.instance.requstUpdateInfoOverA4xBle("updateBindInfo", bean) as String
                LogUtils.d("BindCore", "response updateBindInfo : $updateBindInfo")
                if (updateBindInfo.length <= 5) {
                    handleErrorAndGetDeviceLog(listener, -400, "device response is error")
                    return@launch
                }
                val updateBindInfoResponse = JSON.parseObject(updateBindInfo)
                val updateBindInfoCode = updateBindInfoResponse["code"] as Int
                if (updateBindInfoCode != 0) {
                    handleErrorAndGetDeviceLog(listener, -401, "device response error code is not 0")
                    return@launch
                }
            } else {
                //同步 wifi 配网信息
                val bean: ApConfigV2Bean = ApConfigV2Bean()
                bean.ssid = ssid
                bean.pwd = ssidPassword
                var language = BaseSdk.getInstance().language
                if (language.equals("zh")) {
                    language = "cn"
                }
                bean.lan = language
                val jsonObject = JSON.parseObject(
                    response.bindJson
                )
                val env = jsonObject["e"]
                bean.env = (env ?: VersionUtils.getEnv()).toString()
                bean.opId= response.operationId
                // type is 2 on this Wi-Fi path; the 4G path sends 3.
                bean.type = 2
                val updateInfoResponse = A4xBluetoothManager.instance.requstUpdateInfoOverA4xBle("updateInfo", bean) as String
                LogUtils.d("BindCore", "response updateBindInfo : $updateInfoResponse")
                if (updateInfoResponse.length <= 5) {
                    handleErrorAndGetDeviceLog(listener, -400, "device response is error")
                    return@launch
                }
                val updateInfoResponseObject = JSON.parseObject(updateInfoResponse)
                val updateInfoResponseCode = updateInfoResponseObject["code"] as Int
                if (updateInfoResponseCode != 0) {
                    handleErrorAndGetDeviceLog(listener, -401, "device response error code is not 0")
                    return@launch
                }
                //下发绑定码与服务器地址
                val apnBean: ApnConfigBean = ApnConfigBean()
                // The second message carries the local bind code and base URL with apnv 0 and no
                // APN fields, unlike the 4G path, which copies APN values from the model; end is 1
                // on this last message.
                apnBean.bcl = (BindCodeStore.bindCodeLocal)
                val baseUrl: String = AddxNetPrefs.getInstance(MyApp.getInstance()).getBaseUrl()
                apnBean.cAddr = (baseUrl)
                apnBean.apnv = (0)
                apnBean.end = 1
                val apnUpdateResponse = A4xBluetoothManager.instance.requstUpdateInfoOverA4xBle("updateInfo", apnBean) as String
                LogUtils.d("BindCore", "response updateBindInfo : $apnUpdateResponse")
                if (apnUpdateResponse.length <= 5) {
                    handleErrorAndGetDeviceLog(listener, -400, "device response is error")
                    return@launch
                }
                val apnUpdateResponseObject = JSON.parseObject(apnUpdateResponse)
                val apnUpdateResponseCode = apnUpdateResponseObject["code"] as Int
                if (apnUpdateResponseCode != 0) {
                    handleErrorAndGetDeviceLog(listener, -401, "device response error code is not 0")
                    return@launch
                }
            }
            // coroutineScope keeps this launch active until finishBindToWifi and everything it
            // starts are done.
            coroutineScope {
                finishBindToWifi(response, ssid, ssidPassword, this@BindCore, listener)
            }
        }
    }


    /**
     * Called by BindCheckManager for each bind check state, not only on success. It forwards every
     * state while its continuation is active, and ends the wait on three outcomes: the device is
     * initialised or further along, it is bound by others, or the check times out. As a nested
     * class it can reach BindCore's private mainHandler and scope.
     */
    class BindCheckSuccessListener(val continuation: CancellableContinuation<Unit>, val listener: BindCallback, private val bindCore: BindCore) :
        BindCheckManager.CheckSuccessListener {
        override fun onCheckSuccess(state: BindState, bindResult: CheckBindResponse.Data?) {
            // Once the continuation is cancelled this observer stays registered but does nothing.
            if (!continuation.isActive) {
                return
            }
            listener.onStepChange(state.result)
            if (listener is BindListener) {
                // A BindListener also gets 10102 with the state number and the server's operation
                // id.
                listener.onProcess(10102, Pair(state.result, bindResult?.opretionId))
            }
            // Overwrites the stored model's operationId on every event, with null when the result
            // carries none.
            BindCodeStore.bindDeviceInfo?.operationId = bindResult?.opretionId
            // Any state at or past DEVICE_INITED_OK counts as success. The success runnable is
            // posted, GATT closed, then stopBind cancels all bind jobs, which may already cancel
            // this continuation; cancel() on an already-cancelled continuation just returns false.
            if (state.result >= BindState.DEVICE_INITED_OK.result) {
                bindCore.mainHandler.post(BindSuccessRunnable(bindResult, listener))
                A4xBluetoothManager.instance.closeGATT()
                bindCore.stopBind()
                continuation.cancel()
            }
            // Being bound by others and a timeout are handled alike: stop the check and clear its
            // data, start a log upload as logJob on a worker, report the error, and end the wait.
            if (state.result == BindState.CAN_NOT_BIND.result) {
                BindCheckManager.get().stopBindCheckAndClearData()
                bindCore.logJob = bindCore.scope.launch(CoroutineDispatchers.worker()) {
                    bindCore.awaitBindDone()
                }
                bindCore.callbackError(listener, -10210, "the device is bound by others")
                continuation.cancel()
            }
            if (state.result == BindState.BIND_TIMEOUT.result) {
                BindCheckManager.get().stopBindCheckAndClearData()
                bindCore.logJob = bindCore.scope.launch(CoroutineDispatchers.worker()) {
                    bindCore.awaitBindDone()
                }
                bindCore.callbackError(listener, -10406, "loop check bind step timeout")
                continuation.cancel()
            }
        }
    }

    /**
     * Turns BleWifiManager connect results into listener calls, and drops them once its scope is
     * no longer active, so results arriving after that bind has ended are not reported.
     */
    class WifiConnectCallback(
        private val scope: CoroutineScope,
        private val listener: BindCallback,
        private val apData: BindApResponse.DataBean,
        private val core: BindCore,
    ) :
        BleWifiManager.ConnectResultCallback {
        override fun onConnectSuccess() {
            if (scope.isActive.not()) return

            if (listener is BindListener) {
                // On success only a BindListener hears anything: 10101 with the operation id.
                listener.onProcess(10101, apData.operationId)
            }
        }

        override fun onConnectFailed(reason: BleWifiManager.FailedReason) {
            if (scope.isActive.not()) return
            // A connect timeout gives -10313; any other reason gives -10312, with the reason in
            // the message.
            if (reason == BleWifiManager.FailedReason.WIFI_CONNECTED_TIMEOUT) {
                core.callbackError(listener, -10313, "wireless connected timeout : $reason")
            } else {
                core.callbackError(listener, -10312, "wireless connect failed : $reason")
            }
        }
    }

    /**
     * Watches search updates during a bind. For the device whose wireless userSn matches the model
     * being bound, it reports the bind state the device advertises as an error code. Other states
     * and onLoadedInfo are ignored, as are updates after its scope has ended.
     */
    class DeviceSearchCallback(
        private val scope: CoroutineScope,
        private val model: BindDeviceModel,
        private val core: BindCore,
        private val listener: BindCallback
    ) : DeviceSearcher.SearchListener {
        override fun onLoadedInfo(list: MutableList<BindDeviceModel>, model: BindDeviceModel?) {
        }

        override fun onChange(list: MutableList<BindDeviceModel>, data: BindDeviceModel) {
            Log.i("BindCore", "deviceBroadCastListener onChange")
            if (scope.isActive.not()) return
            if (data.wirelessDevice?.userSn == model.wirelessDevice?.userSn) {
                when (data.wirelessDevice?.bindState) {
                    BleDeviceSearcher.BindState.PASSWORD_ERROR -> core.callbackError(listener,
                        -10203, "password error")
                    BleDeviceSearcher.BindState.NO_AP -> core.callbackError(listener,
                        -10204, "unable to find SSID")
                    BleDeviceSearcher.BindState.AUTH_ERROR -> core.callbackError(listener,
                        -10205, "Authentication method error")
                    BleDeviceSearcher.BindState.VERIFY_ERROR -> core.callbackError(listener,
                        -10207, "Verify error")
                    BleDeviceSearcher.BindState.DHCP_ERROR -> core.callbackError(listener,
                        -10206, "DHCP error")
                    BleDeviceSearcher.BindState.SERVER_TIMEOUT -> core.callbackError(listener,
                        -10208, "Server connection timeout")
                    else -> {}
                }
            }
        }
    }

    /**
     * A function object of the shape that invokeOnCancellation takes; it cancels the AP socket
     * send whatever the cause, including a null cause.
     */
    class SendApMessageCanceller(private val sendMessage: APSocketManager.CancelHandle) : (Throwable?) -> Unit {
        override fun invoke(cause: Throwable?) {
            sendMessage.cancel()
        }
    }
}
