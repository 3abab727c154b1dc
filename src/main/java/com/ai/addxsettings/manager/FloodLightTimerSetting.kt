/*
 * Shows a row with a title, a subtitle and a description giving the attribute's current value as
 * text. On execute, it asks FloodLightSettingActivity to open its choice dialog for that
 * attribute.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.FloodLightSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class FloodLightTimerSetting(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {
    var item: SettingItemView? = null
    override fun execute(activity: Activity) {
        // The host must be a FloodLightSettingActivity, or this cast throws.
        val settingActivity = activity as FloodLightSettingActivity
        settingActivity.showChooseFloodLightDialog(modifiable)
    }

    override fun loadUI(activity: Activity, parent: View?): View? {
        val itemTemp: SettingItemView? =
            DeviceSettingViewFactory.getTextWithDesUI(activity, parent)
        itemTemp?.let {
            it.setContentText(activity.getString(R.string.floodlight_settings_motion_triggered_floodlight_timer_btn))
            it.setSubContentText(activity.getString(R.string.floodlight_settings_motion_triggered_floodlight_timer_btn_desc))
            // The value only goes through toString here, so unlike the switch rows this places no
            // Boolean requirement on it. DeviceSettingHelper maps the name and that string to
            // display text.
            it.setDescText(DeviceSettingHelper
                .getTextByOption(activity, modifiable.name, modifiable.value.toString()))
            it.setOnClickListener(
                ClickDispatcher(
                    15,
                    this,
                    activity
                )
            )
        }
        item = itemTemp
        return itemTemp
    }
}
