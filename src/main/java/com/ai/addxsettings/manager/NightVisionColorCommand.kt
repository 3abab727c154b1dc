/*
 * Represents one night-vision colour choice as a radio row. loadUI builds and stores the row,
 * marking it checked when its key matches the modifiable's current value. execute flags that row
 * and asks the video-setting view model to set the attribute to this key, so loadUI must run first
 * for the flag to reach the row.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class NightVisionColorCommand : ActivityUiHandler {

    private val key: String
    private val modifiable: DeviceAttributesResponse.Modifiable
    var itemLayout: LinearLayout? = null
    var item: CommonChooseItemView? = null

    constructor(
        key: String, modifiable: DeviceAttributesResponse.Modifiable
    ) {
        this.key = key
        this.modifiable = modifiable
    }

    override fun execute(activity: Activity) {
        // Throws ClassCastException unless the activity is a DeviceVideoSettingActivity; if loadUI
        // has not run, item is null and only the update is sent.
        item?.tag = true
        (activity as DeviceVideoSettingActivity).deviceConfigViewModel
            .updateAttributes(modifiable.name, key)
    }

    override fun loadUI(activity: Activity, parentView: View?): View? {
        val nightview: LinearLayout? = DeviceSettingViewFactory.getRadioUI(activity, parentView)
        val dicon = nightview?.findViewById<CommonChooseItemView>(R.id.item_device_radio)
        val dtext = nightview?.findViewById<TextView>(R.id.item_device_tv)
        // Checked only when this key equals the modifiable's current value.
        DeviceSettingHelper.setRadioClick(this.key == this.modifiable.value, dicon)
        // case 12 of the shared click dispatcher handles this item
        dicon?.setOnClickListener(
            ClickDispatcher(
                21, this, activity
            )
        )
        dicon?.setContentText(activity.getString(R.string.night_vision_color_title))
        dtext?.text = activity.getString(R.string.night_vision_color_descr)
        item = dicon
        itemLayout = nightview
        return itemLayout
    }
}
