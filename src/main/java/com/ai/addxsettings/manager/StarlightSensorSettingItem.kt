/*
 * Shows a starlight sensor row with a left icon, a title and a right info icon. Only the right
 * icon is wired to a click listener, and execute opens the starlight sensor dialog on the host
 * activity.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.ai.addxsettings.R
import com.ai.addxsettings.ui.DeviceVideoSettingActivity
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class StarlightSensorSettingItem : ActivityUiHandler {

    override fun execute(activity: Activity) {
        (activity as DeviceVideoSettingActivity).showStarLightSensorDialog()
    }

    override fun loadUI(activity: Activity, group: View?): View? {
      // Returns null if the factory gives no view, and then none of the setup runs.
      return  DeviceSettingViewFactory.getTwoIconsTextUI(activity, group)?.apply{
            // The views are looked up as nullable, so a layout without one of these ids just skips
            // that step.
            val ivLeft:ImageView? = findViewById(R.id.item_device_left_iv)
            val ivRight:ImageView? = findViewById(R.id.item_device_right_iv)
            val tvTitle:TextView? = findViewById(R.id.item_device_tv)
            ivLeft?.setImageResource(R.mipmap.video_starlight_sensor)
            ivRight?.setImageResource(R.mipmap.video_starlight_sensor_info)
            ivRight?.setOnClickListener(SettingClickListener2(23,this@StarlightSensorSettingItem,activity))
            tvTitle?.setText(R.string.starlight_sensor_title)
        }

    }

}
