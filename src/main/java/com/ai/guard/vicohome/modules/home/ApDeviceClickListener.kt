/*
 * Routes a click on the access-point device list by kind: 0 opens the system Wi-Fi settings, 1
 * disconnects and exits, and any other value refreshes with animation.
 */
package com.ai.guard.vicohome.modules.home

import android.content.Intent
import android.provider.Settings
import android.view.View

class ApDeviceClickListener(private val activity: ApDeviceListActivity,
                            private val kind: Int): View.OnClickListener
{
    override fun onClick(view: View?) {
        when (kind) {
            0 -> activity.startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            1 -> activity.disconnectAndExit()
            else -> activity.refreshDataWithAnim()
        }
    }
}
