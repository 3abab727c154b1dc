/*
 * Shows a battery level row that cannot be clicked, filled by DeviceSettingHelper.setDevicePower
 * from the hosting activity's device. execute has no body, so the click listener installed here
 * has no effect.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class BatteryLevelSetting : ActivityUiHandler {
    override fun execute(activity: Activity) {
        // nothing need to do.
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val itemView: CommonSettingItemView? = DeviceSettingViewFactory.getTextUINotClickable(activity, view)
        itemView?.setContentText(activity.getString(R.string.battery_level))
        // When the factory returns null, no device lookup happens. Otherwise the activity must be
        // a DeviceBaseInfoActivity or the cast throws.
        if (itemView != null) {
            val deviceSetActivity: DeviceBaseInfoActivity = activity as DeviceBaseInfoActivity
            DeviceSettingHelper.setDevicePower(activity, deviceSetActivity.device, itemView)
        }
        itemView?.setOnClickListener({ v: View? ->
            execute(
                activity
            )
        })
        return itemView
    }
}
