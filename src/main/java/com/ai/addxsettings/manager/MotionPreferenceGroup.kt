/*
 * Groups motion-detection preference commands under one item-group view. setMotionPreference
 * registers a child keyed by the attribute name. execute inflates the group, keeps it in group,
 * and appends each child's view in registration order. getItem(name) finds a child command, while
 * the no-argument getItem and setItem expose the held group.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class MotionPreferenceGroup : RtcPlayer {

    private val commands = mutableSetOf<Pair<String, RtcPlayer>>()

    private var group: ViewGroup? = null

    override fun execute(activity: Activity) {
        // With no children, nothing is inflated and group keeps its previous value.
        if (commands.isEmpty()) return
        val item = loadUI(activity, null)
        group = item
        commands.forEach {
            val ui = it.second.loadUI(activity, group)
            ui?.tag = it.first
            group?.addView(ui)
        }
    }

    fun setMotionPreference(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(Pair(modifiable.name, MotionDetectionCommand(modifiable)))
    }

    override fun loadUI(activity: Activity, view: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    fun getItem(name: String): RtcPlayer? {
        commands.forEach {
            if (name == it.first) {
                return it.second
            }
        }
        return null
    }

    fun getCommands(): Set<Pair<String, RtcPlayer>> = commands

    fun getItem(): ViewGroup? {
        return group
    }

    fun setItem(group: ViewGroup?) {
        this.group = group
    }
}
