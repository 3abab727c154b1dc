/*
 * Presents the shooting-interval option as a switch row whose toggles go to the
 * DeviceShootActivity view model. loadUI must run before execute, because it fills item and
 * execute sends nothing while item is null.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceShootActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class ShootingIntervalSettingItem(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {
    var item: CommonSettingItemView? = null
    var disabled: Boolean? = null
    override fun execute(activity: Activity) {
        item?.let {
            var value = it.isSwitchCheck
            (activity as DeviceShootActivity).deviceConfigViewModel.updateAttributes(
                modifiable.name,
                value
            )
        }
    }

    /**
     * Changes only the stored value; the switch already on screen keeps its state until loadUI
     * runs again.
     */
    fun setValue(checked: Boolean) {
        modifiable.value = checked
    }

    override fun loadUI(activity: Activity, layout: View?): View? {
        item = DeviceSettingViewFactory.getSwitchUI(activity, layout)
        item?.setContentText(
            activity.getString(R.string.shooting_interval_sd)
        )
        item?.setSwitchCheck(modifiable.value as Boolean)
        // Attached after setSwitchCheck, so setting the initial state sends no update.
        item?.setOnCheckedChangeListener { _, _ -> execute(activity) }
        disabled = modifiable.disabled
        if(modifiable.disabled){
            item?.visibility = View.GONE
        }
        return item
    }
}
