/*
 * Night vision on/off switch row without a description. loadUI shows the boolean attribute value
 * and keeps the view. execute sends the current check state, with the attribute name, to the view
 * model of a DeviceVideoSettingActivity host.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class NightVersionSwitchItem(private val modifiable: DeviceAttributesResponse.Modifiable) :
    RtcPlayer {
    private var switchItem: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        switchItem?.let {
            // execute does nothing until loadUI has stored a row, and a host of any other activity
            // type makes the cast throw.
            val check = it.isSwitchCheck()
            (activity as DeviceVideoSettingActivity).deviceConfigViewModel
                .updateAttributes(
                    modifiable.name,
                    check
                )
        }
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val nightVersion = DeviceSettingViewFactory.getSwitchUI(activity, view)
        nightVersion?.setContentText(activity.getString(R.string.night_version))
        // A non-Boolean attribute value makes this cast throw.
        nightVersion?.setSwitchCheck(modifiable.value as Boolean)
        nightVersion?.setOnCheckedChangeListener(
            ItemCheckedListener(this, activity, 3)
        )
        switchItem = nightVersion
        return nightVersion
    }

    fun getItem(): CommonSettingItemView? {
        return switchItem
    }

    fun setItem(switchItem: CommonSettingItemView?) {
        this.switchItem = switchItem
    }
}
