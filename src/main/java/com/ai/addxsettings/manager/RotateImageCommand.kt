/*
 * Handles the rotate-image row of the video settings screen. loadUI makes a plain text row whose
 * tap runs execute. execute checks the device's firmware state, then opens the setup screen, the
 * base-info page or an admin-only notice.
 */
package com.ai.addxsettings.manager

import util.ToastUtils
import android.app.Activity
import android.content.Intent
import android.view.View

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.ui.SetupActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class RotateImageCommand :
    ActivityUiHandler {

    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        val mActivity = activity as DeviceVideoSettingActivity
        // The update check runs first, so a device that is mid-update only shows a toast, even if
        // it also needs a forced update.
        if (mActivity.device.isFirmwareUpdateing()) {
            ToastUtils.showShort(R.string.fireware_is_updating)
            return
        }
        // When a forced update is pending, admins are sent to base info and other users see a
        // dialog. The setup screen opens only when no forced update is pending.
        if (mActivity.device.needForceOta()) {
            if (mActivity.device.isAdmin()) {//是否是管理员
                mActivity.deviceSettingHelper.toDeviceBaseInfo(activity, mActivity.device)
            } else {
                mActivity.deviceSettingHelper.showNeedAdminOtaDialog()
            }
        } else {
            val mIntent = Intent(activity, SetupActivity::class.java)
            // The device is passed to the setup screen under the DEVICE_BEAN key.
            mIntent.putExtra("DEVICE_BEAN", mActivity.device)
            activity.startActivity(mIntent)
        }
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        item = DeviceSettingViewFactory.getTextUI(activity, view)?.apply {
            setContentText(activity.getString(R.string.rotate_image))
            setOnClickListener {
                execute(activity)
            }
        }
        return item
    }

}
