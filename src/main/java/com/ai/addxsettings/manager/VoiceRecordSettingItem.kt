/*
 * Presents the audio-recording option as a switch row for DeviceVoiceSettingV1Activity. Each
 * toggle sends the switch's new state under modifiable.name to that activity's view model. loadUI
 * must run before execute, which does nothing while item is null.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVoiceSettingV1Activity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class VoiceRecordSettingItem(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        item?.let {
            val switchCheck = it.isSwitchCheck
            (activity as DeviceVoiceSettingV1Activity).deviceConfigViewModel.updateAttributes(
                modifiable.name,
                switchCheck
            )
        }
    }

    override fun loadUI(activity: Activity, layout: View?): View? {
        item = DeviceSettingViewFactory.getSwitchUI(activity, layout)
        item?.setContentText(
            activity.getString(R.string.video_audio_recording_swt)
        )
        // Throws if modifiable.value is not a Boolean. The listener is attached only afterwards,
        // so this initial state sends no update.
        item?.setSwitchCheck(modifiable.value as Boolean)
        item?.setOnCheckedChangeListener { _, _ -> execute(activity) }
        return item
    }
}
