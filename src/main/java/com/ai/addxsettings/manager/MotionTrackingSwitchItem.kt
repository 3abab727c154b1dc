/*
 * Wraps the motion tracking boolean attribute as a switch row with a description. loadUI builds
 * the row from the attribute's current value and keeps it. execute later reads the switch state
 * and passes it, with the attribute name, to the host activity's view model. loadUI must run
 * first, since execute does nothing while no row is held.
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

class MotionTrackingSwitchItem(private val modifiable: DeviceAttributesResponse.Modifiable) :
    RtcPlayer {
    private var switchItem: SettingItemView? = null

    override fun execute(activity: Activity) {
        switchItem?.let {
            // The host must be a MotionDetectionV1Activity, otherwise this cast throws.
            val check = it.isSwitchCheck()
            (activity as MotionDetectionV1Activity).deviceConfigViewModel
                .updateAttributes(
                    modifiable.name,
                    check
                )
        }
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val motionTrackingUI = DeviceSettingViewFactory.getSwitchWithDesUI(activity, view)
        // The description text is a configurable string filled in with the device category from
        // the shared device attributes.
        motionTrackingUI?.setSubContentText(
            (GlobalSwap.instance.resConfig(R.string.motion_tracking_open))
                .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory))
        )
        motionTrackingUI?.setContentText(activity.getString(R.string.motion_tracking))
        // The attribute value must be a Boolean; any other type makes this cast throw.
        motionTrackingUI?.setSwitchCheck(modifiable.value as Boolean)
        motionTrackingUI?.setOnCheckedChangeListener(
            ItemCheckedListener(this, activity, 2)
        )
        switchItem = motionTrackingUI
        return motionTrackingUI
    }

    fun getItem(): SettingItemView? {
        return switchItem
    }

    fun setItem(switchItem: SettingItemView?) {
        this.switchItem = switchItem
    }
}
