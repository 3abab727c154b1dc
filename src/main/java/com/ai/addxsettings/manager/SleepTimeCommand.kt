/*
 * Provides the sleep schedule row of the motion detection screen. loadUI builds a
 * text-with-description item whose subtitle and switch state come from the shared DeviceAttributes
 * instance, and gives it a ClickDispatcher holding this command. execute opens
 * SleepTimeSettingFragment through MotionDetectionV1Activity, so it only works on that screen.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.ui.fragment.SleepTimeSettingFragment
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class SleepTimeCommand : RtcPlayer {
    var item : SettingItemView? = null
    override fun execute(activity: Activity) {
        (activity as MotionDetectionV1Activity).jumpToPage(SleepTimeSettingFragment())
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val item = DeviceSettingViewFactory.getTextWithDesUI(activity,view)
        // The prompt is formatted with the category that DeviceUtil derives from the model
        // category, so the wording depends on the current device.
        item?.setSubContentText(
            GlobalSwap.instance.resConfig(
                R.string.auto_sleep_prompt)
                .configWith(
                    DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory)
                )
        )
        item?.setContentText(activity.getString(R.string.schedule_time))
        item?.setOnClickListener(ClickDispatcher(19, this, activity))
        // The switch shows whether the device is asleep, as read when the row is built.
        item?.setSwitchCheck(DeviceAttributes.INSTANCE.deviceIsSleep)
        this.item = item
        return item
    }
}
