/*
 * Finds an A4x device over Bluetooth LE, opens a GATT connection, obtains a session token and then
 * exchanges request/reply messages with the device. Scans either go through the shared
 * bleScanCallback, which reports through scanedDataCallback, or through a one-shot callback in
 * getBluetoothDevice; the listener classes at the bottom turn the callback APIs into suspend
 * results. Each message is TLV-encoded, XORed with the token and written to one characteristic,
 * and the reply is then polled from another. A connect call (autoConnectA4xGatt or
 * autoConnectA4xGattByUser) must set bleGatt and bleToken first, since every request method
 * returns empty while the token is empty. The singleton's fields hold one pending scan, read and
 * write callback each, plus a retryCount shared by the request methods.
 */
package com.a4x.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import app.device.model.BleDataBean
import app.device.model.ScanedBean
import com.a4x.ble.utils.BleParseUtil
import com.a4x.ble.utils.MatterUtil
import com.a4x.ble.utils.TlvUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.ApiResult
import com.ai.addxbase.CoroutineDispatchers
import com.ai.addxbase.ResultListener
import com.ai.addxbase.contentprovider.MyApp
import com.alibaba.fastjson.JSON
import java.util.UUID
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Single shared manager reached through instance; all connection, token and callback state lives
 * in its fields, so concurrent callers share it.
 */
class A4xBluetoothManager {

    companion object {

        // UUID は固定値
        private val A4xServiceUuid: UUID = UUID.fromString("00006566-D102-E111-9B23-00025B00A5C7")
        /**
         * Characteristic that readDataByA4xBle reads replies from, inside the A4x service.
         */
        private val a4xReadCharacteristicUuid: UUID =
            UUID.fromString("00006666-D102-E111-9B23-00025B00A5C7")        // read 値
        /**
         * Characteristic that writeDataByA4xBle writes encoded requests to, inside the same
         * service.
         */
        private val a4xWriteCharacteristicUuid: UUID =
            UUID.fromString("00007777-D102-E111-9B23-00025B00A5C7")        // write 値

        // TLV フィールは固定値
        val kTagBleToken: Byte = 0x80.toByte()
        /**
         * These tags are used in this order when a request is encoded: token, message type,
         * command, data.
         */
        val kTagMsgType: Byte = 0x81.toByte()
        val kTagCommand: Byte = 0x82.toByte()
        val kTagData: Byte = 0x83.toByte()

        /**
         * Synchronized lazy init, so the first access from any thread builds exactly one manager.
         */
        private val instanceHolder = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { A4xBluetoothManager() }
        @JvmStatic
        val instance: A4xBluetoothManager
            get() = instanceHolder.value
    }


