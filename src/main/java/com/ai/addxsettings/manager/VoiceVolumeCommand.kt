/*
 * Shows the prompt-volume slider for one device attribute and sends its level through the voice
 * settings screen's view model. loadUI bounds and seeds the slider from the attribute and keeps it
 * in item; dragging redraws the volume icon at each step and sends one update on release, while
 * execute sends the current progress on demand.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import com.ai.addxbase.view.AddxSeekbar
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVoiceSettingV1Activity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class VoiceVolumeCommand(private val modifiable: DeviceAttributesResponse.Modifiable): RtcPlayer{

    var item: AddxSeekbar? = null
    override fun execute(activity: Activity){
        // Progress is null when loadUI has not run, and that null is passed on as the value.
        val progress: Int? = item?.progress
        (activity as DeviceVoiceSettingV1Activity).deviceConfigViewModel
                .updateAttributes(modifiable.name, progress)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val addxItemLayoutInit = DeviceSettingViewFactory.getSeekbarUI(activity,view)
        val volumeSeekbar = addxItemLayoutInit

        val activity = activity as DeviceVoiceSettingV1Activity
        addxItemLayoutInit?.setContentText(activity.getString(R.string.prompt_volume));
        val info = modifiable
        val intRange = info.intRange
        // Without a range the slider keeps whatever bounds it already has.
        if (intRange != null) {
            addxItemLayoutInit?.setMin(intRange.min)
        }
        if (intRange != null) {
            addxItemLayoutInit?.setMax(intRange.max)
        }
        val value = info.value
        // A non-Int value leaves the progress and the icon unset.
        if (value is Int) {
            val volume = value
            addxItemLayoutInit?.setProgress(volume)
            activity.setVoiceIcon(addxItemLayoutInit, volume)

        }
        addxItemLayoutInit?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                activity.setVoiceIcon(volumeSeekbar, progress)
            }

            // Example: dragging from 20 to 40 redraws the icon for each step but sends a single
            // update with 40 once the finger lifts.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                activity.showLoadingDialog()
                activity.deviceConfigViewModel
                    .updateAttributes(modifiable.name, seekBar.progress)
            }


        })
        item = addxItemLayoutInit;
        return addxItemLayoutInit;

    }

}
