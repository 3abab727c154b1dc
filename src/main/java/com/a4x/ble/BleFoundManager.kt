/*
 * Runs Bluetooth LE scans for any number of listeners, giving each its own scan callback and a set
 * of advertisement strings it has already been sent, all kept in mListenerMap. startSearch closes
 * any GATT link, checks scan permission and the adapter, then registers a fresh callback, stopping
 * the one it replaces. Each result is parsed and sorted into an advertise type by name prefix and
 * by whether it carries service data. Results of type 2 or 3 are decoded into a ScanedBean and
 * passed on once per distinct string. stopSearch drops the listener at once but stops the scan
 * three seconds later on the main thread.
 */
package com.a4x.ble

import android.annotation.SuppressLint
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import app.bluetooth.permission.BluetoothPermissionHelper
import app.device.model.ScanedBean
import com.a4x.ble.utils.BleParseUtil
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.CancelableAction
import com.ai.addxbase.contentprovider.MyApp
import com.alibaba.fastjson.JSON
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

@SuppressLint("NewApi")
class BleFoundManager {

    private val bluetoothAdapter: BluetoothAdapter
    private var leScanner: BluetoothLeScanner? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Maps each listener to its callback and to the parsed strings already sent to it; since the
     * set is per listener, one device can be reported to several listeners.
     */
    var mListenerMap = ConcurrentHashMap<BleScanListener, Pair<ScanCallback, HashSet<String>>>()

    init {
        val globalBluetoothManager =
            MyApp.getInstance().getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
        bluetoothAdapter = globalBluetoothManager.adapter
    }

    fun startSearch(listener: BleScanListener): CancelableAction {
        // Any GATT connection held by A4xBluetoothManager is closed before each search, even when
        // the checks below then return early.
        A4xBluetoothManager.instance.closeGATT()

        if (!BluetoothPermissionHelper.isBleScanPermissionOk(MyApp.getInstance())) {
            // The no-op action lets callers cancel the same way whether or not a scan started.
            return CancelableAction { }
        }
        if (!bluetoothAdapter.isEnabled) {
            // enable() returns before the adapter has finished turning on, so the check below may
            // still see it off and return a no-op action.
            bluetoothAdapter.enable()
        }
        if (!bluetoothAdapter.isEnabled) {
            return CancelableAction { }
        }
        LogUtils.d(
            "BleFoundManager",
            "startSearchInternal isScanning ${bluetoothAdapter.isDiscovering}"
        )
        leScanner = bluetoothAdapter.bluetoothLeScanner
        synchronized(this) {
            val scanCallback = ListenerScanCallback(listener)
            // put returns the listener's previous pair, whose callback is stopped at once; its
            // reported set is replaced by an empty one, so devices are reported again.
            mListenerMap.put(listener, Pair(scanCallback, HashSet()))?.first?.let { stopScanQuietly(it) }
            LogUtils.d("BleFoundManager", "startScanning ==========>callback hashCode:${scanCallback.hashCode()}")
            this.leScanner?.startScan(scanCallback)
        }


        return CancelableAction { stopSearch(listener) }
    }

    fun stopSearch(listener: BleScanListener) {
        // With the adapter off, the listener is not removed and its callback is not stopped.
        if (bluetoothAdapter?.isEnabled != true) {
            return
        }
        // The callback is read before the entry is removed so that it can still be stopped later.
        val callback = mListenerMap[listener]?.first
        mListenerMap[listener]?.second?.clear()
        mListenerMap.remove(listener)
        LogUtils.d("BleFoundManager", "startScanning ==========>callback hashCode:${callback?.hashCode()}")
        // For these 3000 ms the callback may still receive results, but processScanResult drops
        // them because the listener is no longer in the map.
        handler.postDelayed(
            {
                stopScanQuietly(callback)
            }, 3000
        )
    }

    /**
     * Errors from stopScan are only logged; a null scanner or callback leads to no stop call.
     */
    private fun stopScanQuietly(callback: ScanCallback?) {
        try {
            this.leScanner?.stopScan(callback)
        } catch (e: Exception) {
            LogUtils.d("BleFoundManager", "stop ble scan failed")
        }
    }

    private fun isA4xOneWayBluetooth(result: ScanResult): Boolean {
        val mParseString = BleParseUtil.parse(result)
        return (!mParseString.isNullOrEmpty() && mParseString.startsWith("AX"))
    }

    private fun isA4xTwoWayBluetooth(result: ScanResult): Boolean {
        val mParseString = BleParseUtil.parse(result)
        return (!mParseString.isNullOrEmpty() && mParseString.startsWith("XX"))
    }

    private fun isMatterDevice(result: ScanResult): Boolean {
        val scanRecord = result.scanRecord?.bytes ?: return false

        // Each AD structure is a length byte, then a type byte, then length minus one data bytes.
        val buffer = ByteBuffer.wrap(scanRecord).order(ByteOrder.LITTLE_ENDIAN)
        // Example: for bytes 02 01 06 03 16, the first structure has type 0x01, one data byte is
        // skipped to reach index 3, and the next type 0x16 returns true.
        while (buffer.remaining() > 2) {
            val length = buffer.get().toInt() and 0xFF
            // A zero length ends the loop, since the rest of the record is padding.
            if (length == 0) break

            val type = buffer.get().toInt() and 0xFF
            // 0x16 is the BLE service data (16-bit UUID) AD type; any structure of this type
            // counts.
            if (type == 0x16) {
                return true
            }
            // skip the data bytes of this AD structure
            buffer.position(minOf(buffer.position() + length - 1, buffer.limit()))
        }
        return false
    }