    /// - Member mark: -------Ble Manager 成員------------------------
    private val bluetoothAdapter: BluetoothAdapter =
        (MyApp.getInstance().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
    /**
     * The adapter can return no scanner while Bluetooth is off, so the getter asks again on each
     * access until it gets one and then caches it.
     */
    private var bluetoothLeScanner: BluetoothLeScanner? = bluetoothAdapter.bluetoothLeScanner
        get() = field ?: bluetoothAdapter.bluetoothLeScanner.also { field = it }
    /**
     * Set by connectToDevice on each connect attempt; closeGATT only touches it while
     * isA4xBleGattConnected is true.
     */
    private lateinit var bleGatt: BluetoothGatt


    /// - Member mark: -------BleStateVer CallBack 成員------------------------
    private var scanedDataCallback: ResultListener<ScanedBean>? = null
    /**
     * Only one read and one write listener are held, so starting a new read or write replaces the
     * earlier listener.
     */
    var readDataCallback: ResultListener<BleDataBean>? = null
    var writeDataCallback: ResultListener<Int>? = null

    var lastDataBean: BleDataBean? = null

    /// - Member mark: -------BleValidStateVer 成員------------------------
    var isA4xBleGattConnected = false
    /**
     * Empty means no session; the request methods compare against "" and return "" in that case.
     */
    var bleToken: String? = ""
    var readKey: String? = ""
    var version = ""

    /**
     * Matched by bleScanCallback with contains; left as "" every parsed SN matches, because any
     * string contains the empty string.
     */
    var filterUserSN: String? = ""
    var filterMacAddr: String? = ""


    /**
     * Scans by SN for up to 30 s, connects, then asks for a token with a pin derived from the SN;
     * returns true only once a non-empty token is stored.
     */
    suspend fun autoConnectA4xGattByUser(userSN: String): Boolean {

        if (isA4xBleGattConnected) return true

        // On timeout the scan coroutine is cancelled, which stops the scan through
        // invokeOnCancellation, and the method returns false.
        val scanedData: ApiResult<ScanedBean> = withTimeoutOrNull(30000) { //timeoutなら return null
            discoverAndSelectDeviceOverA4xBleAsync(userSN)
        } ?: //時間切れの場合
        return false

        if (scanedData.code == 0) {
            val result = scanedData.data
            // A success result carries the ScanedBean built by bleScanCallback, so the device is
            // asserted non-null here.
            val device = result?.scanedResult?.device!!
            val bleGattResult: Pair<BluetoothGatt?, A4xBluetoothManager?> = connectA4xGATT(device)
            if (bleGattResult.first == null) {
                closeGATT()
                return false
            }

            val pinCode = MatterUtil.generatePincode(userSN).toString()
            val getBleTokenResault = getBleToken(pinCode)

            // getBleToken returns "" or a very short string when all polls and retries fail, so
            // anything of five characters or fewer counts as failure.
            if (getBleTokenResault.length <= 5) return false

            val jsonObject = JSON.parseObject(getBleTokenResault) ?: return false
            // A missing code or one that is not an Int becomes -1 and fails the check below.
            val code = jsonObject["code"] as? Int ?: -1

            if (code != 0) return false

            val token = jsonObject["bleToken"]?.toString() ?: ""
            bleToken = token
            return token.isNotEmpty()

        }
        return false

    }

    /// - Description: MAC アドレスで絞ってスキャンし、結果を callBack に返す
    fun autoSelectDeviceOverA4xBle(macAddr: String, callBack: ResultListener<ScanedBean>) {
        filterMacAddr = macAddr
        scanedDataCallback = callBack
        startScanAndFilterByMacAddr(macAddr)
    }

    /**
     * Cancelling the caller, for example by a timeout, stops the scan so the callback cannot fire
     * later.
     */
    suspend fun autoSelectDeviceOverA4xBleAsync(macAddr: String): ApiResult<ScanedBean> = suspendCancellableCoroutine { continuation ->
        autoSelectDeviceOverA4xBle(macAddr, ScanedBeanResultListener(continuation))
        continuation.invokeOnCancellation { stopA4xBleScan() }
    }

    fun closeGATT() {
        // Log text is the same for every call, including normal disconnects.
        LogUtils.i("a4xBleManager", "GATT connect failed;A4xBleGattConnected is $isA4xBleGattConnected")
        // Without this check bleGatt might never have been assigned, and touching the lateinit
        // field would throw.
        if (isA4xBleGattConnected) {
            bleToken = ""
            isA4xBleGattConnected = false
            // GATTサーバ―側へ切断要求
            bleGatt.disconnect()
            bleGatt.close()
        }
    }

    /**
     * An empty string switches getBluetoothDevice to the other kind of match: an empty MAC means
     * match by device name, and an empty SN is never used for matching when a MAC is given.
     */
    suspend fun getBluetoothDeviceByMacAddr(macAddr: String) = getBluetoothDevice(macAddr, "")
    suspend fun getBluetoothDeviceByUserSn(userSn: String) = getBluetoothDevice("", userSn)


    /**
     * Sends getWifiList, then polls for the reply; the whole round is repeated up to 10 more times
     * through recursion while the reply is five characters or shorter.
     */
    suspend fun getCxScanedWifiListOverA4xBle(): String
    {
        var dataMapString = ""
        if (bleToken == "") return ""

        val a4xBlueDataBean = BleDataBean()
        a4xBlueDataBean.bleToken = bleToken
        a4xBlueDataBean.msgType = "request"
        a4xBlueDataBean.command = "getWifiList"
        a4xBlueDataBean.data = "{}"

        val writeResult = withTimeoutOrNull(timeMillis = 1000) { writeDataByA4xBleAsync(a4xBlueDataBean) }
        if (writeResult != null && writeResult.success()) {
            var i = 1
            // Up to 10 polls, each after 200 ms and each allowed 1 s, so one round can take about
            // 12 s after the write.
            while (i < 11 && dataMapString.length <= 5)
            {
                delay(200)
                val readResult = withTimeoutOrNull(timeMillis = 1000) { readDataByA4xBleAsync(bleToken!!) }
                // Replies for another command are ignored, so a stale reply left by an earlier
                // request does not end the loop.
                if (readResult != null && a4xBlueDataBean.command == readResult.data?.command)
                {
                    // A reply without data becomes the text "null", four characters, so polling
                    // goes on.
                    dataMapString = readResult.data?.data.toString()
                }
                i++
            }
        }

        if (dataMapString.length <= 5)
        {
            // retryCount goes 0 to 10 across nested calls, giving at most 11 rounds; when the
            // deepest call returns, each level resets the counter to 0.
            if (retryCount < 10) { retryCount = retryCount + 1;   val result = getCxScanedWifiListOverA4xBle(); dataMapString = result  }
        }
        retryCount = 0
        return dataMapString
    }

    /**
     * Same request/poll scheme as the Wi-Fi list call, for any command with an empty JSON body,
     * and up to 3 extra rounds.
     */
    suspend fun getInfoOverA4xBle(command: String): String
    {
        if (bleToken == "") return ""

        val a4xBlueDataBean = BleDataBean()
        a4xBlueDataBean.bleToken = bleToken
        a4xBlueDataBean.msgType = "request"
        a4xBlueDataBean.command = command
        a4xBlueDataBean.data = "{}"

        var dataMapString = ""

        val writeResult = withTimeoutOrNull(timeMillis = 1000) { writeDataByA4xBleAsync(a4xBlueDataBean) }
        if (writeResult != null && writeResult.success()) {
            var i = 1
            while (i < 11 && dataMapString.length <= 5)
            {
                delay(200)
                // 読み取りが時間切れなら空文字を返す
                val readResult = withTimeoutOrNull(timeMillis = 1000) { readDataByA4xBleAsync(bleToken!!) } ?: return ""

                if (command == readResult.data?.command)
                {
                    dataMapString = readResult.data?.data.toString()
                }
                i++
            }
        }

        if (dataMapString.length <= 5)
        {
            // With the limit of 3, a failing command is sent at most 4 times; the counter is
            // shared with the other request methods.
            if (retryCount < 3) { retryCount = retryCount + 1;   val result = getInfoOverA4xBle(command); dataMapString = result  }
        }
        retryCount = 0
        return dataMapString
    }

    /**
     * Shared retry depth for getCxScanedWifiListOverA4xBle, getInfoOverA4xBle,
     * requstUpdateInfoOverA4xBle and getBleToken, so overlapping calls affect each other's limits.
     */
    var retryCount = 0

    /**
     * Like getInfoOverA4xBle, but the body is infoBean serialized to JSON by fastjson, and a read
     * timeout only skips that poll.
     */
    suspend fun <T> requstUpdateInfoOverA4xBle(command: String, infoBean: T): String
    {
        var dataMapString = ""
        if (bleToken == "") return ""

        val a4xBleDataBean = BleDataBean()
        a4xBleDataBean.bleToken = bleToken
        a4xBleDataBean.msgType = "request"
        a4xBleDataBean.command = command
        a4xBleDataBean.data = JSON.toJSONString(infoBean)

        //writeResult==null when timeoutOrNull
        val writeResult = withTimeoutOrNull(timeMillis = 1000) { writeDataByA4xBleAsync(a4xBleDataBean) }
        if (writeResult != null && writeResult.success()) {
            var i = 1
            while (i < 11 && dataMapString.length <= 5)
            {
                delay(200)

                val readResult = withTimeoutOrNull(timeMillis = 1000) { readDataByA4xBleAsync(bleToken!!) }

                if (readResult != null && command == readResult.data?.command) {
                    dataMapString = readResult.data?.data.toString()
                }
                i++
            }
        }

        if (dataMapString.length <= 5)
        {
            if (retryCount < 3) { retryCount = retryCount + 1;   val result = requstUpdateInfoOverA4xBle(command, infoBean); dataMapString = result  }

        }
        retryCount = 0
        return dataMapString       //  read = updateResult
    }


    /// - Description: ---------------------------------------------------Ble Private Method     ---------------------------------------------------------------------------------------------
    private suspend fun getBleToken(pinCode: String): String
    {
        LogUtils.i("a4xBleManager", "getBleToken，and retryCount is:$retryCount")
        val a4xBlueDataBean = BleDataBean()
        a4xBlueDataBean.bleToken = "a4x" //default
        a4xBlueDataBean.msgType = "request"
        a4xBlueDataBean.command = "getBleToken"
        a4xBlueDataBean.data = "{\"pinCode\":\"$pinCode\"}"

        var dataMapString = ""

        val writeResult = withTimeoutOrNull(timeMillis = 1000) { writeDataByA4xBleAsync(a4xBlueDataBean) }
        if (writeResult != null && writeResult.success()) {
            var i = 1
            while (i < 11 && dataMapString.length <= 5)
            {
                delay(200)

                val readResult = withTimeoutOrNull(timeMillis = 1000) { readDataByA4xBleAsync(a4xBlueDataBean.bleToken!!) }

                if (readResult != null && a4xBlueDataBean.command == readResult.data?.command) {
                    dataMapString = readResult.data?.data.toString()
                }
                i++
            }
        }

        if (dataMapString.length <= 5)
        {
            // For example, if three rounds return "" the fourth call runs with retryCount 3, and
            // whatever it returns is passed back unchanged.
            if (retryCount < 3) { retryCount = retryCount + 1;   val result = getBleToken(pinCode); dataMapString = result  }
        }
        retryCount = 0
        return dataMapString
    }


    /// - Description: SN で絞ってスキャンし、結果を callBack に返す
    fun discoverAndSelectDeviceOverA4xBle(userSn: String, callBack: ResultListener<ScanedBean>)
    {
        filterUserSN = userSn
        scanedDataCallback = callBack
        startA4xBleScan()
    }

    suspend fun discoverAndSelectDeviceOverA4xBleAsync(userSn: String): ApiResult<ScanedBean> = suspendCancellableCoroutine { continuation ->
        discoverAndSelectDeviceOverA4xBle(userSn, ScanedBeanResultListenerAlt(continuation))
        continuation.invokeOnCancellation { stopA4xBleScan() }
    }

    /**
     * Shared by both scan entry points; stopA4xBleScan must be given this same object to stop the
     * scan.
     */
    private val bleScanCallback = object : ScanCallback()
    {

        override fun onScanResult(callbackType: Int, result: ScanResult?)
        {
            super.onScanResult(callbackType, result)
            if (result == null) return
            val userSN = BleParseUtil.parse(result)
            // Advertisements that BleParseUtil cannot turn into an SN are skipped, and scanning
            // goes on.
            if (userSN == null || userSN.isEmpty()) return
            // Case-sensitive substring match: for example, a parsed "AB12345" matches a filter of
            // "12345".
            if (userSN.contains(filterUserSN!!, false))
            {
                // Stopping before reporting keeps further results from reaching the listener again
                // for the same scan.
                stopA4xBleScan()
                LogUtils.i("a4xBleManager", "---onScanResult 匹配到了,filterUserSN is: $filterUserSN")
                scanedDataCallback?.onSuccess(0, "success", ScanedBean().apply {
                    scanedResult = result
                    this.userSn = filterUserSN
                })
            }
        }
    }

    private fun stopA4xBleScan() {
        bluetoothLeScanner?.stopScan(bleScanCallback)
    }


    /// - Description:            Scan対応したBle device
    fun startA4xBleScan() {
        // Any open connection is dropped before scanning.
        closeGATT()

        val settings = ScanSettings
            .Builder()
            .setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY)
            .build()

        // An empty filter matches every device, so selection happens only in bleScanCallback.
        val scanFilters = listOf(ScanFilter.Builder().build())
        bluetoothLeScanner?.startScan(scanFilters, settings, bleScanCallback)
    }


