/*
 * Collects sleep-related setting rows and lays them out together inside one group view. Callers
 * add rows through the set methods, then call execute, which builds the group and adds each row's
 * view in insertion order.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class SettingItemGroup: ActivityUiHandler {
    /**
     * A LinkedHashSet keeps the order in which the setters were called.
     */
    private val commandSet = LinkedHashSet<ActivityUiHandler>()
    val commands: Set<ActivityUiHandler>
        get() = commandSet

    override fun execute(activity: Activity) {
        // With no rows added, no group view is created.
        if(commandSet.isEmpty()){
            return
        }
        val group=loadUI(activity,null)
        commandSet.forEach {
          // Each row gets the group as its parent while building its view.
          group.addView(it.loadUI(activity,group))
        }

    }
    fun setDormancySwitch(){
        commandSet.add(SleepModeCommand())
    }
    fun setDormancyTime(){
        commandSet.add(SleepTimeCommand())
    }
    fun setTimedDormancySwitch(modifiable: DeviceAttributesResponse.Modifiable){
        commandSet.add(AutoSleepSwitchItem(modifiable))
    }

    override fun loadUI(activity: Activity, group: View?): ViewGroup {
        return  DeviceSettingViewFactory.getItemGroupUI(activity)
    }

}
