/*
 * Collects child commands and, when run, builds one group view and appends each child's view to it
 * in the order the children were added.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class CommandGroup : RtcPlayer {
    /**
     * The LinkedHashSet keeps rows in insertion order and drops the same command object if it is
     * added twice.
     */
    private val commands: MutableSet<RtcPlayer> = LinkedHashSet()//用于保存可以对子类循环控制的命令

    override fun execute(activity: Activity) {
        // With no children, execute returns before any group view is created.
        if (commands.isEmpty()) return
        var viewGroup = loadUI(activity,null)
        for (command in commands) {
           viewGroup.addView( command.loadUI(activity,viewGroup))
        }
    }
    fun setIntercomVolume(data:  DeviceAttributesResponse. Modifiable) {
        commands.add(SeekbarCommand(data))//音量调节
    }

    override fun loadUI(activity: Activity, convertView: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    fun getCommands(): Set<RtcPlayer> {
        return commands
    }
}
