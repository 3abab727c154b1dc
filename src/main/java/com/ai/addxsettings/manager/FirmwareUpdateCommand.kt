/*
 * Builds the firmware-update row and handles it when chosen. loadUI inflates a text row, sets its
 * red dot from the low bit of the device's firmware status and attaches a click listener carrying
 * this handler. It also stores the row in item. execute needs a DeviceBaseInfoActivity and asks it
 * to check for an update only when the activity's not-sleeping check passes and no update is
 * already running.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * 固件更新
 */
class FirmwareUpdateCommand  : ActivityUiHandler {

    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
        val currentActivity = activity as DeviceBaseInfoActivity
        if (currentActivity.checkDeviceNotHasSleep()) {
            if (!currentActivity.deviceSettingHelper.isUpdating()) {
                currentActivity.checkUpdate()
            }
        }
    }

    override fun loadUI(activity: Activity, itemGroup: View?): View? {
        val contentView = DeviceSettingViewFactory.getTextUI(activity, itemGroup)
        contentView?.setContentText(activity.getString(R.string.fireware_update))

        // Only bit 0 matters: a status of 3 gives 1 and shows the dot, while 2 gives 0 and hides
        // it. If the attributes, real-time attributes or status are null, the dot's visibility is
        // left unchanged.
        val statusBit = DeviceAttributes.INSTANCE.attributes?.realTimeAttributes?.firmwareStatus?.toInt()?.and(0x01)
        if (statusBit != null) {
            contentView?.setRedPointVisible(if (statusBit == 0x01) View.VISIBLE else View.GONE)
        }

        contentView?.setOnClickListener(SettingClickListener2(19, this, activity))
        DeviceSettingHelper.setTextIsShow(
            DeviceAttributes.INSTANCE.deviceIsAdmin || DeviceAttributes.INSTANCE.deviceIsOffline,
            contentView
        )
        item = contentView;
        return contentView
    }


}
