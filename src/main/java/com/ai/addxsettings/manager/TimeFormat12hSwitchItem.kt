/*
 * Builds a switch row for the 12-hour time format, seeded from the boolean in modifiable. Every
 * user toggle is sent to the DeviceVideoSettingActivity view model under the attribute's name.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.CompoundButton

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class TimeFormat12hSwitchItem(val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        // Does nothing until loadUI has stored the row in item.
        item?.let {
            val switchCheck = it.isSwitchCheck
            (activity as DeviceVideoSettingActivity).deviceConfigViewModel.updateAttributes(
                modifiable.name,
                switchCheck
            )
        }
    }

    override fun loadUI(activity: Activity, container: View?): View? {
        val switchUI = DeviceSettingViewFactory.getSwitchUI(activity, container)
        switchUI?.setContentText(activity.getString(R.string.mode12h_switch))
        switchUI?.tag = "KEY_12_HOURS"

        // Throws if value is not a Boolean, null included.
        switchUI?.setSwitchCheck(modifiable.value as Boolean)

        // Attached after the initial state is set, so seeding the switch does not call execute
        // through this listener.
        switchUI?.setOnCheckedChangeListener(object :
            CompoundButton.OnCheckedChangeListener {
            override fun onCheckedChanged(v: CompoundButton, check: Boolean) {
                execute(activity)

            }
        })
        item = switchUI
        return switchUI
    }
}
