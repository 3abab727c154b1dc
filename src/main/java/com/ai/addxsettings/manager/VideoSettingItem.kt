/*
 * Builds the video-setting text row. When it is triggered, it either shows a toast while the
 * firmware is updating or opens the encode switching screen for the activity's device.
 */
package com.ai.addxsettings.manager

import util.ToastUtils
import android.app.Activity
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * 视频设置
 */
class VideoSettingItem : ActivityUiHandler {

    var item: CommonSettingItemView? = null

    override fun loadUI(activity: Activity, group: View?): View? {
        val resolution = DeviceSettingViewFactory.getTextUI(activity, group)
        resolution?.setContentText(activity.getString(R.string.str_inter))
        // The click goes to a SettingClickListener2 that carries this item and the code 16.
        resolution?.setOnClickListener(SettingClickListener2(16,this,activity))
        item = resolution
        return resolution
    }

    override fun execute(activity: Activity) {
        // The activity must be a DeviceVideoSettingActivity, because its device is read here.
        if ((activity as DeviceVideoSettingActivity).device.isFirmwareUpdateing()) {
            ToastUtils.showShort(R.string.fireware_is_updating)
        } else {
            activity.toSwitchEncodeActivity(activity, activity.device)
        }
    }
}
