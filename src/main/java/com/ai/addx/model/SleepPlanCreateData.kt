/*
 * Holds one device's sleep plan: start days, start and end hour and minute, and an optional
 * period. Hand-written equals and hashCode cover all seven fields, keeping equal instances' hashes
 * equal.
 */
package com.ai.addx.model

import com.ai.addx.model.request.BaseEntry

data class SleepPlanCreateData(
    var serialNumber: String,
    var planStartDay: List<Int>,
    var startHour: Int,
    var startMinute: Int,
    var endHour: Int,
    var endMinute: Int,
    var period: Int? = null
) : BaseEntry() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SleepPlanCreateData) return false

        if (serialNumber != other.serialNumber) return false
        // List equality compares elements in order, so [1,2] and [2,1] differ.
        if (planStartDay != other.planStartDay) return false
        if (startHour != other.startHour) return false
        if (startMinute != other.startMinute) return false
        if (endHour != other.endHour) return false
        if (endMinute != other.endMinute) return false
        if (period != other.period) return false

        return true
    }

    override fun hashCode(): Int {
        // Each step multiplies by 31 before adding the next field's hash.
        var result = serialNumber.hashCode()
        result = 31 * result + planStartDay.hashCode()
        result = 31 * result + startHour.hashCode()
        result = 31 * result + startMinute.hashCode()
        result = 31 * result + endHour.hashCode()
        result = 31 * result + endMinute.hashCode()
        // A null period hashes as 0.
        result = 31 * result + (period?.hashCode() ?: 0)
        return result
    }

}
