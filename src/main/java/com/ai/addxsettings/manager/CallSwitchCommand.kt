/*
 * Backs the call on/off switch. loadUI builds a switch row, shows the modifiable's current value
 * and keeps the row in item. execute later reads the row's switch state and sends it as the
 * attribute's new value. It goes through the view model of the fragment found on the activity
 * under its class-name tag.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.fragment.DeviceCallV1Fragment
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class CallSwitchCommand(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler{
    /**
     * Stays null until loadUI runs, so execute does nothing before that.
     */
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        item?.let {
            val isChecked = it.isSwitchCheck()
            var fragment = (activity as DeviceSettingActivity).supportFragmentManager.findFragmentByTag(DeviceCallV1Fragment::class.java.name)
            (fragment as DeviceCallV1Fragment).mDeviceConfigViewModel.updateAttributes(modifiable.name, isChecked)
        }
    }

    override fun loadUI(
        activity: Activity,
        view: View?,
    ): View? {
        val switchView = DeviceSettingViewFactory.getSwitchUI(activity, view)
        switchView?.setContentText(activity.getString(R.string.setting_call_switch))
        // The modifiable's value must be a Boolean, or this cast throws.
        switchView?.setSwitchCheck(modifiable.value as Boolean)
        switchView?.setOnCheckedChangeListener(ItemCheckedListener(this,activity,  10))
        item = switchView
        return switchView
    }

}
