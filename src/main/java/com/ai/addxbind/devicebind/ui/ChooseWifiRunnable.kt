/*
 * Performs one of three deferred actions inside ChooseWifiActivity. Case 0 shows the scan-timeout
 * tip and hides the scanning indicator. Case 1 switches the screen to its Wi-Fi-disabled state.
 * Any other number opens the soft keyboard on the Wi-Fi field.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout

import com.belvovia.common.utils.KeyboardUtils
import com.ai.addxbind.R

/**
 * Deferred actions of [ChooseWifiActivity], selected by [caseId].
 */
class ChooseWifiRunnable(private val activity: ChooseWifiActivity, private val caseId: Int) : Runnable {

    override fun run() {
        with(activity) {
            when (caseId) {
                0 -> {
                    // INVISIBLE keeps the indicator's layout space, so the surrounding views do
                    // not shift.
                    showErrorWifiScanTimeoutTip()
                    (findViewByIdCached(this, R.id.wifi_scanning) as LinearLayout).visibility = View.INVISIBLE
                }
                1 -> {
                    onWifiDisabledState()
                }
                else -> {
                    KeyboardUtils.showSoftInput(findViewByIdCached(this, R.id.et_wifi) as EditText)
                }
            }
        }
    }
}
