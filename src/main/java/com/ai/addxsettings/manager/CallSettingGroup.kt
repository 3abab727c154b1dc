/*
 * Groups call setting items into one container. execute gets an item-group layout from the view
 * factory, then appends each registered handler's view in the order it was added.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class CallSettingGroup : ActivityUiHandler {
    /**
     * Insertion order fixes the row order. Each setCallSwitch call adds a new command instance.
     */
    val commands: MutableSet<ActivityUiHandler> = LinkedHashSet()
    override fun execute(activity: Activity) {
        // With no handlers, no empty group container is built.
        if (commands.isEmpty())
            return
        var container = loadUI(activity, null)
        for (command in commands) {
            // Builds child views only; each child's own execute is not called here.
            container.addView(command.loadUI(activity, container))
        }
    }

    override fun loadUI(
        activity: Activity,
        view: View?,
    ): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    fun setCallSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(CallSwitchCommand(modifiable))

    }
}
