/*
 * Gathers the anti-flicker switch and the flicker-frequency item into one titled group, whose
 * title is configured for the device's category. Callers add items through the two setters first;
 * execute then builds the group and asks each item for its view.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class FlickerGroup :
    ActivityUiHandler {

    val commands = mutableSetOf<ActivityUiHandler>()
    /**
     * Does nothing when no item was added, so no empty group is created. Otherwise children are
     * added in the order their setters were called, since mutableSetOf keeps insertion order.
     */
    override fun execute(activity: Activity) {
        if (commands.isEmpty()) return
        val rootView = loadUI(activity, null)
        for (command in commands) {
            rootView.addView(command.loadUI(activity, rootView))
        }
    }

    fun setAntiFlicker(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(AntiFlickerSetting(modifiable))
    }

    fun setFlickerHZ(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(AntiFlickerSettingItem(modifiable))
    }

    /**
     * The view argument is ignored, so a fresh group is created on every call.
     */
    override fun loadUI(activity: Activity, view: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(
            activity,
            GlobalSwap.resConfig(R.string.anti_flicker_tips)
                .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory))
        )
    }

}
