/*
 * Answers whether the phone is ready for a BLE scan. Bluetooth must be on, and the scan permission
 * for the running Android version must be granted. On Android 9 to 11, location services must also
 * be enabled. Each call reads the current system state.
 */
package app.bluetooth.permission

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.util.BeanMapUtils

class BluetoothPermissionHelper {

    companion object {

        /**
         * 检测BLE扫描的权限和手机蓝牙是否开启
         */
        fun isBleScanPermissionOk( activity : Context ) : Boolean {
            // On Android 12 and up, only BLUETOOTH_SCAN and Bluetooth being on matter, and
            // location settings are not checked.
            return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (isPermissionsAllGranted(activity, arrayOf(Manifest.permission.BLUETOOTH_SCAN))) {
                    if (isPhoneBluetoothOpen()) true
                    else false
                } else false
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // Android 10 and 11 need location services on and fine location granted.
                if (BeanMapUtils.isLocationEnabled(activity)) {
                    if (isPermissionsAllGranted(activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))) {
                        if (isPhoneBluetoothOpen()) true
                        else false
                    } else false
                } else false
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Android 9 asks for coarse location instead of fine.
                if (BeanMapUtils.isLocationEnabled(activity)) {
                    if (isPermissionsAllGranted(activity, arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))) {
                        if (isPhoneBluetoothOpen()) true
                        else false
                    } else false
                } else false
            } else {
                // Below Android 9, only the adapter state counts.
                isPhoneBluetoothOpen()
            }
        }

        fun isPermissionsAllGranted(context: Context, permissions: Array<String>): Boolean {
            // Stops at the first missing permission, and an empty array returns true.
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(
                        context,
                        permission
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    return false;
                }
            }
            return true;
        }

        fun isPhoneBluetoothOpen() : Boolean {
            // Returns false when the device has no Bluetooth adapter, because getDefaultAdapter
            // then returns null.
            return BluetoothAdapter.getDefaultAdapter()?.isEnabled == true;
        }

    }

}
