/*
 * Shows the device name as a settings row and starts renaming from it. loadUI fills the row with a
 * title built from the model category and the current name as description, attaches a listener
 * with code 11, passes the admin flag to setTextIsCheck, and keeps the row in item. execute hands
 * the name to the host activity.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class DeviceNameItem(
    var value: Any?) : ActivityUiHandler {

    override fun execute(activity: Activity) {
        // A null name starts no rename; otherwise the host must be a DeviceBaseInfoActivity, or
        // the cast throws ClassCastException.
        if (value != null) {
            (activity as DeviceBaseInfoActivity).toRenameActivity(value.toString())
        }
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val item = DeviceSettingViewFactory.getTextUI(activity, view)
        item?.setContentText(
            GlobalSwap
                .resConfig(R.string.device_name)
                .configWith(
                    DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory)
                )
        )
        item?.setDescText(value?.toString() ?: "")
        item?.setOnClickListener(
            SettingClickListener2(
                11,
                this,
                activity
            )
        )
        DeviceSettingHelper.setTextIsCheck(
            DeviceAttributes.INSTANCE.deviceIsAdmin,
            item
        )

        this.item = item

        return item
    }

    var item: CommonSettingItemView? = null
}
