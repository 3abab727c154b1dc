/*
 * Builds a switch row for the anti-flicker attribute, starting from the attribute's Boolean value.
 * Later, execute sends the switch's current state to the video settings view model under the
 * attribute's name. loadUI must run first, because execute reads the row that loadUI stores in
 * item.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class AntiFlickerSetting(val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {
    /**
     * Stays null until loadUI has run with a factory result that is not null.
     */
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        // The local copy lets the compiler smart-cast the field, and execute does nothing while no
        // row has been stored.
        val currentItem = item
        if (currentItem != null) {
            val isCheck: Boolean = currentItem.isSwitchCheck
            (activity as DeviceVideoSettingActivity).deviceConfigViewModel.updateAttributes(
                modifiable.name,
                isCheck
            )
        }
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val itemView: CommonSettingItemView? = DeviceSettingViewFactory.getSwitchUI(activity, view)
        itemView?.setContentText(activity.getString(R.string.anti_flicker))
        itemView?.setTag("KEY_ANTI_FLICKER")
        // Throws if the attribute value is null or is not a Boolean.
        itemView?.setSwitchCheck(modifiable.value as Boolean)
        itemView?.setOnCheckedChangeListener(
            ItemCheckedListener(
                this@AntiFlickerSetting,
                activity,
                5
            )
        )
        // Keeping the row is what lets execute read the switch state later.
        item = itemView
        return itemView
    }
}
