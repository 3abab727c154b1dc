/*
 * Shows the shooting interval as a tappable text row, with option text from
 * DeviceSettingHelper.getTextByOption and an arrow set by setDialogArrow. A tap asks
 * DeviceShootActivity to show the interval dialog for this attribute and the stored row. setValue
 * updates the shared modifiable for later loads.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceShootActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class ShootIntervalSetting(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {
    var item: CommonSettingItemView? = null

    /**
     * The cast throws unless the host is a DeviceShootActivity, and the row passed is null before
     * loadUI.
     */
    override fun execute(activity: Activity) {
        (activity as DeviceShootActivity).showChooseShootIntervalDialog(modifiable, item)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val itemView: CommonSettingItemView? = DeviceSettingViewFactory.getTextUI(activity, view)
        itemView?.setContentText(activity.getString(R.string.sdCardVideoModes))
        itemView?.setDescText(
            DeviceSettingHelper.getTextByOption(activity, modifiable.name, modifiable.value.toString())
        )

        itemView?.setOnClickListener({ v: View? ->
            execute(
                activity
            )
        })
        // The arrow is derived from the same modifiable, after the text and listener are set.
        DeviceSettingHelper.setDialogArrow(modifiable, itemView)
        item = itemView
        return itemView
    }

    /**
     * Only the value is replaced; the desc text shown in the row is not refreshed by this method.
     */
    fun setValue(value: String) {
        modifiable.value = value
    }
}
