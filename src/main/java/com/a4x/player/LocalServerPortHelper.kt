/*
 * Keeps the port of the local HTTP agent set up through SafeRtcManager and tells registered
 * listeners when that port changes. sInstance gives one lazily created instance, built under
 * synchronized lazy initialization.
 */
package com.a4x.player

import com.a4x.player.internal.LiveSdkLogger
import com.a4x.player.safertc.SafeRtcManager

class LocalServerPortHelper {
    var localPort = 15000
    var localServerPortListeners: MutableList<LocalServerPortListener> = ArrayList()

    companion object {
        val sInstance: LocalServerPortHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            LocalServerPortHelper()
        }

        val TAG = "LocalServerPortHelper"
    }

    fun fetchLocalPort() {
        val listenPort: Int = SafeRtcManager.instance().setupHttpAgent()
        // Listeners are notified only when the port differs from the cached one, which starts at
        // 15000, so a repeat call that returns the same port is silent.
        if (localPort != listenPort) {
            LiveSdkLogger.d(TAG, "setupHttpAgent listenPort:$listenPort" + "localPort:" + localPort)
            localPort = listenPort
            for (localServerPortListener in localServerPortListeners) {
                localServerPortListener.onUrlChange(localPort)
            }
        }
    }

    fun addLocalServerPortListener(portListener: LocalServerPortListener) {
        LiveSdkLogger.d(TAG, "addLocalServerPortListener:$portListener")
        // contains compares by equality, so registering the same listener twice adds it only once.
        if (!localServerPortListeners.contains(portListener)) {
            localServerPortListeners.add(portListener)
        }
    }

    interface LocalServerPortListener {
        fun onUrlChange(loalPort: Int)
    }
}