    fun startScanAndFilterByMacAddr(macAddr: String)
    {
        closeGATT()

        val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()
        val scanFilters = listOf(ScanFilter.Builder().setDeviceAddress(macAddr).build())
        bluetoothLeScanner?.startScan(scanFilters, settings, bleScanCallback)
    }


    /**
     * Finds the device by MAC through a one-shot scan, connects, and fetches the token with a pin
     * derived from userSN; unlike the SN variant it also stores version.
     */
    suspend fun autoConnectA4xGatt(macAddr: String?, userSN: String): Boolean {
        if (isA4xBleGattConnected) return true

        // macAddr must not be null; an empty string would switch getBluetoothDevice to matching by
        // name against an empty SN.
        val device = getBluetoothDeviceByMacAddr(macAddr = macAddr!!) ?: return false
        val bleGattResult = connectA4xGATT(device)
        if (bleGattResult.first == null) {
            closeGATT()
            return false
        }

        val pinCode = MatterUtil.generatePincode(userSN).toString()

        val getBleTokenResaultTotalString = getBleToken(pinCode)

        if (getBleTokenResaultTotalString.length <= 5) return false

        val jsonObject = JSON.parseObject(getBleTokenResaultTotalString) ?: return false
        val code = jsonObject["code"] as? Int ?: -1

        if (code != 0) return false

        bleToken = jsonObject["bleToken"]?.toString() ?: ""
        version = jsonObject["version"]?.toString() ?: ""
        // True only when a non-empty token came back.
        return !bleToken.isNullOrEmpty()

    }

