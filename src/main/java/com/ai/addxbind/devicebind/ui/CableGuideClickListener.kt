/*
 * Routes a click to the cable-guide activity by opcode: 0 goes to onNextClicked, 1 toggles the
 * cable-connected checkbox, and any other value calls onLoadingDismissed.
 */
package com.ai.addxbind.devicebind.ui

import android.view.View
import com.ai.addxbind.R
import com.google.android.material.checkbox.MaterialCheckBox

class CableGuideClickListener(@JvmField val target: CableGuideActivity, @JvmField val opcode: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (opcode) {
            0 -> target.onNextClicked(v)
            // Reads the checkbox's current state and writes back its opposite, so repeated clicks
            // alternate it.
            1 -> target.findViewById<MaterialCheckBox>(R.id.ensure_cable_connected_cb).isChecked = !target.findViewById<MaterialCheckBox>(R.id.ensure_cable_connected_cb).isChecked
            else -> {
                target.onLoadingDismissed()
            }
        }
    }

}
