/*
 * Acts on one sleep plan in the editor: opcode 0 saves it, opcode 1 asks for confirmation, and any
 * other value deletes it.
 */
package com.ai.addxsettings.ui.fragment

import android.view.View
import com.ai.addx.model.SleepPlanResponse
import com.ai.addxbase.view.dialog.CommonCornerDialog
import com.ai.addxsettings.R

/** Click listener for editing a sleep plan; [opcode] selects save, delete prompt or delete. */
class PlanClickListener(val target: SleepEditTimeFragment, val bean: SleepPlanResponse.DataBean, val opcode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opcode) {
            0 -> {
                run {
                    target.saveSleepPlan(bean)
                }
            }

            1 -> {
                run {
                    // The delete button gets a new listener with opcode 2, so deletion runs only
                    // after the user confirms. The colour literal is a Long because it exceeds
                    // Int.MAX_VALUE, so toInt turns it into the ARGB Int the setter takes.
                    CommonCornerDialog(target.requireContext()).setMessage(R.string.delete_sleep_time).setLeftText(R.string.cancel).setRightText(R.string.delete).setRightTextColor(0xffe04f33.toInt()).setRightClickListener(
                        PlanClickListener(target, bean, 2)
                    )
                            .show()
                }
            }

            else -> {
                run {
                    target.deleteSleepPlan(bean)
                }
            }
        }
    }

}
