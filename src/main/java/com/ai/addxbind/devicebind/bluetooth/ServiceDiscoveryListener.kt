/*
 * Receives NSD discovery callbacks on behalf of UdpManager. Each service found is resolved through
 * udpManager.nsdManager, and the results are forwarded to udpManager.resolveListener. A failure to
 * start or stop discovery makes udpManager stop discovery for this listener, and the other
 * callbacks only log.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.belvovia.common.utils.LogUtils

/**
 * udpManager supplies the NsdManager, the shared resolve listener and stopDiscovery, and it is the
 * only state this class uses.
 */
class ServiceDiscoveryListener(private val udpManager: UdpManager) :
    NsdManager.DiscoveryListener {

    override fun onDiscoveryStarted(regType: String) {
        LogUtils.d("UdpSearcher", "Service discovery started")
    }

    override fun onServiceFound(service: NsdServiceInfo) {
        service.serviceType
        LogUtils.d("UdpSearcher", "Service discovery success $service")
        // Nothing is resolved while udpManager.nsdManager is null. Each resolve gets its own
        // listener, which forwards to the shared resolveListener.
        val shared = udpManager.resolveListener
        udpManager.nsdManager?.resolveService(service, object : NsdManager.ResolveListener {
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                shared.onResolveFailed(serviceInfo, errorCode)
            }

            override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                shared.onServiceResolved(serviceInfo)
            }
        })

    }

    override fun onServiceLost(service: NsdServiceInfo) {
        // When the network service is no longer available.
        LogUtils.e("UdpSearcher", "service lost: $service")
    }

    override fun onDiscoveryStopped(serviceType: String) {
        LogUtils.i("UdpSearcher", "Discovery stopped: $serviceType")
    }

    override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
        LogUtils.e("UdpSearcher", "Discovery failed: Error code:$errorCode")
        // The listener passes itself so udpManager can stop the discovery registered with this
        // exact instance.
        udpManager.stopDiscovery(this@ServiceDiscoveryListener)
    }

    override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
        LogUtils.e("UdpSearcher", "Discovery failed: Error code:$errorCode")
        // A stop failure takes the same path as a start failure and calls stopDiscovery again with
        // this listener.
        udpManager.stopDiscovery(this@ServiceDiscoveryListener)
    }
}
