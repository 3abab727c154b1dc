package com.ai.addxsettings.ui.fragment

import android.widget.CompoundButton
import android.widget.TextView
import com.ai.guard.vicohome.modules.mine.account.DeleteAccountConfirmActivity
import com.google.android.material.chip.Chip
import com.mb.app.R

/** Shared checked-change listener; [opcode] selects which screen's handler runs. */
class CheckChangeListener(val target: Any, val opcode: Int) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // 0 is auto OTA, 1 is doorbell dismantle, 2 is ringtone and 3 is delete account. Any other
        // value is treated as a Chip. The target must match the opcode's type, or the cast throws
        // ClassCastException.
        when (opcode) {
            0 -> AutoOtaFragment.CheckChangeListener(target as AutoOtaFragment).onCheckedChanged(buttonView, isChecked)
            1 -> (target as DoorbellDismantleFragment).onDoorbellSwitchChanged(buttonView, isChecked)
            2 -> (target as RingtoneSettingFragment).onSwitchToggled(buttonView, isChecked)
            3 -> {
                val activity = target as DeleteAccountConfirmActivity
                // Continue stays enabled only while the box is checked.
                activity.findViewById<TextView>(R.id.tv_continue).setEnabled(isChecked)
            }

            // A Chip target keeps its own checked state in step with the button's.
            else -> (target as Chip).isChecked = isChecked
        }
    }

}
