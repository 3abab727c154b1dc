/*
 * Collects indicator lamp switch rows and, on execute, builds one titled group view holding each
 * row's view, in the order the rows were added. Rows must be registered through
 * setIndicateLampSwitch before execute runs.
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

class IndicateLampGroup : ActivityUiHandler {

    val commands: MutableSet<ActivityUiHandler> = mutableSetOf()

    override fun execute(activity: Activity) {
        // An empty set means no group view is created.
        if (commands.isEmpty()) return
        val groupUI = loadUI(activity, null)
        for (item in commands) {
            groupUI.addView(item.loadUI(activity, groupUI))
        }
    }

    fun setIndicateLampSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(SwitchCommand(modifiable))
    }

    override fun loadUI(activity: Activity, parent: View?): ViewGroup {
        // The title comes from the indicator description resource, configured for the category of
        // the model in DeviceAttributes.INSTANCE at the moment loadUI runs. The parent argument is
        // ignored.
        return DeviceSettingViewFactory.getItemGroupUI(
            activity, GlobalSwap
                .resConfig(R.string.indicator_des)
                .configWith(
                    DeviceUtil.getDeviceCategray(
                        DeviceAttributes.INSTANCE.modelCategory
                    )
                )
        )
    }
}
