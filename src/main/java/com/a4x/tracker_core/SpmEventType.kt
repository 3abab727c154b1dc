/*
 * Event kinds for spm tracking, with a parser that reads their lowercase string names.
 */
package com.a4x.tracker_core

enum class SpmEventType {
    PV,
    EXP,
    CLK,
    SELF_EVENT;

    companion object {
        /**
         * Matching is exact and case-sensitive, so any other string, such as "PV" or "click",
         * falls back to PV.
         */
        fun fromString(value: String): SpmEventType {
            return when (value) {
                "pv" -> PV
                "exp" -> EXP
                "clk" -> CLK
                "self_event" -> SELF_EVENT
                else -> PV
            }
        }
    }
}
