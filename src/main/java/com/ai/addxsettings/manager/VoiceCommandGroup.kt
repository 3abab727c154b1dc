/*
 * Collects the record and live audio rows and, on execute, places each one into a new item group
 * in insertion order. The group title comes from the audio_recording_instr string, resolved
 * through GlobalSwap for the device category read from DeviceAttributes.INSTANCE.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.getItemGroupUI
import com.ai.settingcore.model.response.DeviceAttributesResponse

class VoiceCommandGroup : ActivityUiHandler {

  /**
   * A set, so adding an equal handler twice keeps only one row.
   */
  val commands: MutableSet<ActivityUiHandler> = LinkedHashSet()

  override fun execute(activity: Activity) {
    // No group is built when no rows were added.
    if (commands.isEmpty()) return
    val group = loadUI(activity, null)
    commands.forEach {
      group.addView(it.loadUI(activity, group))
    }

  }

  override fun loadUI(activity: Activity, view: View?): ViewGroup {

    return getItemGroupUI(
      activity,
      GlobalSwap.resConfig(R.string.audio_recording_instr)
        .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory))
    )
  }

  fun setRecordReceiverVoiceCommand(modifiable: DeviceAttributesResponse.Modifiable) {
    commands.add(VoiceRecordSettingItem(modifiable))
  }

  fun setLiveReceiverVoiceCommand(modifiable: DeviceAttributesResponse.Modifiable) {
    commands.add(AudioRecordingSwitchCommand(modifiable))
  }

}
