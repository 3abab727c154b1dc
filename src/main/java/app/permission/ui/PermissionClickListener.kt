/*
 * Sends clicks on the permission manager screen to system settings pages by actionIndex. Index 3
 * uses the notification-settings-for-result helper, while 0, 1, 2 and any other value all open the
 * system permission manager.
 */
package app.permission.ui

import android.view.View
import com.ai.addxbase.permission.PermissionHelper
import com.ai.guard.vicohome.modules.mine.PermissionManagerActivity

class PermissionClickListener(
    val activity: PermissionManagerActivity,
    val actionIndex: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionIndex) {
            0 -> {
                PermissionManagerActivity.DEFAULT_CODE
                PermissionHelper.toSystemPermissionManagerActivity(activity)
            }

            1 -> {
                PermissionManagerActivity.DEFAULT_CODE
                PermissionHelper.toSystemPermissionManagerActivity(activity)
            }

            2 -> {
                PermissionManagerActivity.DEFAULT_CODE
                PermissionHelper.toSystemPermissionManagerActivity(activity)
            }

            3 -> {
                PermissionManagerActivity.DEFAULT_CODE
                // This is the only branch that opens notification settings rather than the
                // permission manager.
                PermissionHelper.toSystemNotificationSettingForResult(activity)
            }

            else -> {
                PermissionManagerActivity.DEFAULT_CODE
                PermissionHelper.toSystemPermissionManagerActivity(activity)
            }
        }
    }
}
