package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

/**
 * loadUI builds a setting row, possibly null; execute sends its current state.
 */
interface ActivityUiHandler {
    fun execute(activity: Activity)
    fun loadUI(activity: Activity, layout: View?) : View?
}
