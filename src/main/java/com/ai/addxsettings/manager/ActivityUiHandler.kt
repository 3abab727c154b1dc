package com.ai.addxsettings.manager

import android.app.Activity
import android.view.View

/**
 * loadUI builds a setting row, possibly null; execute sends its current state.
 * One settings row: loadUI builds or reuses its view, and execute handles a tap.
 */
interface ActivityUiHandler {
    /**
     * Execute the logic and action of component.
     */
    fun execute(activity: Activity)

    /**
     * Load the view for component.
     */
    fun loadUI(activity: Activity, layout: View?) : View?
}
