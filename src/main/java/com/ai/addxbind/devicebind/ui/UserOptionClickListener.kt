/*
 * Handles a click in UserOptionFragment: code 0 dismisses it, and any other code opens the system
 * Wi-Fi settings screen.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Intent
import android.view.View

class UserOptionClickListener(
    val fragment: UserOptionFragment,
    val action: Int
) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        // The settings result comes back to the fragment's onActivityResult with request code
        // 1000.
        when (action)
        {
            0 -> fragment.onDismiss()
            else -> fragment.startActivityForResult(Intent("android.settings.WIFI_SETTINGS"), 1000)
        }
    }
}
