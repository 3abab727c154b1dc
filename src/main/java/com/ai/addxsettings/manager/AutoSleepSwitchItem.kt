/*
 * Builds the auto-sleep switch row and writes its state back through the view model of
 * MotionDetectionV1Activity. It follows the same loadUI-then-execute order as the alarm switch,
 * with listener code 11.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

/**
 * 自动休眠
 */
class AutoSleepSwitchItem(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {

    var item: CommonSettingItemView? = null

    override fun loadUI(activity: Activity, group: View?): View? {
        val autoSleep = DeviceSettingViewFactory.getSwitchUI(activity, group)
        autoSleep?.setContentText(activity.getString(R.string.auto_sleep))
        // The initial state comes from the modifiable, whose value must be a Boolean.
        autoSleep?.setSwitchCheck(modifiable.value as Boolean)
        autoSleep?.setOnCheckedChangeListener(ItemCheckedListener(this, activity, 11))
        item = autoSleep
        return autoSleep
    }

    override fun execute(activity: Activity) {
        // Returns early if the row was never built; otherwise the activity must be a
        // MotionDetectionV1Activity for the cast to hold.
        val switchCheck = item?.isSwitchCheck() ?: return
        (activity as MotionDetectionV1Activity).deviceConfigViewModel.updateAttributes(
            modifiable.name,
            switchCheck
        )
    }

}
