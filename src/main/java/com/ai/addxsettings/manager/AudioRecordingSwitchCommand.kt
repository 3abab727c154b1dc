/*
 * Shows one switch row for a device attribute and, when run, sends the row's current checked state
 * to the voice settings screen's view model under the attribute's name. loadUI must run before
 * execute, because execute reads the view that loadUI stores.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVoiceSettingV1Activity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class AudioRecordingSwitchCommand(private val modifiable: DeviceAttributesResponse.Modifiable): RtcPlayer {
    var item:CommonSettingItemView?=null
    override fun execute(activity: Activity) {
        // Until loadUI has stored a view, item is null and execute does nothing; the cast assumes
        // the caller is a DeviceVoiceSettingV1Activity.
        item?.let {
            val switchCheck = it.isSwitchCheck
            (activity as DeviceVoiceSettingV1Activity).deviceConfigViewModel.updateAttributes(modifiable.name, switchCheck)
        }

    }

    override fun loadUI(activity: Activity, convertView: View?): View? {
        val switchUI = DeviceSettingViewFactory.getSwitchUI(activity, convertView)
        switchUI?.setContentText(activity.getString(R.string.live_audio_recording_swt))
        switchUI?.isSwitchCheck=modifiable.value as Boolean
        switchUI?.setOnCheckedChangeListener(ItemCheckedListener(this,activity,15))
        item=switchUI
        return switchUI
    }
}
