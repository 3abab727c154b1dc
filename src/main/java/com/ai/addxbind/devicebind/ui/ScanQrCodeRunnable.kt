/*
 * Runs one ScanQrCodeOtherActivity step chosen by an action code, for posting to a view or a
 * handler.
 */
package com.ai.addxbind.devicebind.ui

import android.widget.RelativeLayout
import com.ai.addxbind.R

class ScanQrCodeRunnable(
    val activity: ScanQrCodeOtherActivity,
    val action: Int
) : Runnable
{
    override fun run()
    {
        when (action)
        {
            0 -> activity.hideLoadingAndShowScan()
            // Code 1 queues a code-2 runnable on rl_rect, so startScanning runs later on the UI
            // thread instead of right away.
            1 -> activity.findViewById<RelativeLayout>(R.id.rl_rect).post(ScanQrCodeRunnable(activity, 2))
            else -> activity.startScanning()
        }
    }
}
