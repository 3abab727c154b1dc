/*
 * Shows a switch for one device attribute and sends its on/off state to the alarm settings
 * fragment's view model. loadUI builds the switch from the attribute's value and stores it in
 * item, and execute reads it back, so execute sends nothing before loadUI has run.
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

class AlarmSwitchCommand(private val modifiable: DeviceAttributesResponse.Modifiable) : RtcPlayer {
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity){
        val fragment =
            (activity as DeviceSettingActivity)
                .supportFragmentManager.findFragmentByTag(AlarmSettingFragment::class.java.name)
        // Returns before any update while no switch exists; the fragment cast below throws if no
        // fragment is registered under that tag.
        val switchCheck = item?.isSwitchCheck?:return
        (fragment as AlarmSettingFragment).mDeviceConfigViewModel
            .updateAttributes(modifiable.name, switchCheck)
    }

    override fun loadUI(activity: Activity, view: View?):View? {
        val addxItemLayoutInit = DeviceSettingViewFactory.getSwitchUI(activity, view)
        addxItemLayoutInit?.setContentText(activity.getString(R.string.setting_db_remove))
        // Throws unless the attribute value is a Boolean.
        addxItemLayoutInit?.isSwitchCheck = modifiable.value as Boolean
        addxItemLayoutInit?.setOnCheckedChangeListener(ItemCheckedListener(this,activity,8))
        item = addxItemLayoutInit;
        return addxItemLayoutInit;
    }

}
