/*
 * Nullable schedule fields keyed by serialNumber; only serialNumber is a constructor property, so
 * equals, hashCode, copy and this toString ignore the schedule fields.
 */
package com.ai.addx.model

data class LocalPlanData(var serialNumber:String? = null) {
    var period:Int? = null
    var planDay:List<Int>? = null
    var startHour:Int? = null
    var startMinute:Int? = null
    var endMinute:Int? = null
    var endHour:Int? = null
    override fun toString(): String {
        return "LocalPlanData(serialNumber=$serialNumber)"
    }
}