    /**
     * Returns the first device seen, or null on scan failure, on no scanner, or after 30 s; the
     * scan is stopped on each of these outcomes.
     */
    suspend fun getBluetoothDevice(macAddr: String, userSn: String): BluetoothDevice? {
        closeGATT()

        // enable() only asks for Bluetooth to be turned on and does not wait, so the scanner may
        // still be missing just below.
        if (bluetoothAdapter.isEnabled == false) bluetoothAdapter.enable()
        val scanner = bluetoothLeScanner
        if (scanner == null) {
            LogUtils.e("a4xBleManager", "No bluetooth scanner found")
            return null
        }

        return withTimeoutOrNull(timeMillis = 30000) {
            val filter: ScanFilter = if (macAddr == "") {
                ScanFilter.Builder().build()
            } else {
                ScanFilter.Builder().setDeviceAddress(macAddr).build()
            }
            val settings = ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build()

            suspendCancellableCoroutine<BluetoothDevice?> { continuation ->
                val scanCallback = object : ScanCallback() {
                    override fun onScanResult(callbackType: Int, result: ScanResult) {
                        // MAC が空なら SN で絞る
                        if (macAddr == "" && result.device.name != userSn) return
                        scanner.stopScan(this)
                        // The isActive check drops a result that arrives after a timeout or an
                        // earlier resume.
                        if (continuation.isActive) continuation.resume(result.device)
                    }

                    override fun onScanFailed(errorCode: Int) {
                        scanner.stopScan(this)
                        if (continuation.isActive) continuation.resume(null)
                    }
                }
                scanner.startScan(listOf(filter), settings, scanCallback)
                // Timeout cancellation stops this scan, so the callback cannot leak.
                continuation.invokeOnCancellation { scanner.stopScan(scanCallback) }
            }
        }
    }

