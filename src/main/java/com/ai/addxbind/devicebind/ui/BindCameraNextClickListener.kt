/*
 * Handles clicks on the camera-next screen, with the action code fixed at construction choosing
 * the behaviour; any code other than 0 or 1 opens help.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import com.ai.addxbind.R
import com.google.android.material.checkbox.MaterialCheckBox

/**
 * BindCameraNextActivity 点击监听
 */
class BindCameraNextClickListener(
    private val activity: BindCameraNextActivity, private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val heardVoice = activity.findViewById<MaterialCheckBox>(R.id.heard_voice)
                // Flips the checkbox no matter which view was clicked.
                heardVoice.isChecked = !heardVoice.isChecked
            }

            1 -> activity.onNextClick()

            else -> activity.onHelpClick()
        }
    }
}
