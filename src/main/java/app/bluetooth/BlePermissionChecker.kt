/*
 * Decides whether a Bluetooth LE scan can start, with rules that depend on the Android version.
 * From API 31 it needs the scan permission, and on API 28 to 30 it needs location services on plus
 * a location permission. On every version the default Bluetooth adapter must also be enabled. The
 * two helper checks supply the permission and adapter tests.
 */
package app.bluetooth

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import app.util.BeanMapUtils

class BlePermissionChecker {
    companion object{

        /**
         * result stays false unless the branch for the running version sets it.
         */
        fun isBleScanPermissionOk(activity: Context):Boolean{

            var result = false
            // API 31 and up needs only BLUETOOTH_SCAN, with no location check.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                if (isPermissionsAllGranted(
                        activity,
                        arrayOf<String>(
                            Manifest.permission.BLUETOOTH_SCAN
                        )
                    ) && isPhoneBluetoothOpen()
                ) {
                    result = true
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // API 29 and 30 require fine location, while the API 28 branch below accepts
                // coarse location.
                if (BeanMapUtils.isLocationEnabled(activity) && isPermissionsAllGranted(
                        activity,
                        arrayOf<String>(Manifest.permission.ACCESS_FINE_LOCATION)
                    )
                ) {
                    result = if (isPhoneBluetoothOpen()
                    ) {
                        true
                    } else false
                }
            } else   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (BeanMapUtils.isLocationEnabled(activity) && isPermissionsAllGranted(
                        activity,
                        arrayOf<String>(
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        )
                    )
                ) {
                    result = if (isPhoneBluetoothOpen()
                    ) {
                        true
                    } else false
                }
            } else {
                // Below API 28 no permission or location check is made, so only the adapter state
                // counts.
                result = isPhoneBluetoothOpen()

            }

            return result
        }

        /**
         * Stops at the first permission not granted; an empty array yields true.
         */
        fun isPermissionsAllGranted(context: Context, permissions: Array<String>): Boolean {
            for (permission in permissions) {
                if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false
                }
            }
            return true
        }

        fun isPhoneBluetoothOpen(): Boolean {
            // The default adapter is null on devices without Bluetooth
            val btAdapter = BluetoothAdapter.getDefaultAdapter()
            // A null adapter makes the ?. call yield null, which is not equal to true, so the
            // result is false.
            return btAdapter?.isEnabled == true
        }
    }
}
