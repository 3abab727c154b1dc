/*
 * Runs one deferred call on an activity picked by the action code, casting the two untyped
 * arguments to what that branch expects; a mismatch throws ClassCastException.
 */
package com.ai.addxbind.devicebind.ui

import app.device.model.Sim4gInfoBean
import android.net.wifi.ScanResult
import android.util.Pair

/**
 * Runnable that performs one of several actions selected by [action].
 */
class ActionRunnable(
    private val action: Int,
    private val first: Any?,
    private val second: Any?,
) : Runnable {
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (action) {
            0 -> (first as BindNetworkActivity).fetchSingleDevice(second as String)
            // Roles swap here: the activity is the second argument and the scan result pair is the
            // first.
            1 -> (second as ChooseWifiActivity).onWifiScanResult(first as Pair<Boolean, List<ScanResult>>)
            2 -> (first as ConnResultActivity).showFlutterErrorPage(second as String)
            else -> {
                first as Sim4GInfoCheckActivity
                // A null bean passes null to updateUI, and the loading dialog is dismissed either
                // way.
                first.updateUI((second as Sim4gInfoBean?)?.getSingleValue())
                first.dismissLoadingDialog()
            }
        }
    }
}
