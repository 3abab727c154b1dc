/*
 * Shows a permission screen with one row each for location, storage, microphone, camera and
 * notifications, and reports whether each is granted. Clicking a row either asks for that
 * permission through PermissionUtil or, for notifications, opens the system settings. Every
 * onResume re-checks each row through loadPermissionUi, which writes an allow or not-allow label
 * on the row. A return from notification settings under request code 1002 also refreshes the
 * notification row in onActivityResult.
 */
package com.ai.guard.vicohome.modules.mine

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import com.belvovia.common.utils.LogUtils
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.permission.PermissionHelper
import permission.PermissionUtil
import com.mb.eooeies.R

/**
 * 权限管理
 */
class PermissionManagerActivity : BaseToolBarActivity() {
    /**
     * PHONE_CALL has no branch in loadPermissionUi, so it falls to the else case and always shows
     * not allowed. BLUETOOTH has a check, but onResume never passes it.
     */
    enum class PERMISSION_TYPE {
        LOCATION, STOREGE, MIC, PHONE_CALL,BLUETOOTH,CAMERA,NOTIFICATION
    }
    /**
     * Permission requests pass DEFAULT_CODE, and nothing here reads that code. The rows show a new
     * grant state only when onResume or onActivityResult calls loadPermissionUi again.
     */
    override fun initListener() {
        findViewById<SettingItemView>(R.id.ll_location).setOnClickListener {
            PermissionUtil.requestPermissionLocation(this, DEFAULT_CODE)
        }
        findViewById<SettingItemView>(R.id.ll_storage).setOnClickListener {
            PermissionUtil.requestPermissionStorage(this, DEFAULT_CODE)
        }
        findViewById<SettingItemView>(R.id.ll_mic).setOnClickListener {
            PermissionUtil.requestPermissionMic(this, DEFAULT_CODE)
        }
        findViewById<SettingItemView>(R.id.ll_notification).setOnClickListener {
            // Below Android M, or when notifications are already enabled, the click does nothing.
            // The row leads to settings only while notifications are off.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (!PermissionHelper.isNotificationEnabled(this)) {
                    val intent = Intent()
                    // Android O and later have a per-app notification screen that takes the
                    // package name as an extra. Older versions fall back to the app details page,
                    // addressed by a package: URI.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                    } else {
                        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                        intent.data = Uri.fromParts("package", packageName, null)
                    }
                    // 从通知设置页返回后在 onActivityResult 中刷新状态
                    startActivityForResult(intent, 1002)
                }
            }
        }
        findViewById<SettingItemView>(R.id.ll_camera).setOnClickListener {
            PermissionUtil.requestPermissionCamera(this, DEFAULT_CODE)
        }
    }

    /**
     * Picks the grant check that matches type, starting from false, and writes the matching label
     * on view. For example, MIC with the microphone granted sets the description to the
     * system_permission_center_allow string.
     */
    fun loadPermissionUi(view: SettingItemView, type: PERMISSION_TYPE) {
        var isPermissionGranted = false
        when (type) {
            PERMISSION_TYPE.LOCATION -> {
                isPermissionGranted = PermissionUtil.isPermissionsLocationGranted(this)
            }
            PERMISSION_TYPE.STOREGE -> {
                isPermissionGranted = PermissionUtil.isPermissionsStorgeGranted(this)
            }
            PERMISSION_TYPE.MIC -> {
                isPermissionGranted = PermissionUtil.isPermissionsMicGranted(this)
            }
            PERMISSION_TYPE.BLUETOOTH->{
                isPermissionGranted = PermissionUtil.isPermissionsBluetoothGranted(this)
            }
            PERMISSION_TYPE.CAMERA->{
                isPermissionGranted = PermissionUtil.isPermissionsCameraGranted(this)
            }
            PERMISSION_TYPE.NOTIFICATION-> {
                isPermissionGranted = PermissionHelper.isNotificationEnabled(this)
            }
            else -> {
                // Only PHONE_CALL reaches this branch.
                isPermissionGranted = false
            }
        }
        LogUtils.d(logTag, "loadPermissionUi----" + isPermissionGranted)
        view.setDescText(
                getString(if (isPermissionGranted)
                    R.string.system_permission_center_allow
                else
                    R.string.system_permission_center_not_allow
                )
        )
    }

    companion object {
        /**
         * Shared request code for every PermissionUtil request made from this screen.
         */
        const val DEFAULT_CODE = 0;
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 通知设置页返回
        if (requestCode == 1002) {
            // Only the notification row is refreshed here; onResume refreshes all the rows.
            loadPermissionUi(findViewById(R.id.ll_notification), PERMISSION_TYPE.NOTIFICATION)
        }
    }

    override fun onResume() {
        super.onResume()
        loadPermissionUi(findViewById<SettingItemView>(R.id.ll_location), PERMISSION_TYPE.LOCATION)
        // From Android Q the storage row is hidden and never checked. Below Q it is shown again
        // each time the screen resumes, then refreshed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            findViewById<SettingItemView>(R.id.ll_storage).visibility= View.GONE
        } else {
            findViewById<SettingItemView>(R.id.ll_storage).visibility= View.VISIBLE
            loadPermissionUi(findViewById<SettingItemView>(R.id.ll_storage), PERMISSION_TYPE.STOREGE)
        }
        loadPermissionUi(findViewById<SettingItemView>(R.id.ll_mic), PERMISSION_TYPE.MIC)
        loadPermissionUi(findViewById<SettingItemView>(R.id.ll_camera), PERMISSION_TYPE.CAMERA)
        loadPermissionUi(findViewById<SettingItemView>(R.id.ll_notification), PERMISSION_TYPE.NOTIFICATION)
    }

    override fun initData() {
        styleToolBarWhite()
    }

    override fun getLayoutId2(): Int {
        return R.layout.activity_permission_manager
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.system_permission_center_title)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
