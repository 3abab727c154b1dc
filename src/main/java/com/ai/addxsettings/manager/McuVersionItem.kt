/*
 * Builds a read-only row showing the MCU number from the shared device attributes, and hands
 * DeviceSettingHelper a flag for whether that number is empty.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.text.TextUtils
import android.view.View

import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class McuVersionItem : ActivityUiHandler {
    override fun execute(activity: Activity) {
    }

    override fun loadUI(activity: Activity, container: View?): View? {
        val textUINotClickable = DeviceSettingViewFactory.getTextUINotClickable(activity, container)
        textUINotClickable?.setContentText(activity.getString(R.string.mcu_version))
        textUINotClickable?.setDescText(DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.mcuNumber)
        textUINotClickable?.setOnClickListener(SettingClickListener2(8, this, activity))
        // The flag is read back from the row itself, so a null row or a null or empty MCU number
        // both give true.
        DeviceSettingHelper
            .setTextIsShow(
                TextUtils.isEmpty(
                    textUINotClickable?.descText
                ), textUINotClickable
            )
        return textUINotClickable
    }
}
