/*
 * Builds the text row for the anti-flicker frequency setting and opens a choice dialog when the
 * row is tapped. loadUI creates the row and shows the option text for the current value. It also
 * attaches a SettingClickListener2 with action id 3, whose click calls back into execute. execute
 * casts the activity, so the row must be hosted by DeviceVideoSettingActivity.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

/**
 * 防闪烁频率设置
 *
 * @property modifiable 属性
 * @property item 视图
 */
class AntiFlickerSettingItem(private val modifiable: DeviceAttributesResponse.Modifiable) : RtcPlayer
{
    // Holds the row built by loadUI and stays null until then, so the safe calls make earlier use
    // do nothing.
    var item: CommonSettingItemView? = null

    override fun loadUI(activity: Activity, root: View?): View?
    {
        item = DeviceSettingViewFactory.getTextUI(activity, root)
        item?.setContentText(activity.getString(R.string.flicker_rate))
        item?.tag = "KEY_ANTI_FLICKER_RATE"
        // The description is the option label looked up from the setting's name and its value
        // rendered as a string.
        item?.setDescText(
            DeviceSettingHelper.getTextByOption(
                activity, modifiable.name, modifiable.value.toString()
            )
        )
        // Action id 3 is the branch that casts the target to AntiFlickerSettingItem, so a click
        // runs execute with this same activity.
        item?.setOnClickListener(SettingClickListener2(3, this, activity))
        DeviceSettingHelper.setDialogArrow(modifiable, item)
        return item
    }

    // Throws ClassCastException if the activity is not a DeviceVideoSettingActivity.
    override fun execute(activity: Activity)
    {
        (activity as DeviceVideoSettingActivity).showChooseAntiFlickerDialog(modifiable)
    }
}
