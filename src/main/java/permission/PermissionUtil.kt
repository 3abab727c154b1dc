package permission

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.util.BeanMapUtils
import com.belvovia.common.ActivityLauncher

/**
 * Runtime permission checks and requests: static checks for the permission groups the app uses,
 * and, through newInstance, a helper bound to one activity that requests permissions and hands
 * back each one's state.
 */
class PermissionUtil private constructor(private val activity: Activity) {

    fun isGranted(permission: String): Boolean = isGranted(activity, permission)

    /**
     * Requests the permissions with no rationale dialog first; callback gets one state per
     * permission, in order. The view, when given, opens the app's settings page when tapped, for
     * a user who denied for good.
     */
    fun requestPermissionsSkipRationale(
        permissions: Array<String>,
        view: View?,
        callback: (List<ActivityLauncher.PermissionResult>) -> Unit
    ) {
        view?.setOnClickListener {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
            activity.startActivity(intent)
        }
        ActivityLauncher.newInstance(activity).requestPermissionsForResult(permissions) { callback(it) }
    }

    companion object {

        @JvmStatic
        fun newInstance(activity: Activity): PermissionUtil = PermissionUtil(activity)

        @JvmStatic
        fun isGranted(context: Context, permission: String): Boolean =
            ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

        /** An empty array counts as all granted. */
        @JvmStatic
        fun isPermissionsAllGranted(context: Context, permissions: Array<String>): Boolean =
            permissions.all { isGranted(context, it) }

        @JvmStatic
        fun isLocationEnable(context: Context): Boolean = BeanMapUtils.isLocationEnabled(context)

        private val locationPermissions =
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

        // From API 33 media is read through the media permissions, below it through storage.
        private val storagePermissions: Array<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO)
            } else {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }

        // Below API 31 Bluetooth needs no runtime permission.
        private val bluetoothPermissions: Array<String>
            get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
            } else {
                emptyArray()
            }

        @JvmStatic
        fun isPermissionsLocationGranted(context: Context) = isPermissionsAllGranted(context, locationPermissions)

        @JvmStatic
        fun isPermissionsStorgeGranted(context: Context) = isPermissionsAllGranted(context, storagePermissions)

        @JvmStatic
        fun isPermissionsMicGranted(context: Context) =
            isPermissionsAllGranted(context, arrayOf(Manifest.permission.RECORD_AUDIO))

        @JvmStatic
        fun isPermissionsBluetoothGranted(context: Context) = isPermissionsAllGranted(context, bluetoothPermissions)

        @JvmStatic
        fun isPermissionsCameraGranted(context: Context) =
            isPermissionsAllGranted(context, arrayOf(Manifest.permission.CAMERA))

        /** The result comes to the activity's onRequestPermissionsResult under requestCode. */
        @JvmStatic
        fun requestPermissionLocation(activity: Activity, requestCode: Int) =
            ActivityCompat.requestPermissions(activity, locationPermissions, requestCode)

        @JvmStatic
        fun requestPermissionStorage(activity: Activity, requestCode: Int) =
            ActivityCompat.requestPermissions(activity, storagePermissions, requestCode)

        @JvmStatic
        fun requestPermissionMic(activity: Activity, requestCode: Int) =
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), requestCode)

        @JvmStatic
        fun requestPermissionCamera(activity: Activity, requestCode: Int) =
            ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), requestCode)
    }
}
