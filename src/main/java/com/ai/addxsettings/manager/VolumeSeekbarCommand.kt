/*
 * A volume slider bound to one modifiable attribute on the voice settings screen. loadUI inflates
 * the seekbar, applies the attribute's integer range and current value, draws the ring icon and
 * attaches a listener. Every progress change redraws the icon, and releasing the thumb shows a
 * loading dialog and sends the position through the activity's view model. execute sends the
 * current progress the same way, without the dialog.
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

class VolumeSeekbarCommand(val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {
    var item: AddxSeekbar? = null

    override fun execute(activity: Activity) {
        // A null item, before loadUI, sends a null value.
        val value = item?.progress
        val deviceVoiceActivity = activity as DeviceVoiceSettingV1Activity
        deviceVoiceActivity.deviceConfigViewModel.updateAttributes(modifiable.name, value)
    }

    override fun loadUI(activity: Activity, viewGroup: View?): View? {
        val item = DeviceSettingViewFactory.getSeekbarUI(activity, viewGroup)
        // The cast throws unless the host is DeviceVoiceSettingV1Activity, even when the factory
        // returned null.
        val deviceVoiceActivity = activity as DeviceVoiceSettingV1Activity
        item?.setContentText(activity.getString(R.string.volume))
        // Each bound is applied only when present; a missing bound keeps the seekbar's own limit.
        modifiable.intRange?.min?.let { item?.setMin(it) }
        modifiable.intRange?.max?.let { item?.setMax(it) }
        (modifiable.value as? Int)?.let {
            item?.progress = it
            deviceVoiceActivity.setRingIcon(item, it)
        }
        // The listener is only built when item is non-null, which lets item pass as the non-null
        // seekbar.
        item?.setOnSeekBarChangeListener(
            VolumeSeekBarListener(
                deviceVoiceActivity,
                item,
                this@VolumeSeekbarCommand
            )
        )
        this.item = item
        return item
    }

    class VolumeSeekBarListener(
        private val activity: DeviceVoiceSettingV1Activity,
        private val seekbar: AddxSeekbar,
        private val command: VolumeSeekbarCommand
    ) :
        SeekBar.OnSeekBarChangeListener {
        /**
         * fromUser is ignored, so changes made in code redraw the icon too.
         */
        override fun onProgressChanged(seek: SeekBar, process: Int, fromUser: Boolean) {
            activity.setRingIcon(seekbar, process)
        }

        override fun onStartTrackingTouch(seek: SeekBar) {
        }

        /**
         * The update is sent once per drag, on release, rather than for each step.
         */
        override fun onStopTrackingTouch(seek: SeekBar) {
            activity.showLoadingDialog()
            activity.deviceConfigViewModel.updateAttributes(command.modifiable.name, seek.progress)
        }
    }
}
