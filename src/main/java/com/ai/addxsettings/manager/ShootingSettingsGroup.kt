/*
 * Collects shooting-related handlers with fixed priorities and renders them as one ordered group.
 * Each setter appends a triple of priority, attribute name and handler: shooting interval is 0,
 * interval time 1 and record duration 2. execute builds a fresh group view, sorts a copy of the
 * list by priority, loads each handler's row into the group, tags it with the name and appends it.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup

import com.ai.addxsettings.utils.DeviceSettingViewFactory
import com.ai.settingcore.model.response.DeviceAttributesResponse

class ShootingSettingsGroup : ActivityUiHandler {
    /**
     * The list allows duplicates, so calling a setter twice adds two rows.
     */
    val commands = ArrayList<Triple<Int, String, ActivityUiHandler>>()

    class PriorityComparator : Comparator<Triple<Int, String, ActivityUiHandler>> {
        override fun compare(
            o: Triple<Int, String, ActivityUiHandler>,
            o1: Triple<Int, String, ActivityUiHandler>
        ): Int
        {
            return compareValues(o.first, o1.first)

        }
    }

    var item: ViewGroup? = null
    override fun execute(activity: Activity) {
        if (commands.isEmpty()) {
            return
        }
        item = loadUI(activity, null)
        // sortedWith sorts a copy, so commands stays in insertion order for getItem. The sort is
        // stable, so equal priorities keep their insertion order. For example, adding record
        // duration, then interval time, then shooting interval renders the rows in the order 0, 1,
        // 2.
        commands.sortedWith(PriorityComparator()).forEach {
            val commandView = it.third.loadUI(activity, item)
            commandView?.tag = it.second
            item?.addView(commandView)
        }
    }

    override fun loadUI(activity: Activity, itemGroup: View?): ViewGroup {
        return DeviceSettingViewFactory.getItemGroupUI(activity)
    }

    fun setIntervalTime(
        modifiable: DeviceAttributesResponse.Modifiable,
        isCloud: Boolean
    ) {
        commands.add(Triple(1, modifiable.name, ShootIntervalCommand(modifiable, isCloud)))
    }

    fun setRecordDuration(modifiable: DeviceAttributesResponse.Modifiable) {
        commands.add(Triple(2, modifiable.name, RecordDurationCommand(modifiable)))
    }

    fun setShootingInterval(
        modifiable: DeviceAttributesResponse.Modifiable,
        isLocal: Boolean
    ) {
        commands.add(Triple(0, modifiable.name, ShootIntervalSettingItem(modifiable, isLocal)))
    }

    fun getItem(name: String): ActivityUiHandler? {
        commands.forEach {
            if (it.second == name) return it.third
        }
        return null
    }
}
