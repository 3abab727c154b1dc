/*
 * Converts between the text and number forms of camera settings, in both directions.
 */
package com.ai.settingcore

class SleepPlanValues {
    companion object {
        val HIGH = "high"
        val LOW = "low"
        val MID = "mid"
        val AUTO = "auto"
        val USERCONFIG_AUTO = -1
        val WHITE = "white"
        val INFRARED = "infrared"
        /**
         * Unknown text falls back to 1, the same as HIGH.
         */
        fun getAPMotionByText(value: String) = when (value) {
            HIGH -> 1
            LOW -> 3
            MID -> 2
            AUTO -> 4
            else -> 1
        }

        fun getAPNightVisionModeByText(value: String) = when (value) {
            INFRARED -> 0
            else -> 1
        }

        /**
         * For example, 10 becomes "10s" and -1 becomes "auto"; getAPRemoveSecondsText maps these
         * back.
         */
        fun getAPRecordDuration(i: Int) = if (i == USERCONFIG_AUTO) AUTO else "${i}s"

        /**
         * toInt throws for text that is not digits once "s" is removed.
         */
        fun getAPRemoveSecondsText(value: String) = if (value == AUTO) USERCONFIG_AUTO else value.replace("s", "").toInt()

        /**
         * "50Hz" gives 50; null gives null.
         */
        fun getAntiFlickerRateBy(s: String?) = s?.replace("Hz", "")?.toInt()

        /**
         * Only a Boolean true gives 1; null or the string "true" gives 0.
         */
        fun getAPBooleanByText(value: Any?) = if (value == true) 1 else 0
    }
}
