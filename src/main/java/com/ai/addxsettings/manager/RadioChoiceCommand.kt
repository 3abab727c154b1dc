/*
 * Renders one radio option of a modifiable device attribute and applies it when chosen. loadUI
 * inflates a radio layout and marks the option selected when its key matches the attribute's
 * current value. It sets the labels and keeps both the choose view and its layout. execute flags
 * the choose view and asks the DeviceVideoSettingActivity's view model to set the attribute to
 * this key.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class RadioChoiceCommand(
    private val key: String,
    private val modifiable: DeviceAttributesResponse.Modifiable,
) : ActivityUiHandler {
    var itemLayout: LinearLayout? = null

    var item: CommonChooseItemView? = null
    override fun execute(activity: Activity) {
        // The tag is set to true before the update is requested. This is the only place in this
        // class that assigns it.
        item?.tag = true
        // The cast fails with ClassCastException unless the activity is a
        // DeviceVideoSettingActivity.
        val currentActivity = activity as DeviceVideoSettingActivity
        currentActivity.deviceConfigViewModel.updateAttributes(modifiable.name, key)
    }

    override fun loadUI(activity: Activity, itemGroup: View?): View? {
        val radioUI = DeviceSettingViewFactory.getRadioUI(activity, itemGroup)
        val radioItem = radioUI?.findViewById<CommonChooseItemView>(R.id.item_device_radio)
        val radioTv = radioUI?.findViewById<TextView>(R.id.item_device_tv)
        // With key "auto" and a current value of "auto" the option starts selected; with a current
        // value of "off" it does not.
        DeviceSettingHelper.setRadioClick(key == modifiable.value, radioItem)
        radioItem?.setOnClickListener(SettingClickListener2(24, this, activity))
        // The title and description are the same fixed strings whatever the key.
        radioItem?.setContentText(activity.getString(R.string.night_vision_white_black_title))
        radioTv?.text =activity.getString(R.string.night_vision_white_black_descr)

        item = radioItem;
        itemLayout = radioUI;
        return radioUI;
    }
}
