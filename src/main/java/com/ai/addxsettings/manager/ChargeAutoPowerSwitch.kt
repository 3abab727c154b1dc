/*
 * Backs the charge auto power-on switch. loadUI builds a switch row, shows the modifiable's
 * current value and keeps the row in item. execute reads the switch and sends its state as the
 * attribute's new value. It uses the view model of the fragment tagged with its class name.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.fragment.AutoOnSettingV1Fragment
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class ChargeAutoPowerSwitch(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler{
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        item?.let {
            val isChecked = it.isSwitchCheck()
            // The value sent is the switch state when execute runs, not the modifiable's original
            // value.
            var fragment = (activity as DeviceSettingActivity).supportFragmentManager.findFragmentByTag(
                AutoOnSettingV1Fragment::class.java.name)
            (fragment as AutoOnSettingV1Fragment).mDeviceConfigViewModel.updateAttributes(modifiable.name, isChecked)
        }
    }

    override fun loadUI(
        activity: Activity,
        view: View?,
    ): View? {
        val switchView = DeviceSettingViewFactory.getSwitchUI(activity, view)
        switchView?.setContentText(activity.getString(R.string.set_autopoweron_charge))
        // The modifiable's value must be a Boolean, or this cast throws.
        switchView?.setSwitchCheck(modifiable.value as Boolean)
        switchView?.setOnCheckedChangeListener(ItemCheckedListener(this,activity,  9))
        item = switchView
        return switchView
    }

}
