/*
 * Shows the motion detection switch with a description set for the device's category. On run it
 * hands the attribute and the switch's current state to the motion detection screen's turn-off
 * dialog. loadUI must run first, because execute reads the view that loadUI saves.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class MotionDetectionCommand2(private val modifiable: DeviceAttributesResponse.Modifiable): RtcPlayer {
    var item:SettingItemView?=null
    override fun execute(activity: Activity) {
        item?.let {
            // The switch's present state is passed, not modifiable.value, which is read only once
            // in loadUI to set the switch.
            val switchCheck = it.isSwitchCheck
            (activity as MotionDetectionV1Activity).showTurnOffDetectionDialog(modifiable,switchCheck)
        }

    }

    override fun loadUI(activity: Activity, convertView: View?): View? {
        val switchWithDesUI = DeviceSettingViewFactory.getSwitchWithDesUI(activity, convertView)
        switchWithDesUI?.setContentText(activity.getString(R.string.motion_detection))
        switchWithDesUI?.setSubContentText(
            GlobalSwap.instance.resConfig(R.string.motion_detection_des)
                .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory))
        )
        // The attribute value must be a Boolean here, or the cast throws.
        switchWithDesUI?.isSwitchCheck=modifiable.value as Boolean
        switchWithDesUI?.setOnCheckedChangeListener(ItemCheckedListener(this,activity,14))
        item=switchWithDesUI
        return switchWithDesUI
    }
}
