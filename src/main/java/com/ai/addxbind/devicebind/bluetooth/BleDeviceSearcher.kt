/*
 * Discovers nearby devices by BLE scanning and turns each advertisement's manufacturer-specific
 * payload into one WirelessDeviceModel per serial, then asks the server for details about it.
 * startSearchInternal sets the listener and starts the scan. The platform then calls onScanResult,
 * which recognizes two payload formats by prefix, stores the model in dataList, and on first sight
 * starts a network query whose subscriber fills the model and adds it to loadedDataList. Later
 * advertisements update bind and cable state and report changes to the listener. stopSearch
 * ignores results at once, stops the platform scan after a delay, and can clear all models and
 * cancel pending queries.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import app.bluetooth.BlePermissionChecker
import app.device.model.ScanedBean
import com.a4x.ble.A4xBluetoothManager
import com.a4x.ble.utils.BleParseUtil
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.UserSnResponseData
import com.ai.addx.model.request.UserSnEntry
import com.ai.addxbase.LanguageUtils
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.matter.model.QueryDeviceRequest
import com.ai.addxbind.devicebind.BindCodeHolder
import com.ai.addxbind.devicebind.BindCodeStore
import com.ai.addxbind.devicebind.BindCoreRigister
import com.ai.addxbind.devicebind.model.WirelessDeviceModel
import com.ai.addxnet.ApiClient
import com.alibaba.fastjson.JSON
import subscriber.CallbackSubscriber
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.HashMap
import kotlin.LazyThreadSafetyMode
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

/**
 * The searcher is its own ScanCallback, so the same instance is passed to startScan and stopScan;
 * one shared instance comes from get().
 */
@SuppressLint("NewApi")
class BleDeviceSearcher : ScanCallback() {

    /**
     * Receives onChange for every model in dataList and onLoadedInfo for models in loadedDataList;
     * set by startSearchInternal, and callbacks are skipped while it is null.
     */
    var listener: SearchListener? = null
    /**
     * Every device seen while scanning, keyed by serial: the first 19 payload characters for the
     * AIC format, or the decoded ASCII serial for the XX format.
     */
    var dataList = HashMap<String, WirelessDeviceModel>()
    /**
     * Only the models whose server details have arrived, keyed like dataList and filled by
     * resetInfoOnLoadedFromServer.
     */
    var loadedDataList = HashMap<String, WirelessDeviceModel>()
    private val bluetoothAdapter: BluetoothAdapter
    private var leScanner: BluetoothLeScanner? = null
    /**
     * Main-looper handler that holds only the delayed stopScan posted by stopSearch, so removing
     * its callbacks cancels a pending stop.
     */
    private val handler: Handler = Handler(Looper.getMainLooper())
    /**
     * Collects every in-flight server query so clearAllDataAndRequest can unsubscribe them all
     * together.
     */
    private val subscriptions = CompositeSubscription()

    init {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter()
    }

    /**
     * Gates onScanResult: results arriving while this is false are dropped even though the
     * platform scan may still be running.
     */
    private var scanning = false

    /**
     * Sets loadState 1 and stamps loadingStartTime; onScanResult compares that stamp with later
     * advertisements to wait 3000 ms before a retry. The reply is observed on the main thread by
     * UserSnSubscriber, which moves the model to state 3 on success or 2 on error.
     */
    private fun loadUserSnInfo(resultUserSN: String, parse: String) {
        val model: WirelessDeviceModel? = dataList[resultUserSN]
        model?.loadState = 1
        model?.loadingStartTime = SystemClock.elapsedRealtime()

        val subscription = ApiClient.getInstance()
            .queryDeviceUserSn(
                UserSnEntry(parse)
            ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UserSnSubscriber(model, this, resultUserSN, parse))
        // Registering the subscription lets clearAllDataAndRequest cancel the reply, so a cleared
        // model is not filled afterwards.
        subscriptions.add(subscription)
    }


    override fun onBatchScanResults(results: MutableList<ScanResult>?) {
        LogUtils.d(TAG, "onBatchScanResults results = ${JSON.toJSONString(results)}")
        super.onBatchScanResults(results)
    }

