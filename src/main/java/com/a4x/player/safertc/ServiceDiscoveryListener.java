/*
 * Receives discovery events for MdnsService. Each matching service found is either resolved at
 * once or queued while another resolve is running. Every discovery stop or failure wakes the
 * waiting start call, so it need not sit out its full timeout.
 */
package com.a4x.player.safertc;

import android.net.nsd.NsdManager;
import android.net.nsd.NsdServiceInfo;

import com.a4x.player.internal.LiveSdkLogger;

final class ServiceDiscoveryListener implements NsdManager.DiscoveryListener {
    final MdnsService mdnsService;

    @Override
    public void onServiceLost(NsdServiceInfo nsdServiceInfo) {
        LiveSdkLogger.d("A4xMdnsService", "DiscoveryListener onServiceLost, serviceInfo:" + nsdServiceInfo);
    }

    @Override
    public void onDiscoveryStarted(String str) {
        LiveSdkLogger.d("A4xMdnsService", "DiscoveryListener onDiscoveryStarted");
    }

    @Override
    public void onDiscoveryStopped(String str) {
        LiveSdkLogger.d("A4xMdnsService", "DiscoveryListener onDiscoveryStopped");
        MdnsService.signalDiscoveryWaiter(this.mdnsService);
    }

    @Override
    public void onStartDiscoveryFailed(String str, int i) {
        LiveSdkLogger.d("A4xMdnsService", "DiscoveryListener onStartDiscoveryFailed");
        MdnsService.signalDiscoveryWaiter(this.mdnsService);
    }

    @Override
    public void onStopDiscoveryFailed(String str, int i) {
        LiveSdkLogger.d("A4xMdnsService", "DiscoveryListener onStopDiscoveryFailed");
        MdnsService.signalDiscoveryWaiter(this.mdnsService);
    }

    ServiceDiscoveryListener(MdnsService mdnsService) {
        this.mdnsService = mdnsService;
    }

    @Override
    public void onServiceFound(NsdServiceInfo nsdServiceInfo) {
        LiveSdkLogger.d("A4xMdnsService", "DiscoveryListener onServiceFound, serviceInfo:" + nsdServiceInfo);
        // Ignores services after the target is matched or after stop has cleared discovering, so
        // the result list stops growing at that point.
        if (this.mdnsService.deviceFound) {
            LiveSdkLogger.w("A4xMdnsService", "onServiceFound have found device sn:" + this.mdnsService.targetSn);
            return;
        }
        if (!this.mdnsService.discovering) {
            LiveSdkLogger.w("A4xMdnsService", "onServiceFound have stop");
            return;
        }
        // Only services whose name starts with a4x-local and whose type starts with _http._tcp are
        // resolved; others are logged and dropped.
        if (!nsdServiceInfo.getServiceName().startsWith("a4x-local") || !nsdServiceInfo.getServiceType().startsWith("_http._tcp")) {
            LiveSdkLogger.d("A4xMdnsService", "not our Service name:" + nsdServiceInfo.getServiceName());
            return;
        }
        // Example: if A, B and C are found in quick succession, A is resolved now, while B and C
        // wait in pendingQueue and are resolved in turn as each earlier resolve finishes.
        if (!this.mdnsService.resolveBusy) {
            MdnsService.resolveServiceInfo(this.mdnsService, nsdServiceInfo);
            return;
        }
        LiveSdkLogger.d("A4xMdnsService", "mResolveListenerBusy=true, add to queue");
        this.mdnsService.pendingQueue.add(nsdServiceInfo);
    }
}
