/*
 * Shows a charging mode row that cannot be clicked. DeviceSettingHelper.setDeviceChargingMode
 * fills it from the hosting DeviceBaseInfoActivity's device. execute is empty, so tapping the row
 * does nothing.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class ChargeModeSetting(var mode: Int) : ActivityUiHandler {
    override fun execute(activity: Activity) {
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val itemView: CommonSettingItemView? = DeviceSettingViewFactory.getTextUINotClickable(activity, view)
        itemView?.setContentText(activity.getString(R.string.setting_db_charge))
        // The helper runs only for a row that is not null, and the cast throws if the activity is
        // of any other type.
        if (itemView != null) {
            val deviceSetActivity: DeviceBaseInfoActivity = activity as DeviceBaseInfoActivity
            DeviceSettingHelper.setDeviceChargingMode(activity, deviceSetActivity.device, itemView)
        }
        itemView?.setOnClickListener({ v: View? ->
            execute(
                activity
            )
        })
        return itemView
    }
}