    /**
     * Failures are only logged; scanning keeps its value, so a later startScanning call returns
     * early if it was already true.
     */
    override fun onScanFailed(errorCode: Int) {
        LogUtils.d(TAG, "onScanFailed errorCode = $errorCode")
        super.onScanFailed(errorCode)
    }

    /**
     * Matches the payload against both the AIC and the XX prefixes and may run either branch for a
     * single result. A branch does nothing while scanning is false, and the superclass is still
     * called at the end.
     */
    override fun onScanResult(callbackType: Int, result: ScanResult?) {
        LogUtils.d(TAG, "onScanResult resultNull = $result")
        result?.let {
            val uuids = result.scanRecord?.bytes
            // Yields "" when the result has no scan record and null when there is no manufacturer
            // data; both fail the isNullOrEmpty checks, so such results are ignored.
            val parse = parse(uuids)
            if (!parse.isNullOrEmpty() && parse.startsWith(BleConstants.START_AIC)) {
                // The 20-character minimum keeps substring(0, 19) in range, so shorter AIC
                // payloads are dropped.
                if (scanning && parse.length >= 20) {
                    // sn
                    val time = SystemClock.elapsedRealtime()
                    // The serial key is characters 0 to 18. A 30-character payload and its next
                    // version that differs only after character 18 therefore update the same
                    // model.
                    val resultUserSN = parse.substring(0, 19)
                    val containsKey = dataList.containsKey(resultUserSN)
                    LogUtils.d(TAG, "containsKey " + containsKey + "   id:" + parse + "  resultUserSN:" + resultUserSN + " " + Thread.currentThread().name)
                    if (containsKey) {
                        //处理advertisement data
                        val scanData = dataList[resultUserSN]!!

                        var isNeedNotify = false
                        //如果是新的广播
                        if (parse != scanData.totalBTStr) {
                            scanData.totalBTStr = parse
                            isNeedNotify = scanData.loadState == 3
                        }

                        //如果已经加载到数据，更新bind state，cable state
                        if (scanData.loadState == 3 && scanData.loadDeviceStateIndex != null) {
                            val string = sliceOrNull(parse, scanData.loadDeviceStateIndex!!)

                            if (string != null) {
                                val parseBind = BindState.parse(string)
                                LogUtils.d(TAG, "bindState:$parseBind total:$parse   oldBindState:${scanData.bindState}")
                                if (scanData.bindState != parseBind) {
                                    scanData.bindState = parseBind
                                    isNeedNotify = true
                                }
                            }
                        }
                        if (scanData.loadState == 3 && scanData.loadCableStateIndex != null) {
                            val string =
                                sliceOrNull(parse, scanData.loadCableStateIndex!!)
                            // The cable field is read as hex, so "0A" gives 10. A non-hex slice
                            // gives null and leaves cableState unchanged.
                            val cableState = string?.toIntOrNull(16)

                            LogUtils.d(TAG, "cableState:$cableState total:$parse   oldCableState:${scanData.cableState}")
                            if (cableState != null && ((scanData.cableState == null) || (scanData.cableState != cableState))) {
                                scanData.cableState = cableState
                                isNeedNotify = true
                            }
                        }
                        // The report carries the raw payload plus the model's toString. The
                        // listener gets a fresh copy of all models, not only the changed one.
                        if (isNeedNotify) {
                            var brocastStr: String? = scanData.toString()
                            BindCoreRigister.get().bindCoreProtocol?.report("dev_bluetooth_broadcast_info", HashMap<String, Any>().apply {
                                put("broadcast_info", parse)
                                brocastStr?.let { put("msg", it) }
                            })
                            listener?.onChange(dataList.values.toMutableList(), scanData)
                        }
                        scanData.time = time
                        // Retries the server query when more than 3000 ms have passed since the
                        // last attempt and the model is neither loaded (3) nor loading (1). After
                        // an error (state 2), the next advertisement more than 3 s after the
                        // failed attempt starts a new query.
                        if (time - scanData.loadingStartTime > 3000) {
                            if (scanData.loadState != 3 && scanData.loadState != 1) {
                                loadUserSnInfo(resultUserSN, parse)
                            }
                        }
                    } else {
                        // First sighting: the model keeps the raw ScanResult and payload before
                        // the query starts, so loadUserSnInfo finds it in dataList.
                        val scanData = WirelessDeviceModel()
                        scanData.time = time
                        scanData.totalBTStr = parse
                        scanData.data = result
                        dataList[resultUserSN] = scanData
                        loadUserSnInfo(resultUserSN, parse)
                    }
                }
            }
            // XX format: status fields come from the hex form of the whole result, while version
            // and reset flag come from the decoded payload string.
            if (!parse.isNullOrEmpty() && parse.startsWith(BleConstants.START_XX)) {
                if (scanning) {

                    val dataHexString = BleParseUtil.parseToHexString(result)

                    dataHexString?.let {
                        LogUtils.i(TAG, "dataHexString = $dataHexString")
                        // A hex string of at least 24 characters keeps every fixed slice below in
                        // range. The serial is the ASCII text of the hex digits from position 24
                        // onward.
                        if (dataHexString.length < 24 || parse.length < 5) {
                            return@let
                        }
                        val hexString1 = dataHexString.substring(24, dataHexString.length)
                        val userSn = BleParseUtil.hexStringToAscii(hexString1)
                        //扫到设备
                        if (userSn.isNotEmpty()) {
                            // version
                            val scanedBean = ScanedBean()

                            // Payload characters 2 to 3 are read as a decimal version, so "07"
                            // gives 7. A non-decimal value ends processing of this result.
                            val hexString2 = parse.substring(2, 4)
                            val version = hexString2.toIntOrNull() ?: return@let

                            // wifi information reset
                            val hexString3 = parse.substring(4, 5)
                            val reseted = hexString3.toIntOrNull() ?: return@let

                            // support bind flow
                            val hexString4 = dataHexString.substring(10, 14)
                            // Hex positions 10 to 13 are two bytes read as one number, so "0003"
                            // gives 3. Positions 14 to 15, 16 to 17 and 18 to 19 are one byte
                            // each.
                            val supportBindFlow = Integer.parseInt(hexString4, 16) //判断是否支持流程

                            // network connectivity
                            val hexString5 = dataHexString.substring(14, 16)
                            val networkConnectivity = Integer.parseInt(hexString5, 16) //判断是否联网

                            //single value
                            val hexString6 = dataHexString.substring(16, 18)
                            val singleValue = Integer.parseInt(hexString6, 16)

                            //bind connection status
                            val hexString7 = dataHexString.substring(18, 20)
                            val bindConnectionStatus = Integer.parseInt(hexString7, 16) //配网状态

                            scanedBean.version = version
                            scanedBean.setReseted(reseted)
                            scanedBean.supportBindFlow = supportBindFlow
                            scanedBean.networkConnectivity = networkConnectivity
                            scanedBean.singleValue = singleValue
                            scanedBean.bindConnectionStatus = bindConnectionStatus
                            scanedBean.userSn = userSn

                            val resultUserSN = scanedBean.userSn
                            if (resultUserSN.isNullOrEmpty()) {
                                return@let
                            }
                            // A known XX device updates in place; no server query is repeated for
                            // it.
                            val containsKey = dataList.containsKey(userSn)
                            if (containsKey) {
                                val scanData = dataList[userSn]!!
                                // 广播是否相同
                                if (parse != scanData.totalBTStr) {
                                    scanData.totalBTStr = parse
                                }
                                val bindState = BindState.parseXX(scanedBean.bindConnectionStatus)
                                LogUtils.e(TAG, "bindState:$bindState bindConnectionStatus:${scanedBean.bindConnectionStatus} scanData.loadState is ${scanData.loadState}")
                                var isNeedNotify = false
                                //如果已经加载到数据，更新bind state
                                if (scanData.loadState == 3 && scanData.bindState != bindState) {

                                    val bindConnectionStatus = scanedBean.bindConnectionStatus
                                    // Only statuses 4 to 10 overwrite a loaded bind state. parseXX
                                    // maps 4 to 9 to error states and 10 to PREPARE, so advertised
                                    // success (0) or progress (1 to 3) never replaces it here.
                                    if (bindConnectionStatus in 4..10) {
                                        scanData.bindState = bindState
                                        isNeedNotify = true
                                    }
                                }
                                // The compared value is the model's own cableNetValue, not a slice
                                // of this payload. Any difference after loading counts as a
                                // change.
                                val cableNetValue = scanData.cableNetValue
                                LogUtils.d(TAG, "cableState:$cableNetValue total:$parse   oldCableState:${scanData.cableState}")
                                if (scanData.loadState == 3) {
                                    if ((scanData.cableState == null) || (scanData.cableState != cableNetValue)) {
                                        scanData.cableState = cableNetValue
                                        isNeedNotify = true
                                    }
                                }

                                if (isNeedNotify) {
                                    LogUtils.i(TAG, "onChange scanData  = $scanData")
                                    listener?.onChange(dataList.values.toMutableList(), scanData)
                                }
                            } else {
                                // New XX device: the bind state and cable state are set from the
                                // advertisement straight away. loadState is not set here, and the
                                // manufacture-info reply goes to LoadInfoObserver rather than
                                // UserSnSubscriber.
                                val scanData = WirelessDeviceModel()
                                scanData.totalBTStr = parse
                                scanData.data = result
                                scanData.userSn = scanedBean.userSn.toString()
                                scanData.supportBindFlow = scanedBean.supportBindFlow
                                scanData.networkConnectivity = scanedBean.networkConnectivity
                                scanData.singleValue = scanedBean.singleValue
                                scanData.bindConnectionStatus = scanedBean.bindConnectionStatus
                                scanData.setSupportBindFlowByBleParse()
                                val bindState = BindState.parseXX(scanedBean.bindConnectionStatus)
                                scanData.bindState = bindState
                                scanData.cableState = scanedBean.cableNetValue
                                dataList[userSn] = scanData

                                // Records the serial of the most recently discovered XX device;
                                // each new device overwrites it.
                                BindCodeStore.bindUserSn = (scanedBean.userSn ?: "")
                                //BLE设备广播
                                BindCodeHolder.bindSDKSelfTrack(
                                    "bind_find_device",
                                    "adv_msg" to dataHexString,
                                    "support_bind_flow" to scanedBean.supportBindFlow,
                                    "single_value" to scanedBean.singleValue,
                                    "network_connectivity" to scanedBean.networkConnectivity,
                                    "bind_connection_status" to scanedBean.bindConnectionStatus
                                )

                                val subscription = ApiClient.getInstance()
                                    .queryDeviceManufactureInfo(QueryDeviceRequest(scanedBean.userSn.toString()))
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(LoadInfoObserver(dataHexString, this, userSn))
                                subscriptions.add(subscription)
                            }
                        }
                    }
                }
            }
        }
        super.onScanResult(callbackType, result)
    }


