/*
 * Builds the alarm-duration row and opens the duration picker on request. loadUI creates a text
 * row that shows the label for the current option and gives its click to a ClickDispatcher that
 * carries this item. It also keeps the row in item. execute finds the hosting AlarmSettingFragment
 * and passes it the same modifiable so it can show the choice dialog.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.fragment.AlarmSettingFragment
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

/**
 * 报警时长
 */
class AlarmDurationItem(private val modifiable: DeviceAttributesResponse.Modifiable) : ActivityUiHandler {

    var item: CommonSettingItemView? = null

    override fun loadUI(activity: Activity, group: View?): View? {
        val duration = DeviceSettingViewFactory.getTextUI(activity, group)
        duration?.setContentText(activity.getString(R.string.duration_alarm))
        // The value is turned into a string before its label is looked up under the attribute
        // name.
        duration?.setDescText(
            DeviceSettingHelper.getTextByOption(
                activity, modifiable.name, java.lang.String.valueOf(modifiable.value)
            )
        )
        duration?.setOnClickListener(ClickDispatcher(16,this,activity))
        DeviceSettingHelper.setDialogArrow(modifiable, duration)
        item = duration
        return duration
    }

    override fun execute(activity: Activity) {
        // The activity must be a DeviceSettingActivity that holds an AlarmSettingFragment tagged
        // with that class name, or a cast fails.
        val settingFragment = (activity as DeviceSettingActivity).supportFragmentManager.findFragmentByTag(AlarmSettingFragment::class.java.name)
        (settingFragment as AlarmSettingFragment).showChooseAlarmDurationDialog(modifiable)
    }
}
