/*
 * Maps a click to one action on a SleepTimeSettingFragment: opcode 0 dismisses it, opcodes 1 and 2
 * both open SleepEditTimeFragment with no plan, and any other value reloads the plans.
 */
package com.ai.addxsettings.ui.fragment

import android.view.View

/** Click listener for the sleep plan list; [opcode] selects the action. */
class ToolbarClickListener(val target: SleepTimeSettingFragment, val opcode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opcode) {
            0 -> {
                run {
                    target.onDismiss()
                }
            }

            1 -> {
                run {
                    SleepEditTimeFragment.start(null, base = target)
                }
            }

            2 -> {
                run {
                    SleepEditTimeFragment.start(null, base = target)
                }
            }

            else -> {
                // Reloads through refreshData, so it does nothing when the device serial number is
                // unknown.
                run {
                    target.refreshData()
                }
            }
        }
    }

}
