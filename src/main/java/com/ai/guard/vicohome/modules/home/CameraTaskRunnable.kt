package com.ai.guard.vicohome.modules.home

// Runs one of several deferred actions on [target], selected by [kind].
class CameraTaskRunnable(private val target: Any, private val kind: Int) : Runnable {

    /**
     * Kinds 0 and 1 need target to be an ApDeviceListActivity; any other kind needs a Function0,
     * or the cast throws.
     */
    override fun run() {
        when (kind) {
            0 -> {
                (target as ApDeviceListActivity).updateListBottomPadding()
            }

            1 -> {
                (target as ApDeviceListActivity).showRefreshing()
            }

            else -> {
                (target as Function0<*>).invoke()
            }
        }
    }
}
