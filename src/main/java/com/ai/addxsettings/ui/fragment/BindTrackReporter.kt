/*
 * Sends the seek bar position to setDeviceVoiceSize only when touch tracking stops, so one drag
 * yields one update rather than one per step.
 */
package com.ai.addxsettings.ui.fragment

import android.widget.SeekBar

class BindTrackReporter internal constructor(internal val fragment: RingtoneSettingFragment) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}
    override fun onStartTrackingTouch(seekBar: SeekBar) {}
    override fun onStopTrackingTouch(seekBar: SeekBar) {
        fragment.setDeviceVoiceSize(seekBar.progress)
    }
}
