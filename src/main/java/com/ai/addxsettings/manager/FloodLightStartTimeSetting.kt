/*
 * Builds a text row labelled with the start-time button string and, on execute, asks the hosting
 * FloodLightScheduleActivity to show its time dialog with true. The end-time row passes false to
 * the same call.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.FloodLightScheduleActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * 红外灯开始时间
 */
class FloodLightStartTimeSetting : ActivityUiHandler {

    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
        // Works only inside FloodLightScheduleActivity; any other host makes this cast throw.
        val settingActivity = activity as FloodLightScheduleActivity
        settingActivity.showTimeDialog(true)
    }

    override fun loadUI(activity: Activity, parent: View?): View? {
        val itemTmp: CommonSettingItemView? = DeviceSettingViewFactory.getTextUI(activity, parent)
        itemTmp?.let {
            it.setContentText(activity.getString(R.string.floodlight_schedule_start_time_btn))
            it.setOnClickListener(
                ClickDispatcher(
                    13,
                    this,
                    activity
                )
            )
        }
        // Stays null when the factory returns no view.
        item = itemTmp
        return itemTmp
    }
}
