/*
 * Builds the motion-triggered floodlight settings block. The setters register child commands, each
 * with a display position and a key, in an insertion-ordered set of Triples. Later, execute
 * inflates a group view, tags it for tracking and appends each child's view in position order.
 * getItem and getCommands reach the children after registration.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.a4x.tracker_core.TrackNode
import com.a4x.tracker_core.Tracker
import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class MotionFloodLightGroup : RtcPlayer {

    // first = display position, second = key, third = command
    private val commands = mutableSetOf<Triple<Int, String, RtcPlayer>>()

    override fun execute(activity: Activity) {
        // With no registered children, no group view is created at all.
        if (commands.isEmpty()) return
        val item = loadUI(activity, null)
        Tracker.setTrackNode(item, TrackNode("spmC" to "motion_triggered_floodlight"))
        // Sorting by position puts the switch (0) above day/night (1), all-day (2) and timer (3),
        // whatever order the setters ran in.
        commands.sortedWith(TripleFirstComparator()).forEach {
            val ui = it.third.loadUI(activity, item)
            ui?.tag = it.second
            item.addView(ui)
        }
    }

    fun getItem(name: String): RtcPlayer? {
        // Returns the first command whose key matches, in insertion order, or null when none does.
        commands.forEach {
            if (it.second == name) {
                return it.third
            }
        }
        return null
    }

    fun setAllDayMode(modifiable: DeviceAttributesResponse.Modifiable, key: String) {
        commands.add(Triple(2, key, FloodLightModeCommand(key, modifiable)))
    }

    fun setDayNightMode(modifiable: DeviceAttributesResponse.Modifiable, key: String) {
        commands.add(Triple(1, key, DayNightAutoModeRadio(key, modifiable)))
    }

    fun setMotionFloodLightSwitch(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(Triple(0, modifiable.name, FloodLightSwitchCommand(modifiable)))
    }

    fun setMotionFloodLightTimer(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(Triple(3, modifiable.name, FloodLightTimerSetting(modifiable)))
    }

    class TripleFirstComparator<T> : Comparator<T> {
        /**
         * Elements must be Triples whose first value is an Int; anything else fails these casts
         * with ClassCastException.
         */
        override fun compare(t1: T, t2: T): Int =
            compareValues((t1 as Triple<*, *, *>).first as Int, (t2 as Triple<*, *, *>).first as Int)
    }

    override fun loadUI(activity: Activity, view: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    fun getCommands(): Set<Triple<Int, String, RtcPlayer>> = commands
}
