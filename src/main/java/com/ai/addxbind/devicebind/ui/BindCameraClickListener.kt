/*
 * Sends a click to one of several BindCameraActivity methods, picked by the action code fixed at
 * construction; the clicked view is not consulted.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import com.ai.addxbind.R
import com.google.android.material.checkbox.MaterialCheckBox

class BindCameraClickListener(
    val activity: BindCameraActivity,
    val action: Int
) : View.OnClickListener
{
    override fun onClick(view: View)
    {
        // Codes 0 to 6 map to fixed calls, and any other value, including a negative one, opens
        // the Wi-Fi bind page.
        when (action)
        {
            0 -> activity.finish()
            // Toggles heard_voice by reading its checked state and setting the opposite.
            1 -> activity.findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked = !activity.findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked
            2 -> activity.startBleSearchIfNeed()
            3 -> activity.startDingVoice()
            4 -> activity.releaseMediaPlayer()
            5 -> activity.refreshCurrentSet()
            6 -> activity.registerFlutterListener()
            else -> activity.jumpToWifiBindPage()
        }
    }
}