    /**
     * state holds the two-character code carried in AIC payloads, which parse matches against.
     */
    enum class BindState(var state: String, var tag: Int? = null) {
        PREPARE("00"),
        CONNECTING("10"),
        PASSWORD_ERROR("20"),
        NO_AP("21"),
        AUTH_ERROR("22"),
        DHCP_ERROR("23"),
        SERVER_TIMEOUT("30"),
        VERIFY_ERROR("31"),
        SUCCESS("40");

        companion object {

            /**
             * errorArray and errorGlobalArray are read in parallel: the code at each index of
             * errorGlobalArray maps to the state at the same index here. Reordering either array
             * changes the mapping.
             */
            private val errorArray = arrayOf(
                PASSWORD_ERROR,
                NO_AP,
                AUTH_ERROR,
                VERIFY_ERROR,
                DHCP_ERROR,
                SERVER_TIMEOUT
            )

            private val errorGlobalArray = arrayOf(
                -10203,
                -10204,
                -10205,
                -10207,
                -10206,
                -10208
            )

            /**
             * Maps a server error code to a state by that shared index, so -10207 at index 3 gives
             * VERIFY_ERROR. Null, unknown codes, or a failed lookup return null.
             */
            @JvmStatic
            fun parseState(integer: Int?): BindState? {
                try {
                    if (inErrors(integer)) {
                        return errorArray[errorGlobalArray.indexOf(integer)]
                    }
                } catch (e: Exception) {
                }
                return null
            }

            /**
             * Exact match on the two-character code, so "40" gives SUCCESS. Any unknown code, such
             * as "99", falls back to PREPARE rather than failing.
             */
            @JvmStatic
            fun parse(str: String): BindState {
                return when (str) {
                    PREPARE.state -> PREPARE
                    CONNECTING.state -> CONNECTING
                    PASSWORD_ERROR.state -> PASSWORD_ERROR
                    NO_AP.state -> NO_AP
                    AUTH_ERROR.state -> AUTH_ERROR
                    DHCP_ERROR.state -> DHCP_ERROR
                    SERVER_TIMEOUT.state -> SERVER_TIMEOUT
                    VERIFY_ERROR.state -> VERIFY_ERROR
                    SUCCESS.state -> SUCCESS
                    else -> PREPARE
                }
            }

            /**
             * Numeric status from XX advertisements: 0 gives SUCCESS, 1 and 2 give PREPARE, 3
             * gives CONNECTING, 4 to 9 give error states, and any other value gives PREPARE.
             */
            fun parseXX(i: Int): BindState {
                return when (i) {
                    0 -> {
                        SUCCESS
                    }
                    1 -> PREPARE
                    2 -> PREPARE
                    3 -> CONNECTING
                    4 -> NO_AP
                    5 -> PASSWORD_ERROR
                    6 -> AUTH_ERROR
                    7 -> DHCP_ERROR
                    8 -> VERIFY_ERROR
                    9 -> SERVER_TIMEOUT
                    else -> PREPARE
                }
            }

            /**
             * True only for a non-null value listed in errorGlobalArray; parseState relies on this
             * before indexing.
             */
            @JvmStatic
            fun inErrors(integer: Int?): Boolean {
                return integer != null && errorGlobalArray.contains(integer)
            }


        }

    }