    private fun getBluetoothGattCallback(context: Context, continuation: CancellableContinuation<BluetoothGatt?>): BluetoothGattCallback {
        // The continuation goes to BleGattCallback along with this manager, so the connect result
        // is delivered from that callback.
        return BleGattCallback(continuation, this)
    }

    suspend fun connectToDevice(context: Context, device: BluetoothDevice): BluetoothGatt? {
        return suspendCancellableCoroutine { continuation ->
            val gattCallback = getBluetoothGattCallback(context, continuation)
            LogUtils.i("a4xBleManager", "Connecting GATT")
            // bleGatt is replaced on every attempt; the callback is told to use LE transport.
            bleGatt = device.connectGatt(context, false, gattCallback, BluetoothDevice.TRANSPORT_LE)
            // When connectWithRetry's 5 s timeout cancels the attempt, this attempt's connection
            // is disconnected and closed.
            continuation.invokeOnCancellation {
                bleGatt.disconnect()
                bleGatt.close()
            }
        }
    }


    /// - Description: write
    fun writeDataByA4xBle(a4xBlueDataBean: BleDataBean, callback: ResultListener<Int>) {
        // Encoded as TLV with tags 0x80 to 0x83, XORed with the token, then written; all four
        // fields must be non-null or the assertions throw.
        writeDataCallback = callback
        // tlv data format
        val listBleTLVTag = arrayListOf(
            Pair(kTagBleToken, a4xBlueDataBean.bleToken!!.toByteArray(Charsets.UTF_8)),
            Pair(kTagMsgType, a4xBlueDataBean.msgType!!.toByteArray(Charsets.UTF_8)),
            Pair(kTagCommand, a4xBlueDataBean.command!!.toByteArray(Charsets.UTF_8)),
            Pair(kTagData, a4xBlueDataBean.data!!.toByteArray(Charsets.UTF_8))
        )

        LogUtils.i("a4xBleManager", "writeDataByA4xBle command is : " + a4xBlueDataBean.command)
        val dataTLV = TlvUtils.encodeTLVData2(listBleTLVTag)
        // bleToken で XOR してから送る
        val xordata = TlvUtils.encryptXOR(dataTLV, a4xBlueDataBean.bleToken!!)
        LogUtils.i("a4xBleManager", "writeDataByA4xBle xordata is : " + with(TlvUtils) { xordata.toHexString() })

        // Assumes the A4x service is present on the connected device.
        val service: BluetoothGattService = bleGatt.getService(A4xServiceUuid)
        val characteristic: BluetoothGattCharacteristic? = service.getCharacteristic(a4xWriteCharacteristicUuid)
        characteristic?.value = xordata
        bleGatt.writeCharacteristic(characteristic)
    }

