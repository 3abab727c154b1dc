/*
 * Shows the time-zone row with its current value and leads to the time-zone editor when handled.
 * loadUI inflates a text row, shows the value as its description, attaches a click listener
 * carrying this handler and stores the row in item. execute, on a DeviceBaseInfoActivity, shows a
 * wake-up dialog for ALTER_TIMEZONE while the device sleeps. Otherwise it opens the time-zone
 * screen only if the not-sleeping check passes.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class TimeZoneCommand(var value: Any?) : ActivityUiHandler {
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        val currentActivity = activity as DeviceBaseInfoActivity
        if (currentActivity.device.isDeviceSleep()){
            currentActivity.deviceSettingHelper.showWakeUpDialog(currentActivity.ALTER_TIMEZONE)
        } else if (currentActivity.checkDeviceNotHasSleep()) {
            currentActivity.toTimeZoneActivity(activity, value.toString())
        }
    }

    override fun loadUI(activity: Activity, itemGroup: View?): View? {
        val contentView = DeviceSettingViewFactory.getTextUI(activity, itemGroup)
        contentView?.setContentText(activity.getString(R.string.time_zone))
        // A null value is displayed as the text "null", since Kotlin's toString on a nullable
        // value returns that string.
        contentView?.setDescText(value.toString())
        contentView?.setOnClickListener(SettingClickListener2(18, this, activity))
        // Whether the row is shown depends on the admin or offline flag, the same rule the
        // firmware row uses.
        DeviceSettingHelper.setTextIsShow(
            DeviceAttributes.INSTANCE.deviceIsAdmin || DeviceAttributes.INSTANCE.deviceIsOffline,
            contentView
        )
        item = contentView;
        return contentView
    }
}
