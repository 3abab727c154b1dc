/*
 * Toggles the shared zone's selection on click, then reports the focus change with the stored
 * view. In mode 0 it then calls setClearDeviceAzExcludeAll for the serial number; otherwise it
 * calls setDeviceAZ only when the zone is now selected.
 */
package com.a4x.a4xlibrary.ui

import com.ai.addx.model.ZoneBean
import kotlin.jvm.internal.Ref

class ZoneSelectClickListener(
    private val zoneBean: Ref.ObjectRef<ZoneBean?>,
    private val activity: FilterActivity,
    private val view: android.view.View,
    private val mode: Int,
    private val serialNumber: String
) : android.view.View.OnClickListener {

    override fun onClick(view: android.view.View?) {
        val element = zoneBean.element
        if (element != null) {
            element.isSelect = !element.isSelect!!
        }
        activity.deviceAzFocusChange(zoneBean.element, this.view)
        if (mode == 0) {
            activity.setClearDeviceAzExcludeAll(serialNumber)
        } else if (zoneBean.element?.isSelect == true) {
            activity.setDeviceAZ(serialNumber, 0, false)
        }
    }
}
