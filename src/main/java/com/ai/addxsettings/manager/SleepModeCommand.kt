/*
 * Shows the sleep-mode switch with a description naming the device category and sends its state to
 * the motion detection screen's view model. loadUI seeds the switch from the stored sleep flag and
 * keeps it in item; execute reads it back and sends it together with the device serial number.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class SleepModeCommand :RtcPlayer {
    var item: SettingItemView?=null
    override fun execute(activity: Activity){
            // Nothing is sent before loadUI has built the switch or while no serial number is
            // stored; the host must be a MotionDetectionV1Activity or the cast throws.
            val switchCheck = item?.isSwitchCheck?:return
            val serialNumber = DeviceAttributes.INSTANCE.serialNumber?:return
            (activity as MotionDetectionV1Activity).deviceConfigViewModel
                .updateSleepSwitchs(serialNumber, switchCheck)
    }
    override fun loadUI(activity: Activity, view: View?):View?{
        val addxItemLayoutInit = DeviceSettingViewFactory.getSwitchWithDesUI(activity, view)
        addxItemLayoutInit?.setSubContentText(GlobalSwap.instance.resConfig(R.string.auto_sleep_subtext)
            .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory)))
        addxItemLayoutInit?.setContentText(activity.getString(R.string.sleep_mode))
        addxItemLayoutInit?.setOnCheckedChangeListener(ItemCheckedListener(this,activity, 7))
        addxItemLayoutInit?.isSwitchCheck = DeviceAttributes.INSTANCE.deviceIsSleep
        item = addxItemLayoutInit
        return addxItemLayoutInit
    }


}
