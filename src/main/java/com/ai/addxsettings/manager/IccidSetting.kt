/*
 * Shows the device's ICCID as a row that cannot be clicked, read from the cached real-time
 * attributes. execute is empty.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class IccidSetting : ActivityUiHandler {
    override fun execute(activity: Activity) {
        // nothing need to do.
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val itemView: CommonSettingItemView? = DeviceSettingViewFactory.getTextUINotClickable(activity, view)
        itemView?.setContentText(activity.getString(R.string.device_info_4g_iccid))
        // A null anywhere in the attributes chain leaves the desc text null.
        itemView?.setDescText(DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.iccid)
        itemView?.setOnClickListener { v: View? -> execute(activity) }
        // The flag is true when the row's desc text is null or empty, so this call relies on
        // setDescText having run first.
        DeviceSettingHelper.setTextIsShow(
            itemView?.getDescText().isNullOrEmpty(),
            itemView
        )
        return itemView
    }
}