    /**
     * Half-open range [start, end) taken from the first two array elements. "AB12CD" with [2, 4]
     * gives "12". A missing element, negative start, reversed range or end past the string gives
     * null instead of throwing.
     */
    private fun sliceOrNull(str: String, range: IntArray): String? {
        val start = range.getOrNull(0) ?: return null
        val end = range.getOrNull(1) ?: return null
        if (start < 0 || end < start || end > str.length) return null
        return str.substring(start, end)
    }

    /**
     * Walks the advertising data structures, each made of a length byte, a type byte and length
     * minus 1 data bytes. It returns the manufacturer-specific (type 0xFF) data decoded as text.
     * Byte order does not matter because only single bytes are read.
     */
    fun parse(bs: ByteArray?): String? {
        if (bs == null) return ""
        val buf = ByteBuffer.wrap(bs).order(ByteOrder.LITTLE_ENDIAN)
        var manufacturerByte: ByteArray? = null
        // At least three bytes must remain (length, type and one data byte) for another structure
        // to be read.
        while (buf.remaining() > 2) {
            val length = buf.get().toInt() and 0xff
            // A zero length marks the end of meaningful data, such as trailing padding, and stops
            // the walk.
            if (length == 0) break

            val type = buf.get().toInt() and 0xff
            try {
                when (type) {
                    0xff ->  // Manufacturer Specific data
                    {
                        // If several 0xFF structures appear, the last one wins. Under the
                        // Bluetooth data format its first two bytes are the company identifier,
                        // and they stay at the start of the decoded string that the prefix checks
                        // see.
                        manufacturerByte = ByteArray(length - 1)
                        buf[manufacturerByte, 0, length - 1]
                    }
                    // Flags structures are skipped the same way as every other non-manufacturer
                    // type.
                    0x01 -> buf.position(buf.position() + length - 1)
                    else -> { // skip
                        buf.position(buf.position() + length - 1)
                    }
                }
            } catch (ex: Exception) {
            }
        }
        LogUtils.d(
            TAG,
            "manufacturerByte?.decodeToString()  = ${manufacturerByte?.decodeToString()}"
        )
        if (manufacturerByte != null) {
            // decodeToString reads UTF-8 and replaces malformed bytes, so binary fields can turn
            // into replacement characters.
            return manufacturerByte.decodeToString()
        }
        return null
    }

