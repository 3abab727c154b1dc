/*
 * Shows the power source setting as a text row whose description is the label of the current
 * option, and opens a choice dialog when tapped. A tap hands the attribute to the
 * AutoOnSettingV1Fragment that the activity already holds.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.fragment.AutoOnSettingV1Fragment
import com.ai.addxsettings.utils.getTextUI
import com.ai.settingcore.model.response.DeviceAttributesResponse

/**
 * powerSource 设置项
 */
class PowerSourceCommand(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {
    var item: CommonSettingItemView? = null

    /**
     * Requires a DeviceSettingActivity holding that fragment with its class name as tag; the
     * non-null cast throws if the fragment is absent.
     */
    override fun execute(activity: Activity) {
        val fragment = (activity as DeviceSettingActivity).supportFragmentManager
            .findFragmentByTag(AutoOnSettingV1Fragment::class.java.name) as AutoOnSettingV1Fragment
        fragment.showPowerSourceDialog(modifiable)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val item = getTextUI(activity, view)
        item?.setContentText(activity.getString(R.string.power_source_item_name))
        // The label is looked up from the attribute name and its value as a string.
        item?.setDescText(
            DeviceSettingHelper.getTextByOption(
                activity,
                modifiable.name,
                modifiable.value.toString()
            )
        )
        item?.setOnClickListener {
            execute(activity)
        }

        DeviceSettingHelper.setDialogArrow(modifiable, item)
        this.item = item
        return item
    }

}
