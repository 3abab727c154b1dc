/*
 * Builds a brightness slider for the flood light schedule screen and passes its value to that
 * screen. loadUI sets the range and start value, keeps the icon in step on each progress change,
 * and sends the value when a drag ends. execute sends the slider's current value on demand.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.SeekBar
import com.ai.addxbase.view.AddxSeekbar
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.FloodLightScheduleActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * @description:floodlightmanual的亮度
 */
class FloodLightLuminanceCommand(private  val min:Int, internal val max:Int, private  val progress:Int):
    RtcPlayer {
    var item:AddxSeekbar?=null
    /**
     * Falls back to 30 when no slider exists, because item stays null until loadUI stores it.
     */
    override fun execute(activity: Activity) {
        (activity as FloodLightScheduleActivity).setLuminance(item?.progress?:30)
    }

    override fun loadUI(activity: Activity, convertView: View?): View? {
        val seekbarUI = DeviceSettingViewFactory.getSeekbarUI(activity, convertView)
        (activity as FloodLightScheduleActivity).also {
            seekbarUI?.setContentText(activity.getString(R.string.floodlight_schedule_brightness))
            seekbarUI?.setMin(min)
            seekbarUI?.setMax(max)
            seekbarUI?.setProgress(progress)
            activity.setFloodLightIcon(seekbarUI, progress, max)
            seekbarUI?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    activity.setFloodLightIcon(seekbarUI, progress, max)
                }

                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                // Brightness is sent only when a drag stops, so moving the thumb redraws the icon
                // without sending a value for every step.
                override fun onStopTrackingTouch(seekBar: SeekBar) {
                    (activity as FloodLightScheduleActivity).setLuminance(seekBar.progress)
                }
            })
        }
        item=seekbarUI
        return seekbarUI
    }
}