    /**
     * Handles the serial query for one AIC model; resultUserSN and parse are the key and payload
     * current when the query started.
     */
    class UserSnSubscriber(
        private val model: WirelessDeviceModel?,
        private val searcher: BleDeviceSearcher,
        private val resultUserSN: String,
        private val parse: String
    ) : CallbackSubscriber<UserSnResponseData>() {

        override fun doOnNext(t: UserSnResponseData) {
            // Only result 0 with a non-empty serial fills the model. Any other result leaves
            // loadState at 1, so onScanResult does not retry it.
            if (t.result == 0) { //get userSN success
                t.data?.deviceApInfo?.serialNumber.let { sn ->
                    if (sn.isNullOrEmpty()) {
                        // let is inline, so this return leaves doOnNext itself.
                        return
                    }
                    t.data?.let { data ->
                        data.deviceApInfo?.let { apInfo ->
                            searcher.resetInfoOnLoadedFromServer(resultUserSN, model, apInfo)
                            BindCodeStore.bindUserSn = (resultUserSN)
                            BindCodeHolder.bindSDKSelfTrack(
                                "bind_find_device",
                                "adv_msg" to parse,
                            )
                        }
                    }

                    t.data?.deviceApInfo
                }
                return
            }
        }

        /**
         * State 2 makes the model eligible for a retry on its next advertisement more than 3000 ms
         * after the failed attempt. The failure is also reported as a network error.
         */
        override fun doOnError(e: Throwable) {
            model?.let {
                it.loadState = 2
            }
            BindCoreRigister.get().bindCoreProtocol?.report("dev_get_iot_device_info", HashMap<String, Any>().apply {
                put("result", "false")
                put("msg", "network_error")
            })
        }


    }

