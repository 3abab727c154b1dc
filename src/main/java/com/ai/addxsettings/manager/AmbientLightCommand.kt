/*
 * Builds the sensitivity-level row on the video settings screen and opens the ambient light
 * sensitivity dialog when the row is tapped. loadUI creates the text row, fills its description
 * from the modifiable's current value, routes clicks to execute and keeps the row in item.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class AmbientLightCommand(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {

    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
        // The cast throws if this handler is run from any activity other than
        // DeviceVideoSettingActivity.
        val deviceInfoActivity = activity as DeviceVideoSettingActivity
        deviceInfoActivity.showAmbientLightSensitivityDialog(modifiable)
    }

    override fun loadUI(activity: Activity, container: View?): View? {
        // The factory may return null; each later step uses a safe call, so loadUI then returns
        // null.
        val item = DeviceSettingViewFactory.getTextUI(activity, container)
        item?.setContentText(activity.getString(R.string.sensitivity_level))
        item?.descText = DeviceSettingHelper.getTextByOption(activity, modifiable.name, modifiable.value.toString())
        item?.setOnClickListener { execute(activity) }
        DeviceSettingHelper.setDialogArrow(modifiable,item)
        this.item = item
        return item
    }
}
