/*
 * Handles NSD resolve results for UdpManager. On success it decodes the resolved service's "res"
 * TXT attribute to a string and passes it to udpManager.resolveTxt. Failures and empty records are
 * only logged.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.belvovia.common.utils.LogUtils

class ServiceResolver(private val udpManager: UdpManager) :
    NsdManager.ResolveListener {

    override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
        LogUtils.e("UdpSearcher", "Resolve failed: ${errorCode}")
    }

    override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
        LogUtils.e("UdpSearcher", "Resolve Succeeded. $serviceInfo")
        // attributes maps TXT keys to raw bytes, and a null map skips all further handling without
        // logging.
        val attributes = serviceInfo.attributes
        if (attributes != null) {
            val res: ByteArray? = attributes["res"]
            // The bytes are decoded with the platform default charset, and a missing key gives "",
            // which leads to the log-only branch.
            val txtRecordSize = if (res != null) String(res) else ""
            LogUtils.e("UdpSearcher", "Resolve Succeeded txtRecordSize. $txtRecordSize")
            if (txtRecordSize.isNotEmpty()) {
                // Any exception from resolveTxt is caught and dropped here, so it never leaves
                // this callback.
                try {
                    udpManager.resolveTxt(txtRecordSize)
                } catch (e: Exception) {}
            } else {
                LogUtils.e("UdpSearcher", "Resolve failed txtRecord is null")
            }
        }

    }
}