    /**
     * Both callbacks receive a copied list: onChange covers every scanned model and onLoadedInfo
     * only loaded ones.
     */
    interface SearchListener {
        fun onChange(
            devices: List<WirelessDeviceModel>,
            model: WirelessDeviceModel
        )

        fun onLoadedInfo(
            devices: List<WirelessDeviceModel>,
            model: WirelessDeviceModel
        )
    }


    /**
     * Marks the model loaded (state 3), which enables the bind and cable updates in onScanResult.
     * It then copies the server's AP details into the model and its DeviceBean, adds the model to
     * loadedDataList and notifies onLoadedInfo. A null model is ignored entirely.
     */
    fun resetInfoOnLoadedFromServer(
        resultUserSN: String,
        model: WirelessDeviceModel?,
        apInfo: UserSnResponseData.DeviceApInfo
    ) {
        model?.let {
            it.loadState = 3
            it.userApInfo = apInfo
            // Name：displayModelNo
            it.name = apInfo.displayModelNo ?: apInfo.modelNo ?: "-"
            //userSN
            it.userSn = apInfo.userSn ?: "-"
            //AP梯子配网模式
            it.supportApConnect = apInfo.supportApConnect == 1
            //AP模式配网 取决于字段 supportApSetWifi：(0-否   其他或空-是)
            it.supportApPaired = apInfo.supportApSetWifi == null || apInfo.supportApSetWifi != 0
            //5G wifi支持
            it.support5GWifi = apInfo.supportGhz5 != null && apInfo.supportGhz5 == 1

            //MAC address
            it.wirelessMacAddress = apInfo.macAddress ?: null
            it.wireMacAddress = apInfo.wiredMacAddress ?: null

            // Position strings have the form "start-end", so "6-8" becomes [6, 8] for sliceOrNull
            // on later payloads. Strings without a dash leave the index unset.
            apInfo.apRuleTextDeviceStatePosition?.let { str ->
                val list = str.split("-", limit = 2)
                if (list.size == 2) {
                    it.loadDeviceStateIndex = intArrayOf(list[0].toInt(), list[1].toInt())
                }
            }

            apInfo.networkModePosition?.let { str ->
                val list = str.split("-", limit = 2)
                if (list.size == 2) {
                    try {
                        // The cable state is read at once from the payload already stored, as hex.
                        // Any parse or range failure is swallowed, leaving the earlier cableState.
                        it.loadCableStateIndex = intArrayOf(list[0].toInt(), list[1].toInt())
                        it.cableState = Integer.parseInt(
                            it.totalBTStr!!.substring(
                                it.loadCableStateIndex!![0],
                                it.loadCableStateIndex!![1]
                            ), 16
                        )
                    } catch (e: Exception) {

                    }
                }
            }
            // apInfo is a JSON text whose ssid, password and safePassword keys are copied only
            // when present.
            val apInfoJson = JSON.parseObject(apInfo.apInfo)
            val ssid = apInfoJson.get("ssid")
            ssid?.let { ssid ->
                it.apSSID = ssid.toString()
            }
            val password = apInfoJson.get("password")
            password?.let { password ->
                it.apPassword = password.toString()
            }

            val safePassword = apInfoJson.get("safePassword")
            safePassword?.let { safePassword ->
                it.safePassword = safePassword.toString()
            }
            // The model is stored under the AIC key from the query, not under the server's userSn,
            // which can differ.
            loadedDataList[resultUserSN] = it

            // A DeviceBean is created only when missing, so fields set elsewhere on an existing
            // one are kept and only the fields below are overwritten.
            if (it.deviceInfo == null) {
                it.deviceInfo = DeviceBean()
            }
            it.deviceInfo!!.let { info ->
                info.serialNumber = apInfo.serialNumber
                info.userSn = it.userSn
                info.modelNo = apInfo.modelNo
                info.icon = apInfo.icon
                info.smallIcon = apInfo.icon
                info.apDeviceSSID = it.apSSID
                info.apDeviceSSIDPassword = it.apPassword
                info.apDeviceSSIDSafePassword = it.safePassword
                info.apInfo = apInfo.apInfo
                info.apLanguage = LanguageUtils.getSupportLocalBySaveLocal().language
            }
            listener?.onLoadedInfo(loadedDataList.values.toMutableList(), it)
        }
    }

