/*
 * Groups Android runtime-permission requests, on/off checks for system services and jumps to
 * system settings screens into one stateless set of companion functions. Most request functions
 * build a PermissionPageStep or ServicePageStep with the permissions to ask for and with title,
 * rationale, settings and guide texts, then call execute with the caller's callback, which
 * receives the outcome. Where the SDK level makes a request needless, the function instead calls
 * the callback directly with Skipped or Success. The Bluetooth-scan check and the Bluetooth-scan
 * requests branch on the same SDK tiers, so what isBleScanPermissionOk demands matches what
 * requestBleScanPermission and requestLocationServiceForBleScan ask for. The settings launchers
 * try a specific screen first and fall back to the app's system details page when launching
 * throws.
 */
package com.ai.addxbase.permission

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.PowerManager
import android.provider.Settings

import androidx.annotation.RequiresApi
import androidx.core.app.NotificationManagerCompat

import permission.PermissionUtil
import app.permission.PermissionPageStep
import evbetec.PermissionSettingsLauncher
import app.util.BeanMapUtils

import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.AppInfoUtils
import com.ai.addxbase.BaseSdk
import com.ai.addxbase.R

import java.util.Locale

class PermissionHelper {

    companion object{
        //请求电话权限（获取当前手机号）
        @JvmStatic
        fun requestReadPhoneNumberPermissions(activity: Activity?, callback: PageStep.StepResultCallback? ) {
            // Both activity and callback may be null and are passed to the step as given. The
            // guide description and the guide image background are turned off for this request
            // only.
            PermissionPageStep(activity)
                .setRequestedPermissions(arrayOf(Manifest.permission.READ_PHONE_NUMBERS))
                .setTitleMessage("addxre_").setSettingsMessage("addxre_")
                .setRationaleMessage("addxre_").setGuideDescVisible(false)
                .setShowGuideImageBg(false)
                .execute(callback)
        }

        fun requestMicPermission(activity: Activity, stepResultCallback: PageStep.StepResultCallback) {

            // Asks for RECORD_AUDIO alone, and the same tip string is passed as both the settings
            // message and the rationale message.
            PermissionPageStep(activity)
                .setRequestedPermissions(arrayOf(Manifest.permission.RECORD_AUDIO))
                .setTitleMessage(R.string.microphone_permission)
                .setSettingsMessage(R.string.microphone_permission_tips)
                .setRationaleMessage(R.string.microphone_permission_tips)
                .setGuideDesc(R.string.microphone)
                .setGuideIcon(R.mipmap.permission_mic)
                .execute(stepResultCallback)
        }

        fun requestCameraPermission(
            activity: Activity,
            stepResultCallback: PageStep.StepResultCallback,
        ) {
            // Asks for CAMERA alone. The guide text and icon come from resources, while the title,
            // settings and rationale messages are literal strings.
            PermissionPageStep(activity)
                .setRequestedPermissions(arrayOf(Manifest.permission.CAMERA))
                .setTitleMessage("addx_replace")
                .setSettingsMessage("addx_replace")
                .setRationaleMessage("addx_replace")
                .setGuideDesc(R.string.camera)
                .setGuideIcon(R.mipmap.permission_camera)
                .execute(stepResultCallback)
        }

        @JvmStatic
        fun requestLocationPermission(activity: Activity, stepResultCallback: PageStep.StepResultCallback){
            // Fine and coarse location are requested together in one step, so the callback gets a
            // single result for both.
            PermissionPageStep(activity)
                .setRequestedPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION))
                .setRationaleMessage(R.string.location_permission_tips)
                .setSettingsMessage(R.string.location_permission_tips)
                .setTitleMessage(R.string.location_permission)
                .setGuideDesc(R.string.location)
                .setGuideIcon(R.mipmap.permission_location)
                .execute(stepResultCallback)
        }

        @JvmStatic
        fun checkGetPhoto(
            activity: Activity,
            callback: PageStep.StepResultCallback,
        ) {
            // Android 13 (TIRAMISU, API 33) split storage reads into per-media permissions. Below
            // 33, READ_EXTERNAL_STORAGE is asked; from 33 on, images and videos are asked for
            // together. For example, on API 32 the array holds one entry and on API 34 it holds
            // two.
            var requestedPermissions = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
            } else {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            }

            // Each message resource is formatted with the app name as its argument.
            PermissionPageStep(activity)
                .setRequestedPermissions(requestedPermissions)
                .setRationaleMessage(R.string.android_storage_perm_ticket_upload, BeanMapUtils.getAppName())
                .setSettingsMessage(R.string.android_storage_perm_ticket_upload, BeanMapUtils.getAppName())
                .setTitleMessage(R.string.android_storage_permission_enable, BeanMapUtils.getAppName())
                .setGuideIcon(R.mipmap.permission_pic)
                .setmNxp()
                .execute(callback)
        }

        @JvmStatic
        fun requestStorageePermission(activity: Activity?, messageId:Int, callback: PageStep.StepResultCallback) {
            // From API 29 (Q) no write permission is asked. The callback gets Skipped at once,
            // with a new, unconfigured PermissionPageStep as its step.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                callback.onStepResult(
                    PermissionPageStep(activity),
                    PageStep.PageStepResult.Skipped
                )
            } else {
                // Below API 29, WRITE_EXTERNAL_STORAGE is asked. The caller's messageId supplies
                // both the rationale text and the settings text, each formatted with the app name.
                PermissionPageStep(activity)
                    .setRequestedPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                    .setRationaleMessage(messageId, BeanMapUtils.getAppName())
                    .setSettingsMessage(messageId, BeanMapUtils.getAppName())
                    .setTitleMessage(R.string.android_storage_permission_enable)
                    .setGuideDesc(R.string.android_storage_permission_title)
                    .setGuideIcon(R.mipmap.permission_pic)
                    .setmNxp()
                    .execute(callback)
            }
        }

        /**
         * Returns true only when the SDK-specific preconditions hold and the Bluetooth adapter is
         * on. On API 31+ it needs BLUETOOTH_SCAN and BLUETOOTH_CONNECT; on API 29-30 it needs the
         * location service on and fine location; on API 28 it needs the location service on and
         * coarse location. Below 28 only the adapter state counts. Any Context works for the
         * parameter despite its name.
         */
        fun isBleScanPermissionOk(activity: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                return if (!PermissionUtil.isPermissionsAllGranted(activity, arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT
                    ))) {
                    false
                } else isPhoneBluetoothOpen()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // The location service is checked before the permission. For example, on API 30
                // with fine location granted but location switched off, the result is false
                // without looking at Bluetooth.
                if (!BeanMapUtils.isLocationEnabled(activity)) {
                    return false
                }
                return if (!PermissionUtil.isPermissionsAllGranted(
                        activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                ) {
                    false
                } else isPhoneBluetoothOpen()
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (!BeanMapUtils.isLocationEnabled(activity)) {
                    return false
                }
                return if (!PermissionUtil.isPermissionsAllGranted(
                        activity, arrayOf(
                            Manifest.permission.ACCESS_COARSE_LOCATION))
                ) {
                    false
                } else isPhoneBluetoothOpen()
            }
            // Below API 28 no permission is checked here; for example, API 27 with Bluetooth on
            // returns true.
            return isPhoneBluetoothOpen()
        }

        @JvmStatic
        fun requestBleScanPermission(activity: Activity, stepResultCallback: PageStep.StepResultCallback) {
            // Uses the same tiers as isBleScanPermissionOk. Each tier that asks returns right
            // after execute, so only devices below API 28 reach the Skipped call at the end.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    PermissionPageStep(activity)
                        .setRequestedPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION))
                        .setRationaleMessage(R.string.location_perm_purpose_search_device)
                        .setSettingsMessage(R.string.location_perm_purpose_search_device)
                        .setTitleMessage(R.string.location_permission)
                        .setGuideDesc(R.string.location)
                        .setGuideIcon(R.mipmap.permission_location)
                        .execute(stepResultCallback)
                    return
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    PermissionPageStep(activity)
                        .setRequestedPermissions(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION))
                        .setRationaleMessage(R.string.location_perm_purpose_search_device)
                        .setSettingsMessage(R.string.location_perm_purpose_search_device)
                        .setTitleMessage(R.string.location_permission)
                        .setGuideDesc(R.string.location)
                        .setGuideIcon(R.mipmap.permission_location)
                        .execute(stepResultCallback)
                    return
                }
            } else {
                PermissionPageStep(activity)
                    .setRequestedPermissions(arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT))
                    .setRationaleMessage(R.string.nearby_perm_purpose_search_device)
                    .setSettingsMessage(R.string.nearby_perm_purpose_search_device)
                    .setTitleMessage(R.string.enable_nearby_devices_perm)
                    .setGuideDesc(R.string.nearby_devices_perm)
                    .setGuideIcon(R.drawable.ic_bluetooth_nearby)
                    .execute(stepResultCallback)
                return
            }
            // Reached only below API 28, where this function asks for nothing; the callback gets
            // Skipped with a new, unconfigured step.
            stepResultCallback.onStepResult(PermissionPageStep(activity), PageStep.PageStepResult.Skipped)
        }

        /**
         * Unlike requestBleScanPermission, below API 31 this reports Success rather than Skipped,
         * without asking for anything. BLUETOOTH_SCAN and BLUETOOTH_CONNECT only exist from API
         * 31.
         */
        fun requestBlueConnect(activity: Activity, stepResultCallback: PageStep.StepResultCallback) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                PermissionPageStep(activity)
                    .setRequestedPermissions(arrayOf(
                        Manifest.permission.BLUETOOTH_SCAN,
                        Manifest.permission.BLUETOOTH_CONNECT))
                    .setTitleMessage(R.string.enable_nearby_devices_perm)
                    .setSettingsMessage(R.string.nearby_perm_purpose_search_device)
                    .setRationaleMessage(R.string.nearby_perm_purpose_search_device)
                    .setGuideDesc(R.string.nearby_devices_perm)
                    .setGuideIcon(R.drawable.ic_bluetooth_nearby)
                    .execute(stepResultCallback)
            } else {
                stepResultCallback.onStepResult(
                    PermissionPageStep(activity),
                    PageStep.PageStepResult.Success
                )
            }
        }

        fun requestLocationService(activity: Activity,stepResultCallback: PageStep.StepResultCallback){
            // Asks the user to turn the location service on rather than to grant a permission. The
            // judger reads the state anew on every isOpen call instead of holding a stored value.
            ServicePageStep(activity)
                .setRequestedPermissions(ServicePageStep.ServiceName.LOCATION_SERVICE)
                .setTitleMessage(R.string.open_location_service)
                .setIsServiceOpen(object : ServicePageStep.ServicePermissionJudger{
                    override fun isOpen(): Boolean {
                        return BeanMapUtils.isLocationEnabled(activity)
                    }
                })
                .setRationaleMessage(R.string.open_location_wifi)
                .setGuideIcon(R.mipmap.permission_location)
                .setGuideDesc(R.string.location_service)
                .execute(stepResultCallback)
        }

        fun isNotificationEnabled(mContext: Context): Boolean {
            // Reads only the app-wide notification switch from NotificationManagerCompat;
            // per-channel settings are not considered.
            return NotificationManagerCompat.from(mContext).areNotificationsEnabled()
        }

        /**
         * Asks for the location service only on API 28-30, the tiers where isBleScanPermissionOk
         * requires it. On API 31+ and below 28, the callback gets Skipped with an unconfigured
         * ServicePageStep.
         */
        fun requestLocationServiceForBleScan(activity: Activity, stepResultCallback: PageStep.StepResultCallback) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                stepResultCallback.onStepResult(ServicePageStep(activity), PageStep.PageStepResult.Skipped)
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                ServicePageStep(activity)
                    .setRequestedPermissions(ServicePageStep.ServiceName.LOCATION_SERVICE)
                    .setTitleMessage(R.string.open_location_service)
                    .setIsServiceOpen(object : ServicePageStep.ServicePermissionJudger {
                        override fun isOpen(): Boolean {
                            return BeanMapUtils.isLocationEnabled(activity)
                        }
                    })
                    .setRationaleMessage(R.string.location_perm_purpose_search_device)
                    .setGuideIcon(R.mipmap.permission_location)
                    .setGuideDesc(R.string.location_service)
                    .execute(stepResultCallback)
            } else {
                stepResultCallback.onStepResult(ServicePageStep(activity), PageStep.PageStepResult.Skipped)
            }
        }

        /**
         * Opens the system overlay-permission screen with request code 20001, so the activity's
         * onActivityResult can recognise the return.
         */
        @JvmStatic
        fun requestOverlayPermission(activity: Activity) {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION)
                // The package: URI limits the screen to this app. The package name comes from the
                // context kept by BaseSdk, not from activity.
                intent.data = Uri.parse("package:" + AppInfoUtils.getAppPackageName(BaseSdk.getInstance().getmContext()))
                activity.startActivityForResult(intent, 20001)
        }

        /**
         * Opens a manufacturer-specific settings activity chosen by Build.MANUFACTURER lowercased,
         * and the app's details page for any other manufacturer. Any exception while building or
         * launching the intent falls back to toSystemAppDetailActivity.
         */
        fun startBootPermissionSetting(activity: Activity) {
            var intent = Intent()
            try {
                val manufacturer = Build.MANUFACTURER
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                // Vendor auto-start settings screen; other vendors open the app details page
                var componentName = when (manufacturer.lowercase(Locale.getDefault())) {
                    "xiaomi" -> {
                        ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")
                    }
                    "oppo" -> {
                        ComponentName("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity")
                    }
                    "vivo" -> {
                        ComponentName("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity")
                    }
                    "samsung" -> {
                        ComponentName("com.samsung.android.sm", "com.samsung.android.sm.app.dashboard.SmartManagerDashBoardActivity")
                    }
                    "meizu" -> {
                        ComponentName("com.meizu.safe", "com.meizu.safe.permission.SmartBGActivity")
                    }
                    "oneplus" -> {
                        ComponentName("com.oneplus.security", "com.oneplus.security.chainlaunch.view.ChainLaunchAppListActivity")
                    }
                    "yulong"  -> {
                        ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity")
                    }
                    "360"  -> {
                        ComponentName("com.yulong.android.coolsafe", "com.yulong.android.coolsafe.ui.activity.autorun.AutoRunListActivity")
                    }

                    "letv"  -> {
                        intent.action = "com.letv.android.permissionautoboot"
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        null
                    }
                    else -> { // 其他
                        // The app's details page is addressed by package name through a package
                        // URI.
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", activity.packageName, null)
                        null
                    }
                }
                // For listed manufacturers the intent carries only an explicit component and the
                // NEW_TASK flag. For the rest, component is null, so the action and package data
                // set in the when make it an implicit intent for the details page.
                intent.component = componentName
                // Request code 20002 identifies this return in the activity's onActivityResult.
                activity.startActivityForResult(intent, 20002)

            } catch (e: java.lang.Exception) {
                // Covers a listed component that is absent or not launchable on this device, which
                // makes startActivityForResult throw.
                toSystemAppDetailActivity(activity)
            }
        }

        /**
         * Serves as the last-resort screen for the other launchers. Any failure here is swallowed,
         * so the call can end with nothing opened. FLAG_ACTIVITY_NEW_TASK lets a non-Activity
         * context start it.
         */
        fun toSystemAppDetailActivity(context: Context) {
            try {
                val uri = Uri.parse("package:" + context.packageName)
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
            }
        }

        /**
         * isIgnoringBatteryOptimizations exists from API 23 (M), hence the annotation.
         */
        @RequiresApi(Build.VERSION_CODES.M)
        fun toSystemBatteryActivity(context: Context) {
            try {
                val powerManager = BaseSdk.getInstance().getmContext()
                    .getSystemService(Context.POWER_SERVICE) as PowerManager
                // The request screen opens only while the app is still subject to battery
                // optimization; if it is already exempt, nothing happens. The PowerManager comes
                // from the BaseSdk context, while the package checked is the given context's.
                if (!powerManager.isIgnoringBatteryOptimizations(context.packageName)) {
                    val uri = Uri.parse("package:" + context.packageName)
                    val intent = Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, uri)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            } catch (e: Exception) {
                // For example, when no activity handles the request action, the app details page
                // opens instead.
                toSystemAppDetailActivity(context)
            }
        }

        fun toSystemNotificationSettingForResult(activity: Activity) {
            try {
                // lateinit lets each branch assign the intent before the launch below uses it.
                lateinit var intent:Intent

                // From API 26 the EXTRA_APP_PACKAGE key from Settings is used. Below 26, the
                // package and uid go under the "app_package" and "app_uid" keys instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, activity.applicationInfo.uid)
                } else {
                    intent = Intent()
                    intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                    intent.putExtra("app_package", activity.packageName)
                    intent.putExtra("app_uid", activity.applicationInfo.uid)
                }

                activity.startActivityForResult(intent, 1002)
            } catch (e: Exception) {
                // The fallback reuses request code 1002, so onActivityResult sees the same code
                // whichever screen opened.
                e.printStackTrace()
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", activity.packageName, null)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivityForResult(intent, 1002);
            }
        }

        // The same screen under the name the home page uses.
        fun gotoAppNotificationSettings(activity: Activity) = toSystemNotificationSettingForResult(activity)

        /**
         * Delegates entirely to PermissionSettingsLauncher.goToSetting.
         */
        fun toSystemPermissionManagerActivity(activity: Activity) {
            PermissionSettingsLauncher.goToSetting(activity)
        }

        /**
         * Opens the data roaming settings with this app's package URI attached; any failure to
         * launch falls back to the app details page.
         */
        fun toSystemSimFlowActivity(context: Context) {
            try {
                val uri = Uri.parse("package:" + context.packageName)
                val intent: Intent
                intent = Intent(Settings.ACTION_DATA_ROAMING_SETTINGS, uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                toSystemAppDetailActivity(context)
            }
        }

        fun isPhoneBluetoothOpen(): Boolean {
            // getDefaultAdapter yields null on a device without Bluetooth, and the ?. call
            // followed by == true turns that null into false.
            return BluetoothAdapter.getDefaultAdapter()?.isEnabled() == true
        }
    }

}
