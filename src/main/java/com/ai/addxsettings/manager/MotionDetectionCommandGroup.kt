/*
 * Builds the motion detection section from name-to-player pairs. The setters queue the pairs, with
 * setShootSettings supplying its own key string. execute creates a group view, keeps it in item,
 * and adds each player's view tagged with its name. getItem looks up a queued player by that name.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class MotionDetectionCommandGroup : RtcPlayer {
    /**
     * Insertion order here is both the order views are added and the order getItem searches, so
     * for a repeated name the earliest pair wins.
     */
    val commands = mutableSetOf<Pair<String, RtcPlayer>>()
    /**
     * Null until execute has run on a non-empty set of commands.
     */
    var item: ViewGroup? = null
    override fun execute(activity: Activity) {
        if (commands.isEmpty())
            return
        loadUI(activity, null).also { item = it }.run {
            commands.forEach {
                val view = it.second.loadUI(activity, this)
                view?.setTag(it.first)
                this.addView(view)
            }
        }

    }

    fun setDetectionSensitivity(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(modifiable.name to ModifiableSettingItem(modifiable))
    }

    fun setMotionTrackSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(modifiable.name to MotionTrackingSwitchItem(modifiable))
    }

    fun setShootSettings(setShootSettings: String) {
        commands.add(setShootSettings to RecordingSettingCommand())
    }

    /**
     * Linear scan returning the first matching player, or null when no pair uses that name.
     */
    fun getItem(name: String): RtcPlayer? {
        commands.forEach {
            if (it.first == name) {
                return it.second
            }
        }
        return null
    }

    override fun loadUI(activity: Activity, view: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }


}
