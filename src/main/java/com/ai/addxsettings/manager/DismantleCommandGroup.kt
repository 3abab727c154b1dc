/*
 * Collects dismantle-related settings and renders them as one titled group. execute builds the
 * group container, then asks each command, in insertion order, to build its own view inside it and
 * adds that view to the container.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class DismantleCommandGroup:RtcPlayer{

    val commands =  linkedSetOf<RtcPlayer>()
    override fun execute(activity: Activity){
        // With no commands, no empty group container is created.
        if(commands.isEmpty())return
        val dismantleCategoryBox = loadUI(activity, null)
        commands.forEach { dismantleCategoryBox.addView(it.loadUI(activity,dismantleCategoryBox)) }
    }


    fun setDismantleSwitch(modifiable: DeviceAttributesResponse.Modifiable){
        commands.add(AlarmSwitchCommand(modifiable))
    }

    override fun loadUI(activity: Activity, view: View?):ViewGroup{
        return DeviceSettingViewFactory.getItemGroupUI(activity,GlobalSwap.instance.resConfig(R.string.setting_db_remove_on).config());
    }

}
