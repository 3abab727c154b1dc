/*
 * Pairs a serial number with a dormancySwitch integer; hand-written equals and hashCode use
 * exactly these two fields.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class SleepPlanData(
    var serialNumber: String,
    var dormancySwitch: Int
) : BaseEntry() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepPlanData) return false

        if (serialNumber != other.serialNumber) return false
        if (dormancySwitch != other.dormancySwitch) return false

        return true
    }

    override fun hashCode(): Int {
        var result = serialNumber.hashCode()
        // For example, equal serials with switch 0 versus 1 hash 1 apart.
        result = 31 * result + dormancySwitch.hashCode()
        return result
    }

}
