/*
 * Shows the current video resolution as a tappable row. On execute, it asks the host
 * DeviceVideoSettingActivity to show the resolution chooser for the same Modifiable. loadUI tags
 * the row KEY_RESOLUTION, derives its description from the option's name and value, attaches a
 * listener with code 13, and keeps the row in item.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class VideoResolutionItem(
    private val modifiable: DeviceAttributesResponse.Modifiable
) : ActivityUiHandler {

    /**
     * Any other host activity makes this cast throw ClassCastException.
     */
    override fun execute(activity: Activity) {
        (activity as DeviceVideoSettingActivity).showChooseResolutionDialog(modifiable)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val item = DeviceSettingViewFactory.getTextUI(activity, view)
        item?.setContentText(activity.getString(R.string.video_resolution))
        item?.setTag("KEY_RESOLUTION")
        item?.setDescText(
            DeviceSettingHelper.getTextByOption(
                activity,
                modifiable.name, modifiable.value.toString()
            )
        )
        item?.setOnClickListener(
            SettingClickListener2(
                13,
                this,
                activity
            )
        )
        DeviceSettingHelper.setDialogArrow(modifiable, item)

        this.item = item

        return item
    }
    var item: CommonSettingItemView? = null
}
