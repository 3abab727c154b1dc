/*
 * Represents one option, identified by key, in a radio choice for a modifiable mode attribute.
 * loadUI builds a radio row and marks it selected when key equals the modifiable's current value.
 * It routes clicks to a ClickDispatcher, sets the label and description, and stores the radio in
 * item and its row in itemLayout. execute writes key as the attribute's new value through the
 * flood-light activity's view model. onRadioClick runs execute only when the radio is not already
 * checked.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.FloodLightSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class DayNightAutoModeRadio(
    private val key: String,
    private val modifiable: DeviceAttributesResponse.Modifiable
) :
    ActivityUiHandler {
    var item: CommonChooseItemView? = null
    var itemLayout: LinearLayout? = null
    override fun execute(activity: Activity) {
        item?.setTag(true)
        (activity as FloodLightSettingActivity).deviceConfigViewModel.updateAttributes(modifiable.name, key)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val chooseItem = DeviceSettingViewFactory.getRadioUI(activity, view)
        val chooseIv: CommonChooseItemView? =
            chooseItem?.findViewById(R.id.item_device_radio)
        val tvExplain = chooseItem?.findViewById<TextView>(R.id.item_device_tv)
        // For example, with value equal to key the radio starts checked; with any other value it
        // starts unchecked.
        DeviceSettingHelper.setRadioClick(
            key == modifiable.value,
            chooseIv
        )
        chooseIv?.setOnClickListener(
            ClickDispatcher(
                23,
                this,
                activity
            )
        )
        chooseIv?.setContentText(activity.getString(R.string.day_and_night_auto_mode))
        tvExplain?.setText(activity.getString(R.string.day_and_night_auto_mode_description))
        item = chooseIv
        itemLayout = chooseItem
        return chooseItem
    }

    companion object {
        // Only applies the mode when the radio is not already selected
        fun onRadioClick(radio: DayNightAutoModeRadio, activity: Activity) {
            // A null item, meaning loadUI has not run, still lets the mode be applied.
            if (radio.item == null || !radio.item!!.isChecked) {
                radio.execute(activity)
            }
        }
    }
}
