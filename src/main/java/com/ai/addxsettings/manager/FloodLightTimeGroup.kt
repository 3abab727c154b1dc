/*
 * Holds the flood light schedule's start and end time rows and, on execute, places each row's view
 * in one untitled group view.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * 红外操作命令组
 */
class FloodLightTimeGroup : ActivityUiHandler {
    val commands: MutableSet<ActivityUiHandler> = mutableSetOf()

    override fun execute(activity: Activity) {
        // Nothing is built when no row was added.
        if (commands.isEmpty()) return
        val groupUI = loadUI(activity, null)
        for (item in commands) {
            groupUI.addView(item.loadUI(activity, groupUI))
        }
    }

    override fun loadUI(activity: Activity, parent: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    /**
     * 设置开始结束时间命令
     */
    fun setFloodLightEndTimeSetting() {
        // The set keeps insertion order, so calling this before setFloodLightStartTimeSetting
        // shows the end time above the start time.
        commands.add(FloodLightEndTimeSetting())
    }

    fun setFloodLightStartTimeSetting() {
        commands.add(
            FloodLightStartTimeSetting()
        )
    }
}
