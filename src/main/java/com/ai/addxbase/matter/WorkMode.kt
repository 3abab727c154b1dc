/*
 * Maps integer mode values to two work modes, with IOT_CLOUD as 1 and IOT_LOCAL as 0. parseValue
 * returns null for null or for any other integer.
 */
package com.ai.addxbase.matter

enum class WorkMode(var modeValue: Int) {
    IOT_CLOUD(1),
    IOT_LOCAL(0),
    ;

    companion object {
        fun parseValue(integer: Int?): WorkMode? {
            if (integer == null) return null
            var result: WorkMode? = null
            for (mode in values()) {
                if (mode.modeValue == integer) {
                    result = mode
                    break
                }
            }
            return result
        }
    }
}