    @Synchronized
    fun startScanning() {
        handler.removeCallbacksAndMessages(null)
        if (scanning) {
            LogUtils.e(TAG, "BleDeviceSearcher is scanning in progress, do not reopen")
            return
        }
        try {
            // scanning becomes true only when startScan returns without throwing; after an
            // exception a later call can try again.
            leScanner?.startScan(this)
            scanning = true
        } catch (ex: Exception) {
            LogUtils.e(TAG, "BleDeviceSearcher start scanning error,please re scan")
        }
    }

    /**
     * Closes any open GATT connection and swaps in the new listener before scanning. The scan
     * starts only with scan permission and an adapter that reports enabled at the check below.
     */
    fun startSearchInternal(searchListener: SearchListener?) {
        A4xBluetoothManager.instance.closeGATT()
        listener = searchListener
        if (BlePermissionChecker.isBleScanPermissionOk(MyApp.getInstance())) {
            if (!bluetoothAdapter.isEnabled) {
                // enable() only requests that Bluetooth turn on, so the following isEnabled check
                // can still be false, and then no scan starts in this call.
                bluetoothAdapter.enable()
            }
            // The scanner is fetched again on every start rather than cached from construction.
            if (bluetoothAdapter.isEnabled) {
                val isScanning = bluetoothAdapter.isDiscovering
                LogUtils.d(TAG, "startSearchInternal isScanning $isScanning")
                leScanner = bluetoothAdapter.bluetoothLeScanner
                startScanning()
            }
        }
    }

    /**
     * Clearing scanning first makes onScanResult ignore results at once. The platform stop waits
     * 3000 ms and is skipped when the adapter is off.
     */
    fun stopSearch(clearData: Boolean = false) {
        scanning = false
        handler.removeCallbacksAndMessages(null)
        if (bluetoothAdapter.isEnabled) {
            // stop the LE scan after a short delay
            handler.postDelayed({
                try {
                    leScanner?.stopScan(this@BleDeviceSearcher)
                } catch (e: Exception) {
                    LogUtils.d(TAG, "stop ble scan failed")
                }
            }, 3000)
        }
        if (clearData) {
            clearAllDataAndRequest()
        }
    }

    /**
     * Drops both model maps and unsubscribes every pending query. CompositeSubscription.clear
     * leaves the composite reusable for later queries.
     */
    fun clearAllDataAndRequest() {
        dataList.clear()
        loadedDataList.clear()
        subscriptions.clear()
    }

    companion object {

        private const val TAG = "BleDeviceSearcher"

        /**
         * Synchronized lazy init creates one shared searcher on first get(), whose constructor
         * reads the default Bluetooth adapter.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { BleDeviceSearcher() }

        fun get() = lazyInstance.value
    }

}
