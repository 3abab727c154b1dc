/*
 * Builds a group view titled with the mode12h_desc string and fills it with the rows registered
 * through set12Hours. Each row is a TimeFormat12hSwitchItem for the given attribute.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class Mode12HoursGroup : ActivityUiHandler {

    val commands: MutableSet<ActivityUiHandler> = mutableSetOf()


    override fun execute(activity: Activity) {
        // With no row registered, no group view is created.
        if (commands.isEmpty()) return
        val groupUI = loadUI(activity, null)
        for (item in commands) {
            groupUI.addView(item.loadUI(activity, groupUI))
        }
    }

    override fun loadUI(activity: Activity, parent: View?): ViewGroup {
        // The title is a plain string resource, with no device-category configuration, and the
        // parent argument is ignored.
        return DeviceSettingViewFactory.getItemGroupUI(
            activity,
            activity.getString(R.string.mode12h_desc)
        )
    }

    fun set12Hours(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(TimeFormat12hSwitchItem(modifiable))
    }

}
