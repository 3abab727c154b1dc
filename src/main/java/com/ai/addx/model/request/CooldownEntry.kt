/*
 * Pairs a nullable serial number with a cooldown setting whose value defaults to 10 and which is
 * disabled by default.
 */
package com.ai.addx.model.request

import java.io.Serializable

open class CooldownEntry(val serialNumber: String?, var cooldown: Cooldown) : BaseEntry() {

    class Cooldown : Serializable {
        var userEnable: Boolean = false
        var value: Int = 10
    }
}
