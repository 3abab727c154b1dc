/*
 * Routes a click on the ringtone settings screen to one of four actions on a
 * RingtoneSettingFragment, chosen by the opcode fixed at construction.
 */
package com.ai.addxsettings.ui.fragment

import android.view.View
import com.ai.addxsettings.ui.DeviceSettingActivity

/** Click listener for the ringtone settings screen; [opcode] selects the action. */
class BindState2(val target: RingtoneSettingFragment, val opcode: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (opcode) {
            0 -> {
                run {
                    // Dismisses before the refresh; the cast on the next line throws if the host
                    // activity is not a DeviceSettingActivity.
                    target.onDismiss()
                    (target.activity as DeviceSettingActivity).refreshing()
                }
            }

            1 -> {
                run {
                    RingtoneSettingFragment.openIndoorUnitGuide(target)
                }
            }

            2 -> {
                run {
                    RingtoneSettingFragment.launchDoorbellGuide(target)
                }
            }

            else -> {
                // Every opcode other than 0, 1 or 2 lands here and plays the audition.
                run {
                    RingtoneSettingFragment.auditionRingtone(target)
                }
            }
        }
    }

}
