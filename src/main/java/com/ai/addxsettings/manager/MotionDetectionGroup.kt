/*
 * Collects named motion-detection handlers and renders them as one group. setMotionDetection
 * registers a MotionDetectionCommand2 under the attribute's name. execute builds a fresh group
 * view, loads each handler's row into it, tags the row with its name and appends it. getItem looks
 * a handler up by name.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class MotionDetectionGroup : ActivityUiHandler {
    /**
     * The set compares whole pairs, so registering the same name twice can keep two entries. In
     * that case getItem returns the first one in insertion order.
     */
    val commands = mutableSetOf<Pair<String, ActivityUiHandler>>()

    var item: ViewGroup? = null
    override fun execute(activity: Activity) {
        // With nothing registered, no group view is built and item keeps its previous value.
        if (commands.isEmpty()) {
            return
        }
        item = loadUI(activity, null)
        commands.forEach {
            val commandView = it.second.loadUI(activity, item)
            commandView?.tag = it.first
            item?.addView(commandView)
        }
    }

    override fun loadUI(activity: Activity, itemGroup: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    fun setMotionDetection(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(Pair(modifiable.name, MotionDetectionCommand2(modifiable)))
    }

    fun getItem(name: String): ActivityUiHandler? {
        commands.forEach {
            if (it.first == name)
                return it.second
        }
        return null
    }
}
