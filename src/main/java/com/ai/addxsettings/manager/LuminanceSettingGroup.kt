/*
 * Groups flood light brightness rows: setLuminanceCommand registers a FloodLightLuminanceCommand
 * with its minimum, maximum and default percentages. Execute then places each registered row in a
 * fresh untitled group view.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * 创建亮度调节组
 */
class LuminanceSettingGroup : ActivityUiHandler {
    val commands: MutableSet<ActivityUiHandler> = mutableSetOf()

    override fun execute(activity: Activity) {
        // An empty set skips building the group.
        if (commands.isEmpty()) return
        val groupUI = loadUI(activity, null)
        for (item in commands) {
            groupUI.addView(item.loadUI(activity, groupUI))
        }
    }

    override fun loadUI(activity: Activity, parent: View?): ViewGroup {
        // The parent argument is ignored.
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    /**
     * 设置亮度调节 命令
     */
    fun setLuminanceCommand(minPercent: Int, maxPercent: Int, defaultPercent: Int) {
        commands.add(FloodLightLuminanceCommand(minPercent, maxPercent, defaultPercent))
    }
}
