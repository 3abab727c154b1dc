/*
 * Shows a Wi-Fi change row and decides which dialog to open when it is tapped. The label depends
 * on the wired-network flag, and the admin flag is passed to DeviceSettingHelper. execute checks
 * the device state in a fixed order.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class WifiConnectSettingItem : ActivityUiHandler {
    var item: CommonSettingItemView? = null

    override fun execute(activity: Activity) {
        // The host must be a DeviceBaseInfoActivity, or this cast throws.
        val deviceActivity = activity as DeviceBaseInfoActivity
        // Checks run in order and the first true case wins; a device that is both asleep and
        // offline gets the wake-up dialog.
        when {
            // A sleeping device is asked to wake first, with ALTER_WIFI passed as the follow-up
            // action.
            deviceActivity.device.isDeviceSleep() -> {
                deviceActivity.deviceSettingHelper.showWakeUpDialog(deviceActivity.ALTER_WIFI)
            }

            deviceActivity.device.isDeviceOffline() -> {
                deviceActivity.changeWifiDialog()
            }

            deviceActivity.checkDeviceNotHasSleep() -> {
                deviceActivity.changeWifiDialog()
            }

            else -> {

            }
        }
    }

    override fun loadUI(activity: Activity, group: View?): View? {
        val textItem = DeviceSettingViewFactory.getTextUI(activity, group)?.apply {
            // The label text depends on the wired-network flag.
            if (DeviceAttributes.INSTANCE.getIsWiredNet()) {
                setContentText(activity.getString(R.string.set_wifi_connect))
            } else {
                setContentText(activity.getString(R.string.home_ap_change))
            }
            setOnClickListener(SettingClickListener2(12,this@WifiConnectSettingItem,activity))
        }
        // Passes the admin flag directly.
        DeviceSettingHelper.setTextIsShow(DeviceAttributes.INSTANCE.deviceIsAdmin, textItem)
        return textItem

    }
}
