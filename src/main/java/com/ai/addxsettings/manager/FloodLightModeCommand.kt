/*
 * One radio option in the flood light mode list, tied to key. Choosing it sends key as the new
 * value of the modifiable attribute through the activity's view model. loadUI inflates the row,
 * checks it when key equals the current value, and routes clicks through executeIfUnchecked, so
 * tapping the already checked option sends nothing.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.ai.addxbase.view.CommonChooseItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.FloodLightSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class FloodLightModeCommand(
    private val key: String,
    private val modifiable: DeviceAttributesResponse.Modifiable
) :
    ActivityUiHandler {

    var item: CommonChooseItemView? = null
    var itemLayout: LinearLayout? = null
    companion object{
        /**
         * Only a checked item skips. An unchecked item, or a null item before loadUI, goes on to
         * execute.
         */
        fun executeIfUnchecked(command:FloodLightModeCommand, activity: Activity){
            if(command.item?.isChecked != true){
                command.execute(activity)
            }
        }
    }

    override fun execute(activity: Activity) {
        item?.tag = true
        // The cast throws unless the host is FloodLightSettingActivity.
        val floodLightActivity = (activity as FloodLightSettingActivity)
        floodLightActivity.deviceConfigViewModel.updateAttributes(modifiable.name, key)

    }

    override fun loadUI(activity: Activity, container: View?): View? {
        val item = DeviceSettingViewFactory.getRadioUI(activity, container)
        val chooseItemView = item?.findViewById<CommonChooseItemView>(R.id.item_device_radio)
        val description = item?.findViewById<TextView>(R.id.item_device_tv)
        // This is a plain equality check. If the value is not a String (for example Int 0 against
        // key "0"), the row starts unchecked.
        DeviceSettingHelper.setRadioClick(key == modifiable.value, chooseItemView)
        chooseItemView?.setOnClickListener { executeIfUnchecked(this, activity) }
        // Every instance shows the all-day labels, whatever its key.
        chooseItemView?.setContentText(activity.getString(R.string.all_day_mode))
        description?.text = activity.getString(R.string.all_day_mode_description)
        this.item = chooseItemView
        itemLayout = item
        return item
    }
}
