/*
 * Shows the recording-settings row and opens DeviceShootActivity when it is handled. loadUI
 * inflates a text-with-description row, attaches a click listener carrying this handler, sets the
 * row's switch and stores the row in item. execute passes the activity's device along as the
 * DEVICE_BEAN extra.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.content.Intent
import android.view.View

import com.ai.a4xstandarddesign.SettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceShootActivity
import com.ai.addxsettings.ui.MotionDetectionV1Activity
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * 录像设置
 */
class RecordingSettingCommand : ActivityUiHandler {
    var item: SettingItemView? = null
    override fun execute(activity: Activity) {
        val intent = Intent(activity, DeviceShootActivity::class.java)
        // The cast requires a MotionDetectionV1Activity; any other activity throws
        // ClassCastException.
        intent.putExtra("DEVICE_BEAN", (activity as MotionDetectionV1Activity).device)
        activity.startActivity(intent)
    }

    override fun loadUI(activity: Activity, itemGroup: View?): View? {
        val textWithDesUI = DeviceSettingViewFactory.getTextWithDesUI(activity, itemGroup)
        textWithDesUI?.setContentText(activity.getString(R.string.recording_setting))
        textWithDesUI?.setOnClickListener(SettingClickListener2(22, this, activity))
        // The switch mirrors the device's sleep flag.
        textWithDesUI?.setSwitchCheck(DeviceAttributes.INSTANCE.deviceIsSleep)
        item = textWithDesUI;
        return textWithDesUI
    }
}
