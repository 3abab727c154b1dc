package com.ai.addxbind.devicebind.ui

import android.app.Activity
import androidx.annotation.StringRes
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxbind.R

/**
 * Tells the user that a bind step failed: a dialog with the title and message of the error type.
 */
class CommonErrorView(private val activity: Activity) {

    enum class ErrorType(@StringRes val title: Int, @StringRes val message: Int) {
        /** The device being looked for was not found on the network in time. */
        STATE_WIFI_NO_FIND_DEVICE(R.string.no_device_alert_title, R.string.no_device_alert_description)
    }

    fun show(type: ErrorType) {
        // Nothing is shown over a screen that is already closing.
        if (activity.isFinishing) return
        CommonCornerDialog(activity)
            .setTitleText(type.title)
            .setMessage(type.message)
            .show()
    }
}
