/*
 * Collects the alarm rows (duration and switch) and, on execute, shows them under one group whose
 * tip text is set for the current device category. Rows appear in the order the setters were
 * called, because commands is a LinkedHashSet. Each setter builds a new item with identity
 * equality, so calling it twice adds two rows.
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

class AlarmSettingsGroup : ActivityUiHandler {
    val commands: MutableSet<ActivityUiHandler> = LinkedHashSet()

    override fun execute(activity: Activity) {
        // If no rows are registered, nothing is built, so no empty group appears.
        if (commands.isNullOrEmpty()) return
        val group = loadUI(activity, null)
        commands.forEach {
            group.addView(it.loadUI(activity, group))
        }
    }

    fun setAlarmDuration(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(AlarmDurationItem(modifiable))
    }

    fun setAlarmSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(AlarmSwitchItem(modifiable))
    }

    override fun loadUI(activity: Activity, group: View?): ViewGroup {
        val tip = GlobalSwap.instance.resConfig(R.string.siren_des)
            .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory))
        return DeviceSettingViewFactory.getItemGroupUI(
            activity,
            tip
        )
    }
}
