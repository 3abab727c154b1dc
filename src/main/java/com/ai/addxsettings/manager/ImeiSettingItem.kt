/*
 * Shows the device's 4G IMEI in a non-clickable text row. The value is read from the shared
 * DeviceAttributes instance's real-time attributes. Its click listener routes to execute, which
 * does nothing.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * IMEI设置
 */
class ImeiSettingItem : RtcPlayer
{
    override fun loadUI(activity: Activity, root: View?): View?
    {
        val contentView = DeviceSettingViewFactory.getTextUINotClickable(activity, root)
        contentView?.setContentText(activity.getString(R.string.device_info_4g_imei))
        // If attributes or realTimeAttributes is null, the description is set to null.
        contentView?.setDescText(DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.imei)
        contentView?.setOnClickListener(SettingClickListener2(5, this, activity))

        // Row visibility is decided by whether the description ended up null or empty.
        DeviceSettingHelper.setTextIsShow(contentView?.getDescText().isNullOrEmpty(), contentView)
        return contentView
    }

    // Tapping the row has no further effect.
    override fun execute(activity: Activity)
    {

    }
}
