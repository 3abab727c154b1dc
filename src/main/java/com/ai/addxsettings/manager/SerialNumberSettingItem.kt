/*
 * Shows the device's serial number (userSn) as a read-only text row with a long-press handler.
 * Like the MAC row, it reads DeviceAttributes and passes an empty-value flag to
 * DeviceSettingHelper.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class SerialNumberSettingItem : ActivityUiHandler {
    override fun execute(activity: Activity) {

    }

    override fun loadUI(activity: Activity, group: View?): View? {
        val textItem = DeviceSettingViewFactory.getTextUINotClickable(activity, group)?.apply {
            setContentText(activity.getString(R.string.serial_number))
            setOnClickListener(SettingClickListener2(15,this@SerialNumberSettingItem,activity))
            setDescText(DeviceAttributes.INSTANCE.attributes?.getFixedAttributes()?.userSn)
            // This handler is built around the row view itself.
            setOnLongClickListener(CopyTextLongClickListener(this))

        }
        // The flag is true when the serial number is null or empty.
        DeviceSettingHelper.setTextIsShow(textItem?.descText.isNullOrEmpty(), textItem)
        return textItem
    }
}
