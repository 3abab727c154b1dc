/*
 * Drives a volume seekbar for one modifiable attribute on the voice settings screen. loadUI builds
 * the bar from the attribute's range and current value and wires a listener to it. Both the
 * listener, when the user lets go, and execute send the bar's progress to the activity's view
 * model under the attribute name. Every path casts the activity to DeviceVoiceSettingV1Activity.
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

class SeekbarCommand(val modifiable: DeviceAttributesResponse.Modifiable) : RtcPlayer {
    class SeekbarChangeListener(
        private val activity: DeviceVoiceSettingV1Activity,
        private val seekbar: AddxSeekbar,
        private val command: SeekbarCommand
    ) : SeekBar.OnSeekBarChangeListener {
        /**
         * Refreshes the ring icon on every change, whether or not the user made it, but sends
         * nothing.
         */
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            activity.setRingIcon(seekbar, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
            activity.apply {
                // The loading dialog is shown first, then the released position is sent.
                showLoadingDialog()
                deviceConfigViewModel.updateAttributes(command.modifiable.name, seekBar.progress)
            }
        }
    }

    var item: AddxSeekbar? = null
    override fun execute(activity: Activity) {
        // Before loadUI has run, item is null, so a null progress is passed on.
        val progress = item?.progress
        (activity as DeviceVoiceSettingV1Activity).deviceConfigViewModel.updateAttributes(modifiable.name, progress)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val item = DeviceSettingViewFactory.getSeekbarUI(activity, view)
        val realActivity = activity as DeviceVoiceSettingV1Activity
        item?.setContentText(activity.getString(R.string.inter_volume))
        // Each bound is applied only when the range supplies it; a missing one leaves the bar's
        // existing bound in place.
        modifiable.intRange?.min?.let {
            item?.setMin(it)
        }
        modifiable.intRange?.max?.let {
            item?.setMax(it)
        }

        (modifiable.value as? Int)?.run {
            item?.progress = toInt()
            realActivity.setRingIcon(item, this.toInt())
        }
        item?.setOnSeekBarChangeListener(SeekbarChangeListener(realActivity, item, this))
        this.item = item
        return item
    }
}
