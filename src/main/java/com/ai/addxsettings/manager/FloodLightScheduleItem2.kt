/*
 * Adds a schedule row to the floodlight settings screen. loadUI builds the row, attaches a
 * ClickDispatcher with code 11 and this handler, and stores the row in item. execute starts the
 * schedule screen, passing the host's device under the DEVICE_BEAN extra.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.content.Intent
import android.view.View
import com.ai.addxbase.view.CommonSettingItemView
import com.a4x.a4xlibrary.videoview.ClickDispatcher
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.FloodLightScheduleActivity
import com.ai.addxsettings.ui.FloodLightSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class FloodLightScheduleItem2 : ActivityUiHandler {

    override fun execute(activity: Activity) {
        // The cast below requires the host to be a FloodLightSettingActivity; any other activity
        // throws ClassCastException.
        val intent = Intent(activity, FloodLightScheduleActivity::class.java)
        intent.putExtra(
            "DEVICE_BEAN",
            (activity as FloodLightSettingActivity).device
        )
        activity.startActivity(intent)
    }

    override fun loadUI(activity: Activity, view: View?): View? {
        val uii = DeviceSettingViewFactory.getTextUI(activity, view)
        uii?.setContentText(activity.getString(R.string.floodlight_settings_schedule_setting_btn))

        uii?.setOnClickListener(
            ClickDispatcher(11, this, activity)
        )
        this.item = uii

        return uii
    }

    var item: CommonSettingItemView? = null
}
