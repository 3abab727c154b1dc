/*
 * A Runnable that carries out one step of the scan screen's setup, chosen by mode: 0 reports the
 * preview ready, 1 queues mode 2 on rl_rect's message queue, and any other value starts the scan
 * animation.
 */
package com.ai.addxscancode.view

import android.widget.RelativeLayout
import com.ai.addxscancode.R

class ScanQrDispatcher(private val activity: ScanQrCodeBaseActivity, private val mode: Int) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> ScanQrCodeBaseActivity.onPreviewReady(activity)
            1 -> activity.findViewById<RelativeLayout>(R.id.rl_rect)
                .post(ScanQrDispatcher(activity, 2))

            else -> ScanQrCodeBaseActivity.startScanAnim(activity)
        }
    }
}
