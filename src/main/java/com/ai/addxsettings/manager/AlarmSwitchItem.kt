/*
 * Builds the alarm on/off switch row and sends its state to the device config. loadUI sets the
 * switch from the modifiable and registers an ItemCheckedListener that carries this item and code
 * 4. execute later reads the switch and sends it under the attribute name through the
 * AlarmSettingFragment's view model.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.fragment.AlarmSettingFragment
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class AlarmSwitchItem(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {

    var item: CommonSettingItemView? = null

    override fun loadUI(activity: Activity, group: View?): View? {
        val alarm = DeviceSettingViewFactory.getSwitchUI(activity, group)
        alarm?.setContentText(activity.getString(R.string.alert_buttom))
        // The modifiable's value must be a Boolean, or this cast throws.
        alarm?.setSwitchCheck(modifiable.value as Boolean)
        alarm?.setOnCheckedChangeListener(ItemCheckedListener(this, activity, 4))
        item = alarm
        return alarm
    }

    override fun execute(activity: Activity) {
        val settingFragment = (activity as DeviceSettingActivity).supportFragmentManager.findFragmentByTag(AlarmSettingFragment::class.java.name)
        // Until loadUI has run, item is null, so execute returns without sending anything.
        val switchCheck = item?.isSwitchCheck() ?: return
        (settingFragment as AlarmSettingFragment).mDeviceConfigViewModel.updateAttributes(
            modifiable.name,
            switchCheck
        )
    }
}
