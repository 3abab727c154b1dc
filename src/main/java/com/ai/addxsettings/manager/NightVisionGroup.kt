/*
 * Assembles the night vision settings block from child commands that the setters register under
 * string keys. execute inflates a titled group view, keeps it in group, and appends each child's
 * view in the order the setters were called. The caption is a configurable string filled in with
 * the device category. getItem(name) returns a child command, while the no-argument getItem and
 * setItem expose the held group.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceAttributes
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class NightVisionGroup : RtcPlayer {

    private val commands = mutableSetOf<Pair<String, RtcPlayer>>()
    private  var group : ViewGroup? = null

    override fun execute(activity: Activity) {
        // With no children, nothing is inflated and group keeps its previous value.
        if (commands.isEmpty()) return
        val item = loadUI(activity, null)
        group = item
        commands.forEach {
            // No sorting is done here, so on-screen order is the registration order kept by the
            // insertion-ordered set.
            val ui = it.second.loadUI(activity, group)
            ui?.tag = it.first
            group?.addView(ui)
        }
    }

    fun setAmbientLightSensitivity(modifiable: DeviceAttributesResponse.Modifiable, key: String) {
        // This child is stored under modifiable.name, so getItem must be called with that name to
        // find it.
        commands.add(Pair(modifiable.name, AmbientLightCommand(modifiable)))
    }

    fun setColorMode(modifiable: DeviceAttributesResponse.Modifiable, key: String) {
        commands.add(Pair(key, NightVisionColorCommand(key, modifiable)))
    }

    fun setNightVisionSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(Pair(modifiable.name, NightVersionSwitchItem(modifiable)))
    }

    fun setStarlightSensor(key: String) {
        // The starlight item takes no attribute data; only the key identifies it.
        commands.add(Pair(key, StarlightSensorSettingItem()))
    }

    fun setWhiteMode(modifiable: DeviceAttributesResponse.Modifiable, key: String) {
        commands.add(Pair(key, RadioChoiceCommand(key, modifiable)))
    }

    fun getItem(name: String): RtcPlayer? {
        commands.forEach {
            if (it.first == name) {
                return it.second
            }
        }
        return null
    }

    override fun loadUI(activity: Activity, view: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(
            activity,
            (GlobalSwap.instance.resConfig(R.string.night_version_tips))
                .configWith(DeviceUtil.getDeviceCategray(DeviceAttributes.INSTANCE.modelCategory)),
            true
        )
    }

    fun getCommands(): Set<Pair<String, RtcPlayer>> = commands

    fun getItem(): ViewGroup? {
        return group
    }

    fun setItem(group: ViewGroup?) {
        this.group = group
    }
}
