/*
 * Dispatches the steps of the DingDong sound check by type. Type 0 toggles the "heard voice"
 * checkbox, 1 asks the activity to update the voice, 2 opens the next bind page, and 3 checks
 * permission and the checkbox before searching. Every other type, including the 4 used by the
 * confirm dialog, searches directly.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import util.ToastUtils
import com.ai.addxbase.permission.PermissionHelper
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R
import com.google.android.material.checkbox.MaterialCheckBox

class DingDongClickListener(private val activity: BindCameraAPDingDongActivity, private val type: Int) : View.OnClickListener{
    override fun onClick(v: View?) {
        when(type){
            0 -> {activity.findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked = !activity.findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked
            }
            1 -> {
                activity.updateDingVoice()
            }
            2 -> {
                BindCameraNextActivity.start(activity , activity.intent, "ding_dong_page")
            }
            3 -> {
                // Without Bluetooth scan permission, only a toast is shown and nothing else
                // happens.
                if (!PermissionHelper.isBleScanPermissionOk(activity)) {
                    ToastUtils.showShort(R.string.allow_bluetooth_permission_button)
                    return
                }
                if (activity.findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked) {
                    BindCameraAPSearchingActivity.start(activity, activity.intent)
                } else {
                    // If hearing the sound was not confirmed, a dialog asks first. Its right
                    // button runs this listener with type 4, which falls into the else branch and
                    // starts searching.
                    CommonCornerDialog(activity)
                        .setMessage(R.string.bind_device_guide_confirm)
                        .setRightClickListener(DingDongClickListener(activity,4))
                        .show()
                }
            }
            else -> {
                BindCameraAPSearchingActivity.start(activity, activity.intent)
            }
        }
    }
}
