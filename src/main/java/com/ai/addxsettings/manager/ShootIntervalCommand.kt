/*
 * Shows a text row for the shoot interval, titled for cloud or device use by the cloud flag, with
 * the current option's label. On run it opens the shoot screen's interval chooser with the
 * attribute and that row, and setValue writes a chosen value back into the attribute.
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

class ShootIntervalCommand(private val modifiable: DeviceAttributesResponse.Modifiable, private val cloud: Boolean) :
    RtcPlayer {
     var item:CommonSettingItemView?=null
    override fun execute(activity: Activity) {
        (activity as DeviceShootActivity).showChooseShootIntervalDialog(modifiable,item)
    }

    override fun loadUI(activity: Activity, convertView: View?): View? {
        val convertView = DeviceSettingViewFactory.getTextUI(activity, convertView)
        if (cloud) {
            convertView?.setContentText(activity.getString(R.string.interval_time_cloud))
        } else {
            convertView?.setContentText(activity.getString(R.string.interval_time))
        }

        // The label is looked up from the attribute name together with the attribute value
        // converted to text.
        convertView?.descText = DeviceSettingHelper.getTextByOption(activity,
            modifiable.name,
            modifiable.value.toString()
        )
        convertView?.setOnClickListener(ClickDispatcher(27,
            this,
            activity))
        // Both the attribute and the row are passed to setDialogArrow; the SD interval row does
        // not take this step.
        DeviceSettingHelper.setDialogArrow(modifiable,convertView)
        item=convertView
        return convertView
    }

    fun setValue(value: String) {
        modifiable.value = value
    }
}