    /**
     * The key and callback are kept in fields for the reply, so a second read before the first
     * answers replaces them.
     */
    fun readDataByA4xBle(key: String, callback: ResultListener<BleDataBean>)
    {
        readDataCallback = callback
        readKey = key

        val service: BluetoothGattService = bleGatt.getService(A4xServiceUuid)
        val characteristic: BluetoothGattCharacteristic? = service.getCharacteristic(a4xReadCharacteristicUuid)

        bleGatt.readCharacteristic(characteristic)
    }


    /**
     * No cancellation handler: after a 1 s timeout the listener stays in readDataCallback, and a
     * late reply is dropped by its isActive check.
     */
    suspend fun readDataByA4xBleAsync(key: String): ApiResult<BleDataBean> =
        suspendCancellableCoroutine { continuation ->
            readDataByA4xBle(key, ReadCallback(continuation))
        }

    /**
     * As with reads, a late write result after a timeout is dropped because the continuation is no
     * longer active.
     */
    suspend fun writeDataByA4xBleAsync(a4xBlueDataBean: BleDataBean): ApiResult<Int> = suspendCancellableCoroutine { continuation ->
        writeDataByA4xBle(a4xBlueDataBean, IntegerResultListener(continuation))
    }

    /**
     * Runs the retry loop on the main dispatcher and waits for it; the second element is always
     * the shared singleton.
     */
    private suspend fun connectA4xGATT(bleDevice: BluetoothDevice): Pair<BluetoothGatt?, A4xBluetoothManager?> =
        coroutineScope {
            async(CoroutineDispatchers.main()) {
                connectWithRetry(bleDevice)
            }.await()
        }

    // Up to five attempts of at most 5 s each, waiting 1 s after every attempt.
    private suspend fun connectWithRetry(bleDevice: BluetoothDevice): Pair<BluetoothGatt?, A4xBluetoothManager?> {
        LogUtils.i("a4xBleManager", "connectGATT.....")
        val maxRetries = 5
        // This local counter shadows the retryCount field, so connection retries do not change the
        // request retry count.
        var retryCount = 0
        while (retryCount < maxRetries) {
            LogUtils.i("a4xBleManager", "connectGATT..... times：" + (retryCount))
            val gatt = withTimeoutOrNull(5000) {
                connectToDevice(MyApp.getInstance(), bleDevice)
            }

            // The pause also follows a successful attempt, so even a first-try success returns
            // about 1 s later; the worst case is about 30 s.
            delay(1000)

            if (gatt != null) {
                return Pair(gatt, instance)
            }

            retryCount++
        }

        return Pair(null, instance)
    }

    /**
     * Adapts a scan listener to a suspend result; resuming only while active makes repeated or
     * late callbacks harmless.
     */
    class ScanedBeanResultListener(
        private val continuation: CancellableContinuation<ApiResult<ScanedBean>>
    ) : ResultListener<ScanedBean> {
        override fun onError(i: Int, s: String?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.error(i, s ?: ""))
        }

        /**
         * A success must carry a bean, or the assertion throws.
         */
        override fun onSuccess(i: Int, msg: String, o: ScanedBean?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.success(o!!))
        }
    }

    /**
     * Behaves the same as ScanedBeanResultListener; used by the SN-based scan.
     */
    class ScanedBeanResultListenerAlt(
        private val continuation: CancellableContinuation<ApiResult<ScanedBean>>
    ) : ResultListener<ScanedBean> {
        override fun onError(i: Int, s: String?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.error(i, s ?: ""))
        }

        override fun onSuccess(i: Int, msg: String, o: ScanedBean?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.success(o!!))
        }
    }

    /**
     * Adapts write callbacks to ApiResult<Int>.
     */
    class IntegerResultListener(
        private val continuation: CancellableContinuation<ApiResult<Int>>
    ) : ResultListener<Int> {
        override fun onError(i: Int, s: String?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.error(i, s ?: ""))
        }

        /**
         * Resumes with the status code i, not with the third argument.
         */
        override fun onSuccess(i: Int, msg: String, integer: Int?) {
            continuation.takeIf { it.isActive }
                ?.resume(ApiResult.success(i))
        }
    }
}
