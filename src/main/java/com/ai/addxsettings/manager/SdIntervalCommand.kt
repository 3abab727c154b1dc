/*
 * Shows a text row for the SD interval with the current option's label. On run it opens the shoot
 * screen's interval chooser with the attribute and that row. setValue lets a caller write a chosen
 * value back into the attribute object this command holds.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceShootActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class SdIntervalCommand(private val modifiable: DeviceAttributesResponse.Modifiable) :
    RtcPlayer {
    var item:CommonSettingItemView?=null
    override fun execute(activity: Activity) {
        (activity as DeviceShootActivity).showChooseShootIntervalDialog(modifiable,item)
    }

    override fun loadUI(activity: Activity, convertView: View?): View? {
        // This local convertView shadows the parameter: the factory receives the parameter as the
        // view to reuse, and the returned view is the one used from here on.
        val convertView = DeviceSettingViewFactory.getTextUI(activity, convertView)

        convertView?.setContentText(activity.getString(R.string.interval_time_sd))

        convertView?.descText= DeviceSettingHelper.getTextByOption(
            activity,
            modifiable.name,
            modifiable.value.toString()
        )

        convertView?.setOnClickListener(ClickDispatcher(28,
            this,
            activity))

        item=convertView
        return convertView
    }
    fun setValue(value: String) {
        modifiable.value = value
    }
}
