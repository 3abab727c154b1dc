/*
 * Shows the indicator switch on the light management screen and sends its state. loadUI builds a
 * switch item checked from the attribute's value, which must be a Boolean. It also registers an
 * ItemCheckedListener holding this command. execute reads the switch and passes its state to the
 * view model under the attribute name.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.LightManageV1Activity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class SwitchCommand(private val modifiable: DeviceAttributesResponse.Modifiable): RtcPlayer {
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
        // If loadUI has not run yet, item is null and nothing is sent.
        this.item?.let {
            val value = it.isSwitchCheck()
            (activity as LightManageV1Activity).deviceConfigViewModel.updateAttributes(modifiable.name, value)
        }
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val item = DeviceSettingViewFactory.getSwitchUI(activity, view)
        item?.setContentText(activity.getString(R.string.indicator))
        item?.setSwitchCheck(modifiable.value as Boolean)
        item?.setOnCheckedChangeListener(ItemCheckedListener(this,activity,16))

        this.item = item
        return item
    }
}