    /**
     * Inner so that it can read mListenerMap; one instance is created on each startSearch call.
     */
    inner class ListenerScanCallback(
        var listener: BleScanListener
    ) :
        ScanCallback() {
        /**
         * Batch results and failures are only logged and never reach the listener.
         */
        override fun onBatchScanResults(results: List<ScanResult>) {
            LogUtils.d("BleFoundManager", "onBatchScanResults results = ${JSON.toJSONString(results)}")
            super.onBatchScanResults(results)
        }

        override fun onScanFailed(errorCode: Int) {
            LogUtils.d("BleFoundManager", "onScanFailed errorCode = $errorCode")
            super.onScanFailed(errorCode)
        }

        override fun onScanResult(callbackType: Int, result: ScanResult?) {
            result?.let {
                BleParseUtil.parse(it)?.let { mParseString ->
                    LogUtils.d("BleFoundManager", "onScanResult + mParseString:$mParseString")
                    // The order decides the type: two-way with service data gives 3, other two-way
                    // gives 2, one-way gives 1, and service data alone gives 0.
                    when {
                        // 两路
                        isMatterDevice(it) && isA4xTwoWayBluetooth(it) -> processScanResult(
                            3,
                            mParseString,
                            it
                        )

                        isA4xTwoWayBluetooth(it) -> processScanResult(2, mParseString, it)

                        // 单路
                        isA4xOneWayBluetooth(it) -> processScanResult(1, mParseString, it)

                        isMatterDevice(it) -> processScanResult(0, mParseString, it)

                        else -> {
                            // ignore
                        }
                    }
                }
            }
            super.onScanResult(callbackType, result)
        }

        private fun processScanResult(
            advertiseType: Int,
            mParseString: String,
            result: ScanResult
        ) {
            LogUtils.d("BleFoundManager", "processScanResult mParseString = $mParseString")
            // Only types 2 and 3 go on; one-way and service-data-only results stop here.
            if (advertiseType <= 1) {
                return
            }

            if (mParseString.length < 5) {
                return
            }

            // Example: "XX001SN123" gives version 0, reset flag 1 and serial "SN123".
            val versionStr = mParseString.substring(2, 4)
            val version = versionStr.toIntOrNull() ?: return

            val resetStr = mParseString.substring(4, 5)
            val reseted = resetStr.toIntOrNull() ?: return

            val scanedBean = ScanedBean()
            scanedBean.advertiseType = advertiseType
            scanedBean.version = version
            scanedBean.setReseted(reseted)
            // Any version other than 0 or 1 yields a bean that holds only type, version and reset
            // flag.
            if (version == 0) {
                val sn = mParseString.substring(5)
                scanedBean.userSn = sn
            } else if (version == 1) {
                val dataHexString = BleParseUtil.parseToHexString(result)
                LogUtils.d("BleFoundManager", "processScanResult dataHexString = $dataHexString")

                // When the hex string is null, the bean is still sent without the version 1
                // fields.
                if (dataHexString != null) {
                    // Hex layout: characters 10–13 bind flow, 14–15 network, 16–17 signal, 18–19
                    // connection status, 20–23 skipped, 24 onward serial in hex; for example
                    // "0A0B" at 10–13 gives 2571.
                    if (dataHexString.length < 24) {
                        return
                    }
                    val bindFlow = dataHexString.substring(10, 14).toIntOrNull(16) ?: return
                    scanedBean.supportBindFlow = bindFlow

                    val netWorkStatus = dataHexString.substring(14, 16).toIntOrNull(16) ?: return
                    scanedBean.networkConnectivity = netWorkStatus

                    val oiSingal = dataHexString.substring(16, 18).toIntOrNull(16) ?: return
                    scanedBean.singleValue = oiSingal

                    val bleStatus = dataHexString.substring(18, 20).toIntOrNull(16) ?: return
                    scanedBean.bindConnectionStatus = bleStatus

                    val sn = dataHexString.substring(24)
                    scanedBean.userSn = BleParseUtil.hexStringToAscii(sn)
                }


            }
            // Results that arrive after the listener is removed are dropped here.
            val deviceInfo = mListenerMap[listener] ?: return
            // Duplicates are found by the whole parsed string, so a device whose reset flag or
            // version changes is reported again.
            val isExit = deviceInfo?.second?.contains(mParseString) ?: false
            if (!isExit) {
                deviceInfo?.second?.add(mParseString)
                this.listener.onScanResult(scanedBean, result)
                LogUtils.d("BleFoundManager", "processScanResult scanedBean = $scanedBean")
            }
        }
    }

    companion object {

        private val mMatterUUID by lazy { ParcelUuid(UUID.fromString("00010000-0001-11E1-AC36-0002A5D5C51B")) }
        /**
         * The single shared instance is built on first get() and is created only once, even when
         * several threads call get().
         */
        private val INSTANCE by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            BleFoundManager()
        }

        fun get() = INSTANCE
    }
}
