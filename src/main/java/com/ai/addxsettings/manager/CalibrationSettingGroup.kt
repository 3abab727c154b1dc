/*
 * Builds a pan-tilt calibration section: setCalibration registers a rotate calibration handler,
 * and execute creates a group view titled with the calibration description, then appends each
 * registered handler's view to it.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.ai.addxbase.GlobalSwap
import com.ai.addxsettings.R
import com.ai.addxsettings.utils.DeviceSettingViewFactory

class CalibrationSettingGroup : ActivityUiHandler {

    /**
     * mutableSetOf keeps insertion order, so child views are appended in the order handlers were
     * registered.
     */
    private val commandSet = mutableSetOf<ActivityUiHandler>()

    val commands: Set<ActivityUiHandler>
        get() = commandSet

    override fun execute(activity: Activity) {
        // With nothing registered, no group view is built at all.
        if (commandSet.isEmpty()) return

        val groupView: ViewGroup = loadUI(activity, null)

        commandSet.forEach {
            // Each child receives the group as its viewCache argument.
            groupView.addView(it.loadUI(activity, groupView))
        }

    }

    override fun loadUI(activity: Activity, viewCache: View?): ViewGroup {

        val view = DeviceSettingViewFactory.getItemGroupUI(
            activity, GlobalSwap
                .resConfig(R.string.pan_tilt_calibration_descr)
                .config()
        )

        return view

    }

    fun setCalibration() {
        commandSet.add(RotateCalibrationCommand())

    }
}
