/*
 * Forwards switch toggles to the matching settings handler. The index fixed at construction
 * selects the handler type that target is cast to. The cast runs on every change, before the
 * pressed check, so a mismatched index and target throws ClassCastException even for changes made
 * from code. Each branch then calls execute only when the button is pressed, so values set from
 * code do not trigger it.
 */
package com.ai.addxsettings.manager

import android.app.Activity
import android.widget.CompoundButton

// Runs the target's execute only for checked changes made by the user (pressed button).
class ItemCheckedListener(
    private val target: ActivityUiHandler,
    private val hostActivity: Activity,
    private val index: Int,
) : CompoundButton.OnCheckedChangeListener {
    /**
     * Example: with index 4 and an AlarmSwitchItem target, a user tap runs its execute, while a
     * setChecked call from code still casts but does nothing more.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (index) {
            // Indices 0 to 17 each map to one handler class; negative or larger indices fall to
            // the else branch.
            0 -> {
                val setting = target as TimeFormat12hSwitchItem
                // isPressed is true only while the view is being pressed, which separates a user
                // toggle from a programmatic update.
                if (buttonView.isPressed)
                    setting.execute(hostActivity)
            }

            1 -> {
                val setting = target as VoiceRecordSettingItem
                if (buttonView.isPressed)
                    setting.execute(hostActivity)
            }

            2 -> {
                val setting = target as MotionTrackingSwitchItem
                if (buttonView.isPressed)
                    setting.execute(hostActivity)
            }

            3 -> {
                val setting = target as NightVersionSwitchItem
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            4 -> {
                val setting = target as AlarmSwitchItem
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            5 -> {
                val setting = target as AntiFlickerSetting
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            6 -> {
                val setting = target as FlashLampSwitchSetting
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            7 -> {
                val setting = target as SleepModeCommand
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            8 -> {
                val setting = target as AlarmSwitchCommand
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            9 -> {
                val setting = target as ChargeAutoPowerSwitch
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            10 -> {
                val setting = target as CallSwitchCommand
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            11 -> {
                val setting = target as AutoSleepSwitchItem
                if (buttonView.isPressed) setting.execute(hostActivity)
            }

            12 -> {
                val flood = target as FloodLightSwitchCommand
                if (buttonView.isPressed) flood.execute(hostActivity)
            }

            13 -> {
                val flood = target as FloodLightScheduleItem
                if (buttonView.isPressed) flood.execute(hostActivity)
            }

            14 -> {
                val motion = target as MotionDetectionCommand2
                if (buttonView.isPressed) motion.execute(hostActivity)
            }

            15 -> {
                val audio = target as AudioRecordingSwitchCommand
                if (buttonView.isPressed) audio.execute(hostActivity)
            }

            16 -> {
                val siren = target as SwitchCommand
                if (buttonView.isPressed) siren.execute(hostActivity)
            }

            // Index 17 and the else branch expect two distinct classes: ShootIntervalSettingItem
            // and ShootingIntervalSettingItem.
            17 -> {
                val siren = target as ShootIntervalSettingItem
                if (buttonView.isPressed) siren.execute(hostActivity)
            }
            else -> {
                val siren = target as ShootingIntervalSettingItem
                if (buttonView.isPressed) siren.execute(hostActivity)
            }
        }
    }

}
