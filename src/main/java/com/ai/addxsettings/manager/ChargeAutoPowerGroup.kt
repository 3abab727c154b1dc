/*
 * Builds the group for the charge-triggered auto power-on switch. execute creates an item-group
 * container with an explanation text from GlobalSwap's resource config. It then adds each
 * registered handler's view in insertion order. setChargeAutoPowerOnSwitch registers a
 * ChargeAutoPowerSwitch for a modifiable. With no registrations, execute builds nothing.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class ChargeAutoPowerGroup : ActivityUiHandler {
    val commands: MutableSet<ActivityUiHandler> = LinkedHashSet()
    override fun execute(activity: Activity) {
        if (commands.isEmpty())
            return
        var container = loadUI(activity, null)
        for (command in commands) {
            container.addView(command.loadUI(activity, container))
        }
    }

    override fun loadUI(
        activity: Activity,
        view: View?,
    ): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(
            activity, GlobalSwap
                .resConfig(R.string.set_autopoweron_charge_explain).config()
        )
    }

    fun setChargeAutoPowerOnSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        // Every call adds a new switch instance, so repeated calls produce repeated rows.
        commands.add(
            ChargeAutoPowerSwitch(
                modifiable
            )
        )

    }
}
