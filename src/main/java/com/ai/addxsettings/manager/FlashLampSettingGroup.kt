/*
 * Collects the flash lamp setting rows and, on execute, builds one titled group view that holds a
 * view from each row. Rows must be registered through setFlashLampSwitch before execute runs. Rows
 * are appended in insertion order, which mutableSetOf keeps.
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

class FlashLampSettingGroup : ActivityUiHandler {
    val commands: MutableSet<ActivityUiHandler> = mutableSetOf()
    override fun execute(activity: Activity) {
        // With no rows registered, no group view is built at all.
        if (commands.isEmpty()) return
        val groupUI = loadUI(activity, null)
        for (item in commands) {
            groupUI.addView(item.loadUI(activity, groupUI))
        }
    }

    fun setFlashLampSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        // FlashLampSwitchSetting does not override equals, so each call adds another row, even for
        // the same attribute.
        commands.add(FlashLampSwitchSetting(modifiable))
    }

    override fun loadUI(activity: Activity, parent: View?): ViewGroup {
        // The title is read from the model category in DeviceAttributes.INSTANCE each time loadUI
        // runs, and the parent argument is ignored.
        return DeviceSettingViewFactory.getItemGroupUI(
            activity, GlobalSwap
                .resConfig(R.string.camera_white_tips)
                .configWith(
                    DeviceUtil.getDeviceCategray(
                        DeviceAttributes.INSTANCE.modelCategory
                    )
                )
        )
    }

}
