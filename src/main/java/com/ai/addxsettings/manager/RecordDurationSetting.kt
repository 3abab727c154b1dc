/*
 * Shows the recording duration as a text row with a subtitle, with the value turned into option
 * text by DeviceSettingHelper.getTextByOption. A tap asks DeviceShootActivity to show the
 * choose-duration dialog, passing the attribute, the stored row and true. setValue writes a new
 * value into the same modifiable, and a later loadUI shows it.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceShootActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class RecordDurationSetting(private val modifiable: DeviceAttributesResponse.Modifiable) :
    ActivityUiHandler {
    var item: SettingItemView? = null

    /**
     * item is null until loadUI has run, and in that case the dialog receives a null row.
     */
    override fun execute(activity: Activity) {
        (activity as DeviceShootActivity).showChooseRecordDurationDialog(modifiable, item, true)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val itemView = DeviceSettingViewFactory.getTextWithDesUI(activity, view)
        itemView?.setContentText(activity.getString(R.string.sdcard_video_duration))
        itemView?.setSubContentText(activity.getString(R.string.sdcard_auto_video_record_desc))
        // A null value becomes the string "null" through toString instead of failing.
        itemView?.setDescText(
            DeviceSettingHelper.getTextByOption(
                activity,
                modifiable.name,
                modifiable.value.toString()
            )
        )
        itemView?.setOnClickListener({ v: View? ->
            execute(
                activity
            )
        })
        item = itemView
        return itemView
    }

    /**
     * Only the model changes here; the row's desc text keeps its old text until the row is loaded
     * again.
     */
    fun setValue(value: String) {
        modifiable.value = value
    }
}
