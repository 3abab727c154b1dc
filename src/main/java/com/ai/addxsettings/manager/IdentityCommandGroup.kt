/*
 * Groups the identity rows (IMEI and ICCID) and, on execute, builds them into one fresh group
 * view.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory

/**
 * 设备身份信息
 */
class IdentityCommandGroup : ActivityUiHandler {

    /**
     * mutableSetOf keeps insertion order, so rows appear in the order the setters ran.
     */
    val commands = mutableSetOf<ActivityUiHandler>()

    override fun execute(activity: Activity) {
        // Nothing is built when neither setter has run.
        if (commands.isEmpty()) return
        val container = loadUI(activity, null)
        commands.forEach {
            val group = it.loadUI(activity, container)
            container.addView(group)

        }
    }

    fun setIMEI(){
        val item = ImeiSettingItem()
        commands.add(item)
    }

    fun setICCID(){
        val iccid = IccidSetting()
        commands.add(iccid)
    }

    override fun loadUI(activity: Activity, container: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }
}
