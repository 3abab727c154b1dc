/*
 * Shows one switch row for a device attribute and, on execute, passes the switch's current state
 * to the alarm settings view model under the attribute's name. loadUI must run first because it
 * stores the row in item; execute does nothing while item is null.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.fragment.AlarmSettingFragment
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class FlashLampSwitchSetting(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
        // The host must be a DeviceSettingActivity, or this cast throws.
        val settingActivity = activity as DeviceSettingActivity
        val fragmentManager = settingActivity.supportFragmentManager
        val fragment: Fragment? =
            fragmentManager.findFragmentByTag(AlarmSettingFragment::class.java.name)
        item?.let {
            val value = it.isSwitchCheck
            // An AlarmSettingFragment must be registered with its class name as tag; if none is
            // found, the cast of null throws.
            val fragmentTemp: AlarmSettingFragment = fragment as AlarmSettingFragment
            fragmentTemp.mDeviceConfigViewModel.updateAttributes(modifiable.name, value)
        }
    }

    override fun loadUI(activity: Activity, parent: View?): View? {
        val itemTemp: CommonSettingItemView? =
            DeviceSettingViewFactory.getSwitchUI(activity, parent)
        itemTemp?.let {
            it.setContentText(activity.getString(R.string.flash_light_item))
            // The attribute value must be a Boolean, or this cast throws.
            it.isSwitchCheck = modifiable.value as Boolean
            it.setOnCheckedChangeListener(ItemCheckedListener(this, activity, 6))
        }
        item = itemTemp
        return itemTemp
    }
}
