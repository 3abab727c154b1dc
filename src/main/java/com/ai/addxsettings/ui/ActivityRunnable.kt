/*
 * Runs a deferred action picked by opcode: 0 refreshes the zone adapter, and any other value shows
 * the wake-up dialog on DeviceBaseInfoActivity.
 */
package com.ai.addxsettings.ui

class ActivityRunnable(val target: Any, val opcode: Int) : Runnable {
    override fun run() {
        when (opcode) {
            0 -> (target as ZoneActivity.ZoneAdapterHolder).let { it.activity.adapter.notifyDataSetChanged() }
            else -> {
                with(target as DeviceBaseInfoActivity) {
                    deviceSettingHelper.showWakeUpDialog("RETRY_START_SD")
                }
            }
        }
    }
}
