/*
 * Adds a tappable text row for automatic updates, and a tap runs execute. execute opens
 * AutoOtaFragment in the hosting DeviceBaseInfoActivity only when checkDeviceNotHasSleep passes
 * and the settings helper reports no update in progress.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceBaseInfoActivity
import com.ai.addxsettings.ui.fragment.AutoOtaFragment
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class AutoOtaSetting : ActivityUiHandler {
    var item: CommonSettingItemView? = null
    override fun execute(activity: Activity) {
        // The cast throws for any activity that is not a DeviceBaseInfoActivity.
        if ((activity as DeviceBaseInfoActivity).checkDeviceNotHasSleep()) {
            if (activity.deviceSettingHelper.isUpdating()) {
                return
            }
            activity.jumpToPage(AutoOtaFragment())
        }

    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val itemView: CommonSettingItemView? = DeviceSettingViewFactory.getTextUI(activity, view)
        itemView?.setContentText(activity.getString(R.string.auto_ota))
        itemView?.setOnClickListener({ v: View? ->
            execute(
                activity
            )
        })
        // The offline flag is read once, at load time, so the row is not updated here if the
        // device goes offline later.
        DeviceSettingHelper.setTextIsShow(DeviceAttributes.INSTANCE.deviceIsOffline, itemView)
        item = itemView
        return itemView
    }
}
