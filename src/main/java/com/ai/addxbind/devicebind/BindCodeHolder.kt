/*
 * Builds the shared property map attached to every bind analytics event and sends events through
 * the shared tracker. It also offers a time-based local bind code and a Base64-to-Bitmap decoder.
 * withBindTrackBase reads the bind state held in BindCodeStore's companion, so values stored there
 * before a call appear in the event. bindSDKSelfTrack puts caller parameters on top of that base
 * before logging and tracking.
 */
package com.ai.addxbind.devicebind

import android.bluetooth.BluetoothAdapter
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Base64
import com.belvovia.common.EventTracker
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.contentprovider.MyApp
import app.util.BeanMapUtils
import app.bluetooth.BlePermissionChecker

object BindCodeHolder {

    fun bindSDKSelfTrack(eventKey: String, vararg params: Pair<String, Any>) {
        // A LinkedHashMap keeps insertion order, so the base keys come first. putAll then replaces
        // any base key that a caller parameter repeats, so callers can override fields such as
        // bind_from.
        val track = LinkedHashMap<String, Any>()
        withBindTrackBase(track)
        track.putAll(params)
        LogUtils.d("Truck", "eventKey is $eventKey")
        LogUtils.d("Truck", "eventParams is $track")
        EventTracker.shared.track(eventKey, track)
    }

    // Base-62 encoding of the current time, left-padded to at least 8 characters
    fun getBindCodeByLocal(): String {
        val chars = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"
        var value = System.currentTimeMillis()
        val base = chars.length.toLong()
        val builder = StringBuilder()

        // The do-while emits at least one digit, so a value of 0 still gives "0". For 125: 125 %
        // 62 = 1 gives '1', then 125 / 62 = 2 gives '2'. Reversing yields "21" and padding yields
        // "00000021".
        do {
            builder.append(chars[(value % base).toInt()])
            value /= base
        } while (value > 0L)

        // Digits come out least significant first, so reversing puts the most significant digit at
        // the front.
        val result = builder.reverse().toString()
        return result.padStart(8, '0')
    }

    fun parseBitmapFromBase64(base64String: String): Bitmap {
        // Base64.DEFAULT decoding throws IllegalArgumentException on malformed input.
        val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
    }

    /**
     * Writes the shared fields into the given map and returns that same map, so it can fill a
     * fresh map or extend one in place. Values already under these keys are replaced.
     */
    fun withBindTrackBase(segmentation: MutableMap<String, Any>): MutableMap<String, Any> {
        val bindSession = BindCodeStore
        segmentation["bind_session"] = bindSession.bindSession
        segmentation["bind_code_local"] = bindSession.bindCodeLocal
        // UNKNOWN maps to an empty string rather than leaving the key out, so bind_mode is set on
        // every call.
        when (bindSession.bindType) {
            BindType.QR -> segmentation["bind_mode"] = "QR(0)"
            BindType.WIRE -> segmentation["bind_mode"] = "WIRE(2)"
            BindType.WIRELESS -> segmentation["bind_mode"] = "AP(1)"
            BindType.AP_DIRECT -> segmentation["bind_mode"] = "AP_DIRECT(3)"
            BindType.BLUETOOTH -> segmentation["bind_mode"] = "BLUETOOTH(4)"
            BindType.SIM4G -> segmentation["bind_mode"] = "SIM4G(5)"
            BindType.WIRE_QR -> segmentation["bind_mode"] = "WIRE_QR(7)"
            BindType.SIM4G_QR -> segmentation["bind_mode"] = "SIM4G_QR(6)"
            BindType.UNKNOWN -> segmentation["bind_mode"] = ""
        }

        val appContext = MyApp.getInstance()
        val systemLocationSwitchOpen =
            BeanMapUtils.isLocationEnabled(appContext)
        val appLocationSwitchOpen = BlePermissionChecker.isPermissionsAllGranted(
            appContext,
            arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION)
        )
        // Gives open only when system location is on and the checker reports both fine and coarse
        // location permissions granted.
        segmentation["location_permission"] = if (systemLocationSwitchOpen && appLocationSwitchOpen) "open" else "close"

        val btAdapter = BluetoothAdapter.getDefaultAdapter()
        // A missing adapter counts as off here, and the branches below also give false for it, so
        // ble_permission becomes close.
        val systemBluetoothOpen = btAdapter?.isEnabled == true
        // Bluetooth scanning needs different permissions depending on the Android version
        val appBluetoothOpen = if (btAdapter == null) false else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            BlePermissionChecker.isPermissionsAllGranted(
                appContext,
                arrayOf(android.Manifest.permission.BLUETOOTH_SCAN, android.Manifest.permission.BLUETOOTH_CONNECT)
            ) && btAdapter.isEnabled
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            BeanMapUtils.isLocationEnabled(appContext) &&
                    BlePermissionChecker.isPermissionsAllGranted(
                        appContext,
                        arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION)
                    ) && btAdapter.isEnabled
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            BeanMapUtils.isLocationEnabled(appContext) &&
                    BlePermissionChecker.isPermissionsAllGranted(
                        appContext,
                        arrayOf(android.Manifest.permission.ACCESS_COARSE_LOCATION)
                    ) && btAdapter.isEnabled
        } else {
            btAdapter.isEnabled
        }
        segmentation["ble_permission"] = if (systemBluetoothOpen && appBluetoothOpen) "open" else "close"

        val bindDeviceModel = bindSession.bindDeviceInfo
        // With device info, sn, operation_id, model_no and user_sn come from it, and null optional
        // values are sent as empty strings. Without it, only user_sn is set, taken from the store.
        if (bindDeviceModel != null) {
            segmentation["sn"] = bindDeviceModel.serialNumber
            segmentation["operation_id"] = bindDeviceModel.operationId ?: ""
            segmentation["model_no"] = bindDeviceModel.modelNo
            segmentation["user_sn"] = bindDeviceModel.userSn ?: ""
        } else {
            segmentation["user_sn"] = bindSession.bindUserSn
        }
        segmentation["bind_from"] = bindSession.bindFrom
        segmentation["is_pre_bind_device"] = false
        return segmentation
    }
}
