/*
 * Manages one GATT connection and its reads and writes through an A4xBluetoothManager. Connecting
 * runs as a chain: a successful connect starts service discovery, discovery requests an MTU of
 * 247, and the MTU callback resumes the waiting coroutine with the gatt. A disconnect closes
 * everything and resumes the coroutine with null instead. A read response is XOR-decoded with the
 * manager's readKey and parsed as TLV data with two-byte lengths into a BleDataBean. That bean is
 * stored in the manager's lastDataBean and passed to readDataCallback, and write results go to
 * writeDataCallback.
 */
package com.a4x.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothProfile
import com.a4x.ble.utils.TlvUtils
import com.belvovia.common.utils.LogUtils
import kotlinx.coroutines.CancellableContinuation
import app.device.model.BleDataBean
import kotlin.coroutines.resume

/**
 * The continuation must be resumed at most once, so every resume below first checks isActive.
 */
class BleGattCallback(
    private val continuation: CancellableContinuation<BluetoothGatt?>,
    val bluetoothManager: A4xBluetoothManager
) : BluetoothGattCallback() {


    override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
        LogUtils.i("a4xBleManager", "onCharacteristicChanged: ${characteristic.uuid}")
    }
    override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        if (status == BluetoothGatt.GATT_SUCCESS) {
            LogUtils.i("a4xBleManager", "onCharacteristicRead: ${characteristic.uuid} -> $status")
            val xordata = characteristic.value
            LogUtils.i(
                "a4xBleManager",
                "onCharacteristicRead xordata is : ${if (xordata != null) with(TlvUtils) { xordata.toHexString() } else null}"
            )

            // The !! throws if the characteristic has no value; a missing readKey falls back to an
            // empty key.
            val tlvData = TlvUtils.decryptXOR(xordata!!, bluetoothManager.readKey ?: "")
            LogUtils.i(
                "a4xBleManager",
                "onCharacteristicRead tlvData is : ${ with(TlvUtils) { tlvData.toHexString() } }"
            )
            // Each byte gives two hex characters, so this rejects data of two bytes or fewer,
            // which is too short for a one-byte type plus a two-byte length. For example, 2 bytes
            // give "ABCD" (4 characters) and are rejected, while 3 bytes give 6 characters and
            // pass.
            if (with(TlvUtils) { tlvData.toHexString() }.length <= 5) {
                bluetoothManager.readDataCallback?.onError(-1, "read data is error")
                return
            }

            // Uses the two-byte big-endian length format; a record that runs past the end of the
            // data throws here.
            val pairs = TlvUtils.decodeTLVData2(tlvData)
            val readedData = BleDataBean()
            readedData.bleToken = pairs.getString(A4xBluetoothManager.kTagBleToken)
            readedData.command = pairs.getString(A4xBluetoothManager.kTagCommand)
            readedData.msgType = pairs.getString(A4xBluetoothManager.kTagMsgType)
            readedData.data = pairs.getString(A4xBluetoothManager.kTagData)

            // Stored on the manager as well as passed to the callback, so the latest response can
            // be read later.
            bluetoothManager.lastDataBean = readedData
            LogUtils.i(
                "a4xBleManager",
                "onCharacteristicRead a4xBlueReadedData is : ${ bluetoothManager.lastDataBean}"
            )
            bluetoothManager.readDataCallback?.onSuccess(0, "success",  bluetoothManager.lastDataBean)
        } else {
            bluetoothManager.readDataCallback?.onError(-1, "error")
        }
    }

    /**
     * The write callback fires only with a status code and a message, not with any data.
     */
    override fun onCharacteristicWrite(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
        LogUtils.i("a4xBleManager", "onCharacteristicWrite: ${characteristic.uuid} -> $status")
        if (status == BluetoothGatt.GATT_SUCCESS) {
            bluetoothManager.writeDataCallback?.onSuccess(0, "success")
        } else {
            bluetoothManager.writeDataCallback?.onError(-1, "error")
        }
    }

    override fun onConnectionStateChange(bluetoothGatt: BluetoothGatt?, status: Int, newState: Int) {
        super.onConnectionStateChange(bluetoothGatt, status, newState)
        // Connecting needs both the connected state and GATT_SUCCESS; a connected state with any
        // other status falls through and does nothing.
        if (newState == BluetoothProfile.STATE_CONNECTED && status == BluetoothGatt.GATT_SUCCESS) {
            LogUtils.i(
                "a4xBleManager",
                "设备连接成功，onConnectionStateChang:GATT_SUCCESS"
            )
            bluetoothManager.isA4xBleGattConnected = true
            // Starts the next step of the connect chain, which continues in onServicesDiscovered.
            bluetoothGatt?.discoverServices()
        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
            LogUtils.i(
                "a4xBleManager",
                "设备连接失败 newState is STATE_DISCONNECTED，status is: $status"
            )
            bluetoothGatt?.disconnect()
            bluetoothGatt?.close()
            // Clears the manager's own GATT state after the platform handle is closed.
            bluetoothManager.closeGATT()

            // The continuation may already have been resumed by onMtuChanged or cancelled, and
            // resuming twice would throw.
            if (continuation.isActive) continuation.resume(null)
        }
    }

    override fun onMtuChanged(gatt: BluetoothGatt?, mtu: Int, status: Int) {
        LogUtils.i("a4xBleManager", "onMtuChanged mtu is :$mtu")
        super.onMtuChanged(gatt, mtu, status)
        // This is the last step of the connect chain, and it resumes with the gatt whatever the
        // MTU status is.
        if (continuation.isActive) continuation.resume(gatt)
    }

    override fun onServicesDiscovered(bluetoothGatt: BluetoothGatt?, status: Int) {
        LogUtils.i("a4xBleManager", "ServicesDiscovered status = $status")
        // The discovery status is not checked: the MTU request is sent in every case, and its
        // answer arrives in onMtuChanged.
        bluetoothGatt?.requestMtu(247)
    }
}
